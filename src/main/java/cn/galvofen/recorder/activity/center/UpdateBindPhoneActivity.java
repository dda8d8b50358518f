/*
 * Lets a signed-in user replace their bound phone number. The user requests a code for a new
 * number, which starts a 60-second countdown on the send button, then types the code and confirms
 * the number in a dialog before bindPhone sends both to the presenter. The presenter answers
 * through setBindPhone or setErrorMessage, and both close the progress dialog that bindPhone
 * opened. Text watchers on both fields recolour the two buttons on each edit, while the real
 * checks are made when the buttons are clicked.
 */
package cn.galvofen.recorder.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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
import cn.galvofen.recorder.widgets.Dialog.SureChangePhoneDialog;
import cn.galvofen.recorder.widgets.TitleBarView;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;

public class UpdateBindPhoneActivity extends BaseActivity implements TitleBarView.TitleBarClickListener, View.OnClickListener, UserContract.BindPhoneView {
    private EditText edtPhone, edtCode;
    private TextView tvSendCode, tvBind;
    private TitleBarView titleBarView;
    /**
     * Countdown of 60,000 ms with one tick every 1,000 ms, which is the lock on asking for another
     * code.
     */
    private final long MILLISINFUTURE = 60 * 1000;
    private final long COUNTDOWNINTERVAL = 1000;// 1秒
    private CountDownTimer timer;
    private SureChangePhoneDialog sureChangePhoneDialog;
    private UserContract.Presenter mPresenter;

    public static void actionStart(Activity context) {
        Intent starter = new Intent(context, UpdateBindPhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatebind_phone;
    }

    @Override
    protected void initView() {
        new UserPresenter(this);
        titleBarView = findViewById(R.id.title_bar);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvSendCode = findViewById(R.id.tv_get_code);
        tvBind = findViewById(R.id.tv_bind);
        titleBarView.setTitleBarClickListener(this);
        tvSendCode.setOnClickListener(this);
        tvBind.setOnClickListener(this);
        setTextWatchListener(edtCode);
        setTextWatchListener(edtPhone);
    }

    @Override
    protected void initData() {
        // Built here but started only in getPhoneCode; onDestroy cancels it because its callbacks
        // write to tvSendCode.
        timer = new CountDownTimer(MILLISINFUTURE, COUNTDOWNINTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setEnabled(false);
                // Whole seconds left, rounded down: 42,300 ms left shows as 42 (42,300 / 1000),
                // and at the last tick under 1,000 ms it shows 0.
                tvSendCode.setText(millisUntilFinished / 1000 + "s重新获取");
            }

            @Override
            public void onFinish() {
                // Turns the button back on so another code can be requested.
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
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind:
                // Only checks lengths of at least 11 and 6 here. Rejecting the current number is
                // left to bindPhone, which runs after the dialog is confirmed.
                if (!BeanUtils.isEmpty(edtPhone.getText().toString().trim()) && edtPhone.getText().toString().trim().length() >= 11) {
                    if (!BeanUtils.isEmpty(edtCode.getText().toString().trim()) && edtCode.getText().toString().trim().length() >= 6) {
                        showSureDialog();
                    } else {
                        ToastHelper.showDefaultToast("验证码不正确");
                    }
                } else {
                    ToastHelper.showDefaultToast("手机号不正确");
                }
                break;
            case R.id.tv_get_code:
                getPhoneCode();
                break;
        }
    }


    /**
     * 获取验证码
     */
    private void getPhoneCode() {
        String phoneString = edtPhone.getText().toString().trim();
        // Nothing happens here if checkTel rejects the number, and no request is sent.
        if (InfoMatcherUtils.getInstance().checkTel(phoneString)) {
            // Blocks asking for a code for the number already stored under phone_num.
            if (phoneString.equals(SharedPreferencesHelper.getString("phone_num"))) {
                ToastHelper.showDefaultToast("改绑手机号不可为原手机号");
            } else {
                mPresenter.getVerifyCodeByBindMobile(phoneString);
                // The countdown starts as soon as the request is sent, not when it succeeds, so
                // the button stays locked for 60 s even if the request fails.
                timer.start();
            }
        }

    }

    /**
     * 绑定请求
     */
    private void bindPhone() {
        String phoneString = edtPhone.getText().toString().trim();
        String codeString = edtCode.getText().toString().trim();
        if (StringUtils.isEmpty(phoneString)) {
            ToastHelper.showDefaultToast("请输入电话号码");
            return;
        }
        // Repeated here because bindPhone is reached from the confirm dialog, not from
        // getPhoneCode, so this check still runs even if no code was requested.
        if (phoneString.equals(SharedPreferencesHelper.getString("phone_num"))) {
            ToastHelper.showDefaultToast("改绑手机号不可为原手机号");
            return;
        }
        if (StringUtils.isEmpty(codeString)) {
            ToastHelper.showDefaultToast("请输入验证码");
            return;
        }
        // The submit dialog opened here is closed in setBindPhone or setErrorMessage.
        showCommonSubmitDialog("");
        mPresenter.bindPhone(phoneString, codeString);
    }

    @Override
    public void setBindPhone(BindPhoneEntity res) {
        dismissCommonSubmiDialog();
        // An empty result only closes the progress dialog. Any result other than 1 also leaves the
        // screen open and shows no message.
        if (BeanUtils.isEmpty(res)) return;
        if (res.getResult() == 1) {
            // Saves the phone field's text at the time the reply arrives, which becomes the stored
            // number that later screens compare against.
            SharedPreferencesHelper.put("phone_num", edtPhone.getText().toString().trim());
            ToastHelper.toastView(this, "改绑成功!");
            finish();
        }
    }

    /**
     * 二次确认手机号
     */
    private void showSureDialog() {
        if (sureChangePhoneDialog == null) {
            sureChangePhoneDialog = new SureChangePhoneDialog(this);
        }
        sureChangePhoneDialog.setConfirmListener(new SureChangePhoneDialog.AgreeListener() {
            @Override
            public void doConfirm() {
                // bindPhone may stop with a message without sending anything, but the dialog is
                // dismissed either way.
                bindPhone();
                sureChangePhoneDialog.dismiss();
            }
        });
        // Sets the number shown in the dialog on each call, since the dialog object is reused.
        sureChangePhoneDialog.setPhone(edtPhone.getText().toString().trim());
        if (sureChangePhoneDialog != null) {
            sureChangePhoneDialog.show();
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter iPresenter) {
        mPresenter = BeanUtils.checkNotNull(iPresenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        dismissCommonSubmiDialog();
        handleErrorAction(errorMessage);
    }

    private void setTextWatchListener(EditText mEdt) {
        mEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads both fields on each edit, whichever field changed, so the two watchers
                // always give the same colours. Example: an 11-character phone and a 5-character
                // code make the send button 3e and the bind button 9e.
                if (edtPhone.getText().toString().trim().length() == 11) {
                    tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_corner_3e));
                } else {
                    tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_corner_9e));
                }

                // Needs exact lengths of 11 and 6, while onClick accepts longer values, so longer
                // input gets the 9e colour but can still be submitted.
                if ((edtPhone.getText().toString().trim().length() == 11) && (edtCode.getText().toString().trim().length() == 6)) {
                    tvBind.setBackground(getResources().getDrawable(R.drawable.shape_corner_3e));
                } else {
                    tvBind.setBackground(getResources().getDrawable(R.drawable.shape_corner_9e));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sureChangePhoneDialog != null)
            sureChangePhoneDialog.dismiss();
        // Cancelling stops onTick and onFinish from updating the button after the activity is
        // destroyed.
        if (timer != null)
            timer.cancel();
    }
}
