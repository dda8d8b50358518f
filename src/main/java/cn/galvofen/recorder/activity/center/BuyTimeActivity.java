/*
 * Lets the user buy time packages and pay through WeChat or a web page. On start it asks the
 * presenter for prices and payment ways, fills a three-column product list and a payment grid, and
 * keeps the chosen product and way in fields. The buy button creates an order through the
 * presenter, and orderData passes it to dealPay. dealPay stores the order number and launches the
 * payment that matches the way id. The outcome comes back through resultData, after an order
 * query, or through the WeChat notify callback, and dealQueryResult chooses what to show from
 * queryFlag. onResume checks login and, after a mini program or web payment, queries the order
 * once.
 */
package cn.galvofen.recorder.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.adapter.PayWayGridAdapter;
import cn.galvofen.recorder.adapter.VipTypeAdapter;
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
import cn.galvofen.recorder.utils.ArithUtil;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.SharedPreferencesUtil;
import cn.galvofen.recorder.utils.TimeUtil;
import cn.galvofen.recorder.utils.TipsUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.wx.INotifyMessage;
import cn.galvofen.recorder.utils.wx.NotifyMessageManager;
import cn.galvofen.recorder.widgets.Dialog.PayFailDialog;
import cn.galvofen.recorder.widgets.MyGridView;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * #购买时长页
 */
public class BuyTimeActivity extends BaseActivity implements UserContract.MemberCenterView, View.OnClickListener {


    private LinearLayout titleBarView;
    private RecyclerView vipTypeRecyclerView;
    private VipTypeAdapter vipTypeAdapter;
    private MyGridView payTypeGridView;
    private PayWayGridAdapter payWayGridAdapter;

    private TextView bottomPrice, bottomDiscount;
    private TextView commitBuy, countDownTimeTxt;

    /**
     * Set to true after launching a mini program or web payment, so the next onResume queries the
     * order; WeChat app payment leaves it false and relies on the notify callback instead.
     */
    private boolean isQuery;
    private String mOrderNo;
    private UserContract.Presenter mPresenter;
    private static final int DEFAULT = -1;
    /**
     * DEFAULT (-1) makes a failed result show nothing; 0 marks an automatic query, whose failure
     * opens the pay-failure dialog; 1 marks the re-query started from that dialog, whose failure
     * opens the re-query window instead.
     */
    private int queryFlag = DEFAULT;

    /**
     * Selection of the chosen product, filled from the first product or from a click; the price
     * strings are in units that setBottomPrice divides by 100 for display.
     */
    private String mTypeId;
    private String mVipTypeName;
    private String mPrice;
    private String mInitPrice;
    /**
     * Chosen payment way id; dealPay acts on "wechat_mini", "wechat_app" and "h5_pay" and does
     * nothing for any other value.
     */
    private String mWayId;

    private long VIP_COUNTDOWN_TIME;

    private List<ProductEntity> productEntities = new ArrayList<>();
    private List<PayWayEntity> payWayEntities = new ArrayList<>();


    // #标签栏
    private List<String> names;

    private Activity mContext;

    /**
     * True until the first logged-out onResume has opened the login screen; a later logged-out
     * resume finishes this screen, so coming back from login without signing in closes it.
     */
    private boolean isFirst = true;

    private void setQueryFlag(int flag) {
        this.queryFlag = flag;
    }

