/*
 * Login screen offering WeChat, QQ and phone login, where WeChat and QQ require the agreement
 * checkbox to be ticked. A WeChat code arrives through the notifier registered with
 * NotifyMessageManager, and QQ user info arrives through authListener. Both are passed to
 * mPresenter, which is assigned only in setPresenter. The presenter answers with successLogin,
 * which caches or clears the session fields, posts a sticky event and requests the user config.
 * onSuccessConfig then reports analytics, fires the one-shot static callback and closes the
 * screen, while errors go to setErrorMessage.
 */
package cn.galvofen.recorder.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.browser.BrowserActivity;
import cn.galvofen.recorder.activity.center.BindPhoneActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.LoginEntity;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.listener.LoginResultCallback;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.StringUtils;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.utils.wx.INotifyThirdLogin;
import cn.galvofen.recorder.utils.wx.NotifyMessageManager;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.daldero.library.login.UmLoginCallbacks;
import com.daldero.library.login.api.LoginManagerHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 到登录页
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, UserContract.LoginView {

    private ImageView ivBack;
    private ImageView ivPhone;
    private LinearLayout llOtherLogin;
    private UserContract.Presenter mPresenter;
    private RelativeLayout rlWx;
    private RelativeLayout rlQQ;
    private TextView tvAgreement;
    private CheckBox mCheckBox;
    /**
     * Static, so it outlives any single screen instance; setLoginInfoCallback stores it and
     * setLoginCallback invokes it once and clears it.
     */
    private static LoginResultCallback mLoginCallback;
    /**
     * Stored by successLogin and dereferenced in onSuccessConfig, so the config step relies on a
     * non-empty entity having been stored first.
     */
    private LoginEntity loginEntity;
    /**
     * 默认是0；为1时读取 vip_create_flag
     */
    int type_flag = 0;
    /**
     * Read from the intent only when type_flag is 1; otherwise it keeps the int default 0.
     */
    int vip_flag;
    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context such as an application
     * context; the given value travels as "login_flag" and becomes type_flag in initData.
     */
    public static void actionStart2(Context activity, int vip_create_flag) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("login_flag", vip_create_flag);
        activity.startActivity(intent);
    }

    public static void setLoginInfoCallback(LoginResultCallback listen) {
        mLoginCallback = listen;
    }

    /**
     * Clearing after success makes the callback fire at most once per registration, so a later
     * login does not reuse a listener registered for an earlier one.
     */
    private void setLoginCallback() {
        if (mLoginCallback != null) {
            mLoginCallback.success();
            mLoginCallback = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The presenter is built with this view; mPresenter is only filled when setPresenter is
        // invoked, and the click handlers use it afterwards.
        new UserPresenter(this);
        UMReportCountUtil.getInstance().reportUMCountNormal(this, "login");
        ivBack = findViewById(R.id.iv_back);
        mCheckBox = findViewById(R.id.mCheckBox);
        rlWx = findViewById(R.id.rl_wx);
        rlQQ = findViewById(R.id.rl_qq);
        llOtherLogin = findViewById(R.id.ll_other_login);
        tvAgreement = findViewById(R.id.tv_agreement);
        ivPhone = findViewById(R.id.iv_phone);
        TextPaint textPaint = tvAgreement.getPaint(); //获取该TextView的画笔
        // setFlags replaces the whole flag set of the paint rather than adding to it, leaving
        // underline as the only flag.
        textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAgreement.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        rlWx.setOnClickListener(this);
        rlQQ.setOnClickListener(this);
        ivPhone.setOnClickListener(this);
        mCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra yields 0, and any exception is swallowed, leaving type_flag and vip_flag
        // at their defaults.
        try {
            Intent intent = getIntent();
            type_flag = intent.getIntExtra("login_flag", 0);
            if (1 == type_flag) {
                vip_flag = intent.getIntExtra("vip_create_flag", 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // The phone path skips the agreement check and closes this screen, while QQ and WeChat
        // stay here until the presenter reports back.
        switch (v.getId()) {
            case R.id.iv_back:
                UMReportCountUtil.getInstance().reportUMCountNormal(this, "login_Cancel");
                finish();
                break;
            case R.id.iv_phone:
                PhoneLoginActivity.actionStart(this);
                finish();
                break;

            case R.id.rl_qq:
                UMReportCountUtil.getInstance().reportUMCountNormal(this, "login_qq");
                if (mCheckBox.isChecked()) {
                    loginByQQ();
                } else {
                    ToastHelper.showDefaultToast("请认真阅读用户协议");
                }
                break;
            case R.id.rl_wx:
                UMReportCountUtil.getInstance().reportUMCountNormal(this, "login_wemchct");
                //未安装微信时提示并返回
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                // The install check comes before the agreement check, so without WeChat the
                // install toast shows whatever the checkbox state.
                if (!api.isWXAppInstalled()) {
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
                BrowserActivity.actionStart(this, "用户许可");
                break;
            default:
                break;
        }
    }

    /**
     * The notifier is registered right after opening the WeChat flow; the resulting code is
     * delivered to loginByWxCode on this instance.
     */
    private void loginByWechat() {
        LoginManagerHolder.Companion.getInstance().openWxLogin();
        NotifyMessageManager.getInstace().setNotifyMessage(new INotifyThirdLoginImp());
    }

    private void loginByQQ() {
        LoginManagerHolder.Companion.getInstance().openUmLogin(this, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * 微信登录回调
     */
    private class INotifyThirdLoginImp implements INotifyThirdLogin {

        @Override
        public void loginByWxCode(String code) {
            // A null or empty code is dropped silently, and no progress dialog has been shown on
            // this path.
            if (TextUtils.isEmpty(code)) {
                return;
            }
            mPresenter.loginOrBindByWxCode(code);
        }
    }


    private UmLoginCallbacks authListener = new UmLoginCallbacks() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA thirdPartName, HashMap<String, Object> thirdPartUserInfo) {
            // Only QQ results are acted on. The progress dialog shown here is dismissed in
            // successLogin or setErrorMessage. The UserModeConfig flag picks the request: true
            // sends qqLogin, false sends bindQq with the same user info map.
            if (thirdPartName == SHARE_MEDIA.QQ) {
                showCommonSubmitDialog("");
                if (UserModeConfig.getInstance().getIsBindQq()) {
                    mPresenter.qqLogin(thirdPartUserInfo);
                } else {
                    mPresenter.bindQq(thirdPartUserInfo);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA thirdPartName, int action, Throwable errorMsg) {
            if (thirdPartName == SHARE_MEDIA.QQ) {
                // String.valueOf turns a null message into the text "null" instead of failing
                // during concatenation.
                ToastHelper.showDefaultToast("失败:QQ" + String.valueOf(errorMsg.getMessage()));
            } else {
                ToastHelper.showDefaultToast("失败:" + String.valueOf(errorMsg.getMessage()));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA thirdPartName, int action) {
        }
    };

    @Override
    public void successLogin(LoginEntity updateEntity) {
        dismissCommonSubmiDialog();
        // The dialog is dismissed before this check, so an empty entity just ends the flow with
        // the screen left open and no config request.
        if (BeanUtils.isEmpty(updateEntity)) {
            return;
        }
        loginEntity = updateEntity;
        String session_id = loginEntity.getSessionid();
        // An empty session id clears all six cached keys. Otherwise each key is rewritten from the
        // returned user, for example "cookie" gets the session id and "uid" gets the user id.
        if (StringUtils.isEmpty(session_id)) {
            SharedPreferencesHelper.remove("cookie");
            SharedPreferencesHelper.remove("nick_name");
            SharedPreferencesHelper.remove("user_avatar");
            SharedPreferencesHelper.remove("uid");
            SharedPreferencesHelper.remove("user_sign");
            SharedPreferencesHelper.remove("phone_num");
        } else {
            SharedPreferencesHelper.put("cookie", loginEntity.getSessionid());
            SharedPreferencesHelper.put("nick_name", loginEntity.getUser().getNickName());
            SharedPreferencesHelper.put("user_avatar", loginEntity.getUser().getAvatar());
            SharedPreferencesHelper.put("uid", loginEntity.getUser().getId());
            SharedPreferencesHelper.put("user_sign", loginEntity.getUser().getIntro());
            SharedPreferencesHelper.put("phone_num", loginEntity.getUser().getMobile());
        }
        // A sticky event carrying 1 is kept for subscribers that register after it is posted.
        EveBusUtil.sendStickyEvent(new Eve<Integer>(1));
        // Login completes in two stages: onSuccessConfig runs only after this config request
        // succeeds.
        mPresenter.getUserConfig();
    }

    @Override
    public void onSuccessConfig() {
        // This finishes every LoginActivity instance that ActivityUtils tracks, not just this one,
        // before the analytics and callback steps below.
        ActivityUtils.finishActivity(LoginActivity.class);
        SharedPreferencesHelper.put("first_login", true);
        Map<String, String> myEvent = new HashMap<>();
        myEvent.put("userid", loginEntity.getUser().getId() + "");
        MobclickAgent.onEvent(LoginActivity.this, "__login", myEvent);

        ToastHelper.toastView(LoginActivity.this, "登陆成功");
        setLoginCallback();
        // Phone binding opens only when both conditions hold. For example, isFirstLogin 1 with an
        // empty mobile opens BindPhoneActivity, while isFirstLogin 0, or any set mobile, just
        // finishes.
        if (loginEntity.getIsFirstLogin() == 1 && BeanUtils.isEmpty(loginEntity.getUser().getMobile())) {
            BindPhoneActivity.actionStart(this);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // A null presenter is rejected through checkNotNull instead of being stored.
        this.mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorCode) {
        // Dismissing here pairs with showCommonSubmitDialog on the QQ path, so failures never
        // leave the progress dialog up.
        dismissCommonSubmiDialog();
        handleErrorAction(errorCode);
    }

    /**
     * Left empty because the click handlers read mCheckBox.isChecked() directly at click time.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    public void queryMobileIsBind(Boolean flag, String phone) {

    }
}
