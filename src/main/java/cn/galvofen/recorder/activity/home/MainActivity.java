/*
 * Hosts the main screen. A bottom RadioGroup switches between four fragments that are created on
 * first use and share one container, while the middle tab opens RecodeActivity instead. The
 * activity is the view side of HomeContract. mPresent is filled only through setPresenter, and
 * initData calls it without a null check, so setPresenter must have run by then. initData asks for
 * an ad, checks the app version and starts a repeating ad-log upload. Results come back through
 * setAppUpdateInfo, setAdData, setMsgCount and setErrorMessage. The recordings fragment swaps the
 * tab bar for a batch-edit bar through fragmentPersonChange, and back must be pressed twice within
 * two seconds to quit.
 */
package cn.galvofen.recorder.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.recoder.RecodeActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.AppUpdateEntity;
import cn.galvofen.recorder.fragment.home.AudioPersonFragment;
import cn.galvofen.recorder.fragment.home.HomeFragment;
import cn.galvofen.recorder.fragment.home.SettingFragment;
import cn.galvofen.recorder.fragment.home.ToolsFragment;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.presenter.home.HomeContract;
import cn.galvofen.recorder.presenter.home.HomePresenter;
import cn.galvofen.recorder.utils.ActivityLifecycleCallbacksImp;
import cn.galvofen.recorder.utils.AppMarketUtils;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.daldero.library.ad.api.AdLogUtlis;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

