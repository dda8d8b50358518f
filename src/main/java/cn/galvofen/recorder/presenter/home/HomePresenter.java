/*
 * Drives the home screen. Each contract method sends a request through the PostApi singleton with
 * a BaseObserver and forwards the data or error to the registered MainView. The constructor both
 * stores the view and hands this presenter back to it, so the view can call the methods below once
 * construction finishes. Version info is also cached in UserModeConfig, ad fetching is gated by
 * that config's ad switch, and the click and report calls only log or discard their outcome.
 */
package cn.galvofen.recorder.presenter.home;

import android.app.Activity;

import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.AppUpdateEntity;
import cn.galvofen.recorder.network.PostApi;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.HttpHeaderUtils;

import com.pelredex.demo.network_api.beans.BaseResponse;
import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.pelredex.demo.network_api.observer.BaseObserver;
import com.blankj.utilcode.util.LogUtils;
import com.melretia.onlinelibrary.chatmanager.ChatManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomePresenter implements HomeContract.Presenter {
    private HomeContract.MainView mMainView;

    /**
     * mMainView is assigned before setPresenter(this), so the view can already call presenter
     * methods from inside setPresenter.
     */
    public HomePresenter(HomeContract.MainView view) {
        mMainView = BeanUtils.checkNotNull(view);
        mMainView.setPresenter(this);
    }

    @Override
    public void checkVersion() {
        // An empty map sends the version check with no query parameters.
        Map<String, Object> queryParam = new HashMap<>();
        PostApi.getInstance().checkVersion(queryParam, new BaseObserver<BaseResponse<AppUpdateEntity, String>>() {

            @Override
            public void onSuccess(BaseResponse<AppUpdateEntity, String> stringBaseResponse) {
                // The info is cached in UserModeConfig first, so it is stored even when no view is
                // attached.
                UserModeConfig.getInstance().setAppUpdateInfo(stringBaseResponse.getData());

                if (mMainView != null) {
                    mMainView.setAppUpdateInfo(stringBaseResponse.getData());
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mMainView != null) {
                    mMainView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void getAdContent(String aid,int type) {
        // 推广横幅不受广告开关限制
        if(UserModeConfig.getInstance().isShowAd()
                || "promotion_banner".equals(aid)){
            PostApi.getInstance().getAdContent(aid, new BaseObserver<BaseResponse<List<AdContentEntity>, String>>() {
                @Override
                public void onSuccess(BaseResponse<List<AdContentEntity>, String> listStringBaseResponse) {

                    if (mMainView != null) {
                        mMainView.setAdData(listStringBaseResponse.getData());
                    }
                }

                @Override
                public void onError(ErrorMessage errorMessage) {
                    if (mMainView != null) {
                        mMainView.setErrorMessage(errorMessage);
                    }
                }
            });
        }

    }

    @Override
    public void clickAd(int aid) {
        // Both outcomes are ignored, so the click is sent without waiting on or acting on the
        // reply.
        PostApi.getInstance().clickAd(aid, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> stringBaseResponse) {

            }

            @Override
            public void onError(ErrorMessage errorMessage) {

            }
        });
    }

    @Override
    public void reportAd(String logId) {

        LogUtils.d("上报--logId-"+logId);
        // logId is sent unchanged as a JSON body, so callers pass text that is already in the JSON
        // form the endpoint expects.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), logId);
        PostApi.getInstance().reportAd(body, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> stringBaseResponse) {
                LogUtils.d("上报---"+stringBaseResponse.getData());
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                LogUtils.d("上报---"+errorMessage.getMessage()+errorMessage.getCode());
            }
        });

    }

    @Override
    public void getMsgCount(Activity context) {
        // Registers the default headers built from this activity with ChatManager.
        ChatManager.getInstance().addHeadParam(HttpHeaderUtils.getHeadersByDefault(context,null));
    }

    @Override
    public void start() {

    }


}