    public static void actionStart(Activity activity) {
        Intent i = new Intent(activity, BuyTimeActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检测用户登录状态
        isLoginStatus();
        // 查询订单
        isNeedQuery();
    }

    /**
     * Needs a logged-in user: the first time it is not, it opens login; after that it closes the
     * activity.
     */
    private void isLoginStatus() {
        //用户登录状态
        if (!UserModeConfig.getInstance().isLogin()) {
            if (!isFirst) {
                finish();
            } else {
                LoginActivity.actionStart(this);
                isFirst = false;
            }
        }
    }

    /**
     * Runs only once an order number exists; it queries with flag 0 when a payment was just
     * launched, then clears isQuery so later resumes do not query again.
     */
    private void isNeedQuery() {
        if (!TextUtils.isEmpty(mOrderNo)) {
            if (isQuery) {
                doQuery(0);
            }
            isQuery = false;
        }
    }

    private void doQuery(int flag) {
        setQueryFlag(flag);
        mPresenter.queryOrder(mOrderNo);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_time;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(findViewById(R.id.ll_root)).statusBarDarkFont(true).init();
        // mPresenter is only assigned through setPresenter, and the presenter built here is given
        // this view; initData relies on mPresenter already being set.
        new UserPresenter(this);
        mContext = this;
        initWidget();
    }

    @Override
    protected void initData() {
        mPresenter.getPriceMessage(3, "Time");
        mPresenter.getUserDuration();
        // The loading dialog opened here is closed by setDataPrice when the price data arrives.
        showCommonSubmitDialog("");
        initParams();
    }

    /**
     * Fills the lists only when both prices and payment ways are non-empty. Because addAll
     * appends, a second call would add duplicate entries.
     */
    @Override
    public void setDataPrice(MemberEntity value) {
        dismissCommonSubmiDialog();

        if (BeanUtils.isEmpty(value)) {
            return;
        }


        if(!BeanUtils.isEmpty(value.getPayPrices()) && !BeanUtils.isEmpty(value.getPayWays())){


            productEntities.addAll(value.getPayPrices());
            payWayEntities.addAll(value.getPayWays());

            setVipTypeRecyclerViewValues(productEntities);
            setPayTypeGridViewValues(payWayEntities);


        }


    }

    @Override
    public void orderData(OrderEntity data, String wayId) {
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(data)) {
            return;
        }
        dealPay(data, wayId);

    }

    @Override
    public void onSuccessConfig() {

    }

    @Override
    public void setCouponsData(String msg, CouponsData data) {

    }

    @Override
    public void resultData(PayResultEntity data) {
        dismissCommonSubmiDialog();
        dealBuyResult(data);
    }

    @Override
    public void onUserDuration(UserDurationEntity data) {

    }

