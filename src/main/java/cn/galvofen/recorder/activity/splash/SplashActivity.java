/*
 * Gates first launch on the user agreement, then prepares SDKs and device ids, loads the user
 * config and hands off to SplashADActivity. initData either proceeds at once when "agreement" is
 * stored or shows an agreement popup. Confirming the popup proceeds once it is dismissed;
 * cancelling it opens a detail dialog whose confirm proceeds directly. goToSplashADActivity
 * imports a file the app was opened with, initialises the SDK and, inside the OAID callback,
 * requests the user config. setUserConfig either logs in by token, which requests the config
 * again, or caches the config and opens the ad screen; any presenter error also opens the ad
 * screen.
 */
package cn.galvofen.recorder.activity.splash;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.galvofen.recorder.App;
import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.LoginEntity;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.AppExtKt;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.ExtraImportUtils;
import cn.galvofen.recorder.utils.FileTools;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.widgets.Dialog.NoticeDetailDialog;
import cn.galvofen.recorder.widgets.xpopup.UserAgreementPopupDialog;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

public class SplashActivity extends BaseActivity implements UserContract.InitUserView {
    private static final String TAG = SplashActivity.class.getSimpleName();
    private UserContract.Presenter mPresenter;
    private Activity mContext;
    private NoticeDetailDialog noticeDetailDialog;
    /**
     * Set only by the popup's confirm, so onDismiss moves on only when the user agreed and not
     * when the popup closed another way.
     */
    private boolean isAgreemen = false;

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        new UserPresenter(this);
        mContext = this;
    }

    /**
     * 获取Layout
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // The stored "agreement" flag skips the popup on later launches.
        if (SharedPreferencesHelper.getBoolean("agreement")) {
            goToSplashADActivity();
        } else {
            AppExtKt.showPopup(this, new UserAgreementPopupDialog(this, new UserAgreementPopupDialog.UserAgreementCallbark() {
                @Override
                public void onConfirm() {
                    // Navigation is left to onDismiss below, which runs after the popup has
                    // closed.
                    isAgreemen = true;
                    SharedPreferencesHelper.put("agreement", true);
                }

                @Override
                public void onCancel() {
                    //弹窗显示协议详情
                    showNoticeDetailDialog();
                }
            }), new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    if (isAgreemen) {
                        goToSplashADActivity();
                    }
                }

            });
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;

    }

    /**
     * Gets a file path from the launching intent; an empty result means the app was started
     * without a file.
     */
    private void otherOpenDeal() {
        Intent startIntent = getIntent();
        String extras = ExtraImportUtils.getInstance(mContext).getSystemFilePath(startIntent, mContext);
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        importExtras(extras);
    }


    // 从其他软件打开文件
    private void importExtras(String extras) {
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        FileTools instance = FileTools.getInstance();
        String displayName = instance.getFormatName(extras);
        // The event is posted only when the import returns a non-null result.
        if (ExtraImportUtils.getInstance(mContext).importExtras(mContext, extras, displayName) != null) {
            EveBusUtil.sendStickyEvent(new Eve<>(10103));
        }
    }

    private void goToSplashADActivity() {
        //判断外部打开的文件
        otherOpenDeal();
        // Runs only after "agreement" has been stored, because each caller of this method stores
        // it or checks it first.
        App.getInstance().initSDK();
        // Ids are saved only on the first run, while "oaid" is still empty; an empty OAID falls
        // back to the device's unique id, and the Android ID is stored under "adid". The config
        // request sits inside the callback so it follows the id storage.
        UMConfigure.getOaid(this, oaid -> {
            String str = (String) SharedPreferencesHelper.get("oaid", "");
            if (str.isEmpty()) {
                if (TextUtils.isEmpty(oaid)) {
                    oaid = DeviceUtils.getUniqueDeviceId();
                }
                SharedPreferencesHelper.put("oaid", oaid);
                SharedPreferencesHelper.put("adid", DeviceUtils.getAndroidID());
            }
            mPresenter.getUserConfig();
        });
    }

    private void showNoticeDetailDialog() {
        // The dialog is reused across repeated cancels, but the listener is set again each time.
        if (noticeDetailDialog == null) {
            noticeDetailDialog = new NoticeDetailDialog(this);
        }
        noticeDetailDialog.setConfirmListener(new NoticeDetailDialog.AgreeListener() {
            @Override
            public void doConfirm() {
                SharedPreferencesHelper.put("agreement", true);
                goToSplashADActivity();
                noticeDetailDialog.dismiss();

            }
        });
        noticeDetailDialog.show();
    }


    @Override
    public void setAdData(List<AdContentEntity> response) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 开屏页屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (noticeDetailDialog != null && noticeDetailDialog.isShowing()) {
            noticeDetailDialog.dismiss();
        }
    }

    @Override
    public void setUserConfig(UserModeConfig userModeConfig) {
        // A config that is not logged in triggers a token login; setLoginByUserToken then requests
        // the config again, and this repeats until it reports a logged-in user.
        if (!userModeConfig.isLogin()) {
            mPresenter.loginByUserToken();
        } else {
            // The config is kept in the singleton and as JSON under "recorder_config" before the
            // ad screen opens with a fade, and finish() removes this splash.
            UserModeConfig.getInstance().setUserModeConfig(userModeConfig);
            SharedPreferencesHelper.put("recorder_config", new Gson().toJson(userModeConfig));
            SharedPreferencesHelper.put("agreement", true);
            mPresenter.getUserDuration();
            SplashADActivity.actionStart(this);
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            finish();
        }
    }

    @Override
    public void setLoginByUserToken(LoginEntity result) {
        mPresenter.getUserConfig();
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage error) {
        // Any request error still moves on to the ad screen, so a failed config or login call does
        // not block startup.
        SplashADActivity.actionStart(this);
        finish();
    }
}
