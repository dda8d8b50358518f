package cn.galvofen.recorder.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.StringUtils;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.widgets.Dialog.CommonProgressDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredex.demo.network_api.errorhandler.ErrorMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens, the activity twin of BaseFragment: onCreate sets the layout, the
 * status bar, then calls initView, initData and initEvent, and registers for events last, so a
 * sticky event finds the views ready.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected int page = 1;
    private CommonProgressDialog mSubmitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initImmersionBar();
        initView();
        initData();
        initEvent();
        if (isRegisterEventBus()) {
            EveBusUtil.register(this);
        }
    }

    /**
     * 加载布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected void initEvent() {
    }

    protected void initImmersionBar() {
        // Screens that set up the status bar themselves opt out through isImmersionBarEnabled().
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Moves the given title bar below the status bar. A null view is ignored.
     */
    protected void setTitleBarBackgroud(View view) {
        ImmersionBar.setTitleBar(this, view);
    }

    /**
     * The root of the layout set by setContentView, for ViewBinding's bind().
     */
    protected View getRootView(Activity context) {
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * A null or empty errorMessage is ignored. Codes 400001 and 1010 open the login screen. Any
     * other code shows a toast such as "500:message".
     */
    protected void handleErrorAction(ErrorMessage errorMessage) {
        if (BeanUtils.isEmpty(errorMessage)) {
            return;
        }
        int int_code = errorMessage.getCode();
        String message = errorMessage.getMessage();
        if (400001 == int_code || 1010 == int_code) {
            //跳转登录页面
            LoginActivity.actionStart(this);
        } else {
            ToastHelper.showDefaultToast(int_code + ":" + message);
        }
    }

    protected void showCommonSubmitDialog(String msg) {
        // A null or empty msg falls back to the default loading text.
        String message = StringUtils.isNotEmpty(msg) ? msg : "加载中...";
        mSubmitDialog = new CommonProgressDialog(this, R.style.dialog_common_loading, message);
        mSubmitDialog.show();
    }

    protected void dismissCommonSubmiDialog() {
        if (mSubmitDialog != null && mSubmitDialog.isShowing()) {
            mSubmitDialog.dismiss();
        }
    }

    //判断是否注册EventBus
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(Eve event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Eve event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    //接收粘性事件
    protected void receiveStickyEvent(Eve event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Eve event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubmitDialog != null) {
            mSubmitDialog.dismiss();
        }
        if (isRegisterEventBus()) {
            EveBusUtil.unregister(this);
        }
    }
}
