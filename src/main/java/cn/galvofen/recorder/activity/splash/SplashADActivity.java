/*
 * Shows a launch-screen ad, then moves on to the guide page or the main screen. initData arms a
 * 5-second fallback message on a WeakHandler and, when ads are enabled, asks the presenter for
 * "launch" ad content. setAdData hands that content to AdManagerHolder, whose callbacks cancel the
 * fallback when the ad shows and navigate when it closes or fails. mHasLoaded stops the timeout
 * from navigating once an ad result has arrived. mForceGoMain lets onResume navigate straight away
 * after the screen has been stopped. The presenter stored by setPresenter must be present before
 * initData runs.
 */
package cn.galvofen.recorder.activity.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.LoginEntity;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.MMKVHelp;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.ad.WeakHandler;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.gyf.immersionbar.ImmersionBar;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

public class SplashADActivity extends BaseActivity implements WeakHandler.IHandler, UserContract.InitUserView {
    private static final String TAG = SplashADActivity.class.getSimpleName();
    private int adId;


    public static void actionStart(Activity context) {
        context.startActivity(new Intent(context, SplashADActivity.class));
    }

    // 开屏广告加载超时时间(毫秒)
    private static final int AD_TIME_OUT = 5000;
    /**
     * Only message handleMsg acts on; it is sent with a delay of AD_TIME_OUT as the fallback route
     * to the next screen.
     */
    private static final int MSG_GO_MAIN = 1;
    // 是否强制跳转到主页面
    private boolean mForceGoMain;

    // 开屏广告是否已经加载
    private boolean mHasLoaded;

    /**
     * Delivers MSG_GO_MAIN back to handleMsg; initData, onResume and onAdShow clear its queue so
     * the pending timeout cannot fire after they have taken over.
     */
    private final WeakHandler mHandler = new WeakHandler(this);

    private UserContract.Presenter mPresenter;

    private String allFinished;

    /**
     * Opens WelcomePage only when the user config enables the guide and the stored guide flag
     * allows it, then writes 1 under "isShowGuidePage"; otherwise it opens MainActivity. finish()
     * takes the splash off the back stack in both cases.
     */
    private void goToMainActivity() {
        boolean isShowWelcome = SharedPreferencesHelper.isShowGuidePage();
        if (UserModeConfig.getInstance().getIsShowGuide() && isShowWelcome) {
            ActivityOpenUtil.getInstance().gotoPage(this, WelcomePage.class);
            SharedPreferencesHelper.put("isShowGuidePage", 1);
        } else {
            MainActivity.actionStart(this);
        }
        UserModeConfig.getInstance().setAllFinished(allFinished);
        finish();


    }

    private void showToast(String msg) {
        ToastHelper.showDefaultToast(msg);
    }

    private FrameLayout mSplashContainer;

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        new UserPresenter(this);
        // The ad SDK renders into this container, and onStop empties it.
        mSplashContainer = findViewById(R.id.splash_container);
        setTitleBarBackgroud(mSplashContainer);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    protected void initData() {

        // User duration is requested only when none is cached in MMKV.
        if (MMKVHelp.INSTANCE.getUserDurationEntity() == null) {
            mPresenter.getUserDuration();
        }
        mSplashContainer.setVisibility(View.VISIBLE);
        // Fallback: if no ad result arrives within AD_TIME_OUT (5000 ms), handleMsg navigates on
        // its own.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        if (UserModeConfig.getInstance().isShowAd()) {
            mPresenter.getAdContent("launch");
        } else {
            // With ads off, the pending fallback is dropped and mHasLoaded is set before
            // navigating, so the timer cannot open a second screen.
            mHandler.removeCallbacksAndMessages(null);
            mHasLoaded = true;
            goToMainActivity();
        }

    }

    @Override
    protected void onResume() {
        // Acts only once agreement is stored and only after onStop has set mForceGoMain, so coming
        // back to a stopped splash skips ahead instead of waiting.
        if (SharedPreferencesHelper.getBoolean("agreement")) {
            if (mForceGoMain) {
                mHandler.removeCallbacksAndMessages(null);
                goToMainActivity();
            }
        }
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Marks that the screen was left so onResume navigates, and removes the ad views.
        this.mForceGoMain = true;
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_GO_MAIN:
                // Skipped once an ad callback has set mHasLoaded, because that callback already
                // navigated.
                if (!mHasLoaded) {
                    goToMainActivity();
                }
                break;
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage error) {
        handleErrorAction(error);
    }

    @Override
    public void setAdData(List<AdContentEntity> response) {

        // A null or empty list returns with the timer still pending, so the timeout navigates
        // after 5 s.
        if (BeanUtils.isEmpty(response)) {
            return;
        }
        new AdManagerHolder().loadAdAndShow(response, mSplashContainer, new AdCallbacks() {
            @Override
            public void onAdShow(int pos) {
                super.onAdShow(pos);
                // Once the ad is visible the fallback is cancelled so it cannot cut the ad short;
                // navigation then waits for onClose or onFail.
                SplashADActivity.this.mHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onClose() {
                super.onClose();
                // Set before navigating so a timeout message still queued does nothing.
                SplashADActivity.this.mHasLoaded = true;
                SplashADActivity.this.goToMainActivity();
            }

            @Override
            public void onFail(int type, String msg, int pos) {
                super.onFail(type, msg, pos);
                SplashADActivity.this.mHasLoaded = true;
                SplashADActivity.this.goToMainActivity();
            }
        });


    }

    @Override
    public void setUserConfig(UserModeConfig userModeConfig) {

    }

    @Override
    public void setLoginByUserToken(LoginEntity result) {

    }
}
