/*
 * A check screen that shows the stored phone number, passed through StringUtils.changPhoneNumber,
 * and asks the user to type in the original bound number. The title bar's right button compares
 * the trimmed input with the stored phone_num and, only on an exact match, opens
 * UpdateBindPhoneActivity.
 */
package cn.galvofen.recorder.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.StringUtils;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.widgets.TitleBarView;

public class VerifyPhoneActivity extends BaseActivity implements TitleBarView.TitleBarClickListener {
    private EditText edtPhoneNum;
    private TextView tvPhoneNum;
    private TitleBarView titleBarView;

    public static void actionStart(Activity context) {
        Intent starter = new Intent(context, VerifyPhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void initView() {
        titleBarView = findViewById(R.id.title_bar);
        tvPhoneNum = findViewById(R.id.tv_phone_num);
        edtPhoneNum = findViewById(R.id.edt_phone);
        titleBarView.setTitleBarClickListener(this);
    }

    @Override
    protected void initData() {
        // Reads the same phone_num key that UpdateBindPhoneActivity updates after a successful
        // rebind.
        tvPhoneNum.setText(StringUtils.changPhoneNumber(SharedPreferencesHelper.getString("phone_num")));
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        if (BeanUtils.isEmpty(edtPhoneNum.getText().toString().trim())) {
            ToastHelper.showDefaultToast("请输入原绑定手机号码！");
            return;
        }
        // Empty input is rejected above.
        if (SharedPreferencesHelper.getString("phone_num").equals(edtPhoneNum.getText().toString().trim())) {
            // Finishing takes this check off the back stack, so going back from the rebinding
            // screen does not come back here.
            UpdateBindPhoneActivity.actionStart(this);
            finish();
        } else {
            ToastHelper.showDefaultToast("原绑定手机号码错误！");
        }

    }
}
