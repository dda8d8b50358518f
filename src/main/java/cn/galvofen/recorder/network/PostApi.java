/*
 * Process-wide gateway to the app server's HTTP endpoints. One lazily built instance creates the
 * Retrofit PostApiInterface. Each public method takes the interface's request for the given
 * arguments and passes it, together with the caller's observer, to ApiSubscribe inherited from
 * ApiBase, so results arrive only through the observer. The class also holds the server base
 * address and the page addresses built on it, all fixed when the class loads.
 */
package cn.galvofen.recorder.network;

import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.AppUpdateEntity;
import cn.galvofen.recorder.entity.BindPhoneEntity;
import cn.galvofen.recorder.entity.CouponsData;
import cn.galvofen.recorder.entity.FeedbackInfoEntity;
import cn.galvofen.recorder.entity.LoginEntity;
import cn.galvofen.recorder.entity.MemberEntity;
import cn.galvofen.recorder.entity.MessageNoticEntity;
import cn.galvofen.recorder.entity.OrderEntity;
import cn.galvofen.recorder.entity.PageInfoEntity;
import cn.galvofen.recorder.entity.PayResultEntity;
import cn.galvofen.recorder.entity.UserDurationEntity;
import cn.galvofen.recorder.entity.UserEntity;

import com.pelredex.demo.network_api.ApiBase;
import com.pelredex.demo.network_api.beans.BaseResponse;
import com.pelredex.demo.network_api.observer.BaseObserver;

