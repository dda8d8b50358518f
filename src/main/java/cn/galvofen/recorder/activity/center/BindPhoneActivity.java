/*
 * Binds a phone number to the account in two steps. Tapping the get-code button checks the
 * number's format, asks the presenter for a code and starts a 60-second countdown on the button.
 * Tapping bind checks that both fields are non-empty, shows the loading dialog and asks the
 * presenter to bind. Replies come back through setBindPhone or setErrorMessage, and both close the
 * dialog first.
 */
package cn.galvofen.recorder.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.entity.BindPhoneEntity;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.InfoMatcherUtils;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.StringUtils;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.widgets.TitleBarView;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;

/**
 * Binds a phone number to the account: request a code for the number, then bind with it. On
 * success the number is stored as phone_num.
 */
public class BindPhoneActivity extends BaseActivity implements TitleBarView.TitleBarClickListener, View.OnClickListener, UserContract.BindPhoneView {
    private EditText edtPhone, edtCode;
    private TextView tvSendCode;
    private CountDownTimer timer;
    /**
     * Set only by setPresenter. The presenter made in initView is not kept here, so the click
     * handlers depend on setPresenter having run before them.
     */
    private UserContract.Presenter mPresenter;

    public static void actionStart(Activity context) {
        Intent starter = new Intent(context, BindPhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        // The new presenter is passed this view and hands itself back through setPresenter.
        new UserPresenter(this);
        TitleBarView titleBarView = findViewById(R.id.title_bar);
        titleBarView.setTitle("绑定手机号");
        titleBarView.setTitleBarClickListener(this);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvSendCode = findViewById(R.id.tv_get_code);
        tvSendCode.setOnClickListener(this);
        findViewById(R.id.tv_bind).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Counts down 60 s in 1-second ticks. With 42,300 ms left, 42300 / 1000 = 42 and the
        // button reads "42s重新获取". The button stays disabled while ticks arrive and is re-enabled
        // with the plain retry text in onFinish.
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setEnabled(false);
                tvSendCode.setText(millisUntilFinished / 1000 + "s重新获取");
            }

            @Override
            public void onFinish() {
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新获取");
            }
        };
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            String phoneString = edtPhone.getText().toString().trim();
            // An invalid number does nothing: no toast, no request and no countdown. The countdown
            // starts as soon as the request is made, whatever the reply.
            if (InfoMatcherUtils.getInstance().checkTel(phoneString)) {
                mPresenter.getVerifyCodeByBindMobile(phoneString);
                timer.start();
            }
        } else if (v.getId() == R.id.tv_bind) {
            bindPhone();
        }
    }

    private void bindPhone() {
        String phoneString = edtPhone.getText().toString().trim();
        String codeString = edtCode.getText().toString().trim();
        // Bind checks only that the fields are non-empty; it does not check the number's format
        // again.
        if (StringUtils.isEmpty(phoneString)) {
            ToastHelper.showDefaultToast("请输入电话号码");
            return;
        }
        if (StringUtils.isEmpty(codeString)) {
            ToastHelper.showDefaultToast("请输入验证码");
            return;
        }
        // An empty message makes the dialog show its default loading text.
        showCommonSubmitDialog("");
        mPresenter.bindPhone(phoneString, codeString);
    }

    @Override
    public void setBindPhone(BindPhoneEntity res) {
        dismissCommonSubmiDialog();
        // A null reply, or a result other than 1, leaves the screen open after the dialog closes.
        if (BeanUtils.isEmpty(res)) return;
        if (res.getResult() == 1) {
            // Saves the trimmed number from the field under phone_num, then closes the screen.
            SharedPreferencesHelper.put("phone_num", edtPhone.getText().toString().trim());
            ToastHelper.toastView(this, "绑定成功!");
            finish();
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter iPresenter) {
        mPresenter = BeanUtils.checkNotNull(iPresenter);
    }

    /**
     * Closes the dialog and passes the error to BaseActivity's shared handling.
     */
    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        dismissCommonSubmiDialog();
        handleErrorAction(errorMessage);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no further tick or finish callback touches the
        // button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
