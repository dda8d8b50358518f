/*
 * Unlocks a tool, chosen by the "tools_type" intent extra (9 or 13), either by watching rewarded
 * ads or by buying VIP. initView creates a UserPresenter and runs init, which reads the extra,
 * binds widgets and sets the texts for the tool type. The watch-ad button asks the presenter for
 * ad content; setAdData plays it, and each ad close raises playCount until it reaches
 * TOTAL_COUNT_NEED_PLAY. At that point a success window appears, and closing it sets a result code
 * and finishes. The VIP button opens VipActivity for a result, and a result code of 10 triggers a
 * delayed VIP result and finish.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.listener.CloseCallback;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.TipsUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.LogUtils;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

public class VipUnlockByAdDigAct extends BaseActivity implements UserContract.ADUnlockView {
    private FrameLayout loadLayout;
    private Activity mContext;
    private Button confirm;
    private ImageButton cancel;
    private Button viewAd;
    private TextView totalCountNeedPlayTxt;
    private TextView needViewCountTxt;
    private TextView unlockToolTypeTxt;
    private TextView progressTxt;
    /**
     * Raised once per closed ad in setAdData and shown in progressTxt; it drives the click guard,
     * the cancel prompt and the finish check.
     */
    private int playCount = 0;
    /**
     * Number of ad closes needed to unlock. With 2, the second close finishes the task.
     */
    private int TOTAL_COUNT_NEED_PLAY = 2;
    private UserContract.Presenter mPresenter;
    /**
     * Only 9 and 13 change behaviour; any other value gets no ad request, no tool text and no
     * result code.
     */
    private int toolType;

    private void hindLoadingLayout() {
        if (null != loadLayout) {
            loadLayout.setVisibility(View.GONE);
        }
    }

    private void showLoadingLayout() {
        // Switches to VISIBLE only from GONE, so an INVISIBLE layout stays as it is.
        if (null != loadLayout && View.GONE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tools_unlock_by_ad;
    }

    @Override
    protected void initView() {
        mContext = this;
        // The presenter object is not kept here; mPresenter is assigned only in setPresenter, so
        // requestAd relies on that call having happened.
        new UserPresenter(this);
        init();
    }

    @Override
    protected void initData() {
        try {
            // A missing extra yields 0, which matches neither 9 nor 13.
            toolType = getIntent().getIntExtra("tools_type", 0);
            LogUtils.e("toolType--"+"初始化--" + toolType);
        } catch (Exception e) {
        }
    }

    private void init() {
        initData();
        initWidgetAndSetOnClick();
        ctrlUnlockType();
    }

    private void ctrlUnlockType() {
        // Type 9 leaves needViewCountTxt unchanged because getConfig sets nothing; every other
        // type shows "2".
        if ((9==toolType)){
            getConfig();
        }else{
            setNeedViewCount("2");
        }
        setUnlockToolTypeTxt(toolType);
    }
    private void setNeedViewCount(String needCount) {
        if (null != totalCountNeedPlayTxt) {
            // The total shown comes from TOTAL_COUNT_NEED_PLAY, not from needCount, for example
            // "/2".
            totalCountNeedPlayTxt.setText("/" + TOTAL_COUNT_NEED_PLAY);
        }
        if (null != needViewCountTxt) {
            needViewCountTxt.setText(needCount);
        }
    }

    View.OnClickListener onClickListenerImp = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.vip_create:
                    // A user who is not logged in is sent to the login page instead of the VIP
                    // purchase.
                    if (UserModeConfig.getInstance().isLogin()) {
                        if (9==toolType) {
                            UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "file_translated_vip");
                        }
                        createVip();
                    } else {
                        ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 0);
                    }
                    break;
                case R.id.vip_unlock_by_ad:
                    // Once playCount reaches the target, further clicks request no more ads.
                    if (playCount < TOTAL_COUNT_NEED_PLAY)
                        ctrlAdPic();
                    break;
                case R.id.share_task_cancel_ivbtn:
                    // The confirm prompt appears only mid-task, for example playCount 1 of 2; at 0
                    // or at the target the screen closes straight away.
                    if (playCount > 0 && playCount < TOTAL_COUNT_NEED_PLAY) {
                        showCancelTips();
                    } else
                        finish();
                    break;
            }
        }
    };
    /**
     * Created once and reused; each showCancelTips call sets new content and a new listener on it.
     */
    ConfirmDialog dialog = null;

    private void ctrlAdPic() {
        requestAd();
    }

    private void requestAd() {
        // Each tool type maps to its own ad slot name; any other type sends no request, so nothing
        // happens on click.
        if ((9==toolType)){
            mPresenter.getAdContent("free_home");
        }else if ((13==toolType)){
            mPresenter.getAdContent("crop_video_unlock_home");
        }
    }

    @Override
    public void setAdData(List<AdContentEntity> countEntitys) {
        // The loading layout is hidden even when the list is empty, in which case no ad plays and
        // playCount stays unchanged.
        hindLoadingLayout();
        if (BeanUtils.isEmpty(countEntitys)) {
            return;
        }
        new AdManagerHolder().loadAdAndShow(countEntitys, new AdCallbacks() {
            @Override
            public void onClose() {
                super.onClose();
                // Pre-increment updates the field. For example, the first close gives 1, and the
                // second gives 2 and triggers dealPlayFinish through updatePlayCountTxt.
                int playCount1 = ++playCount;
                updatePlayCountTxt(playCount1);
            }
        });
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getConfig() {
    }

    private void createVip() {
        Intent intentPay = new Intent();
        intentPay.setClass(mContext, VipActivity.class);
        intentPay.putExtra("vip_create_tag", 10);
        // Request code and the "vip_create_tag" extra are both 10; onActivityResult checks the
        // result code, not this request code.
        startActivityForResult(intentPay, 10);
    }

    private void showCancelTips() {
        if (null == dialog) {
            dialog = new ConfirmDialog(mContext);
        }
        dialog.setContent("温馨提示", "确定要退出吗？当前进度不会保存");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {

            @Override
            public void doConfirm() {
                dialog.dismiss();
                // The anonymous CloseCallback is built and invoked at once, so confirming simply
                // finishes this activity.
                new CloseCallback() {
                    @Override
                    public void closeActivity() {
                        VipUnlockByAdDigAct.this.finish();
                    }
                }.closeActivity();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initWidgetAndSetOnClick() {
        loadLayout = findViewById(R.id.activity_vip_unlock_progress_fl);
        totalCountNeedPlayTxt = findViewById(R.id.total_count_need_play_txt);
        totalCountNeedPlayTxt.setText("/" + TOTAL_COUNT_NEED_PLAY);
        needViewCountTxt = findViewById(R.id.unlock_need_view_count_tv);
        unlockToolTypeTxt = findViewById(R.id.unlock_tool_type_tv);
        progressTxt = findViewById(R.id.progress_tv);
        cancel = findViewById(R.id.share_task_cancel_ivbtn);
        confirm = findViewById(R.id.vip_create);
        viewAd = findViewById(R.id.vip_unlock_by_ad);
        cancel.setOnClickListener(onClickListenerImp);
        confirm.setOnClickListener(onClickListenerImp);
        viewAd.setOnClickListener(onClickListenerImp);
    }

    private void reportPlayFinish(){
    }

    private void dealPlayFinish() {
        updateToolsUnlockInfo();
        // The result is set only when the success window's close callback runs, and setResultFree
        // comes before finish so the caller receives it.
        TipsUtil.getInstance().toolsUnlockByAdSuccessWindow(mContext, new CloseCallback() {
            @Override
            public void closeActivity() {
                setResultFree();
                finish();
            }
        });
    }

    private void updateToolsUnlockInfo() {
    }

    private void setResultFree(){
        // Type 9 returns result 9. Type 13 first stores "tool_cut_audio" = 1 in SharedPreferences,
        // then returns 13.
        if ((9==toolType)){
            setResult(9);
        }else if ((13==toolType)){
            SharedPreferencesHelper.put("tool_cut_audio", 1);
            setResult(13);
        }
    }

    private void setResultVip(){
        LogUtils.e("toolType--"+"setResultVip()--" + "setResultVip=" + toolType);
        // The VIP path uses different codes from the ad path: 15 for type 9, which also reports an
        // analytics event, and 14 for type 13.
        if ((9==toolType)){
            UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "file_translated_vip_finish_payment");
            setResult(15);
        }else if ((13==toolType)){
            setResult(14);
        }
    }

    /**
     * The parameter shadows the field. The equality check fires dealPlayFinish only when the count
     * hits exactly TOTAL_COUNT_NEED_PLAY. A null progressTxt skips both the text update and the
     * finish check.
     */
    private void updatePlayCountTxt(int playCount) {
        if (null == progressTxt) return;
        progressTxt.setText("" + playCount);
        if (TOTAL_COUNT_NEED_PLAY == playCount) {
            dealPlayFinish();
        }
    }

    private void setUnlockToolTypeTxt(int toolType) {
        // Other tool types leave the label's layout text untouched.
        if ((9==toolType)){
            unlockToolTypeTxt.setText("可免费转换本音频为文字");
        }else if ((13==toolType)){
            unlockToolTypeTxt.setText("解锁裁剪功能\n"+"完成任务，永久有效！");
        }
    }

    private void showTips(String tips) {
        ToastHelper.showDefaultToast(tips);
    }

    private void showAdTips() {
        ToastHelper.showVideoToast(mContext, getString(R.string.vip_ad_tips));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("toolType-----" + "resultCode=" + resultCode);
        // Only resultCode 10 is handled, and requestCode is ignored. The 100 ms delay posts to the
        // current thread's looper before setting the VIP result and finishing.
        if (10 == resultCode) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    setResultVip();
                    finish();
                }
            }, 100);
        }
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
