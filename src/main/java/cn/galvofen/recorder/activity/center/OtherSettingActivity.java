/*
 * Shows the account settings screen: a list of links to three web pages plus a cache-size row, and
 * buttons to sign out or delete the account. Each destructive action goes through one shared
 * ConfirmDialog and then calls the user presenter, whose result comes back through logoutSuccess
 * or setErrorMessage. The presenter built in initView is not kept here; mPresenter is set only in
 * setPresenter, so every later presenter call depends on that callback having run. The list rows
 * live in data, and cashEntity points at the cache row so its text can be changed after clearing.
 */
package cn.galvofen.recorder.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.browser.BrowserActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.adapter.CenterContentAdapter;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.CenterCategoryEntity;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.CacheUtil;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;
import cn.galvofen.recorder.widgets.TitleBarView;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OtherSettingActivity extends BaseActivity implements OnItemClickListener, TitleBarView.TitleBarClickListener, View.OnClickListener, UserContract.OtherSettingView {
    private TitleBarView titleBarView;
    private RecyclerView mRecyclerView;
    private TextView tvLoginOut, tvLogOFF;
    private ConfirmDialog confirmDialog;
    private CenterContentAdapter adapter;
    /**
     * Same object as the cache row in data, so changing its text and notifying the adapter updates
     * that row on screen.
     */
    private CenterCategoryEntity cashEntity;
    private List<CenterCategoryEntity> data = new ArrayList<>();
    private UserContract.Presenter mPresenter;

    public static void actionStart(Activity context) {
        Intent starter = new Intent(context, OtherSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_setting;
    }

    @Override
    protected void initView() {
        // The created presenter is not stored here; mPresenter is filled only when setPresenter is
        // called on this view.
        new UserPresenter(this);
        titleBarView = findViewById(R.id.title_bar);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvLoginOut = findViewById(R.id.tv_logout);
        tvLogOFF = findViewById(R.id.tv_logOff);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CenterContentAdapter(R.layout.item_center_content, data, this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        titleBarView.setTitleBarClickListener(this);
        tvLogOFF.setOnClickListener(this);
        tvLoginOut.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Stays null if measuring the cache throws, in which case the cache row is built with a
        // null value.
        String cacheSize = null;
        try {
            cacheSize = CacheUtil.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The first argument is the row type that onItemClick switches on, so any new row needs a
        // matching case there or a tap does nothing.
        data.add(new CenterCategoryEntity("user_permissions", "用户协议", -1, null));
        data.add(new CenterCategoryEntity("privacy_statement", "隐私政策", -1, null));
        data.add(new CenterCategoryEntity("third_sdk_list", "第三方SDK列表", -1, null));
        cashEntity = new CenterCategoryEntity("clear_cache", "缓存清理", -1, cacheSize);
        data.add(cashEntity);
        // Uses the adapter created in initView, so initView must have run before this.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Looks the row up by its position in data, which holds the same list the adapter was
        // given.
        switch (data.get(position).getType()) {
            case "user_permissions":
                BrowserActivity.actionStart(this, "http://www.recorder-site.example/html/eula_recorder.html", "用户许可");
                break;
            case "privacy_statement":
                BrowserActivity.actionStart(this, "http://www.recorder-site.example/html/privacy_recorder.html", "隐私声明");
                break;
            case "third_sdk_list":
                BrowserActivity.actionStart(this, "http://www.recorder-site.example/sdk_recorder.txt", "第三方SDK说明");
                break;
            case "clear_cache":
                clearCash();
                break;
        }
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
        // Guest accounts are stopped before the switch, so neither sign-out nor account deletion
        // is offered to them.
        if (UserModeConfig.getInstance().getIsGuest()) {
            ToastUtils.showLong("您当属于游客临时账号,请登录后在退出或注销！");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_logout:
                showSignOutDialog();
                break;
            case R.id.tv_logOff:
                logOut();
                break;
        }
    }

    /**
     * 显示登出
     */
    private void showSignOutDialog() {
        // One dialog is reused for sign-out, account deletion and cache clearing; each flow resets
        // its text and listener before showing it, so the listener from the most recently opened
        // flow is the one that runs.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setContent("退出登录", "确定要退出登录？");
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                confirmDialog.dismiss();
                // The result arrives later through logoutSuccess, or through setErrorMessage on
                // failure.
                mPresenter.logout(0);
            }

            @Override
            public void doCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 注销账户
     */
    private void logOut() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setContent("注销账号", "注销账号会导致账号信息清除并删除账号，确定注销吗？");
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                confirmDialog.dismiss();
                // Calls a different presenter method from the sign-out flow, which calls
                // logout(0).
                mPresenter.logOut();
            }

            @Override
            public void doCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 清除缓存
     */
    private void clearCash() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setContent("清除缓存", "确定要所有清除缓存文件？");
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                confirmDialog.dismiss();
                CacheUtil.clearAllCache(OtherSettingActivity.this);
                // Sets the shown size to zero directly instead of measuring the cache again after
                // clearing it.
                cashEntity.setOther("0M");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void doCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void setPresenter(UserContract.Presenter iPresenter) {
        mPresenter = BeanUtils.checkNotNull(iPresenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        handleErrorAction(errorMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that may still be open so it does not outlive the activity's window.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void logoutSuccess(String response) {
        // Only the exact string "0" clears the stored session and goes to login. Any other value,
        // null included, takes the else branch.
        if ("0".equals(response)) {
            mPresenter.getUserConfig();
            // Blanks six stored user keys by writing empty strings, so later reads of them get an
            // empty value.
            SharedPreferencesHelper.put("cookie", "");
            SharedPreferencesHelper.put("uid", "");
            SharedPreferencesHelper.put("user_avatar", "");
            SharedPreferencesHelper.put("nick_name", "");
            SharedPreferencesHelper.put("phone_num", "");
            SharedPreferencesHelper.put("user_sign", "");
            LoginActivity.actionStart(this);
            // Finishing after starting LoginActivity takes this screen off the back stack.
            finish();
        } else {
            // For any other response, sign-out is requested again and a sticky event carrying 0 is
            // posted.
            mPresenter.logout(0);
            EveBusUtil.sendStickyEvent(new Eve<>(0));
        }

    }
}
