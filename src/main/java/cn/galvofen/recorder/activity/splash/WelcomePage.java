/*
 * Runs a three-page onboarding pager that turns into a membership purchase panel, then drives
 * payment and its confirmation. initView builds a UserPresenter without keeping it, and mPresenter
 * is assigned only through setPresenter. The presenter's callbacks feed data back in stages:
 * setDataPrice supplies products and pay ways, orderData supplies the created order, and
 * resultData supplies the order status. Payment leaves the app through a WeChat mini program, the
 * WeChat app, or a web page. On return, onResume or the notify callback triggers an order query,
 * and queryFlag decides whether a failed result shows the failure dialog or the re-query window.
 */
package cn.galvofen.recorder.activity.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.browser.BrowserActivity;
import cn.galvofen.recorder.activity.center.VipBuyWebActivity;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.adapter.PayWayGridAdapter;
import cn.galvofen.recorder.adapter.ViewPageGuidAdapter;
import cn.galvofen.recorder.adapter.VipType2Adapter;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.CouponsData;
import cn.galvofen.recorder.entity.MemberEntity;
import cn.galvofen.recorder.entity.OrderEntity;
import cn.galvofen.recorder.entity.PayResultEntity;
import cn.galvofen.recorder.entity.PayWayEntity;
import cn.galvofen.recorder.entity.ProductEntity;
import cn.galvofen.recorder.entity.UserDurationEntity;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.SharedPreferencesUtil;
import cn.galvofen.recorder.utils.TipsUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.wx.INotifyMessage;
import cn.galvofen.recorder.utils.wx.NotifyMessageManager;
import cn.galvofen.recorder.widgets.Dialog.PayFailDialog;
import cn.galvofen.recorder.widgets.MyGridView;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class WelcomePage extends BaseActivity implements UserContract.MemberCenterView {

    private ViewPageGuidAdapter viewPageAdapter;
    private ViewPager mViewPager;
    private Button button;
    private Button viewpager_view_finish;
    private LinearLayout ll_vip_root;
    /**
     * Number of guide pages; setNextOrStartHomepage acts only while mPosition is below it, so only
     * positions 0, 1 and 2 are handled.
     */
    private int MAX_ITEMS = 3;
    /**
     * Last page reported by onPageSelected; it starts at 0, so the first press before any swipe is
     * treated as page 0.
     */
    private int mPosition;
    private UserContract.Presenter mPresenter;
    private boolean isFirst = true;
    private RecyclerView vipTypeRecyclerView;
    private VipType2Adapter vipTypeAdapter;
    private Activity mContext;
    private MyGridView payTypeGridView;
    private PayWayGridAdapter payWayGridAdapter;
    private List<ProductEntity> productEntities = new ArrayList<>();
    private List<PayWayEntity> payWayEntities = new ArrayList<>();
    /**
     * Current product selection (id, name, discount price, initial price), filled from the first
     * product on load and replaced on each card click.
     */
    private String mTypeId;
    private String mPrice;
    /**
     * Selected pay way id; dealVipBuy refuses to create an order while it or mTypeId is empty.
     */
    private String mWayId;
    /**
     * Order number of the last order passed to dealPay; isNeedQuery and doQuery depend on it.
     */
    private String mOrderNo;
    /**
     * Starts at -1. It is 0 for the automatic query after returning from payment and 1 for the
     * manual re-query from the failure dialog; with -1 a failed result shows nothing.
     */
    private int queryFlag = -1;
    private String mVipTypeName;
    /**
     * Set after launching the mini program or web payment, so the next onResume queries the order
     * once and clears it.
     */
    private boolean isQuery;
    private String mInitPrice;
    PayFailDialog payFailDialog;

    @Override
    protected void initView() {
        // mContext must be set before initWidget, because the adapters created there receive it.
        mContext = this;
        new UserPresenter(this);
        initWidget();
        bindClickListener();
    }

    @Override
    protected void initData() {
        // If the presenter was never set, no prices are requested and the purchase panel stays
        // empty.
        if (mPresenter != null) {
            // The reply arrives asynchronously in setDataPrice.
            mPresenter.getPriceMessage(1, "Guidepayment");
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewpager_guid;
    }

    private void initWidget() {
        button = findViewById(R.id.viewpager_view_btn);
        viewpager_view_finish = findViewById(R.id.viewpager_view_finish);
        mViewPager = findViewById(R.id.viewpager_view_pager);
        ll_vip_root = findViewById(R.id.ll_vip_root);
        viewPageAdapter = new ViewPageGuidAdapter(mContext);

        vipTypeRecyclerView = findViewById(R.id.activity_vip_recyclerview);
        // Product cards are laid out two per row.
        vipTypeRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        payTypeGridView = findViewById(R.id.activity_vip_pay_type_grid);
        findViewById(R.id.tv_user_pay).setOnClickListener(view -> {
            BrowserActivity.actionStart(this,"http://www.vendor.example/html/pay_recorder.html","会员服务协议");
        });
    }

    private void bindClickListener() {
        mViewPager.setAdapter(viewPageAdapter);
        mViewPager.addOnPageChangeListener(new OnViewPageChangeListener());
        // Skips the purchase flow; finishing means Back from MainActivity does not return here.
        viewpager_view_finish.setOnClickListener(view -> {
            ActivityOpenUtil.getInstance().gotoPage(mContext, MainActivity.class);
            finish();
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextOrStartHomepage();
            }
        });
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void onUserDuration(UserDurationEntity info) {

    }

    @Override
    public void onSuccessConfig() {

    }

    @Override
    public void setDataPrice(MemberEntity memberEntity) {
        // The loading dialog is dismissed first, so the early returns below never leave it on
        // screen.
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(memberEntity)) {
            return;
        }
        // Both lists are required: if either is empty nothing is shown, mTypeId and mWayId stay
        // empty, and dealVipBuy later shows a toast instead of ordering.
        if (BeanUtils.isEmpty(memberEntity.getPayPrices()) || BeanUtils.isEmpty(memberEntity.getPayWays())) {
            return;
        }
        // addAll appends to the existing lists, so a second price reply would add its entries
        // after the first ones.
        productEntities.addAll(memberEntity.getPayPrices());
        payWayEntities.addAll(memberEntity.getPayWays());
        setVipTypeRecyclerViewValues(productEntities);
        setPayTypeGridViewValues(payWayEntities);

    }

    @Override
    public void setCouponsData(String couponsType, CouponsData couponsData) {

    }

    private void setVipTypeRecyclerViewValues(List<ProductEntity> vipTypes) {
        vipTypeAdapter = new VipType2Adapter(mContext, vipTypes);
        vipTypeRecyclerView.setAdapter(vipTypeAdapter);
        // The highlight is set on the first card whenever the list is non-empty, independent of
        // the stored selection below.
        if (vipTypes.size() > 0){
            vipTypeAdapter.setClickPosition(0);
        }

        // The selection is filled only when nothing is chosen yet. For example, with products [A,
        // B] the first load sets mTypeId to A's id, and a later load keeps whatever the user
        // picked.
        if (BeanUtils.isEmpty(mTypeId) && vipTypes.size() > 0){//默认第一个
            mTypeId = vipTypes.get(0).getId();
            mVipTypeName = vipTypes.get(0).getName();

            mPrice = vipTypes.get(0).getDiscountPrice();
            mInitPrice = vipTypes.get(0).getInitialPrice();
        }

        setVipTypeRecyclerViewClickListener();
    }

    private void setPayTypeGridViewValues(List<PayWayEntity> payWays) {
        payWayGridAdapter = new PayWayGridAdapter(mContext, payWays);
        payTypeGridView.setAdapter(payWayGridAdapter);
        // setDataPrice returns before this point when pay ways are empty, so get(0) below always
        // has an element.
        payTypeGridView.setSelection(0);
        payWayGridAdapter.setClickPosition(0);
        if (BeanUtils.isEmpty(mWayId)){
            mWayId = payWays.get(0).getId();
        }
        payTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field payWayEntities, which is the list passed in from setDataPrice.
                mWayId = payWayEntities.get(position).getId();
                payWayGridAdapter.setClickPosition(position);
            }
        });
    }

    private void setVipTypeRecyclerViewClickListener() {
        vipTypeAdapter.setOnVipTypeItemClickListener(new VipType2Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<ProductEntity> productEntities) {
                // A click position equal to the list size is ignored; for example, position 3 with
                // three products returns without changing the selection.
                if (productEntities.size() == position) {
                    return;
                }
                mTypeId = productEntities.get(position).getId();
                mVipTypeName = productEntities.get(position).getName();
                mPrice = productEntities.get(position).getDiscountPrice();
                mInitPrice = productEntities.get(position).getInitialPrice();
                vipTypeAdapter.setClickPosition(position);


            }
        });
    }

    @Override
    public void orderData(OrderEntity orderData, String wayId) {
        // Every reply dismisses the loading dialog shown by dealVipBuy; an empty order is dropped
        // without notice.
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(orderData)) {
            return;
        }
        dealPay(orderData, wayId);
    }

    private void dealPay(OrderEntity orderData, String wayId) {
        // With no way id nothing is launched and mOrderNo keeps its previous value.
        if (TextUtils.isEmpty(wayId)){
            return;
        }
        // The order number is stored before the switch. If WeChat turns out to be missing,
        // mOrderNo is set but isQuery is not, so the next onResume does not query.
        mOrderNo = orderData.getOrderNo();
        switch (wayId) {
            case "wechat_mini":
                OrderEntity.PayParamBean wxMini = orderData.getPayParam();
                // The API instance is created with the open app id from the order's pay
                // parameters.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, wxMini.getOpenAppId());
                if (!wxapi.isWXAppInstalled()) {
                    ToastHelper.showDefaultToast("您未安装微信！");
                    return;
                }
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = wxMini.getReqUserName();
                // The mini program page path carries the order number, amount and body as query
                // parameters.
                req.path = wxMini.getReqPath() + "?orderNo=" + wxMini.getOrderNo() + "&money=" + wxMini.getMoney() + "&body=" + wxMini.getBody(); // 拉起小程序页面的目录path
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 0 正式版 1 测试版 2 体验版
                wxapi.sendReq(req);
                // No result comes back to this screen directly; returning to it runs doQuery(0)
                // from onResume.
                isQuery = true;
                break;
            // This branch does not set isQuery: its outcome is delivered through INotifyMessageImp
            // instead of an onResume query.
            case "wechat_app":
                dismissCommonSubmiDialog();
                OrderEntity.PayParamBean payParam = orderData.getPayParam();
                if (payParam == null) {
                    return;
                }
                LogUtils.json("微信回调页面`````" + payParam);
                String appId = payParam.getAppid();
                // The app id is stored in shared preferences before the payment request is sent.
                SharedPreferencesUtil.getInstance().setWxAppId(mContext, appId);
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
                if (!api.isWXAppInstalled()) {
                    ToastHelper.showDefaultToast("您未安装微信!");
                    return;
                }
                String mPartnerId = payParam.getPartnerid();
                String mPrepayId = payParam.getPrepayid();
                String mPackage = payParam.getPaypackage();
                String mNonceStr = payParam.getNoncestr();
                String mTimeStamp = payParam.getTimestamp();
                String mSign = payParam.getSign();
                api.registerApp(appId);
                PayReq req1 = new PayReq();
                req1.appId = appId;
                req1.partnerId = mPartnerId;
                req1.prepayId = mPrepayId;
                req1.packageValue = mPackage;
                req1.nonceStr = mNonceStr;
                req1.timeStamp = mTimeStamp;
                req1.sign = mSign;
                api.sendReq(req1);
                // The listener is registered after sendReq; codes it receives later go to
                // dealQueryResult.
                NotifyMessageManager.getInstace().setNotifyMessage(new INotifyMessageImp());
                break;
            case "h5_pay":
                // Opens the order's pay URL in the in-app web page; on return, onResume queries
                // with flag 0.
                VipBuyWebActivity.actionStart(this, orderData.getPayUrl());
                isQuery = true;
                break;
        }
    }

    @Override
    public void resultData(PayResultEntity payResultEntity) {
        dismissCommonSubmiDialog();
        dealBuyResult(payResultEntity);
    }

    private void dealBuyResult(PayResultEntity payResultEntity) {
        if (BeanUtils.isEmpty(payResultEntity)) {
            return;
        }
        // Only order status 1 counts as paid; any other value is handled as a failure.
        if (1 == payResultEntity.getOrderStatus()) {
            dealQueryResult(true);
        } else {
            dealQueryResult(false);
        }
    }


    /**
     * The flag is stored before the request, so dealQueryResult reads the flag belonging to this
     * query.
     */
    private void doQuery(int flag) {
        setQueryFlag(flag);
        mPresenter.queryOrder(mOrderNo);
    }

    /**
     * On success it shows the success window with the product name, posts a sticky event with code
     * 3 and refreshes the user config. All of this is skipped if the activity is finishing.
     */
    private void dealQueryResult(boolean isSuccess) {
        if (isSuccess) {
            if (!isFinishing()) {
                TipsUtil.getInstance().showSuccessWindow(this, mVipTypeName);
                EveBusUtil.sendStickyEvent(new Eve<String>(3));
                getVipInfo();
            }
        } else {
            // The failure branch depends on the source. An automatic query (0) shows the failure
            // dialog, a manual re-query (1) shows the re-query window, and -1 shows nothing.
            if (queryFlag == 0) {
                showFailureWindow();
            } else if (1 == queryFlag) {
                if (!isFinishing()) {
                    TipsUtil.getInstance().reQueryWindow(this);
                }
            }
        }
    }

    private void setQueryFlag(int flag) {
        queryFlag = flag;
    }

    /**
     * 获取VIP信息
     */
    private void getVipInfo() {
        mPresenter.getUserConfig();
    }

    private void showFailureWindow() {
        // The dialog is created once and reused; its confirm listener is replaced on every call.
        if (payFailDialog == null) {
            payFailDialog = new PayFailDialog(this);
        }

        payFailDialog.setConfirmListener(new PayFailDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                // Confirming shows the loading dialog and queries with flag 1. A second failure
                // therefore opens the re-query window rather than this dialog again.
                WelcomePage.this.showCommonSubmitDialog("");
                WelcomePage.this.doQuery(1);
                payFailDialog.dismiss();
            }
        });
        if (!isFinishing()) {
            payFailDialog.show();
        }
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    private class OnViewPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Stores the page so the main button knows which step to take next.
            mPosition = position;
            setButtonStatus(position);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Page 0 animates to page 1, and page 1 jumps to page 2 without animation. On page 2 the first
     * press hides the pager and reveals the purchase panel and finish button; because the pager is
     * then GONE, the next press goes to dealVipBuy.
     */
    private void setNextOrStartHomepage() {
        if (mPosition < MAX_ITEMS) {
            switch (mPosition) {
                case 0:
                    mViewPager.setCurrentItem(1, true);
                    break;
                case 1:
                    mViewPager.setCurrentItem(2, false);
                    break;
                case 2:
                    if (mViewPager.getVisibility() == View.VISIBLE) {
                        button.setText("立享优惠");
                        ll_vip_root.setVisibility(View.VISIBLE);
                        viewpager_view_finish.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.GONE);
                    } else {
                        dealVipBuy();//购买VIP
                    }
                    break;
            }
        }
    }

    private void dealVipBuy() {
        UserModeConfig userModeConfig = UserModeConfig.getInstance();
        // Guests are sent to login instead of ordering when the config asks for login before
        // purchase; no order is created.
        if (userModeConfig.getIsShowLoginVip() && userModeConfig.getIsGuest()) {
            LoginActivity.actionStart(this);
            return;
        }

        if (BeanUtils.isEmpty(mTypeId) || BeanUtils.isEmpty(mWayId)) {
            ToastHelper.showGlobalToast(mContext, "请选择时长或支付方式");
            return;
        }
        // The loading dialog shown next is dismissed in orderData when the presenter replies.
        mPresenter.creatOrder(mTypeId, mWayId, null);
        showCommonSubmitDialog("");
    }

    /**
     * Every page sets the same label; page 2 also makes the button visible.
     */
    private void setButtonStatus(int position) {
        switch (position) {
            case 0:
            case 1:
                if (button != null) {
                    button.setText("下一步");
                }
                break;
            case 2:
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                    button.setText("下一步");
                }
                break;
        }
    }

    private void isLoginStatus() {
        UserModeConfig userModeConfig = UserModeConfig.getInstance();
        if (!userModeConfig.isLogin()) {
            if (!isFirst) {
                finish();
            } else {
                LoginActivity.actionStart(this);
                isFirst = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from an external payment.
        isNeedQuery();
    }

    private void isNeedQuery() {
        // Without an order number nothing is queried.
        if (TextUtils.isEmpty(mOrderNo)) {
            return;
        }
        if (isQuery) {
            doQuery(0);
        }
        // Clearing the flag makes the query run once per launched payment, not on every later
        // resume.
        isQuery = false;
    }

    private class INotifyMessageImp implements INotifyMessage {

        @Override
        public void sendMessage(int code) {
            // Code 1 reports success and code 2 reports failure. Failure sets flag 0 first so the
            // failure dialog appears; other codes are ignored.
            switch (code) {
                case 1:
                    dealQueryResult(true);
                    break;
                case 2:
                    setQueryFlag(0);
                    dealQueryResult(false);
                    break;
            }
        }
    }
}
