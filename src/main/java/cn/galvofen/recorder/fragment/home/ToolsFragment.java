/*
 * A tools tab that turns button taps into page launches: import from video, translation, AI text,
 * audio cutting and recording, plus a VIP banner. Pages opened through openRecode2TxtPage use
 * request code 10086. A RESULT_OK return with that code makes onActivityResult ask MainActivity to
 * select item 1. An import-cut event posted on LiveEventBus is observed from initData and
 * forwarded to the cut-audio page.
 */
package cn.galvofen.recorder.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.recoder.RecodeActivity;
import cn.galvofen.recorder.activity.tools.AIActivity;
import cn.galvofen.recorder.activity.tools.ImportByVideoListActivity;
import cn.galvofen.recorder.activity.tools.ImportFileListActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.fragment.BaseFragment;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.LiveEventConstant;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.widgets.TitleBarView;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * @Description 工具
 */
public class ToolsFragment extends BaseFragment implements View.OnClickListener {

    private TitleBarView titleBarView;
    private ImageButton vipBanner;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tools;
    }

    @Override
    protected void initView() {
        initWidget();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time the tab is shown, the status bar is set to white with dark icons and ll_root
        // is pushed below it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(getView(R.id.ll_root))
                .init();
    }

    @Override
    protected void initData() {

        // The observer is bound to this fragment as lifecycle owner. Each RecodeFile received
        // opens the cut page for that file.
        LiveEventBus
                .get(LiveEventConstant.EVENT_IMPORT_CUT, RecodeFile.class)
                .observe(this, file -> gotoCutPage(file));
    }

    private void gotoCutPage(RecodeFile file) {
        ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext, file);
    }

    @Override
    public void onResume() {
        super.onResume();
        setVipBannerVisibility();
    }

    private void initWidget() {
        initTitleBar();

        vipBanner = getView(R.id.tool_vip_banner_ivbtn);
        // The banner has its own listener rather than this fragment's onClick. A logged-in user
        // opens VipActivity with the int extra 20 and request code 20. Otherwise a toast asks the
        // user to log in and the login page opens with argument 1.
        vipBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserModeConfig.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, VipActivity.class);
                    intent.putExtra("vip_create_flag", 20);
                    startActivityForResult(intent, 20);
                } else {
                    ToastHelper.showDefaultToast("请先登录");
                    ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 1);
                }
            }
        });

        getView(R.id.tool_video2audio_tv).setOnClickListener(this);
        getView(R.id.tool_translate_tv).setOnClickListener(this);
        getView(R.id.tool_ai_tv).setOnClickListener(this);
        getView(R.id.tool_video2audio_audio).setOnClickListener(this);
        getView(R.id.tool_audio_cut_tv).setOnClickListener(this);
        getView(R.id.tool_recode_tv).setOnClickListener(this);
        getView(R.id.ll_root).setOnClickListener(this);
    }

    private void initTitleBar() {
        titleBarView = getView(R.id.title_bar);
        titleBarView.setLeftDrawable(0);
        titleBarView.setTitle("工 具");
    }

    /**
     * Hides the banner when ads are off or the user's VIP is valid. Nothing in this class sets it
     * back to visible.
     */
    private void setVipBannerVisibility() {
        if (!UserModeConfig.getInstance().isShowAd() || UserModeConfig.getInstance().isVipIsValid()) {
            if (vipBanner != null)
                vipBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_video2audio_audio:
                // Both video buttons open ImportByVideoListActivity through openRecode2TxtPage, as
                // does the AI button, so any of them can trigger the tab switch in
                // onActivityResult.
                openRecode2TxtPage(ImportByVideoListActivity.class);
                this.reportUM("audio_file_Video");
                break;
            case R.id.tool_translate_tv:
                ActivityOpenUtil.getInstance().gotoTranslatePage(mContext, "", 0);
                this.reportUM("tool_translate");
                break;
            case R.id.tool_ai_tv:
                this.openRecode2TxtPage(AIActivity.class);
                this.reportUM("tool_words");
                break;
            case R.id.tool_audio_cut_tv:
                // Audio cutting opens the file list in TYPE_CUT mode through the Kotlin companion,
                // with no request code, so returning from it never switches tabs.
                ImportFileListActivity.Companion.actionStart(ImportFileListActivity.TYPE_CUT);
                break;
            case R.id.tool_video2audio_tv:
                this.openRecode2TxtPage(ImportByVideoListActivity.class);
                break;
            case R.id.tool_recode_tv:
                RecodeActivity.actionStart(getActivity());
                this.reportUM("tool_recorder");
                break;
            case R.id.tool_vip_banner_ivbtn:
                VipActivity.actionStart(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Request code 10086 is the one onActivityResult matches; pages started any other way never
     * trigger the tab switch.
     */
    private void openRecode2TxtPage(Class activityClass) {
        Intent intent = new Intent(mContext, activityClass);
        startActivityForResult(intent, 10086);
    }

    private void reportUM(String key) {
        UMReportCountUtil.getInstance().reportUMCountNormal(mContext, key);
    }

    /**
     * Has an effect only when the host is MainActivity; in any other activity the call does
     * nothing.
     */
    private void setScrollTo(int pos) {
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setSelectItem(pos);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 从转写页返回成功后切换到文件页
        if (Activity.RESULT_OK == resultCode && 10086 == requestCode) {
            setScrollTo(1);
        }
    }

}
