/*
 * Runs the phone-number login screen, where the user enters a phone number and an SMS code, and
 * also offers QQ and WeChat login. Tapping the code button first asks the presenter whether the
 * number is already bound. The answer picks which code request is sent, and later whether login()
 * calls userLogin or bindMobile, so the query must come before login. Any successful login goes to
 * successLogin, which stores the session fields in SharedPreferences and posts a sticky event. It
 * then fetches the user config, whose callback shows the success toast and closes the screen, or
 * opens phone binding first.
 */
package cn.galvofen.recorder.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.browser.BrowserActivity;
import cn.galvofen.recorder.activity.center.BindPhoneActivity;
import cn.galvofen.recorder.entity.LoginEntity;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.InfoMatcherUtils;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.StringUtils;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.utils.wx.INotifyThirdLogin;
import cn.galvofen.recorder.utils.wx.NotifyMessageManager;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.daldero.library.login.UmLoginCallbacks;
import com.daldero.library.login.api.LoginManagerHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the LoginView for the user presenter, and receives login, bind-query, config and error
 * results through the overridden callbacks below.
 */
public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, UserContract.LoginView {

    private ImageView ivBack;

    private EditText edtPhone;

    private EditText edtCode;

    private CheckBox mCheckBox;

    private TextView tvLogin;

    private TextView tvGetCode;

    private TextView tvAgreement;

    private ImageView ivWx;

    private ImageView ivQq;

    private LinearLayout llOtherLogin;

    /**
     * Only ever assigned in setPresenter, after a non-null check; every button path calls through
     * it.
     */
    private UserContract.Presenter mPresenter;

    /**
     * Kept from successLogin so that onSuccessConfig can read the first-login flag and the mobile
     * number; it is null until the first successful login.
     */
    private LoginEntity loginEntity;

    /**
     * The countdown runs 60 000 ms and ticks every 1 000 ms, so the code button stays locked for
     * one minute.
     */
    private final long MILLISINFUTURE = 1000 * 60; //总时间 单位毫秒
    private final long COUNTDOWNINTERVAL = 1000; //递减时间
    /**
     * Created in initData, started only when the bind-query result arrives, and cancelled in
     * onDestroy.
     */
    private CountDownTimer timer;

    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK because the caller may pass a non-Activity context, which cannot
     * start an activity without it.
     */
    public static void actionStart2(Context context, int loginFlag) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("login_flag", loginFlag);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView() {

        // The presenter is built with this view; mPresenter is filled in only through
        // setPresenter.
        new UserPresenter(this);
        UMReportCountUtil.getInstance().reportUMCountNormal(this, "login");
        ivBack = findViewById(R.id.iv_back);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvLogin = findViewById(R.id.tv_login);
        mCheckBox = findViewById(R.id.mCheckBox);
        ivWx = findViewById(R.id.iv_wx);
        ivQq = findViewById(R.id.iv_qq);
        tvGetCode = findViewById(R.id.tv_get_code);
        llOtherLogin = findViewById(R.id.ll_other_login);
        tvAgreement = findViewById(R.id.tv_agreement);
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvAgreement.setOnClickListener(this);

        ivBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivQq.setOnClickListener(this);
        ivWx.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        mCheckBox.setOnCheckedChangeListener(this);

        // Both fields get the same watcher, so an edit in either one re-evaluates the styles of
        // both buttons.
        setTextWatchListener(edtCode);
        setTextWatchListener(edtPhone);

        // The agreement box starts ticked only when "first_login" is true, which onSuccessConfig
        // stores after a completed login.
        mCheckBox.setChecked(SharedPreferencesHelper.getBoolean("first_login"));


    }

    @Override
    protected void initData() {
        // The seconds label uses integer division, so 42 500 ms remaining shows as "42s重新获取"; each
        // tick also keeps the button disabled.
        timer = new CountDownTimer(MILLISINFUTURE, COUNTDOWNINTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setEnabled(false);
                tvGetCode.setText(millisUntilFinished / 1000 + "s重新获取");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is re-enabled with a retry label so that a
                // new code can be requested.
                tvGetCode.setEnabled(true);
                tvGetCode.setText("重新获取");
            }
        };
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View v) {

        // QQ, WeChat and phone login are each gated on the agreement checkbox; the back button,
        // the agreement link and the code button are not.
        switch (v.getId()) {
            case R.id.iv_back:
                UMReportCountUtil.getInstance().reportUMCountNormal(this, "login_Cancel");
                finish();

                break;
            case R.id.iv_qq:
                UMReportCountUtil.getInstance().reportUMCountNormal(this, "login_qq");
                if (mCheckBox.isChecked()) {
                    loginByQQ();
                } else {
                    ToastHelper.showDefaultToast("请认真阅读用户协议");
                }

                break;
            case R.id.iv_wx:
                UMReportCountUtil.getInstance().reportUMCountNormal(this, "login_wemchct");
                // The WeChat-installed check runs before the agreement check, so a missing app
                // returns early with its own toast.
                IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                if (!wxAPI.isWXAppInstalled()) {
                    ToastHelper.showDefaultToast("您未安装微信！");
                    return;
                }
                if (mCheckBox.isChecked()) {
                    loginByWechat();
                } else {
                    ToastHelper.showDefaultToast("请认真阅读用户协议");
                }
                break;
            case R.id.tv_agreement:
                BrowserActivity.actionStart(PhoneLoginActivity.this, "用户许可");
                break;
            case R.id.tv_get_code:
                getPhoneCode();
                break;
            case R.id.tv_login:
                UMReportCountUtil.getInstance().reportUMCountNormal(this, "login_in");
                if (mCheckBox.isChecked()) {
                    login();
                } else {
                    ToastHelper.showDefaultToast("请认真阅读用户协议");
                }

                break;

        }

    }

    /**
     * False until a bind-query answer arrives. If the user taps login without requesting a code,
     * login() takes the bindMobile branch.
     */
    private boolean queryMobileIsBind = false;

    private void login() {
        String phone = edtPhone.getText().toString();
        String code = edtCode.getText().toString();

        // Only emptiness and a minimum length of 11 are checked here; the number's format is
        // checked only in getPhoneCode.
        if (StringUtils.isEmpty(phone) || phone.length() < 11) {
            ToastHelper.showDefaultToast("手机号不正确");
            return;
        }
        // The length check uses the trimmed code, but the untrimmed text is what is sent to the
        // presenter.
        if (StringUtils.isEmpty(code) || edtCode.getText().toString().trim().length() < 6) {
            ToastHelper.showDefaultToast("短信验证码不正确");
            return;
        }
        // The dialog is dismissed again in successLogin or setErrorMessage.
        showCommonSubmitDialog("");
        if (queryMobileIsBind) {
            mPresenter.userLogin(phone, code);
        } else {
            mPresenter.bindMobile(phone, code);
        }
    }

    /**
     * If checkTel rejects the number, nothing happens and no toast is shown. The countdown starts
     * only once the presenter answers, through queryMobileIsBind.
     */
    private void getPhoneCode() {
        String phone = edtPhone.getText().toString();
        if (InfoMatcherUtils.getInstance().checkTel(phone)) {
            mPresenter.queryMobileIsBind(phone);
        }
    }

    private void loginByWechat() {
        LoginManagerHolder.Companion.getInstance().openWxLogin();
        // The callback registered here later receives the WeChat authorization code and passes it
        // to weixinLoginByCode.
        NotifyMessageManager.getInstace().setNotifyMessage(new INotifyThirdLoginImp());

    }

    private void loginByQQ() {
        // The QQ result arrives in authListener.onComplete, which forwards the raw parameter map
        // to qqLogin.
        LoginManagerHolder.Companion.getInstance().openUmLogin(this, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * Forces authorization before fetching the platform profile; the profile is delivered to
     * umAuthListener, which builds the login request.
     */
    private void otherLogin(SHARE_MEDIA share_media) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, share_media, umAuthListener);
    }

    @Override
    public void successLogin(LoginEntity entity) {

        // The dialog is dismissed before the empty check, so an empty entity leaves the screen
        // open with no message.
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(entity)) {
            return;
        }
        UMReportCountUtil.getInstance().reportUMCountNormal(this, "login_success");
        loginEntity = entity;
        // An empty session id removes all six stored user keys. Otherwise the keys are overwritten
        // from entity.getUser(), which is assumed non-null here.
        if (StringUtils.isEmpty(entity.getSessionid())) {
            SharedPreferencesHelper.remove("cookie");
            SharedPreferencesHelper.remove("nick_name");
            SharedPreferencesHelper.remove("user_avatar");
            SharedPreferencesHelper.remove("uid");
            SharedPreferencesHelper.remove("user_sign");
            SharedPreferencesHelper.remove("phone_num");
        } else {
            SharedPreferencesHelper.put("cookie", entity.getSessionid());
            SharedPreferencesHelper.put("nick_name", entity.getUser().getNickName());
            SharedPreferencesHelper.put("user_avatar", entity.getUser().getAvatar());
            SharedPreferencesHelper.put("uid", entity.getUser().getId());
            SharedPreferencesHelper.put("user_sign", entity.getUser().getIntro());
            SharedPreferencesHelper.put("phone_num", entity.getUser().getMobile());

        }
        // Posts a sticky event with the value 1, then requests the user config. Its success
        // callback, onSuccessConfig, is what closes this screen.
        EveBusUtil.sendStickyEvent(new Eve<>(1));
        mPresenter.getUserConfig();
    }

    /**
     * 判断获取到的config
     */
    @Override
    public void onSuccessConfig() {
        // Setting this flag makes the agreement box start checked on the next visit.
        SharedPreferencesHelper.put("first_login", true);
        ToastHelper.toastView(this, "登录成功");
        // Only a first login (isFirstLogin == 1) with no mobile number leads to the bind-phone
        // screen. Both branches finish this activity.
        if (loginEntity.getIsFirstLogin() == 1 && BeanUtils.isEmpty(loginEntity.getUser().getMobile())) {
            //未绑定手机号
            BindPhoneActivity.actionStart(this);
            finish();
        } else {
            finish();
        }

    }

    @Override
    public void queryMobileIsBind(Boolean isBind, String mobile) {
        // The countdown starts here, after the presenter has replied, not when the button is
        // tapped.
        timer.start();
        queryMobileIsBind = isBind;
        // A bound number requests a normal login code. An unbound number requests a bind-mobile
        // code, and the stored flag later makes login() call bindMobile.
        if (isBind) {
            mPresenter.getPhoneCode(mobile);
        } else {
            mPresenter.getVerifyCodeByBindMobile(mobile);
        }

    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating tvGetCode after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    private class INotifyThirdLoginImp implements INotifyThirdLogin {
        @Override
        public void loginByWxCode(String wxCode) {
            // An empty WeChat code is dropped silently, so no request is sent and no dialog is
            // shown.
            if (TextUtils.isEmpty(wxCode)) {
                return;
            }
            mPresenter.weixinLoginByCode(wxCode);
        }

    }

    private UmLoginCallbacks authListener = new UmLoginCallbacks() {
        @Override
        public void onComplete(SHARE_MEDIA platform, HashMap<String, Object> param) {
            // Any platform other than QQ is treated as WeChat, and only that branch stores the
            // "name" entry as "weixin_name".
            if (platform == SHARE_MEDIA.QQ) {
                showCommonSubmitDialog("");
                mPresenter.qqLogin(param);
            } else {
                showCommonSubmitDialog("");
                mPresenter.weixinLogin(param);
                SharedPreferencesHelper.put("weixin_name", param.get("name"));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // QQ failures get a "QQ" tag in the toast; in both cases the throwable's message is
            // appended.
            if (platform == SHARE_MEDIA.QQ) {
                ToastHelper.showDefaultToast("失败:QQ" + t.getMessage());

            } else {
                ToastHelper.showDefaultToast("失败:" + t.getMessage());
            }
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };
    //授权监听
    private UMAuthListener umAuthListener = new UMAuthListener() {


        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            HashMap<String, Object> result = new HashMap<>();

//请求数据
            result.put("nickName", map.get("name"));
            String sex = map.get("gender");
            if ("男".equals(sex)) {
                result.put("sex", 1);
            } else if ("女".equals(sex)) {
                result.put("sex", 2);
            } else {
                result.put("sex", 0);
            }

            result.put("avatar", map.get("iconurl"));
            result.put("city", map.get("city"));
            result.put("province", map.get("province"));
            // The open id is read from "uid" for QQ and from "openid" for every other platform.
            if (share_media == SHARE_MEDIA.QQ) {
                result.put("openid", map.get("uid"));
                showCommonSubmitDialog("");
                mPresenter.qqLogin(result);

            } else {
                result.put("openid", map.get("openid"));
                showCommonSubmitDialog("");
                mPresenter.weixinLogin(result);
                SharedPreferencesHelper.put("weixin_name", map.get("name"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };


    @Override
    public void setErrorMessage(ErrorMessage error) {
        // Dismisses the dialog shown by the login paths before the shared error handling runs.
        dismissCommonSubmiDialog();
        handleErrorAction(error);
    }


    //----------------------验证码-------------------------


    private void setTextWatchListener(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The code button gets the active style only when the trimmed phone length is
                // exactly 11.
                if (edtPhone.getText().toString().trim().length() == 11) {
                    tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_corner_3e));
                } else {
                    tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_corner_9e));
                }

                // The login button looks active only when the phone has 11 characters and the code
                // exactly 6. For example, an 11-digit phone with a 5-digit code highlights the
                // code button but not the login button.
                if (edtPhone.getText().toString().trim().length() == 11 && edtCode.getText().toString().trim().length() == 6) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_corner_3e));
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_corner_9e));
                }
            }
        });
    }
}
