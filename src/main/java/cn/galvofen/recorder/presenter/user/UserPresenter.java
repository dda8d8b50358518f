/*
 * Connects the account, membership and feedback screens to the backend through PostApi, turning
 * each screen action into one network request and sending the reply back to whichever screen is
 * attached. Every constructor stores exactly one view in its field and registers this presenter
 * with it, so all other view fields stay null; each callback therefore null-checks its target
 * views, and a reply meant for an absent view is silently dropped. Requests are built either as a
 * Map handed straight to PostApi or as a Gson-serialized JSON RequestBody, and replies come back
 * through BaseObserver's onSuccess and onError. getUserConfig fills the UserModeConfig singleton,
 * and getAdContent reads that singleton, so the config call needs to finish first for the ad check
 * to use server values. loginByUserToken and getUserDuration also write their results to local
 * storage before notifying views.
 */
package cn.galvofen.recorder.presenter.user;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.BindPhoneEntity;
import cn.galvofen.recorder.entity.CouponsData;
import cn.galvofen.recorder.entity.FeedbackInfoEntity;
import cn.galvofen.recorder.entity.LoginEntity;
import cn.galvofen.recorder.entity.MemberEntity;
import cn.galvofen.recorder.entity.MessageNoticEntity;
import cn.galvofen.recorder.entity.OrderEntity;
import cn.galvofen.recorder.entity.PageInfoEntity;
import cn.galvofen.recorder.entity.PayCoupon;
import cn.galvofen.recorder.entity.PayResultEntity;
import cn.galvofen.recorder.entity.UserDurationEntity;
import cn.galvofen.recorder.entity.UserEntity;
import cn.galvofen.recorder.network.PostApi;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.HttpHeaderUtils;
import cn.galvofen.recorder.utils.ImageBase64;
import cn.galvofen.recorder.utils.MMKVHelp;
import cn.galvofen.recorder.utils.PageUtil;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.StringUtils;
import cn.galvofen.recorder.utils.ToastHelper;

import com.pelredex.demo.network_api.beans.BaseResponse;
import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.pelredex.demo.network_api.observer.BaseObserver;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.melretia.onlinelibrary.MessageInterface;
import com.melretia.onlinelibrary.Utils.MessageUtil;
import com.melretia.onlinelibrary.chatmanager.ChatManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One presenter class serves many screens. The constructor overload picked by the caller decides
 * which view field is set, and so which callbacks below can deliver anything.
 */
public class UserPresenter implements UserContract.Presenter {

    /**
     * View slots, one per screen type. Only the slot filled by the chosen constructor is non-null
     * for the life of the instance, which is why every callback tests for null before use.
     */
    private UserContract.LoginView mLoginView;
    private UserContract.InitUserView mInitUserView;
    private UserContract.MemberCenterView mMemberCenterView;
    private UserContract.InfoMationView mInfoMationView;
    private UserContract.FeedbackView mFeedbackView;
    private UserContract.BindPhoneView mBindPhoneView;
private UserContract.OtherSettingView mOtherSettingView;

    private UserContract.FeedbackListView mFeedbackListView;
    private UserContract.FeedbackInfoView mFeedbackInfoView;
    private UserContract.CenterHomeView mCenterHomeView;

    private UserContract.ADUnlockView mAdUnlockView;
    private UserContract.AudioPersonView mAudioPersonView;
    private UserContract.TranslateView mTranslateView;
    private UserContract.FreeTryView mFreeTryView;
    private UserContract.Audio2TetView mAudio2TxtView;


/**
 * The checked view is stored before setPresenter is called, so the field is already in place if
 * the view immediately issues a request through this presenter.
 */
public UserPresenter(UserContract.LoginView loginView) {
    this.mLoginView = BeanUtils.checkNotNull(loginView);
    mLoginView.setPresenter(this);
}

    public UserPresenter(UserContract.InitUserView initUserView) {
        this.mInitUserView = BeanUtils.checkNotNull(initUserView);
        mInitUserView.setPresenter(this);
    }

    public UserPresenter(UserContract.MemberCenterView memberCenterView) {
        this.mMemberCenterView = BeanUtils.checkNotNull(memberCenterView);
        mMemberCenterView.setPresenter(this);
    }

    public UserPresenter(UserContract.InfoMationView infoMationView) {
        this.mInfoMationView = BeanUtils.checkNotNull(infoMationView);
        mInfoMationView.setPresenter(this);
    }