import io.reactivex.Observer;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class PostApi extends ApiBase {
    //服务器地址
    public static final String HTTP_ADDRESS = System.getProperty("recorder.api", "http://api.app.example/");
    public static final String HTTPS_ADDRESS = "";

    //常见问题
    public static final String COMMEN_QUESTION = HTTP_ADDRESS + "h5/question.html";

    //应用介绍
    public static final String INTRODUCE_APPLICATION = HTTP_ADDRESS + "h5/recommend.html";

    //第三方SDK信息说明
    public static final String THIRD_SDK_STATEMENT = "http://www.vendor.example/sdk_recorder.txt";

    //百度地址
    public static final String BAIDU_ADDRESS = "https://www.baidu.com/";

    /**
     * This is volatile so that a thread which sees a non-null instance also sees its fully
     * constructed fields under the double-checked locking in getInstance.
     */
    private static volatile PostApi instance = null;

    /**
     * The Retrofit-generated implementation; every request method below goes through it.
     */
    private PostApiInterface newsApiInterface;

    private PostApi() {
        super(HTTP_ADDRESS);
        // retrofit is never assigned in this class, so it must be ready once the ApiBase
        // constructor returns; that is why create runs after super.
        newsApiInterface = retrofit.create(PostApiInterface.class);
    }

    /**
     * The first check skips the lock once the instance is built. The second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static PostApi getInstance() {

        if (instance == null) {
            synchronized (PostApi.class) {
                if (instance == null) {
                    instance = new PostApi();
                }
            }
        }
        return instance;
    }


    /**
     * Request methods share one pattern: fetch the request from PostApiInterface with the
     * arguments unchanged and subscribe the observer through ApiSubscribe. None of them returns a
     * value.
     */
    public void getUserConfig(Map<String, Object> map, Observer<BaseResponse<UserModeConfig, String>> subscriber) {
        ApiSubscribe(newsApiInterface.getUserConfig(map), subscriber);
    }

    public void loginByUserToken(Map<String, Object> map, Observer<BaseResponse<LoginEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.loginByUserToken(map), subscriber);
    }


    /**
     * The name is capitalized, but the method calls loginByMobile on the interface.
     */
    public void LoginByMobile(Map<String, Object> map, Observer<BaseResponse<LoginEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.loginByMobile(map), subscriber);
    }

    public void bindMobile(Map<String, Object> map, Observer<BaseResponse<LoginEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.bindMobile(map), subscriber);
    }

    /**
     * Takes a prebuilt RequestBody, unlike the Map-based methods above, so the caller chooses its
     * content and media type.
     */
    public void queryMobileIsBind(RequestBody map, Observer<BaseResponse<LoginEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.queryMobileIsBind(map), subscriber);
    }

    public void getVerifyCode(Map<String, Object> map, Observer<BaseResponse<String, String>> subscriber) {
        ApiSubscribe(newsApiInterface.getVerifyCode(map), subscriber);
    }

    /**
     * The String parameter named map is passed to the interface as it is.
     */
    public void getAdContent(String map, Observer<BaseResponse<List<AdContentEntity>, String>> subscriber) {
        ApiSubscribe(newsApiInterface.getAdContent(map), subscriber);
    }

    public void getPriceData(Map<String, Object> map, Observer<BaseResponse<MemberEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.getPriceData(map), subscriber);
    }


    public void queryOrder(Map<String, Object> map, Observer<BaseResponse<PayResultEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.queryOrder(map), subscriber);
    }

    public void createOrder(Map<String, Object> map, Observer<BaseResponse<OrderEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.createOrder(map), subscriber);
    }

    /**
     * logout and logOut call two distinct interface methods, so the casing decides which request
     * is sent.
     */
    public void logout(Map<String, Object> map, Observer<BaseResponse<String, String>> subscriber) {
        ApiSubscribe(newsApiInterface.logout(map), subscriber);
    }

    public void logOut(Map<String, Object> map, Observer<BaseResponse<String, String>> subscriber) {
        ApiSubscribe(newsApiInterface.logOut(map), subscriber);
    }


    public void userFeedback(Map<String, Object> map, Observer<BaseResponse<String, String>> subscriber) {
        ApiSubscribe(newsApiInterface.userFeedback(map), subscriber);
    }


    /**
     * loginByWX, loginByWXCode, bindWx, loginOrBindByWxCode and qqLogin all take prebuilt bodies
     * and answer with LoginEntity.
     */
    public void loginByWX(RequestBody map, Observer<BaseResponse<LoginEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.loginByWX(map), subscriber);
    }

    public void loginByWXCode(RequestBody map, Observer<BaseResponse<LoginEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.loginByWXCode(map), subscriber);
    }

    public void bindWx(RequestBody map, Observer<BaseResponse<LoginEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.bindWx(map), subscriber);
    }

    public void loginOrBindByWxCode(RequestBody map, Observer<BaseResponse<LoginEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.loginOrBindByWxCode(map), subscriber);
    }

    public void qqLogin(RequestBody map, Observer<BaseResponse<LoginEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.qqLogin(map), subscriber);
    }

    public void checkVersion(Map<String, Object> map, Observer<BaseResponse<AppUpdateEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.checkVersion(map), subscriber);
    }

    /**
     * Passes only the ad's integer id; no body is built here.
     */
    public void clickAd(int adId, Observer<BaseResponse<String, String>> subscriber) {
        ApiSubscribe(newsApiInterface.clickAd(adId), subscriber);
    }

    public void reportAd(RequestBody map, Observer<BaseResponse<String, String>> subscriber) {
        ApiSubscribe(newsApiInterface.reportAd(map), subscriber);
    }


    /**
     * updateUserInfo and updateAvatar both answer with the updated UserEntity type.
     */
    public void updateUserInfo(RequestBody map, Observer<BaseResponse<UserEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.updateUserInfo(map), subscriber);
    }


    public void updateAvatar(RequestBody map, Observer<BaseResponse<UserEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.updateAvatar(map), subscriber);
    }


    public void bindPhone(RequestBody map, Observer<BaseResponse<BindPhoneEntity, String>> subscriber) {
        ApiSubscribe(newsApiInterface.bindPhone(map), subscriber);
    }

    public void getVerifyCodeByBindMobile(RequestBody map, Observer<BaseResponse<String, String>> subscriber) {
        ApiSubscribe(newsApiInterface.getVerifyCodeByBindMobile(map), subscriber);
    }

    /**
     * 消息列表
     */
    public void getFeedbackList(RequestBody requestBody, BaseObserver<BaseResponse<List<MessageNoticEntity>, PageInfoEntity>> observer) {
        // This is the only request whose BaseResponse takes PageInfoEntity, not String, as its
        // second type argument.
        ApiSubscribe(newsApiInterface.getFeedbackList(requestBody), observer);
    }

    /**
     * 消息列表详情
     */
    public void getFeedbackInfo(RequestBody requestBody, BaseObserver<BaseResponse<FeedbackInfoEntity, String>> observer) {
        ApiSubscribe(newsApiInterface.getFeedbackInfo(requestBody), observer);
    }

    /**
     * 意见回复
     */
    public void saveFeedbackReply(RequestBody requestBody, BaseObserver<BaseResponse<String, String>> observer) {
        ApiSubscribe(newsApiInterface.saveFeedbackReply(requestBody), observer);
    }


    /**
     * The answer is typed as a plain String payload rather than an entity, so callers parse it
     * themselves.
     */
    public void getUserOrderList(RequestBody requestBody, BaseObserver<BaseResponse<String, String>> observer) {
        ApiSubscribe(newsApiInterface.getUserOrderList(requestBody), observer);
    }

    public void getUserDuration(BaseObserver<BaseResponse<UserDurationEntity, String>> observer) {
        // No argument is taken; an empty body labelled application/json with UTF-8 is built here
        // and sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        ApiSubscribe(newsApiInterface.getUserDuration(requestBody), observer);
    }

    public void reportUse(RequestBody requestBody, BaseObserver<BaseResponse<String, String>> observer) {
        ApiSubscribe(newsApiInterface.reportUse(requestBody), observer);
    }

    public void getMsgCount(BaseObserver<BaseResponse<String, String>> observer) {
        // getMsgCount and recognizeQuery pass no arguments to the interface at all.
        ApiSubscribe(newsApiInterface.getMsgCount(), observer);
    }

    public void recognizeQuery(BaseObserver<BaseResponse<String, String>> observer) {
        ApiSubscribe(newsApiInterface.recognizeQuery(), observer);
    }


    public void uploadFile(RequestBody requestBody, BaseObserver<BaseResponse<String, String>> observer) {
        ApiSubscribe(newsApiInterface.uploadFile(requestBody), observer);
    }


    public void getCoupons(String requestBody, BaseObserver<BaseResponse<CouponsData, String>> observer) {
        // Unlike the other body-based methods, this one takes raw JSON text and wraps it itself.
        // For example, passing {} sends a two-character body typed application/json;
        // charset=utf-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody);
        ApiSubscribe(newsApiInterface.getCoupons(body), observer);
    }

    public void addUserFeedback(RequestBody requestBody, BaseObserver<BaseResponse<String, String>> observer) {
        // This is separate from userFeedback above: it sends a RequestBody and reports to a
        // BaseObserver instead of a plain Observer.
        ApiSubscribe(newsApiInterface.addUserFeedback(requestBody), observer);
    }
}
