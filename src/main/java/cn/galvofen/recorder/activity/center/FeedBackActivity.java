/*
 * Lets a logged-in user send feedback and see or copy the support phone and WeChat values from
 * UserModeConfig. On submit it checks that both fields are filled, that the user is logged in, and
 * that 30 s have passed since the last try, then sends the text through the presenter. The
 * presenter calls back feedbackSuccess, which opens a dialog that can lead to the message screen.
 * onResume opens login on the first logged-out resume and closes the screen on later ones.
 */
package cn.galvofen.recorder.activity.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.SystemUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.widgets.Dialog.FeedBackDialog;
import cn.galvofen.recorder.widgets.TitleBarView;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;

public class FeedBackActivity extends BaseActivity implements TitleBarView.TitleBarClickListener, View.OnClickListener, UserContract.FeedbackView {

    private TitleBarView titleBarView;
    private EditText edtAccountNumber;
    private EditText edtContent;
    private TextView tvSubmit;
    private TextView tvServiceWechat;
    private TextView tvCopyWechat;
    private TextView tvServiceMobile;
    private TextView tvCopyMobile;

    private FeedBackDialog feedBackDialog = null;
    private UserContract.Presenter mPresenter;

    private boolean isFirst = true;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }


    @Override
    protected void initView() {
        // mPresenter is only assigned through setPresenter, and the presenter built here is given
        // this view.
        new UserPresenter(this);
        titleBarView = findViewById(R.id.title_bar);
        edtAccountNumber = findViewById(R.id.edt_account_number);
        edtContent = findViewById(R.id.edt_content);
        tvSubmit = findViewById(R.id.tv_submit);

        tvServiceWechat = findViewById(R.id.tv_service_wechat);
        tvCopyWechat = findViewById(R.id.tv_copy_wechat);
        tvServiceMobile = findViewById(R.id.tv_service_mobile);
        tvCopyMobile = findViewById(R.id.tv_copy_mobile);

        tvSubmit.setOnClickListener(this);
        titleBarView.setTitleBarClickListener(this);

        tvCopyMobile.setOnClickListener(this);
        tvCopyWechat.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //用户登录状态
        if (UserModeConfig.getInstance().isLogin()) {
            tvServiceMobile.setText("客服手机号："+UserModeConfig.getInstance().getServiceMobile());
            tvServiceWechat.setText("客服微信："+UserModeConfig.getInstance().getServiceWechat());
        } else {
            if (!isFirst) {
                finish();
            } else {
                LoginActivity.actionStart(this);
                isFirst = false;
            }
        }
    }

    @Override
    public void leftClick() {
        // Hides the keyboard, if it is showing, before the screen closes.
        if (isSHowKeyboard(this, titleBarView)) {
            hideInput();
        }
        FeedBackActivity.this.finish();

    }

    @Override
    public void rightClick() {
        MessageNoticeActivity.actionStart(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_mobile:
                String mobile = UserModeConfig.getInstance().getServiceMobile();
                SystemUtil.copyStr(mobile);
                break;
            case R.id.tv_copy_wechat:
                String wechat = UserModeConfig.getInstance().getServiceWechat();
                SystemUtil.copyStr(wechat);
                break;
            case R.id.tv_submit:
                String account = edtAccountNumber.getText().toString();
                String content = edtContent.getText().toString();
                if (BeanUtils.isEmpty(account)) {
                    ToastHelper.showDefaultToast("请填写联系方式");
                    return;
                }
                if (BeanUtils.isEmpty(content)) {
                    ToastHelper.showDefaultToast("请反馈内容");
                    return;
                }
                if (!UserModeConfig.getInstance().isLogin()) {
                    ToastHelper.showDefaultToast("用户未登录");
                    LoginActivity.actionStart(this);
                    return;
                }
                // isFastClick returns true only when at least MIN_CLICK_DELAY_TIME ms have passed
                // since its previous call. Every call, including a rejected one, resets the timer,
                // so repeated taps keep pushing the allowed time back.
                if (!isFastClick()) {
                    ToastHelper.showDefaultToast("30s内不能重复提");
                    return;
                }
                mPresenter.userFeedback(account, null, content, 1);

                // The keyboard is hidden after the request is sent; the result arrives in
                // feedbackSuccess or setErrorMessage.
                hideInput();
                break;

        }
    }


    /**
     * 30000 ms between accepted submissions. lastClickTime is static, so the limit is shared by
     * every instance and starts at 0, which lets the first submit through.
     */
    private static final int MIN_CLICK_DELAY_TIME = 30000;
    private static long lastClickTime;

    /**
     * The dialog is built once and reused. Confirm only dismisses it, while cancel dismisses it,
     * opens the message screen and finishes this one.
     */
    @Override
    public void feedbackSuccess() {
        if (null == feedBackDialog) {
            feedBackDialog = new FeedBackDialog(this);
        }
        feedBackDialog.setConfirmListener(new FeedBackDialog.ConfirmListener() {

            @Override
            public void doConfirm() {
                feedBackDialog.dismiss();
            }

            @Override
            public void doCancel() {
                feedBackDialog.dismiss();
                MessageNoticeActivity.actionStart(FeedBackActivity.this);
                finish();
            }
        });
        feedBackDialog.show();

    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        handleErrorAction(errorMessage);
    }

    private boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }


    /**
     * @param context *
     * @param view    *
     * @return :是否显示键盘
     * @brief 判断键盘是否已显示
     */
    public static boolean isSHowKeyboard(Context context, View view) {
        // hideSoftInputFromWindow returns true only if it actually hid a keyboard, so a true
        // result means the keyboard was showing; it is then shown again, leaving it as it was.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
            imm.showSoftInput(view, 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * @brief 隐藏键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, in which case there is
        // nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still open so it does not outlive the activity's window.
        super.onDestroy();
        if (feedBackDialog != null) {
            feedBackDialog.dismiss();
        }
    }


}