    public UserPresenter(UserContract.FeedbackView feedbackView) {
        this.mFeedbackView = BeanUtils.checkNotNull(feedbackView);
        mFeedbackView.setPresenter(this);
    }
    public UserPresenter(UserContract.BindPhoneView mBindPhoneView) {
        this.mBindPhoneView = BeanUtils.checkNotNull(mBindPhoneView);
        mBindPhoneView.setPresenter(this);
    }
    public UserPresenter(UserContract.OtherSettingView mOtherSettingView) {
        this.mOtherSettingView = BeanUtils.checkNotNull(mOtherSettingView);
        mOtherSettingView.setPresenter(this);
    }

    public UserPresenter(UserContract.FeedbackListView feedbackListView) {
        this.mFeedbackListView = BeanUtils.checkNotNull(feedbackListView);
        mFeedbackListView.setPresenter(this);
    }

    public UserPresenter(UserContract.FeedbackInfoView feedbackInfoView) {
        this.mFeedbackInfoView = BeanUtils.checkNotNull(feedbackInfoView);
        mFeedbackInfoView.setPresenter(this);
    }
    public UserPresenter(UserContract.CenterHomeView mCenterHomeView) {
        this.mCenterHomeView = BeanUtils.checkNotNull(mCenterHomeView);
        mCenterHomeView.setPresenter(this);
    }
    public UserPresenter(UserContract.ADUnlockView mAdUnlockView) {
        this.mAdUnlockView = BeanUtils.checkNotNull(mAdUnlockView);
        mAdUnlockView.setPresenter(this);
    }

    public UserPresenter(UserContract.AudioPersonView audioPersonView) {
        this.mAudioPersonView = BeanUtils.checkNotNull(audioPersonView);
        mAudioPersonView.setPresenter(this);
    }
    public UserPresenter(UserContract.TranslateView translateView) {
        this.mTranslateView = BeanUtils.checkNotNull(translateView);
        mTranslateView.setPresenter(this);
    }
    public UserPresenter(UserContract.FreeTryView freeTryView) {
        this.mFreeTryView = BeanUtils.checkNotNull(freeTryView);
        mFreeTryView.setPresenter(this);
    }
    public UserPresenter(UserContract.Audio2TetView audio2TetView) {
        this.mAudio2TxtView = BeanUtils.checkNotNull(audio2TetView);
        mAudio2TxtView.setPresenter(this);
    }
    @Override
    public void getUserConfig() {

        // The map is sent empty, so the request carries no parameters of its own.
        HashMap<String, Object> objectHashMap = new HashMap<>();


        PostApi.getInstance().getUserConfig(objectHashMap, new BaseObserver<BaseResponse<UserModeConfig, String>>() {

            // The order matters. The singleton is updated before any view is notified, so a view
            // that reads UserModeConfig.getInstance() inside its callback sees the new values and
            // not stale ones.
            @Override
            public void onSuccess(BaseResponse<UserModeConfig, String> response) {
                //save
                LogUtils.d("getConfig---setUserConfig结果回调-------->userConfig=" + response.getData().toString());
                UserModeConfig.getInstance().setUserModeConfig(response.getData());
                // Stores the whole config as JSON under "recorder_config", so a later launch can
                // restore it without waiting for this request.
                SharedPreferencesHelper.put("recorder_config", new Gson().toJson(response.getData()));
                // The filing name and number go to MMKV separately from the JSON copy, so they can
                // be read without parsing the full config.
                MMKVHelp.INSTANCE.setFilingName(response.getData().getFilingName());
                MMKVHelp.INSTANCE.setFilingNumber(response.getData().getFilingNumber());
                // Up to three views may hear about success, but onError below reports only to the
                // init and login views. A member-center screen gets no callback when this request
                // fails.
                if (mInitUserView != null) {
                    mInitUserView.setUserConfig(response.getData());
                }
                if (mLoginView != null) {
                    mLoginView.onSuccessConfig();
                }
                if (mMemberCenterView != null) {
                    mMemberCenterView.onSuccessConfig();
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mInitUserView != null) {
                    mInitUserView.setErrorMessage(errorMessage);
                }
                if (mLoginView != null) {
                    mLoginView.setErrorMessage(errorMessage);
                }

            }
        });

    }