public class MainActivity extends BaseActivity implements HomeContract.MainView, AudioPersonFragment.OnBatchEditListener {
    /**
     * Time in milliseconds of the last back press that showed the exit prompt. It starts at 0, so
     * the first press always shows the prompt.
     */
    private long exitTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 启动页面
     *
     * @param context
     */
    public static void actionStart(Activity context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    private RadioGroup mTabRadioGroup;
    /**
     * Id of the tab whose content is currently shown. It is restored after the middle tab is
     * tapped, because that tab never becomes the selected one.
     */
    private int mTabId = R.id.one_tab;

    private FrameLayout adFrameLayout;//广告显示区域

    private LinearLayout tabBarLayout, fragmentPersonBottomLayout;//首页底部tab栏 、个人录音管理编辑状态下的底部功能栏

    private FragmentManager fragmentManager;    //Fragments的管理器
    private HomeFragment mHomeFragment; //首页

    private AudioPersonFragment mPersonFragment;  //个人录音管理界面

    private SettingFragment mSettingFragment; //设置界面

    private ToolsFragment mToolsFragment;  //工具箱界面

    private HomeContract.Presenter mPresent;//presenter

    /**
     * Repeating 30-second timer for ad-log uploads. It is cancelled and cleared in onDestroy.
     */
    private CountDownTimer timer;

    private View fragmentContainer;

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();

        //presenter初始化
        new HomePresenter(this);

        adFrameLayout = findViewById(R.id.adFrameLayout);
        tabBarLayout = findViewById(R.id.tabbar_ll);
        fragmentPersonBottomLayout = findViewById(R.id.item_fragment_person_bottom_ll);
        // 批量删除按钮
        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Batch deletion is not done here. The button only posts event code 11 for
                // whatever subscriber handles the deletion.
                EveBusUtil.sendStickyEvent(new Eve<>(11));
            }
        });
        fragmentContainer = findViewById(R.id.fragment_container);
        mTabRadioGroup = findViewById(R.id.tabs_rg);
        fragmentManager = getSupportFragmentManager();
        mTabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.one_tab:
                        setTabSelection(0);
                        UMReportCountUtil.getInstance().reportUMCountNormal(MainActivity.this,"first");
                        break;
                    case R.id.files_tab:
                        setTabSelection(1);
                        UMReportCountUtil.getInstance().reportUMCountNormal(MainActivity.this,"file");
                        break;
                    // This tab opens RecodeActivity instead of switching fragments, so whichever
                    // fragment was shown stays visible and its tab is checked again.
                    case R.id.middle_tab:
                        gotoPage();
                        UMReportCountUtil.getInstance().reportUMCountNormal(MainActivity.this,"recorder");
                        // check re-enters this listener with the previous id, so that tab's case
                        // runs again (re-showing its fragment and sending its report) before this
                        // call returns. The return then keeps mTabId unchanged.
                        radioGroup.check(mTabId);
                        return;
                    case R.id.tools_tab:
                        setTabSelection(3);
                        UMReportCountUtil.getInstance().reportUMCountNormal(MainActivity.this,"tool");
                        break;
                    case R.id.settings_tab:
                        setTabSelection(4);
                        UMReportCountUtil.getInstance().reportUMCountNormal(MainActivity.this,"personal");
                        break;
                }
                // Reached for every id except the middle tab, including -1 when clearCheck fires
                // the listener with no matching case.
                mTabId = checkedId;
            }
        });

        // Home is shown first. Its fragment is added directly, without going through the listener,
        // so no "first" report is sent at startup.
        setTabSelection(0);
    }

    @Override
    protected void initData() {
        // All three steps rely on mPresent already being set.
        ctrlAd();
        mPresent.checkVersion();
        addUserCollectData();
    }

    /**
     * 控制展示广告
     */
    private void ctrlAd() {
        //是否展示广告
        boolean showAd = UserModeConfig.getInstance().isShowAd();
        //用户是否是会员
        boolean isVip = UserModeConfig.getInstance().isVipIsValid();
        // An ad is requested only when ads are enabled and the user has no valid VIP status.
        if (showAd && !isVip) {
            //调用广告接口请求 广告内容
            mPresent.getAdContent("home", 0);
        }
    }

    private void addUserCollectData() {
        // Total 30000 ms with 1000 ms ticks. onTick does nothing, so in effect this is a 30-second
        // delay.
        timer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Restarting first turns the timer into an endless 30-second loop. It keeps
                // running even when the checks below return early.
                timer.start();
                int adSize = AdLogUtlis.INSTANCE.getAdSize();
                String adLogJson = AdLogUtlis.INSTANCE.getAdLogJson();
                // Uploads only while the app is in the foreground, at least one ad has been
                // logged, and the log JSON is not empty.
                if (!ActivityLifecycleCallbacksImp.isAppBackground() && (0 != adSize)) {
                    if (TextUtils.isEmpty(adLogJson)) {
                        return;
                    }
                    if (null != mPresent) {
                        LogUtils.d("上报-----------");
                        mPresent.reportAd(adLogJson);
                    }
                }
            }
        }.start();
    }


    /**
     * 跳转到RecodeActivity
     */
    private void gotoPage() {
        RecodeActivity.actionStart(this);
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示首页，1表示个人录音，3表示工具箱，4表示设置
     */
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 先隐藏掉所有的Fragment
        hideFragment(transaction);
        // Index 2 has no case because the middle tab opens an activity. For an index with no case,
        // everything has already been hidden and nothing is shown, so the container appears empty.
        switch (index) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.fragment_container, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case 1:
                if (mPersonFragment == null) {
                    mPersonFragment = new AudioPersonFragment();
                    transaction.add(R.id.fragment_container, mPersonFragment);
                } else {
                    transaction.show(mPersonFragment);
                }
                break;
            case 3:
                if (mToolsFragment == null) {
                    mToolsFragment = new ToolsFragment();
                    transaction.add(R.id.fragment_container, mToolsFragment);
                } else {
                    transaction.show(mToolsFragment);
                }
                break;
            case 4:
                // The message count is fetched every time the settings tab is shown. The count
                // comes back through setMsgCount.
                if (null != mPresent) {
                    //查询消息总数
                    mPresent.getMsgCount(this);
                }
                if (mSettingFragment == null) {
                    mSettingFragment = new SettingFragment();
                    transaction.add(R.id.fragment_container, mSettingFragment);
                } else {
                    transaction.show(mSettingFragment);
                }
                break;
            default:
                break;
        }
        // Unlike commit, this does not throw when called after the activity's state has been
        // saved, but the change can then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的Fragment，避免fragment混乱。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Only fragments that have already been created were added to the container, so only those
        // need hiding.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mPersonFragment != null) {
            transaction.hide(mPersonFragment);
        }
        if (mToolsFragment != null) {
            transaction.hide(mToolsFragment);
        }
        if (mSettingFragment != null) {
            transaction.hide(mSettingFragment);
        }
    }

    /**
     * 设置选中的tab
     *
     * @param selectItem 选中的tab
     */
    public void setSelectItem(int selectItem) {
        //根据下标判断选中的tab
        if (selectItem == 1) {
            // Clearing first ensures the check below fires the listener even if this tab was
            // already checked. The listener then switches the fragment, and setTabSelection runs
            // once more below. Any index other than 1 or 3 switches the fragment without updating
            // the RadioGroup.
            mTabRadioGroup.clearCheck();
            mTabRadioGroup.check(R.id.files_tab);
        } else if (selectItem == 3) {
            mTabRadioGroup.clearCheck();
            mTabRadioGroup.check(R.id.tools_tab);
        }
        setTabSelection(selectItem);
    }

    private ConfirmDialog confirmDialog;

    @Override
    public void setAppUpdateInfo(AppUpdateEntity appUpdateEntity) {

        // The dialog appears only when the update info and its desc, url and version are all
        // non-empty. Otherwise nothing is shown.
        if (BeanUtils.isNotEmpty(appUpdateEntity.getAppUpdateInfo())
                && BeanUtils.isNotEmpty(appUpdateEntity.getAppUpdateInfo().getDesc())
                && BeanUtils.isNotEmpty(appUpdateEntity.getAppUpdateInfo().getUrl())
                && BeanUtils.isNotEmpty(appUpdateEntity.getAppUpdateInfo().getVersion())) {
            // The dialog is created once and reused, with its text and listener set again on each
            // call.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(this);
            }

            confirmDialog.setContent("更新版本", "您当前不是最新版本哦，请点击立即更新");
            confirmDialog.setBtnText("下次再说", "立即更新");
            // doConfirm only closes the dialog. doCancel also opens an app market with the URL
            // read from UserModeConfig, not from the appUpdateEntity passed in.
            confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    confirmDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    confirmDialog.dismiss();
                    //跳转到应用市场
                    AppMarketUtils.goNoPackageAppMarket(MainActivity.this, UserModeConfig.getInstance().getAppUpdateInfo().getAppUpdateInfo().getUrl());
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    public void setAdData(List<AdContentEntity> adContentEntityList) {

        // With an empty or missing list, no ad loader is created.
        if (BeanUtils.isEmpty(adContentEntityList)) {
            return;
        }
        //显示广告
        new AdManagerHolder().loadAdAndShow(adContentEntityList);
    }

    @Override
    public void setMsgCount(int count) {
        // Passes the count on as event code 30001 rather than updating a view directly.
        EveBusUtil.sendStickyEvent(new Eve<>(30001, count));
    }


    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // Called by the presenter to register itself. Every later mPresent call depends on this
        // having happened.
        mPresent = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage error) {
        handleErrorAction(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferencesHelper.getLong("vip_discount_time");
        if (null != timer) {
            // Cancelling stops the self-restarting loop. Clearing the field lets later null checks
            // treat the timer as gone.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void fragmentPersonChange(int code) {
        // Code 1 shows the batch-edit bar. Any other code restores the tab bar.
        if (1 == code) {
            setPersonFragmentBottomShow(true);
        } else {
            setPersonFragmentBottomShow(false);
        }
    }

    /**
     * 控制个人录音管理界面底部功能栏显示
     * @param flag
     */
    public void setPersonFragmentBottomShow(boolean flag) {
        // Guards against calls made before initView has looked up the layouts.
        if (fragmentPersonBottomLayout != null) {
            //显示管理界面底部栏时隐藏首页tab栏
            if(flag){
                fragmentPersonBottomLayout.setVisibility(View.VISIBLE);
                tabBarLayout.setVisibility(View.GONE);
            }else{
                fragmentPersonBottomLayout.setVisibility(View.GONE);
                tabBarLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
            // Two seconds is the window for a second press. For example, a press 1500 ms after the
            // prompt exits the app, while one at 2500 ms shows the prompt again and resets
            // exitTime.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Snackbar snackbar = Snackbar.make(tabBarLayout, "再按一次退出程序", Snackbar.LENGTH_SHORT);
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundResource(R.color.txt_right);
                snackbar.show();
                exitTime = System.currentTimeMillis();
            } else {
                // Finishes every activity and then ends the process.
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }
            // Consuming the event stops the default back handling from simply finishing this
            // activity.
            return true;
        }

        return super.dispatchKeyEvent(event);
    }
}
