/*
 * Declares the contract between a user presenter and the screens that use it. One Presenter
 * interface carries the requests, such as login, order, phone binding, usage time, feedback and ad
 * queries, and each view interface lists the callbacks one screen accepts. Every Presenter method
 * returns void, so nothing comes back from a call itself; the view interfaces declare the
 * callbacks through which results can be delivered. Each view extends BaseView parameterized with
 * the same Presenter type, and several views declare the identical
 * setAdData(List<AdContentEntity>) callback.
 */
package cn.galvofen.recorder.presenter.user;

import android.app.Activity;

import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.BindPhoneEntity;
import cn.galvofen.recorder.entity.CouponsData;
import cn.galvofen.recorder.entity.FeedbackInfoEntity;
import cn.galvofen.recorder.entity.LoginEntity;
import cn.galvofen.recorder.entity.MemberEntity;
import cn.galvofen.recorder.entity.MessageNoticEntity;
import cn.galvofen.recorder.entity.OrderEntity;
import cn.galvofen.recorder.entity.PayResultEntity;
import cn.galvofen.recorder.entity.RecognizeResult;
import cn.galvofen.recorder.entity.UserDurationEntity;
import cn.galvofen.recorder.entity.UserEntity;
import cn.galvofen.recorder.presenter.BasePresenter;
import cn.galvofen.recorder.presenter.BaseView;

import java.util.HashMap;
import java.util.List;

public interface UserContract {

    /**
     * Extends BasePresenter, so anything typed as this Presenter also has that base interface's
     * members.
     */
    interface Presenter extends BasePresenter {
        void weixinLoginByCode(String code);
        /**
         * Takes a role id, while logOut() further down takes nothing; the two names differ only in
         * letter case, so they are separate methods, not overloads.
         */
        void logout(int roleId);
        void weixinLogin(HashMap<String, Object> map);
        void qqLogin(HashMap<String, Object> map);
        void loginByUserToken();
        /**
         * The only request here that takes an Activity; the count it asks for has a matching int
         * callback, setMsgCount, in CenterHomeView.
         */
        void getMsgCount(Activity activity);
        void getUserConfig();
        void getPriceMessage(int userId, String productType);
        void getCoupons(String couponId);
        /**
         * The amount travels as a String, not a number, so any parsing or formatting belongs to
         * the implementation.
         */
        void creatOrder(String couponCode, String goodsType, String amount);// 创建订单 /
        void queryOrder(String orderCode);// 查询订单 /
        void loginOrBindByWxCode(String wxCodeOrUserToken);// 用户信息获取 /
        void getPhoneCode(String phone);// 绑定手机号获取验证码 /
        void userLogin(String phone, String code);
        void bindPhone(String phone, String code);// 绑定手机号 /
        void getVerifyCodeByBindMobile(String mobile);// 获取更换手机验证码/
        void bindMobile(String mobile, String code);// 更换手机号/
        void queryMobileIsBind(String mobile);
        void getUserDuration();//用户时长
        void setReportUse(long duration);//上报使用时长
        void updateUserAvatar(String url);
        void updateUserInfo(HashMap<String, Object> info);
        /**
         * The two parameters content and content_ are both Strings, so a caller can swap them
         * without a compile error; keep the argument order as declared.
         */
        void userFeedback(String content, String content_, String des, int id);
        void uploadFile(String filePath, String token);
        void bindWx(String code);
        void bindQq(HashMap<String, Object> qq);
        void saveFeedbackReply(int feedbackId, String content);// 添加用户回复内容
        void getFeedbackInfo(int id);// 反馈详情 /
        void addUserFeedback(String description);// 添加用户反馈/
        /**
         * current and size make this a paged request; FeedbackListView.setFeedbackList also
         * receives a current value alongside the page data.
         */
        void getFeedbackList(int current, int size);// 用户反馈列表 /
        void getAdContent(String channel);// 广告 /
        void getUserOrderList(String orderCode);// 获取用户--订单信息 /
        void logOut();
    }

    interface InitUserView extends BaseView<Presenter>{
        void setAdData(List<AdContentEntity> entities);
        void setLoginByUserToken(LoginEntity entity);//用户登录信息
        void setUserConfig(UserModeConfig config);//用户模式配置
    }

    interface LoginView extends BaseView<Presenter> {
        void successLogin(LoginEntity entity);
        void onSuccessConfig();
        /**
         * isBind is a boxed Boolean, so it may be null, and unboxing a null in an if test throws a
         * NullPointerException.
         */
        void queryMobileIsBind(Boolean isBind,String phone);
    }

    interface MemberCenterView extends BaseView<Presenter> {
        void setDataPrice(MemberEntity entity);
        void setCouponsData(String goodsType, CouponsData data);
        /**
         * Receives the coupon code next to the order entity, matching the couponCode argument that
         * creatOrder takes.
         */
        void orderData(OrderEntity data, String couponCode);
        void resultData(PayResultEntity data);
        void onSuccessConfig();
        /**
         * Declared with the same signature in CenterHomeView, so the result of getUserDuration has
         * a landing point in either screen.
         */
        void onUserDuration(UserDurationEntity entity);
    }

    interface InfoMationView extends BaseView<Presenter> {
        void setUserInfo(UserEntity entity);
    }

    interface OtherSettingView extends BaseView<Presenter> {
        void logoutSuccess(String msg);
    }

    interface FeedbackView extends BaseView<Presenter> {
        void feedbackSuccess();
    }
    interface BindPhoneView extends BaseView<Presenter>{
        void setBindPhone(BindPhoneEntity data);

    }
    interface FeedbackListView extends BaseView<Presenter> {
        /**
         * isReach and current come alongside the list, so a screen can tell which page arrived
         * without keeping its own counter.
         */
        void setFeedbackList(List<MessageNoticEntity> data,boolean isReach,int current);

    }
    interface FeedbackInfoView extends BaseView<Presenter> {
        void setFeedbackInfoList(FeedbackInfoEntity data);
        void saveSuccess();
    }
    interface CenterHomeView extends BaseView<Presenter> {
        void setMsgCount(int number);
        void onUserDuration(UserDurationEntity entity);
    }
    interface Audio2TetView extends BaseView<Presenter> {
        void onAdSuccess(List<AdContentEntity> list);
        void recognizeSuccess(RecognizeResult result);
    }

    interface ADUnlockView extends BaseView<Presenter> {

        void setAdData(List<AdContentEntity> list);
    }

    interface AudioPersonView extends BaseView<Presenter> {

        void setAdData(List<AdContentEntity> list);
    }
    interface TranslateView extends BaseView<Presenter> {

        void setAdData(List<AdContentEntity> list);
    }

    /**
     * The only view with callbacks that carry no data, besides its ad list; they only signal
     * completion.
     */
    interface FreeTryView extends BaseView<Presenter> {
        void setUserFeedback();
        void setUploadFile();
        void setAdData(List<AdContentEntity> list);
    }

}