    private void dealPay(OrderEntity data, String wayId) {
        if (TextUtils.isEmpty(wayId)) {
            return;
        }
        // The order number is stored before the launch, so it stays set even if WeChat turns out
        // to be missing. isQuery is left false in that case, so onResume does not query.
        mOrderNo = data.getOrderNo();
        switch (wayId) {
            case "wechat_mini":
                // 小程序
                OrderEntity.PayParamBean _payParamBean = data.getPayParam();
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, _payParamBean.getOpenAppId());
                if (!api.isWXAppInstalled()) {
                    ToastHelper.showDefaultToast("您未安装微信！");
                    return;
                }
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = _payParamBean.getReqUserName(); // 填小程序原始id
                // Opens a page path with orderNo, money and body added as query parameters taken
                // from the order's pay parameters.
                req.path = _payParamBean.getReqPath() + "?orderNo=" + _payParamBean.getOrderNo() + "&money=" + _payParamBean.getMoney() + "&body=" + _payParamBean.getBody(); ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
                api.sendReq(req);
                // Marks that the user left for the mini program, so the order is queried when this
                // screen resumes.
                isQuery = true;
                break;
            case "wechat_app":
                // 微信支付
                dismissCommonSubmiDialog();
                OrderEntity.PayParamBean payInfo = data.getPayParam();
                if (null == payInfo) {
                    return;
                }
                LogUtils.json("微信回调页面`````" + payInfo);
                // 应用appId
                String appId = payInfo.getAppid();
                // The app id is saved before the install check, so it is stored even when WeChat
                // is missing.
                SharedPreferencesUtil.getInstance().setWxAppId(mContext, appId);
                IWXAPI api1 = WXAPIFactory.createWXAPI(mContext, appId);
                if (!api1.isWXAppInstalled()) {
                    ToastHelper.showDefaultToast("您未安装微信!");
                    return;
                }
                String partnerid = payInfo.getPartnerid();
                String prepayid = payInfo.getPrepayid();
                String packageValue = payInfo.getPaypackage();
                String noncestr = payInfo.getNoncestr();
                String timestamp = payInfo.getTimestamp();
                String sign = payInfo.getSign();

                api1.registerApp(appId);
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.packageValue = packageValue;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.sign = sign;
                api1.sendReq(request);

                // Registers the callback that reports the WeChat app payment result; see
                // INotifyMessageImp.
                NotifyMessageManager.getInstace().setNotifyMessage(new INotifyMessageImp());
                break;
            case "h5_pay":
                // webView支付
                VipBuyWebActivity.actionStart(this, data.getPayUrl());
                isQuery = true;
                break;
        }

    }

    /**
     * Turns a payment code into a result: 1 is success; 2 is failure with queryFlag 0, so the
     * pay-failure dialog opens. Any other code is ignored.
     */
    private class INotifyMessageImp implements INotifyMessage {

        @Override
        public void sendMessage(int code) {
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

    private void dealBuyResult(PayResultEntity data) {
        if (BeanUtils.isEmpty(data)) {
            return;
        }
        // Only orderStatus 1 counts as paid; every other status goes down the failure path, which
        // depends on queryFlag.
        if (1 == data.getOrderStatus()) {
            dealQueryResult(true);
        } else {
            dealQueryResult(false);
        }
    }

    /**
     * On success it shows the success window with the product name, posts sticky event 3 and
     * reloads the user's duration. On failure, flag 0 opens the failure dialog, flag 1 the
     * re-query window, and DEFAULT shows nothing. The isFinishing checks keep windows off a
     * closing activity.
     */
    private void dealQueryResult(boolean isPaySuccess) {

        if (isPaySuccess) {
            if (!isFinishing()) {
                TipsUtil.getInstance().showSuccessWindow(this, mVipTypeName);
                EveBusUtil.sendStickyEvent(new Eve<>(3));
                mPresenter.getUserDuration();
            }
        } else {
            if (0 == queryFlag) {
                showFailureWindow();
            } else if (1 == queryFlag) {
                if (!isFinishing()) {
                    TipsUtil.getInstance().reQueryWindow(this);
                }
            }
        }
    }


    private void getVipInfo() {
        mPresenter.getUserConfig();
    }

    PayFailDialog payFailDialog;

    /**
     * The dialog is created once and reused. Confirm shows the loading dialog and re-queries with
     * flag 1, so a second failure shows the re-query window, not this dialog.
     */
    private void showFailureWindow() {
        if (null == payFailDialog) {
            payFailDialog = new PayFailDialog(this);
        }
        payFailDialog.setConfirmListener(new PayFailDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                showCommonSubmitDialog("");
                doQuery(1);
                payFailDialog.dismiss();
            }
        });
        if (!isFinishing()) {
            payFailDialog.show();
        }

    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        handleErrorAction(errorMessage);
    }



    /**
     * Highlights the first product. The selection fields are filled from it only when no product
     * id is set yet, so an existing selection is kept.
     */
    private void setVipTypeRecyclerViewValues(List<ProductEntity> vipPriceList) {
        vipTypeAdapter = new VipTypeAdapter(mContext, vipPriceList);
        vipTypeRecyclerView.setAdapter(vipTypeAdapter);
        if (vipPriceList.size() > 0) {
            vipTypeAdapter.setClickPosition(0);
        }
        if (BeanUtils.isEmpty(mTypeId) && vipPriceList.size() > 0) {
            mTypeId = vipPriceList.get(0).getId();
            mVipTypeName = vipPriceList.get(0).getName();
            mPrice = vipPriceList.get(0).getDiscountPrice();
            mInitPrice = vipPriceList.get(0).getInitialPrice();
            setBottomPrice();
        }
        setVipTypeRecyclerViewClickListener();
    }

    private void setBottomPrice() {
        // Divides by 100 to two decimal places, e.g. "1990" becomes "19.90", shown bold at 24dp
        // after the currency sign.
        String b_price = ArithUtil.div(mPrice, "100", 2);
        if (null != bottomPrice) {
            SpanUtils.with(bottomPrice)
                    .append("￥")
                    .append(b_price)
                    .setBold()
                    .setFontSize(24, true)
                    .create();
        }
        if (null != bottomDiscount) {
            // The initial price is divided by 100 with no decimals and shown struck through as the
            // original price.
            String g_price = ArithUtil.div(mInitPrice, "100", 0);
            bottomDiscount.setPaintFlags(
                    bottomDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            bottomDiscount.setText("￥" + g_price);

        }
    }

    private void setVipTypeRecyclerViewClickListener() {
        vipTypeAdapter.setOnVipTypeItemClickListener(new VipTypeAdapter.OnRecyclerItemClickListener() {

            @Override
            public void onItemClick(int position, List<ProductEntity> list) {

                // A position equal to the list size has no product behind it, so the click is
                // ignored.
                if (list.size() == position) {
                    return;
                }
                mTypeId = list.get(position).getId();
                mVipTypeName = list.get(position).getName();
                mPrice = list.get(position).getDiscountPrice();
                mInitPrice = list.get(position).getInitialPrice();
                setBottomPrice();
                vipTypeAdapter.setClickPosition(position);

            }
        });
    }

    private void setPayTypeGridViewValues(List<PayWayEntity> payWayList) {
        payWayGridAdapter = new PayWayGridAdapter(mContext, payWayList);
        payTypeGridView.setAdapter(payWayGridAdapter);
        // Preselects the first payment way. get(0) needs a non-empty list, which setDataPrice
        // ensures before calling this.
        payTypeGridView.setSelection(0);
        payWayGridAdapter.setClickPosition(0);
        if (BeanUtils.isEmpty(mWayId)) {
            mWayId = payWayList.get(0).getId();
        }
        payTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the payWayEntities field, which is the same list handed to the
                // adapter by setDataPrice.
                mWayId = payWayEntities.get(position).getId();
                payWayGridAdapter.setClickPosition(position);
            }
        });
    }

    private void initWidget() {
        initTitleBar();
        initBanner();
        //界面控件

        bottomPrice = (TextView) findViewById(R.id.bottom_price);
        bottomDiscount = (TextView) findViewById(R.id.bottom_discount);

        vipTypeRecyclerView = (RecyclerView) findViewById(R.id.activity_vip_recyclerview);
        // Products are laid out three per row.
        vipTypeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        payTypeGridView = (MyGridView) findViewById(R.id.activity_vip_pay_type_grid);

        commitBuy = (TextView) findViewById(R.id.bottom_vip_buy_tv);
        commitBuy.setOnClickListener(this);

        initTabBar();
    }

    private void initBanner() {
        Banner banner = (Banner) findViewById(R.id.banner);
        List<Integer> data = new ArrayList<>();
        // The banner shows one bundled image, loaded through Glide.
        data.add(R.mipmap.ic_banner_5);

        BannerImageAdapter mMBannerAdapter = new BannerImageAdapter<Integer>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                Glide.with(holder.itemView).load(data).into(holder.imageView);
            }

        };
        banner.setAdapter(mMBannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(mContext));
    }

    private void initTitleBar() {
        titleBarView = (LinearLayout) findViewById(R.id.top_layout);
        setTitleBarBackgroud(titleBarView);
        findViewById(R.id.iv_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_vip_buy_tv) {
            dealVipBuy();
        }
    }

    /**
     * Needs both a product and a payment way. The created order comes back through orderData,
     * which closes the loading dialog and calls dealPay.
     */
    private void dealVipBuy() {
        if (BeanUtils.isEmpty(mTypeId) || BeanUtils.isEmpty(mWayId)) {
            ToastHelper.showGlobalToast(mContext, "请选择时长或支付方式");
            return;
        }
        mPresenter.creatOrder(mTypeId, mWayId, null);
        showCommonSubmitDialog("");
    }

    private void initTabBar() {
        initTabNameData();
        bindTabNameData();
    }

    private void initTabNameData() {
        names = new ArrayList<>();
        names.add("VIP特权");
    }

    /**
     * Writes the remaining time, formatted by TimeUtil, into countDownTimeTxt on each tick;
     * nothing happens when it finishes.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String time = TimeUtil.getInstance().long2StringTime(millisUntilFinished);
            countDownTimeTxt.setText(time);
        }

        @Override
        public void onFinish() {

        }
    }

    private void bindTabNameData() {
    }


    private void initParams() {
    }


}
