/*
 * Pairs the home screen's view and presenter. The presenter fetches the version, ad and
 * message-count data and pushes the results to MainView's setters.
 */
package cn.galvofen.recorder.presenter.home;

import android.app.Activity;

import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.AppUpdateEntity;
import cn.galvofen.recorder.presenter.BasePresenter;
import cn.galvofen.recorder.presenter.BaseView;

import java.util.List;

public interface HomeContract {
    /**
     * HomePresenter's constructor calls setPresenter, so the view gets its presenter as soon as
     * that presenter is built.
     */
    interface MainView extends BaseView<Presenter> {
        void setAppUpdateInfo(AppUpdateEntity appUpdateEntity);
        void setAdData(List<AdContentEntity> list);
        void setMsgCount(int count);
    }

    interface Presenter extends BasePresenter {
        void checkVersion();

        void getAdContent(String aid,int type);

        void clickAd(int aid);

        void reportAd(String body);

        void getMsgCount(Activity context);
    }
}
