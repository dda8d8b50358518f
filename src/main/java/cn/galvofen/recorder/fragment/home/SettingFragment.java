/*
 * Builds the "me" tab: a header that shows login state, name, avatar and VIP status, and a list of
 * menu rows whose clicks are handled by each row's type string. Every onResume reads
 * UserModeConfig and SharedPreferencesHelper again to refresh the header, asks the presenter for
 * the user's duration, and rebuilds the rows through initData. The unread-message badge is stored
 * on the msgEntity row and is updated from either the presenter callback setMsgCount or a sticky
 * event with code 30001. mPresenter is assigned only through setPresenter, and onResume calls it
 * without a check, so it must be set before the first resume.
 */
package cn.galvofen.recorder.fragment.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.App;
import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.browser.BrowserActivity;
import cn.galvofen.recorder.activity.center.BuyTimeActivity;
import cn.galvofen.recorder.activity.center.FeedBackActivity;
import cn.galvofen.recorder.activity.center.InformationActivity;
import cn.galvofen.recorder.activity.center.OtherSettingActivity;
import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.activity.common.ShareActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.adapter.CenterContentAdapter;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.AppUpdateEntity;
import cn.galvofen.recorder.entity.CenterCategoryEntity;
import cn.galvofen.recorder.entity.UserDurationEntity;
import cn.galvofen.recorder.fragment.BaseFragment;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.network.PostApi;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.AppExtKt;
import cn.galvofen.recorder.utils.AppMarketUtils;
import cn.galvofen.recorder.utils.AppUtils;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.MMKVHelp;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.TimeUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.TxtUtil;
import cn.galvofen.recorder.utils.glide.GlideUtil;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;
import cn.galvofen.recorder.widgets.Dialog.RatingStarDialog;
import cn.galvofen.recorder.widgets.xpopup.TimeCardDialog;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.vector.update_app.utils.AppUpdateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener, UserContract.CenterHomeView {
    private RecyclerView mRecyclerView;
    /**
     * Filled in place by initData, which then calls notifyDataSetChanged on the adapter built over
     * it; onItemClick reads rows by position from this same list.
     */
    private List<CenterCategoryEntity> data = new ArrayList<>();
    private CenterContentAdapter adapter;

    //消息
    private CenterCategoryEntity msgEntity;
    private CenterCategoryEntity versionEntity;

    private LinearLayout llInformation;
    private RelativeLayout rlMember;
    private TextView tvName;
    private TextView tvVipStatus;
    private TextView tvLook;
    private CircleImageView ivHead;

    private ImageView ivVipStatus;

    private RatingStarDialog ratingStarDialog;

    /**
     * Set when the user leaves for customer service or feedback. The next logged-in onResume
     * requests the message count once and then clears the flag, so the count is fetched only after
     * returning from those pages.
     */
    private boolean isChatOnline = false;

    private ConfirmDialog confirmDialog;

    /**
     * Assigned only in setPresenter; initView creates a UserPresenter with this view but keeps no
     * reference to it.
     */
    private UserContract.Presenter mPresenter;

    private void setIsChatOnline(boolean isChatOnline) {
        this.isChatOnline = isChatOnline;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_center;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {

        // The new presenter is not stored here. onResume calls getMsgCount and getUserDuration
        // through mPresenter, so those calls depend on setPresenter having been called with it.
        new UserPresenter(this);

        mRecyclerView = getView(R.id.mRecyclerView);

        llInformation = getView(R.id.ll_information);
        rlMember = getView(R.id.rl_member);
        tvName = getView(R.id.tv_name);
        ivHead = getView(R.id.iv_avatar);
        tvLook = getView(R.id.tv_look);

        tvVipStatus = getView(R.id.tv_vip_status);
        ivVipStatus = getView(R.id.iv_vip_status);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CenterContentAdapter(R.layout.item_center_content, data, getActivity());
        mRecyclerView.setAdapter(adapter);
        llInformation.setOnClickListener(this);
        rlMember.setOnClickListener(this);
        tvLook.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Applies the VIP part of the header. If UserModeConfig hides VIP, the member row and badge
     * are removed and nothing else changes. Otherwise an empty saved VIP time shows the prompt to
     * open a membership, and a non-empty time goes to compareVipTime, which picks between
     * permanent, valid and expired.
     */
    private void setTvVipStatus(boolean isLogin) {
        // Both views are looked up in initView; this guard skips the update if that has not
        // happened yet.
        if (null == tvVipStatus || null == ivVipStatus)
            return;

        if (!UserModeConfig.getInstance().isShowVip()) {
            rlMember.setVisibility(View.GONE);
            tvVipStatus.setVisibility(View.GONE);
            ivVipStatus.setVisibility(View.GONE);
            if (null != tvLook) tvLook.setText("查看详情");
            return;
        }

        // Visibility and clickability are restored on every call because compareVipTime hides
        // tvLook and disables rlMember for a permanent member. Without this, a later non-permanent
        // state would keep those views hidden.
        rlMember.setVisibility(View.VISIBLE);
        tvVipStatus.setVisibility(View.VISIBLE);
        ivVipStatus.setVisibility(View.VISIBLE);
        tvLook.setVisibility(View.VISIBLE);
        rlMember.setClickable(true);

        String vipTime = UserModeConfig.getInstance().getVipTime();
        String vipIsValid = UserModeConfig.getInstance().getVipIsValid();

        if (TextUtils.isEmpty(vipTime)) {
            tvVipStatus.setText("快去开通会员~");
            ivVipStatus.setBackgroundResource(R.mipmap.vip_default);
            tvLook.setText("查看详情");
        } else {
            compareVipTime(vipTime, vipIsValid);
        }
    }

    /**
     * The permanent check comes first and ignores vipIsValid. After it, only the exact string "1"
     * counts as valid. Any other value, including null, shows the date with the expired suffix.
     * Both non-permanent branches offer renewal.
     */
    private void compareVipTime(String vipTime, String vipIsValid) {
        if (TimeUtil.getInstance().isForeverVip(vipTime)) {
            tvVipStatus.setText("您已是永久会员");
            ivVipStatus.setBackgroundResource(R.mipmap.vip_v);
            tvLook.setVisibility(View.GONE);
            rlMember.setClickable(false);
        } else {
            if ("1".equals(vipIsValid)) {
                tvVipStatus.setText("VIP至  " + UserModeConfig.getInstance().getVipTime());
                ivVipStatus.setBackgroundResource(R.mipmap.vip_v);
                tvLook.setText("续费");
                return;
            }
            tvVipStatus.setText("VIP至 " + UserModeConfig.getInstance().getVipTime() + " (已过期)");
            ivVipStatus.setBackgroundResource(R.mipmap.vip_default);
            tvLook.setText("续费");
        }
    }

    @Override
    protected void initData() {

        // initData runs on every onResume, so clearing first keeps rows from being added twice.
        data.clear();

        if (UserModeConfig.getInstance().isShowVip()) {
            // Each row's type string is the key that onItemClick switches on, so a new row needs a
            // matching case there.
            data.add(new CenterCategoryEntity("SETTING_TIME_CARD", "时长卡", R.mipmap.icon_setting_time_card, null));
            data.add(new CenterCategoryEntity("SETTING_QUEST_TIME_CARD", "查询剩余时长", R.mipmap.icon_quest_time_card, null));
        }

        if (UserModeConfig.getInstance().isShowAd())
            data.add(new CenterCategoryEntity("give_five_star", "给个好评", R.mipmap.setting_prise, null));

        //推荐应用
        if (UserModeConfig.getInstance().getSharePageLink())
            data.add(new CenterCategoryEntity("introduce_application", "推荐应用", R.mipmap.setting_recommed, null));

        data.add(new CenterCategoryEntity("share_app", "分享APP", R.mipmap.setting_share, null));

        // A new message row with empty extra text is made on every rebuild. Any badge set on the
        // previous row is lost until setPopMsgCount runs again.
        msgEntity = new CenterCategoryEntity("mine_message", "在线客服", R.mipmap.setting_msg, "");
        data.add(msgEntity);
        data.add(new CenterCategoryEntity("feedback", "意见反馈", R.mipmap.setting_feedback, null));
        data.add(new CenterCategoryEntity("common_suggestion", "常见问题", R.mipmap.setting_nomal_question, null));
        data.add(new CenterCategoryEntity("other_setting", "其它设置", R.mipmap.setting, null));
        // The label is "v" followed by the version name that AppUpdateUtils returns for the
        // application.
        versionEntity = new CenterCategoryEntity("current_version", "当前版本", R.mipmap.app_version, "v" + AppUpdateUtils.getVersionName(App.getInstance()));
        data.add(versionEntity);
        // The filing row is added only when the stored name and number are both non-empty. The
        // name becomes the row title and the number its extra text.
        if (!MMKVHelp.INSTANCE.getFilingName().isEmpty() && !MMKVHelp.INSTANCE.getFilingNumber().isEmpty()) {
            data.add(new CenterCategoryEntity("filing_version", MMKVHelp.INSTANCE.getFilingName(), R.mipmap.setting, MMKVHelp.INSTANCE.getFilingNumber()));
        }

        adapter.notifyDataSetChanged();

    }


    @Override
    public void onVisible() {
        super.onVisible();
        // Applied with default settings each time the tab becomes visible.
        ImmersionBar.with(this).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // There are three header states. A guest sees "游客:" with the stored uid and the default
        // avatar. A regular user sees the stored nickname and avatar, with the default head when
        // the avatar string is empty. A logged-out user sees the login prompt.
        if (UserModeConfig.getInstance().isLogin()) {
            if (isChatOnline) {
                mPresenter.getMsgCount(getActivity());
                setIsChatOnline(false);
            }

            if (UserModeConfig.getInstance().getIsGuest()) { //已登录(游客)
                tvName.setText("游客:" + SharedPreferencesHelper.getInt("uid"));
                ivHead.setImageResource(R.mipmap.ic_default_head);

                setTvVipStatus(true);
            } else { //已登录
                tvName.setText(SharedPreferencesHelper.getString("nick_name"));

                if (BeanUtils.isNotEmpty(SharedPreferencesHelper.getString("user_avatar"))) {
                    GlideUtil.loadCircleImage(getActivity(), SharedPreferencesHelper.getString("user_avatar"), ivHead);
                } else {
                    ivHead.setImageResource(R.mipmap.ic_default_head);
                }

                setTvVipStatus(true);
            }

        } else {//未登录
            setTvVipStatus(false);

            tvName.setText("点击登录/注册");
            ivHead.setImageResource(R.mipmap.ic_default_head);
        }

        // Runs whatever the login state. Its result reaches only onUserDuration. initData then
        // rebuilds the rows, so the VIP, ad and share-link flags in UserModeConfig take effect on
        // every return to the tab.
        mPresenter.getUserDuration();
        initData();

    }

    @Override
    public void onClick(View view) {
        // The click goes on only when AppUtils.isFastClick returns true; otherwise the tap is
        // ignored.
        if (!AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_information://点击头像名称
                // A guest is sent to the login page with arguments 0 and 11 instead of the profile
                // page.
                if (UserModeConfig.getInstance().getIsGuest()) {
                    ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 0, 11);
                    return;
                }

                InformationActivity.actionStart(getActivity());

                break;

            case R.id.rl_member:
            case R.id.tv_look:
                // The member row and its label both open the VIP page tagged "personal_vip". For a
                // permanent member, compareVipTime makes rlMember non-clickable and hides tvLook,
                // so neither fires.
                Intent intent = new Intent(mContext, VipActivity.class);
                intent.putExtra("vip_create_flag", "personal_vip");
                ActivityUtils.startActivity(intent);
                break;

        }
    }

    /**
     * The dialog is created once and reused, and its listener is set again on every call. The
     * cancel callback opens the app market with the update URL, while the confirm callback only
     * dismisses the dialog.
     */
    private void update() {

        if (confirmDialog == null)
            confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setContent("更新版本", "您当前不是最新版本哦，请点击立即更新");
        confirmDialog.setBtnText("下次再说", "立即更新");
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {

            @Override
            public void doConfirm() {
                confirmDialog.dismiss();
            }

            @Override
            public void doCancel() {
                // This is reached only through the version row, after onItemClick has checked that
                // the update entity, its inner bean and its URL are all present.
                AppMarketUtils.goNoPackageAppMarket(mContext, UserModeConfig.getInstance().getAppUpdateInfo().getAppUpdateInfo().getUrl());
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the update dialog if it was ever created.
        if (confirmDialog != null)
            confirmDialog.dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Rows are handled by their type string rather than their position, so the order built in
        // initData can change without breaking clicks.
        switch (data.get(position).getType()) {
            //检测版本更新
            case "current_version":
                // If any layer is missing (the entity, the inner bean or the URL), the user is
                // told the app is already the latest version. Only a non-empty URL opens the
                // update dialog.
                AppUpdateEntity appUpdateInfo = UserModeConfig.getInstance().getAppUpdateInfo();
                if (BeanUtils.isEmpty(appUpdateInfo)) {
                    ToastHelper.showDefaultToast("已经是最新版本");
                    return;
                }
                AppUpdateEntity.AppUpdateInfoBean appUpdateInfoBean = appUpdateInfo.getAppUpdateInfo();
                if (BeanUtils.isEmpty(appUpdateInfoBean)) {
                    ToastHelper.showDefaultToast("已经是最新版本");
                    return;
                }
                if (TextUtils.isEmpty(appUpdateInfoBean.getUrl())) {
                    ToastHelper.showDefaultToast("已经是最新版本");
                    return;
                }
                update();
                break;
            //推荐应用
            case "introduce_application":
                BrowserActivity.actionStart(getActivity(), PostApi.INTRODUCE_APPLICATION, "推荐应用");
                break;
            //常见问题
            case "common_suggestion":
                BrowserActivity.actionStart(getActivity(), PostApi.COMMEN_QUESTION, "常见问题");
                break;
            //其他设置
            case "other_setting":
                OtherSettingActivity.actionStart(getActivity());
                break;
            //消息
            case "mine_message":
                if (UserModeConfig.getInstance().isLogin()) {
                    ActivityOpenUtil.getInstance().gotoCustomerService(getActivity());
                    // Setting this flag makes the next onResume refresh the unread count once the
                    // user comes back from the chat page.
                    setIsChatOnline(true);
                } else {
                    LoginActivity.actionStart(getActivity());
                }
                break;
            //意见反馈
            case "feedback":
                if (UserModeConfig.getInstance().isLogin()) {
                    ActivityOpenUtil.getInstance().gotoFeedBackPage(getActivity());
                    // Same flag as the chat row, so returning from feedback also triggers one
                    // count request.
                    setIsChatOnline(true);
                } else {
                    LoginActivity.actionStart(getActivity());
                }
                break;
            case "give_five_star":
                if (ratingStarDialog == null)
                    ratingStarDialog = new RatingStarDialog(getActivity());
                // The dialog opens preset to five stars. A score below 4 opens the feedback page,
                // and 4 or 5 opens the app market; for example, choosing 3 opens FeedBackActivity.
                ratingStarDialog.setRanting(5);
                ratingStarDialog.setConfirmListener(new RatingStarDialog.ConfirmListener() {

                    @Override
                    public void doConfirm(int num) {
                        if (num < 4) {
                            FeedBackActivity.actionStart(getActivity());
                        } else {
                            AppMarketUtils.goAppMarket(getActivity());
                        }
                        ratingStarDialog.dismiss();
                    }
                });
                ratingStarDialog.show();
                break;
            case "share_app":
                ShareActivity.actionStart(getActivity());
                break;
            case "SETTING_TIME_CARD":
                BuyTimeActivity.actionStart(getActivity());

                break;
            case "SETTING_QUEST_TIME_CARD":
                // The remaining-time query shows a TimeCardDialog popup over the host activity
                // instead of starting a page.
                AppExtKt.showPopup(getActivity(), new TimeCardDialog(getActivity()));
                break;
            case "vip_time_vlimit":
                ActivityOpenUtil.getInstance().gotoVIPPage(mContext, "personal_vip");
                break;

        }

    }


    @Override
    public void setMsgCount(int msgCount) {
        // The presenter's result goes through the same badge path as the sticky event.
        setPopMsgCount(msgCount);
    }

    @Override
    public void onUserDuration(UserDurationEntity userDurationEntity) {
        // The duration result is only logged; the header is not changed by it.
        LogUtils.json(userDurationEntity);

    }

    @Override
    protected void receiveStickyEvent(Eve eve) {
        super.receiveStickyEvent(eve);
        // Code 30001 is expected to carry the unread count as an Integer in getData. Other codes
        // get no handling here beyond the base class call above.
        switch (eve.getCode()) {
            //消息数量
            case 30001:
                setPopMsgCount((Integer) eve.getData());
                break;
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        // Errors from the presenter are passed to the base fragment's handleErrorAction.
        handleErrorAction(errorMessage);
    }

    /**
     * When BeanUtils.isEmpty reports the count as empty, the badge text is cleared; otherwise
     * TxtUtil.msgCount formats it. The whole list is redrawn afterwards. The null checks let this
     * run before initView or initData have built the adapter and the row.
     */
    private void setPopMsgCount(int msgCount) {
        if (BeanUtils.isEmpty(msgCount)) {
            if (msgEntity != null)
                msgEntity.setOther("");
        } else {
            if (msgEntity != null)
                msgEntity.setOther(TxtUtil.msgCount(msgCount));
        }

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