    @Override
    public void loginByUserToken() {


        // No parameters are added. The server identifies the user from the request itself, which
        // is why this call needs no phone or code.
        HashMap<String, Object> objectHashMap = new HashMap<>();


        PostApi.getInstance().loginByUserToken(objectHashMap, new BaseObserver<BaseResponse<LoginEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<LoginEntity, String> response) {
                // Caches the session id under "cookie" and the profile fields under their own keys
                // before the view is told. A view that reads SharedPreferencesHelper in its
                // callback then finds the fresh values.
                LoginEntity loginEntity = response.getData();
                SharedPreferencesHelper.put("cookie", loginEntity.getSessionid());
                SharedPreferencesHelper.put("nick_name", loginEntity.getUser().getNickName());
                SharedPreferencesHelper.put("user_avatar", loginEntity.getUser().getAvatar());
                SharedPreferencesHelper.put("uid", loginEntity.getUser().getId());
                SharedPreferencesHelper.put("user_sign", loginEntity.getUser().getIntro());
                SharedPreferencesHelper.put("phone_num", loginEntity.getUser().getMobile());

                if (mInitUserView != null) {
                    mInitUserView.setLoginByUserToken(loginEntity);
                }


            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mInitUserView != null) {
                    mInitUserView.setErrorMessage(errorMessage);
                }
            }
        });

    }

    @Override
    public void getPhoneCode(String phoneNumber) {

        // The number goes under "mobile". Success only shows a toast, with no view callback, so
        // the login view cannot tell from this presenter that a code was sent.
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("mobile", phoneNumber);

        PostApi.getInstance().getVerifyCode(objectHashMap, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> response) {
                ToastHelper.showDefaultToast("发送成功");
            }

            @Override
            public void onError(ErrorMessage errorMessage) {

                if (mLoginView != null) {
                    mLoginView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void userLogin(String phoneNumber, String phoneCode) {
        // Sends the phone and the code as "mobile" and "verifyCode". Unlike loginByUserToken, this
        // path stores nothing locally; the LoginEntity is handed to the view to persist or use.
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("mobile", phoneNumber);
        objectHashMap.put("verifyCode", phoneCode);
        PostApi.getInstance().LoginByMobile(objectHashMap, new BaseObserver<BaseResponse<LoginEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<LoginEntity, String> response) {
                if (mLoginView != null) {
                    mLoginView.successLogin(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage e) {
                if (mLoginView != null) {
                    mLoginView.setErrorMessage(e);
                }
            }
        });

    }

    @Override
    public void bindMobile(String phoneNumber, String phoneCode) {
        // The body matches userLogin but goes to the bind endpoint. Success is still reported
        // through the login view's successLogin, so the screen that binds must be a LoginView.
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("mobile", phoneNumber);
        objectHashMap.put("verifyCode", phoneCode);
        PostApi.getInstance().bindMobile(objectHashMap, new BaseObserver<BaseResponse<LoginEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<LoginEntity, String> response) {
                if (mLoginView != null) {
                    mLoginView.successLogin(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage e) {
                if (mLoginView != null) {
                    mLoginView.setErrorMessage(e);

                }
            }
        });
    }

    /**
     * 判读手机号是否绑定
     * @param phoneNumber 手机号
     */
    @Override
    public void queryMobileIsBind(String phoneNumber) {
        // The number is sent as a UTF-8 JSON body rather than a plain map. The original
        // phoneNumber is passed back with getIsBind, so the view knows which number the answer
        // refers to.
        Map map = new HashMap<>();
        map.put("mobile", phoneNumber);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostApi.getInstance().queryMobileIsBind(requestBody, new BaseObserver<BaseResponse<LoginEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<LoginEntity, String> response) {
                if (mLoginView != null) {
                    mLoginView.queryMobileIsBind(response.getData().getIsBind(),phoneNumber);
                }
            }

            @Override
            public void onError(ErrorMessage e) {
                if (mLoginView != null) {
                    mLoginView.setErrorMessage(e);
                }
            }
        });
    }

    @Override
    public void getAdContent(String type) {

        // When ads are off, this returns before any request, so no view receives data or an error.
        // Callers must not wait for a reply in that case.
        if (!UserModeConfig.getInstance().isShowAd()){
            return;
        }

        // The same ad list goes to every attached ad-capable view, up to five of them. Only the
        // init view hears about failures.
        PostApi.getInstance().getAdContent(type, new BaseObserver<BaseResponse<List<AdContentEntity>, String>>() {
            @Override
            public void onSuccess(BaseResponse<List<AdContentEntity>, String> response) {
                if (mInitUserView != null) {
                    mInitUserView.setAdData(response.getData());
                }
                if (mAdUnlockView != null) {
                    mAdUnlockView.setAdData(response.getData());
                }
                if (mAudioPersonView != null) {
                    mAudioPersonView.setAdData(response.getData());
                }
                if (mTranslateView != null) {
                    mTranslateView.setAdData(response.getData());
                }
                if (mFreeTryView != null) {
                    mFreeTryView.setAdData(response.getData());
                }

            }
            @Override
            public void onError(final ErrorMessage errorMessage) {

                if (mInitUserView != null) {
                    mInitUserView.setErrorMessage(errorMessage);
                }

            }
        });
    }

    @Override
    public void getPriceMessage(int priceType, String scheme) {
        // priceType is always sent. TextUtils.isEmpty treats null and "" alike, so a blank scheme
        // leaves the key out entirely rather than sending an empty value.
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("priceType", priceType);
        if (!TextUtils.isEmpty(scheme))
            objectHashMap.put("scheme", scheme);
        PostApi.getInstance().getPriceData(objectHashMap, new BaseObserver<BaseResponse<MemberEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<MemberEntity, String> response) {
                if (mMemberCenterView != null) {
                    mMemberCenterView.setDataPrice(response.getData());
                }

            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mMemberCenterView != null) {
                    mMemberCenterView.setErrorMessage(errorMessage);
                }
            }
        });

    }

    @Override
    public void queryOrder(String orderNo) {
        // Looks up one order by number. The PayResultEntity goes only to the member-center view,
        // and other screens cannot receive it.
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("orderNo", orderNo);
        PostApi.getInstance().queryOrder(objectHashMap, new BaseObserver<BaseResponse<PayResultEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<PayResultEntity, String> response) {
                if (mMemberCenterView != null) {
                    mMemberCenterView.resultData(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mMemberCenterView != null) {
                    mMemberCenterView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void creatOrder(String priceId, String payWayId, String couponNo) {
        // The parameter names differ from the wire keys: priceId goes as "payPriceId" and couponNo
        // as "couponId". A coupon is included only when couponNo is non-empty.
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("payPriceId", priceId);
        objectHashMap.put("payWayId", payWayId);
        if (StringUtils.isNotEmpty(couponNo))
            objectHashMap.put("couponId", couponNo);
        PostApi.getInstance().createOrder(objectHashMap, new BaseObserver<BaseResponse<OrderEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<OrderEntity, String> response) {
                // The pay channel label is worked out here, before delivery, so the view gets both
                // the order and a string that tells it how to launch payment.
                OrderEntity orderEntity = response.getData();
                String jsonType = getJsonType(orderEntity);
                if (mMemberCenterView != null) {
                    mMemberCenterView.orderData(orderEntity, jsonType);
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mMemberCenterView != null) {
                    mMemberCenterView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * Picks a pay channel by precedence. A null or empty order gives "". A non-empty payUrl wins
     * and gives "h5_pay" even if payParam is also set. Otherwise a present payParam gives
     * "wechat_mini" when getOpenAppId is non-empty and "wechat_app" when it is not. Example:
     * payUrl "" and payParam with openAppId "a1" returns "wechat_mini". With neither field set,
     * the result is "".
     */
    private String getJsonType(OrderEntity orderEntity) {
        if (BeanUtils.isEmpty(orderEntity))
            return "";
        if (!TextUtils.isEmpty(orderEntity.getPayUrl())) {
            return "h5_pay";
        }

        if (!BeanUtils.isEmpty(orderEntity.getPayParam())) {
            if (!TextUtils.isEmpty(orderEntity.getPayParam().getOpenAppId())) {
                return "wechat_mini";
            } else {
                return "wechat_app";
            }
        }
        return "";

    }

    @Override
    public void logout(final int isClose) {
        // isClose is sent as an int under "isClose". On success it is echoed as a string, so
        // isClose 0 reaches the view as "0" and 1 as "1".
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("isClose", isClose);
        PostApi.getInstance().logout(objectHashMap, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> response) {
                if (mOtherSettingView != null) {
                    mOtherSettingView.logoutSuccess(isClose + "");

                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mOtherSettingView != null) {
                    mOtherSettingView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void logOut() {
        // Unlike logout, this sends the fixed key "isCloseAccount" with 1 to a separate endpoint.
        // It always reports "1", the same string that logout(1) produces.
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("isCloseAccount", 1);
        PostApi.getInstance().logOut(objectHashMap, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> response) {
                if (mOtherSettingView != null) {

                    mOtherSettingView.logoutSuccess("1");

                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mOtherSettingView != null) {
                    mOtherSettingView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void userFeedback(String phoneNumber, String recordId, String content, int type) {
        // The phone goes under "contacts" and the text under "data". recordId is added as
        // "contentId" only when it is non-empty, and type is sent as a string, so 3 becomes "3".
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("contacts", phoneNumber);
        if (StringUtils.isNotEmpty(recordId))
            objectHashMap.put("contentId", recordId);
        objectHashMap.put("data", content);
        objectHashMap.put("type", String.valueOf(type));
        PostApi.getInstance().userFeedback(objectHashMap, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> response) {
                if (mFeedbackView != null) {

                    mFeedbackView.feedbackSuccess();

                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mFeedbackView != null) {
                    mFeedbackView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void weixinLogin(HashMap<String, Object> map) {
        // The caller's map is serialized unchanged, so the caller alone decides which keys the
        // WeChat login sends.
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostApi.getInstance().loginByWX(requestBody, new BaseObserver<BaseResponse<LoginEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<LoginEntity, String> response) {
                if (mLoginView != null) {
                    mLoginView.successLogin(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mLoginView != null) {
                    mLoginView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void weixinLoginByCode(String code) {
        // Wraps the single code as {"code": code}. weixinLoginByCode, bindWx and
        // loginOrBindByWxCode build the same body and differ only in the PostApi endpoint.
        Map map = new HashMap<>();
        map.put("code", code);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostApi.getInstance().loginByWXCode(requestBody, new BaseObserver<BaseResponse<LoginEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<LoginEntity, String> response) {
                if (mLoginView != null) {
                    mLoginView.successLogin(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mLoginView != null) {
                    mLoginView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * 微信绑定
     * @param code wx code
     */
    @Override
    public void bindWx(String code) {
        // Binding reports success through successLogin, just as the login calls do, so the view
        // handles a bind result as a LoginEntity.
        Map map = new HashMap<>();
        map.put("code",code);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostApi.getInstance().bindWx(requestBody, new BaseObserver<BaseResponse<LoginEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<LoginEntity, String> response) {
                if (mLoginView != null) {
                    mLoginView.successLogin(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mLoginView != null) {
                    mLoginView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void loginOrBindByWxCode(String code) {
        // One endpoint covers both the login and the bind case for a WeChat code. The returned
        // LoginEntity is passed straight to the login view.
        Map map = new HashMap<>();
        map.put("code",code);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostApi.getInstance().loginOrBindByWxCode(requestBody, new BaseObserver<BaseResponse<LoginEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<LoginEntity, String> response) {
                if (mLoginView != null) {
                    mLoginView.successLogin(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mLoginView != null) {
                    mLoginView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void qqLogin(HashMap<String, Object> map) {
        // The QQ fields come from the caller's map as given, and the reply goes to the login view.
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostApi.getInstance().qqLogin(requestBody, new BaseObserver<BaseResponse<LoginEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<LoginEntity, String> response) {
                if (mLoginView != null) {
                    mLoginView.successLogin(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mLoginView != null) {
                    mLoginView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * qq一键绑定
     */
    @Override
    public void bindQq(HashMap<String, Object> map) {
        // The caller's map is serialized unchanged as the JSON body, and the reply goes to the
        // login view's successLogin.
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostApi.getInstance().qqLogin(requestBody, new BaseObserver<BaseResponse<LoginEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<LoginEntity, String> response) {
                if (mLoginView != null) {
                    mLoginView.successLogin(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mLoginView != null) {
                    mLoginView.setErrorMessage(errorMessage);
                }
            }
        });

    }

    @Override
    public void updateUserInfo(HashMap<String, Object> map) {
        // Sends whatever profile fields the caller put in the map. The server's updated UserEntity
        // replaces what the info view shows.
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostApi.getInstance().updateUserInfo(requestBody, new BaseObserver<BaseResponse<UserEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity, String> response) {
                if (mInfoMationView != null) {
                    mInfoMationView.setUserInfo(response.getData());

                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mInfoMationView != null) {
                    mInfoMationView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void updateUserAvatar(String avatar) {
        // avatar is a local image path. ImageBase64.imageToBase64 turns it into text for
        // "fileContent", and "fileType" is always sent as "png".
        Map map = new HashMap<>();
        map.put("fileContent", ImageBase64.imageToBase64(avatar));
        map.put("fileType", "png");
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostApi.getInstance().updateAvatar(requestBody, new BaseObserver<BaseResponse<UserEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity, String> response) {
                if (mInfoMationView != null) {
                    mInfoMationView.setUserInfo(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mInfoMationView != null) {
                    mInfoMationView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * 微信/QQ绑定手机号
     * @param phoneNumber
     * @param phoneCode
     */
    @Override
    public void bindPhone(String phoneNumber, String phoneCode) {
        // Binds a phone with a code to the current account. Unlike bindMobile, it reports to the
        // bind-phone view and gets a BindPhoneEntity back.
        Map map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("verifyCode", phoneCode);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostApi.getInstance().bindPhone(requestBody, new BaseObserver<BaseResponse<BindPhoneEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<BindPhoneEntity, String> response) {
                if (mBindPhoneView != null) {

                    mBindPhoneView.setBindPhone(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mBindPhoneView != null) {
                    mBindPhoneView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void getVerifyCodeByBindMobile(String phoneNumber) {
        // This uses a separate code endpoint from getPhoneCode and sends errors to the bind-phone
        // view instead of the login view. Success again shows only a toast.
        Map map = new HashMap<>();
        map.put("mobile", phoneNumber);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostApi.getInstance().getVerifyCodeByBindMobile(requestBody, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> response) {
                ToastHelper.showDefaultToast("发送成功");

            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mBindPhoneView != null) {
                    mBindPhoneView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void getFeedbackList(final int page, final int resultType) {
        // Only page is sent to the server; resultType never leaves the device and is echoed back
        // untouched. PageUtil.isMore compares the reply's page info with the requested page to
        // tell the view whether another page exists.
        Map map = new HashMap<>();
        map.put("page", page);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostApi.getInstance().getFeedbackList(requestBody, new BaseObserver<BaseResponse<List<MessageNoticEntity>, PageInfoEntity>>() {
            @Override
            public void onSuccess(BaseResponse<List<MessageNoticEntity>, PageInfoEntity> response) {
                boolean isMore = PageUtil.isMore(response.getPageInfo(), page);
                if (mFeedbackListView != null) {
                    mFeedbackListView.setFeedbackList(response.getData(), isMore, resultType);
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mFeedbackListView != null) {

                    mFeedbackListView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void getFeedbackInfo(int replyId) {
        // replyId is sent under the key "feedbackId".
        Map map = new HashMap<>();
        map.put("feedbackId", replyId);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostApi.getInstance().getFeedbackInfo(requestBody, new BaseObserver<BaseResponse<FeedbackInfoEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<FeedbackInfoEntity, String> response) {

                if (mFeedbackInfoView != null) {
                    mFeedbackInfoView.setFeedbackInfoList(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mFeedbackInfoView != null) {
                    mFeedbackInfoView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void saveFeedbackReply(int id, String content) {
        // Saves a reply to one feedback entry. The id goes as "feedbackId" and the text as
        // "replyContent", and success is reported with no data through saveSuccess.
        Map map = new HashMap<>();
        map.put("feedbackId", id);
        map.put("replyContent", content);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostApi.getInstance().saveFeedbackReply(requestBody, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> response) {
                if (mFeedbackInfoView != null) {
                    mFeedbackInfoView.saveSuccess();
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mFeedbackInfoView != null) {
                    mFeedbackInfoView.setErrorMessage(errorMessage);
                }
            }
        });

    }

    @Override
    public void getMsgCount(Activity activity) {

        // Headers are set on ChatManager before the count is requested, so the count call carries
        // them. The activity must also be a LifecycleOwner, or the cast on the next line throws
        // ClassCastException.
        ChatManager.getInstance().addHeadParam(HttpHeaderUtils.getHeadersByDefault(activity, null));
        // The count arrives through MessageInterface instead of PostApi and goes only to the
        // center-home view.
        MessageUtil.getMessageCount((LifecycleOwner) activity, new MessageInterface() {
            @Override
            public void MsgCount(final int msgCount) {
                if (mCenterHomeView != null) {
                    mCenterHomeView.setMsgCount(msgCount);
                }
            }
        });

    }
    @Override
    public void uploadFile(String filePath, String engineModelType) {

        // Builds a multipart form with a "file" part named after the file's own name and a plain
        // "engineModelType" text part.
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        File file = new File(filePath);
        LogUtils.a(file.getName());
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), imgBody)
                .addFormDataPart("engineModelType", engineModelType).build();

        // Success and failure are only logged. No view is notified, so callers get no result from
        // this method.
        PostApi.getInstance().uploadFile(multipartBody, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> response) {
                LogUtils.json(response.getData());

            }

            @Override
            public void onError(ErrorMessage errorMessage) {

                LogUtils.json(errorMessage.getMessage());

            }
        });
    }

    /**
     * 获取优惠券
     */
    @Override
    public void getCoupons(final String key) {
        // scheme carries the caller's key and priceType is always 1. Unlike the other calls, the
        // JSON string itself goes to PostApi rather than a RequestBody.
        Map map = new HashMap<>();
        map.put("scheme", key);
        map.put("priceType", 1);
        String json = new Gson().toJson(map);
        PostApi.getInstance().getCoupons(json, new BaseObserver<BaseResponse<CouponsData, String>>() {
            @Override
            public void onSuccess(BaseResponse<CouponsData, String> response) {
                if (mMemberCenterView != null) {
                    CouponsData couponsData = response.getData();
                    // One timestamp is taken before the loop, so every coupon in a reply gets the
                    // same creation time, the local receive time. Coupons are processed only when
                    // a member-center view is attached, and the key is echoed so the view can
                    // match the data to its request.
                    long currentTimeMillis = System.currentTimeMillis();
                    for (PayCoupon item : couponsData.getPayCoupons()) {
                        item.setCreateTime(currentTimeMillis);
                    }
                    mMemberCenterView.setCouponsData(key, couponsData);
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                LogUtils.e(errorMessage);
                if (mMemberCenterView != null) {
                    mMemberCenterView.setErrorMessage(errorMessage);
                }
            }
        });


    }

    @Override
    public void getUserDuration() {
        // A null payload is ignored entirely. Otherwise the duration is saved to MMKV before the
        // member-center and center-home views are told, and errors are swallowed with no callback.
        PostApi.getInstance().getUserDuration(new BaseObserver<BaseResponse<UserDurationEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<UserDurationEntity, String> response) {
                if (response.getData() != null) {
                    MMKVHelp.INSTANCE.setUserDurationEntity(response.getData());
                    if (mMemberCenterView != null) {
                        mMemberCenterView.onUserDuration(response.getData());
                    }
                    if(mCenterHomeView != null){
                        mCenterHomeView.onUserDuration(response.getData());
                    }
                }

            }

            @Override
            public void onError(ErrorMessage errorMessage) {
            }
        });
    }

    @Override
    public void getUserOrderList(String orderId) {

    }
    @Override
    public void setReportUse(long time) {
        // Converts milliseconds to whole seconds by integer division, truncating: 125900 ms
        // becomes 125 and 999 ms becomes 0. "isFree" is always 0, and both outcomes are ignored.
        Map map = new HashMap<>();
        map.put("useDuration", (int) (time/1000));
        map.put("isFree", 0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        PostApi.getInstance().reportUse(requestBody, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> response) {

            }

            @Override
            public void onError(ErrorMessage errorMessage) {
            }
        });


    }

    @Override
    public void addUserFeedback(String content) {
        // This is separate from userFeedback. It sends "type" 2 and "content" to its own endpoint
        // and reports only to the free-try view.
        Map map = new HashMap<>();
        map.put("type", 2);
        map.put("content", content);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        PostApi.getInstance().addUserFeedback(requestBody, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> response) {
                if (mFreeTryView != null) {
                    mFreeTryView.setUserFeedback();
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {

                if (mFreeTryView != null) {
                    mFreeTryView.setErrorMessage(errorMessage);
                }

            }
        });

    }

    /**
     * Nothing happens on start, so any setup a view needs must come through the request methods
     * above.
     */
    @Override
    public  void start(){

    }

}
