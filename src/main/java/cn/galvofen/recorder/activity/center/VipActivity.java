/*
 * Runs the membership purchase screen. It loads plans and payment methods from the presenter and
 * lets the user pick one of each. It shows an optional time-limited coupon with a countdown, then
 * creates an order whose payment goes to the WeChat app, a mini program or a web page. The
 * presenter answers through the view callbacks (setDataPrice, setCouponsData, orderData,
 * resultData), while mOrderNo, isQuery and queryFlag carry state between placing the order,
 * returning to the screen and querying its status. Leaving goes through an overridden finish that
 * may first offer a coupon dialog.
 */
package cn.galvofen.recorder.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.browser.BrowserActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.adapter.PayWayGridAdapter;
import cn.galvofen.recorder.adapter.VipTypeAdapter;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.CouponsData;
import cn.galvofen.recorder.entity.MemberEntity;
import cn.galvofen.recorder.entity.OrderEntity;
import cn.galvofen.recorder.entity.PayCoupon;
import cn.galvofen.recorder.entity.PayResultEntity;
import cn.galvofen.recorder.entity.PayWayEntity;
import cn.galvofen.recorder.entity.ProductEntity;
import cn.galvofen.recorder.entity.UserDurationEntity;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.AppExtKt;
import cn.galvofen.recorder.utils.ArithUtil;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.DataRepository;
import cn.galvofen.recorder.utils.SharedPreferencesUtil;
import cn.galvofen.recorder.utils.TimeExtKt;
import cn.galvofen.recorder.utils.TipsUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.utils.wx.INotifyMessage;
import cn.galvofen.recorder.utils.wx.NotifyMessageManager;
import cn.galvofen.recorder.widgets.Dialog.PayFailDialog;
import cn.galvofen.recorder.widgets.MyGridView;
import cn.galvofen.recorder.widgets.xpopup.CouponsDialog;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.noober.background.drawable.DrawableCreator;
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

import me.jessyan.autosize.utils.AutoSizeUtils;

/*
* VIP会员
* */
public class VipActivity extends BaseActivity implements UserContract.MemberCenterView, View.OnClickListener {


    /**
     * Set to this activity in initView; used as the context for adapters, the WeChat API, toasts
     * and reporting.
     */
    private Activity mContext;

    private RecyclerView vipTypeRecyclerView;//会员类型
    private MyGridView payTypeGridView;//支付类型
    private TextView commitBuy;//提交购买

    /**
     * mTypeId and mWayId start from the first plan and payment way and change on clicks, and
     * dealVipBuy refuses to order while either is empty. mOrderNo is set in dealPay and used by
     * every later order query; mVipTypeName is shown in the success window.
     */
    private String mTypeId, mWayId, mOrderNo, mVipTypeName;//产品id,支付方式id,订单号名称
    /**
     * setDataPrice appends to these lists with addAll rather than replacing them, and finish and
     * the pay-way click listener read them directly.
     */
    private List<ProductEntity> productEntities = new ArrayList<>();
    private List<PayWayEntity> payWayEntities = new ArrayList<>();

    private UserContract.Presenter mPresenter;
    private VipTypeAdapter vipTypeAdapter;
    private PayWayGridAdapter payWayGridAdapter;
    private LinearLayout titleBarView;
    private TextView bottomPrice, bottomDiscount;
    /**
     * Lets the login screen be launched only once; a later resume while still logged out finishes
     * the screen instead.
     */
    private boolean isFirst = true;

    /**
     * Set after a web or mini-program payment is started so that the next onResume queries the
     * order; app payment reports through INotifyMessageImp and does not set it.
     */
    private boolean isQuery;
    PayFailDialog payFailDialog;

    /**
     * Chooses the failure UI in dealQueryResult: -1 before any query (a failure then shows
     * nothing), 0 for the query made on returning or reported by the app callback, and 1 for the
     * retry from the failure dialog.
     */
    private int queryFlag = -1;

    private void setQueryFlag(int queryFlag) {
        this.queryFlag = queryFlag;
    }

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, VipActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login is checked before the query, so a logged-out user is sent to login or the screen
        // closes before any order lookup.
        isLoginStatus();

        isNeedQuery();
    }


    private void isLoginStatus() {
        boolean isLogin = UserModeConfig.getInstance().isLogin();
        if (!isLogin) {
            if (isFirst) {
                LoginActivity.actionStart(VipActivity.this);
                isFirst = false;
            } else {
                finish();
            }
        }
    }

    private void isNeedQuery() {
        // Without an order number nothing is queried and isQuery is left as it is, so it only
        // takes effect once dealPay has stored mOrderNo.
        if (TextUtils.isEmpty(mOrderNo)) return;
        if (isQuery) {
            doQuery(0);
        }
        isQuery = false;
    }

    private void doQuery(int flag) {
        // The flag is set before the request so dealQueryResult sees it when the presenter's
        // answer arrives through resultData.
        setQueryFlag(flag);
        mPresenter.queryOrder(mOrderNo);
    }

    @Override
    protected void initView() {
        mContext = this;
        // The constructed presenter is not kept here; mPresenter is set only through setPresenter,
        // and initData and every later presenter call rely on that having happened.
        new UserPresenter(this);
        initWidget();
    }

    @Override
    protected void initData() {
        // Asks for the plan and payment-way lists; the answer arrives in setDataPrice.
        mPresenter.getPriceMessage(1, null);
    }

    @Override
    public void setPresenter(UserContract.Presenter tasksPresenter) {
        mPresenter = BeanUtils.checkNotNull(tasksPresenter);
    }


    @Override
    public void setErrorMessage(ErrorMessage errorEntity) {
        handleErrorAction(errorEntity);
    }

    @Override
    public void onSuccessConfig() {

    }

    private CouponsData mCouponsData1, mCouponsData2;

    //拿取优惠券后回调
    @Override
    public void setCouponsData(String couponType, CouponsData couponsData) {
        // For the first coupon type, the first pay coupon is also cached in DataRepository so a
        // later getCoupon reads it from there instead of requesting it again. No UI refresh
        // happens here. Data for the second type is kept only for the dialog shown in finish.
        if(couponType.equals(COUPON_1)) {
            this.mCouponsData1 = couponsData;

            DataRepository.INSTANCE.setPayCoupon1(this.mCouponsData1.getPayCoupons().get(0));
        }else {
            this.mCouponsData2 = couponsData;
        }
    }

    @Override
    public void orderData(OrderEntity entity, String payType) {
        dismissCommonSubmiDialog();
        // The submit dialog is closed even when the entity is empty, so a failed order does not
        // leave it on screen.
        if (BeanUtils.isEmpty(entity)) return;
        dealPay(entity, payType);
    }

    @Override
    public void resultData(PayResultEntity entity) {
        dismissCommonSubmiDialog();
        dealBuyResult(entity);
    }

    @Override
    public void setDataPrice(MemberEntity entity) {
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(entity)) return;
        // Both lists must be non-empty, since the selection code below reads their first elements.
        if (BeanUtils.isEmpty(entity.getPayPrices()) || BeanUtils.isEmpty(entity.getPayWays())) {
            return;
        }
        productEntities.addAll(entity.getPayPrices());
        payWayEntities.addAll(entity.getPayWays());

        setVipTypeRecyclerViewValues(productEntities);
        setPayTypeGridViewValues(payWayEntities);
        this.mProductEntity = productEntities.get(0);

        // Runs after the plan list is set because upDataCouponUI compares against and subtracts
        // from the selected plan's discount price.
        getCoupon();
    }

    //获取最新的有效的优惠券
    private void getCoupon() {
        UserModeConfig userModeConfig = UserModeConfig.getInstance();
        //显示会员才能领取优惠券
        if (userModeConfig.isShowVip() && !userModeConfig.isVipIsValid()) {
            if (userModeConfig.getDiscount1()) {//开启优惠券1的功能
                if (DataRepository.INSTANCE.getPayCoupon1() != null){

                    PayCoupon coupon = DataRepository.INSTANCE.getPayCoupon1();
                    // A value of -1 marks the cached coupon as disabled, stores it back and clears
                    // mCoupon so the coupon area is hidden; any other value is used as the
                    // countdown length in startCountDownTimer.
                    if (coupon.isCouponValid() == -1L ){
                        coupon.setEnabled(false);
                        DataRepository.INSTANCE.setPayCoupon1(coupon);
                        mCoupon = null;

                    } else {
                        mCoupon = DataRepository.INSTANCE.getPayCoupon1();
                    }
                    upDataCouponUI();
                } else if (DataRepository.INSTANCE.isCoupon1()) {
                    mPresenter.getCoupons(COUPON_1);
                }


            }
            if (userModeConfig.getDiscount2() && DataRepository.INSTANCE.isCoupon2()) {//开启优惠券2的功能
                mPresenter.getCoupons(COUPON_2);
            }
        }
    }

    private void dealPay(OrderEntity entity, String payType) {
        if (TextUtils.isEmpty(payType)) return;
        // The order number is stored before the switch, so a later query targets this order even
        // when payment never starts (for example, when WeChat is not installed or the pay type
        // matches no case).
        mOrderNo = entity.getOrderNo();
        switch (payType) {
            case "wechat_app":
                dismissCommonSubmiDialog();
                OrderEntity.PayParamBean paramBean1 = entity.getPayParam();
                if (paramBean1 == null) return;
                LogUtils.json("微信回调页面`````" + paramBean1);

                //公众号后台的AppId
                String appid = paramBean1.getAppid();
                // The app id from the order's pay parameters is saved and used for the API
                // instance, rather than a fixed id.
                SharedPreferencesUtil.getInstance().setWxAppId(mContext, appid);
                IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, appid);
                if (!wxApi.isWXAppInstalled()) {
                    ToastHelper.showDefaultToast("您未安装微信!");
                    return;
                }
                //商户号
                String partnerId = paramBean1.getPartnerid();
                //预支付编号
                String prepayId = paramBean1.getPrepayid();
                //可选字段
                String packageName = paramBean1.getPaypackage();
                //随机字符
                String nonceStr = paramBean1.getNoncestr();
                //时间戳
                String timeStamp = paramBean1.getTimestamp();
                //签名
                String signString = paramBean1.getSign();

                // The app id is registered with the API before sendReq sends the payment request.
                wxApi.registerApp(appid);

                PayReq payReq = new PayReq();
                payReq.appId = appid;
                payReq.partnerId = partnerId;
                payReq.prepayId = prepayId;
                payReq.packageValue = packageName;
                payReq.nonceStr = nonceStr;
                payReq.timeStamp = timeStamp;
                payReq.sign = signString;

                wxApi.sendReq(payReq);
                // The listener is registered after the request is sent; its codes 1 and 2 become
                // success and failure in INotifyMessageImp.
                NotifyMessageManager.getInstace().setNotifyMessage(new INotifyMessageImp());
                break;

            case "h5_pay":
                VipBuyWebActivity.actionStart(this, entity.getPayUrl());
                // Returning from the web page resumes this activity, and onResume then queries the
                // order because of this flag.
                isQuery = true;
                break;

            case "wechat_mini":
                OrderEntity.PayParamBean paramBean = entity.getPayParam();
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, paramBean.getOpenAppId());
                if (!wxapi.isWXAppInstalled()) {
                    ToastHelper.showDefaultToast("您未安装微信！");
                    return;
                }

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = paramBean.getReqUserName();
                // The order fields are appended as a query string, e.g. path "pages/pay", orderNo
                // "A1", money "990", body "vip" gives "pages/pay?orderNo=A1&money=990&body=vip".
                req.path = paramBean.getReqPath() + "?orderNo=" + paramBean.getOrderNo() + "&money=" + paramBean.getMoney() + "&body=" + paramBean.getBody();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                wxapi.sendReq(req);
                // Like the web path, the result is taken from an order query on the next onResume.
                isQuery = true;
                break;

        }
    }

    private void dealBuyResult(PayResultEntity entity) {
        if (BeanUtils.isEmpty(entity)) return;
        // An order status of 1 counts as paid and is reported with status 2; any other status goes
        // to the failure handling.
        if (1 == entity.getOrderStatus()) {
            reportBuyStatus(2);
            dealQueryResult(true);
        } else {
            dealQueryResult(false);
        }
    }

    //处理查询结果
    private void dealQueryResult(boolean result) {
        if (result) {
            if (!isFinishing()) {
                // On success, the success window shows the chosen plan's name. A sticky event with
                // code 3 is posted, result code 10 is set for the caller, and getUserConfig is
                // requested. All of this is skipped if the activity is finishing.
                TipsUtil.getInstance().showSuccessWindow(VipActivity.this, mVipTypeName);
                EveBusUtil.sendStickyEvent(new Eve<>(3));
                setResult(10);
                getVipInfo();
            }
        } else {
            // The first failed query shows the failure dialog; a failed retry (flag 1) shows the
            // re-query window instead, so the dialog does not loop.
            if (0 == queryFlag) {
                showFailureWindow();
            } else if (1 == queryFlag && !isFinishing()) {
                TipsUtil.getInstance().reQueryWindow(VipActivity.this);
            }
        }
    }

    private void getVipInfo() {
        mPresenter.getUserConfig();
    }

    private void showFailureWindow() {
        // The dialog is created once and reused, while its confirm listener is set again on every
        // call.
        if (payFailDialog == null) payFailDialog = new PayFailDialog(VipActivity.this);
        payFailDialog.setConfirmListener(new PayFailDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                showCommonSubmitDialog("");
                // The retry uses flag 1, so another failure takes the re-query branch in
                // dealQueryResult.
                doQuery(1);
                payFailDialog.dismiss();
            }
        });
        if (!isFinishing()) payFailDialog.show();
    }


    private void setVipTypeRecyclerViewValues(List<ProductEntity> vipTypeList) {
        vipTypeAdapter = new VipTypeAdapter(mContext, vipTypeList);
        vipTypeRecyclerView.setAdapter(vipTypeAdapter);
        // The adapter highlight always resets to the first plan.
        if (vipTypeList.size() > 0) {
            mProductEntity = vipTypeList.get(0);
            vipTypeAdapter.setClickPosition(0);
        }

        // The id, name and prices are only taken from the first plan when no plan id is set yet.
        if (BeanUtils.isEmpty(mTypeId)) {
            if (vipTypeList.size() > 0) {
                mTypeId = vipTypeList.get(0).getId();
                mVipTypeName = vipTypeList.get(0).getName();
                mPrice = vipTypeList.get(0).getDiscountPrice();
                mInitPrice = vipTypeList.get(0).getInitialPrice();

                setBottomPrice();
            }
        }

        setVipTypeRecyclerViewClickListener();
    }

    private String mPrice;//当前选中套餐的价格
    private String mInitPrice;

    private void setBottomPrice() {
        // Prices are integer strings that are divided by 100 for display, with the last argument 2
        // for the current price and 0 for the struck-through initial price.
        String price = ArithUtil.div(mPrice, "100", 2);

        if (bottomPrice != null) {
            SpanUtils.with(bottomPrice)
                    .append("￥")
                    .append(price)
                    .setBold()
                    .setFontSize(24, true)
                    .create();
        }

        if (bottomDiscount != null) {
            String initprice = ArithUtil.div(mInitPrice, "100", 0);

            // The strike-through flag is ORed into the existing paint flags so other flags are
            // kept.
            bottomDiscount.setPaintFlags(bottomDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            bottomDiscount.setText("￥" + initprice);
        }

        // The coupon block is refreshed too, because its final price and enabled state depend on
        // the selected plan.
        upDataCouponUI();


    }

    private void setVipTypeRecyclerViewClickListener() {
        vipTypeAdapter.setOnVipTypeItemClickListener(new VipTypeAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<ProductEntity> vipTypeList) {
                // A position equal to the list size is ignored, so the get calls below stay in
                // range.
                if (vipTypeList.size() == position) return;
                mProductEntity = vipTypeList.get(position);
                mTypeId = vipTypeList.get(position).getId();
                mVipTypeName = vipTypeList.get(position).getName();
                mPrice = vipTypeList.get(position).getDiscountPrice();
                mInitPrice = vipTypeList.get(position).getInitialPrice();

                setBottomPrice();
                vipTypeAdapter.setClickPosition(position);
            }
        });
    }

    private void setPayTypeGridViewValues(List<PayWayEntity> payWayList) {
        payWayGridAdapter = new PayWayGridAdapter(mContext, payWayList);
        payTypeGridView.setAdapter(payWayGridAdapter);
        // The first payment way is preselected, and mWayId takes its id only when none is set yet.
        payTypeGridView.setSelection(0);
        payWayGridAdapter.setClickPosition(0);
        if (BeanUtils.isEmpty(mWayId)) {
            mWayId = payWayList.get(0).getId();
        }

        payTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field list, which is the same list setDataPrice passed in here.
                mWayId = payWayEntities.get(position).getId();
                payWayGridAdapter.setClickPosition(position);
            }
        });
    }

    private void initWidget() {
        initTitleBar();
        initBanner();
        bottomPrice = findViewById(R.id.bottom_price);
        bottomDiscount = findViewById(R.id.bottom_discount);
        vipTypeRecyclerView = findViewById(R.id.activity_vip_recyclerview);
        // Plans are laid out in a three-column grid.
        vipTypeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        payTypeGridView = findViewById(R.id.activity_vip_pay_type_grid);
        commitBuy = findViewById(R.id.bottom_vip_pay);
        commitBuy.setOnClickListener(this);

        findViewById(R.id.tv_user_pay).setOnClickListener(view -> {
            BrowserActivity.actionStart(this, "http://www.app.example/html/pay_recorder.html", "会员服务协议");
        });
        initCoupon();
    }

    private RelativeLayout rl_coupon_root, rl_buy_coupon;
    private TextView tv_coupon_pirce, tv_coupon_name, tv_coupon_down, tv_time_d, tv_time_h, tv_time_s, tv_time_dian1, tv_time_dian2, tv_all_price, tv_original_price;
    private Button btn_confirm;

    private void upDataCouponUI() {
        // With no coupon, only the plain buy button is visible.
        if (mCoupon == null) {
            rl_coupon_root.setVisibility(View.GONE);
            commitBuy.setVisibility(View.VISIBLE);
            rl_buy_coupon.setVisibility(View.GONE);
        } else {
            rl_coupon_root.setVisibility(View.VISIBLE);

            // A usable coupon swaps the plain buy button for the coupon bar; both buttons lead to
            // dealVipBuy in onClick.
            if (isEnabledCoupon()) {
                rl_buy_coupon.setVisibility(View.VISIBLE);
                commitBuy.setVisibility(View.GONE);
            } else {
                rl_buy_coupon.setVisibility(View.GONE);
                commitBuy.setVisibility(View.VISIBLE);
            }

            tv_coupon_pirce.setTextColor(Color.parseColor(isEnabledCoupon() ? "#FF6207" : "#CCCCCC"));
            tv_coupon_down.setTextColor(Color.parseColor(isEnabledCoupon() ? "#333333" : "#CCCCCC"));

            Drawable unEnableDrawable = new DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#CCCCCC"))
                    .setCornersRadius(AutoSizeUtils.dp2px(this, 4))
                    .build();
            Drawable enanbleDrawable = new DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#ffff251a"))
                    .setCornersRadius(AutoSizeUtils.dp2px(this, 4))
                    .build();


            tv_time_d.setBackground(isEnabledCoupon() ? enanbleDrawable : unEnableDrawable);
            tv_time_h.setBackground(isEnabledCoupon() ? enanbleDrawable : unEnableDrawable);
            tv_time_s.setBackground(isEnabledCoupon() ? enanbleDrawable : unEnableDrawable);

            tv_time_dian1.setTextColor(Color.parseColor(isEnabledCoupon() ? "#ff251a" : "#CCCCCC"));
            tv_time_dian2.setTextColor(Color.parseColor(!isEnabledCoupon() ? "#CCCCCC" : "#ff251a"));

            SpanUtils.with(tv_coupon_pirce)
                    .append("\u00a5")
                    .append(ArithUtil.div(mCoupon.getMoney() + "", "100", 0))
                    .setFontSize(39, true)
                    .create();

            rl_coupon_root.setBackgroundResource(isEnabledCoupon() ? R.mipmap.icon_vip_coupon_bg : R.mipmap.icon_vip_uncoupon_bg);

            tv_coupon_name.setTextColor(Color.parseColor(isEnabledCoupon() ? "#A56E11" : "#CCCCCC"));
            tv_coupon_name.setText(mCoupon.getConfigJson().getRemark());

            // Only the first call creates a countdown, so later refreshes keep the timer already
            // running.
            startCountDownTimer(mCoupon.isCouponValid());

            // Shows the plan's discount price minus the coupon money, e.g. "3000" minus 500 gives
            // 2500, which is passed to ArithUtil.div with divisor "100".
            SpanUtils.with(tv_all_price)
                    .append("￥")
                    .append(ArithUtil.div((Integer.parseInt(mProductEntity.getDiscountPrice()) - mCoupon.getMoney()) + "", "100", 0))
                    .setFontSize(34, true)
                    .setBold()
                    .create();

            SpanUtils.with(tv_original_price)
                    .append("原价：\u00a5" + ArithUtil.div(mProductEntity.getDiscountPrice() + "", "100", 0))
                    .setStrikethrough()
                    .create();


        }
    }


    /**
     * A coupon is usable only when its minimum price is at most the selected plan's discount
     * price, e.g. minimum "2000" against price "3000" gives true; with no coupon or no plan it
     * returns false.
     */
    private boolean isEnabledCoupon() {
        if (mCoupon != null) {
            if (mProductEntity != null) {
                return Long.parseLong(mCoupon.getConfigJson().getMinPrice()) <= Long.parseLong(mProductEntity.getDiscountPrice());

            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    private PayCoupon mCoupon = null;

    private void initCoupon() {
        rl_coupon_root = (RelativeLayout) findViewById(R.id.rl_coupon_root);
        tv_coupon_pirce = (TextView) findViewById(R.id.tv_coupon_pirce);
        tv_coupon_name = (TextView) findViewById(R.id.tv_coupon_name);
        tv_coupon_down = (TextView) findViewById(R.id.tv_coupon_down);
        tv_all_price = (TextView) findViewById(R.id.tv_all_price);
        tv_original_price = (TextView) findViewById(R.id.tv_original_price);
        tv_time_h = (TextView) findViewById(R.id.tv_time_h);
        tv_time_d = (TextView) findViewById(R.id.tv_time_d);
        tv_time_s = (TextView) findViewById(R.id.tv_time_s);
        tv_time_dian1 = (TextView) findViewById(R.id.tv_time_dian1);
        tv_time_dian2 = (TextView) findViewById(R.id.tv_time_dian2);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        rl_buy_coupon = (RelativeLayout) findViewById(R.id.rl_buy_coupon);

        // The coupon bar's confirm button shares the activity's onClick with the plain buy button.
        btn_confirm.setOnClickListener(this);
    }

    private void initBanner() {
        Banner banner = (Banner) findViewById(R.id.banner);
//添加数据
        List<Integer> datas = new ArrayList<>();
        // The banner shows four local images, loaded by Glide from their resource ids; the
        // lifecycle observer ties the banner to this activity.
        datas.add(R.mipmap.ic_banner_1);
        datas.add(R.mipmap.ic_banner_2);
        datas.add(R.mipmap.ic_banner_3);
        datas.add(R.mipmap.ic_banner_4);

        banner.setAdapter(new BannerImageAdapter<Integer>(datas) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(mContext));
    }

    private void initTitleBar() {
        titleBarView = (LinearLayout) findViewById(R.id.top_layout);
        setTitleBarBackgroud(titleBarView);
        findViewById(R.id.iv_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button goes through the overridden finish, so it may show the coupon
                // dialog instead of closing.
                finish();
            }
        });
    }

    private ProductEntity mProductEntity;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_vip_pay:
            case R.id.btn_confirm:
                dealVipBuy();
                break;
        }
    }

    private boolean isCreateOrder = false;

    private void dealVipBuy() {
        // Ordering stops here when no plan or pay way id is set.
        if (BeanUtils.isEmpty(mTypeId) || BeanUtils.isEmpty(mWayId)) {
            ToastHelper.showGlobalToast(mContext, "请选择时长或支付方式");
            return;
        }

        UserModeConfig userModeConfig = UserModeConfig.getInstance();
        //开启游客模式  游客模式把登录去掉进行下单
        if (userModeConfig.getIsShowLoginVip() && userModeConfig.getIsGuest()) {
            // In guest mode, a login is required before an order can be placed.
            LoginActivity.actionStart(this);
        } else {
            isCreateOrder = true;
            // isCreateOrder changes which coupon dialog finish offers. The coupon id is sent only
            // when the coupon is usable for the selected plan; otherwise null is sent.
            mPresenter.creatOrder(mTypeId, mWayId, mCoupon != null && isEnabledCoupon() ? mCoupon.getId() + "" : null);
            showCommonSubmitDialog("");
            // Buy status 0 is reported when an order is requested and 2 when a paid result
            // arrives.
            reportBuyStatus(0);
        }
    }

    private void reportBuyStatus(int status) {
        UMReportCountUtil.getInstance().reportVipBuyStatus(mContext, mFlag, status);
    }

    CountDownTimer mCountDownTimer = null;

    /*获取优惠券定时器*/
    private void startCountDownTimer(Long endTime) {
        if (mCountDownTimer == null) {
            // endTime is treated as the remaining milliseconds, and the timer ticks every 62 ms.
            mCountDownTimer = new CountDownTimer(endTime, 62) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String d = "";
                    if (millisUntilFinished > 100) {
                        String aa = millisUntilFinished + "";
                        // Takes the hundreds and tens digits of the remaining milliseconds, e.g.
                        // 12345 gives "12345".substring(2, 4) = "34". At 100 ms or less this field
                        // is empty.
                        d = aa.substring(aa.length() - 3, aa.length() - 1);
                    }
                    // The remaining seconds are formatted with ":" as separator; parts 1 and 2 go
                    // to tv_time_h and tv_time_d, and part 0 is not shown.
                    String ttt = TimeExtKt.formatDownTime(millisUntilFinished / 1000, ":");
                    final String[] time = ttt.split(":");

                    tv_time_h.setText(time[1]);
                    tv_time_d.setText(time[2]);
                    tv_time_s.setText(d);
                }

                @Override
                public void onFinish() {
                    // Rechecks the coupon when time runs out, which disables it if expired.
                    // mCountDownTimer stays set, so no new countdown starts.
                    getCoupon();
                }
            };
            mCountDownTimer.start();
        }
    }

    /**
     * These keys name the coupon type in presenter requests and are compared in setCouponsData.
     */
    private String COUPON_1 = "coupon1";

    private String COUPON_2 = "coupon2";
    private String mFlag;

    @Override
    public void finish() {
        // Shows a coupon offer instead of closing in two cases: dialog type 1 when an order was
        // created, first-coupon data exists and the coupon area is hidden; and type 2 when no
        // order was created and second-coupon data exists. While the dialog is shown the activity
        // stays open.
        if (((mCouponsData1 != null && isCreateOrder && rl_coupon_root.getVisibility() != View.VISIBLE) || (mCouponsData2 != null && !isCreateOrder)) && productEntities != null) {
            CouponsDialog couponsDialog = new CouponsDialog(this, isCreateOrder ? 1 : 2, isCreateOrder ? mCouponsData1.getPayCoupons().get(0) : mCouponsData2.getPayCoupons().get(0), productEntities.get(0), payWayEntities, new CouponsDialog.CouponsDialogCallbark() {
                @Override
                public void onComfirm(String select, int payTypeId, String couponId) {
                    // payTypeId is an index into payWayEntities. The resulting order comes back
                    // through orderData like a normal purchase.
                    mPresenter.creatOrder(select, payWayEntities.get(payTypeId).getId(), couponId);
                }

                @Override
                public void onClose(int closeType) {
                    // Closing the dialog only rechecks the coupon; it does not finish the
                    // activity.
                    getCoupon();
                }
            });
            AppExtKt.showPopup(this, couponsDialog);
        } else {
            onFinishVip();
        }
    }

    private void onFinishVip() {
        // Calls the base finish directly, bypassing the coupon check in the override.
        super.finish();
    }

    @Override
    public void onUserDuration(UserDurationEntity userDurationEntity) {

    }

    /**
     * Receives the app-payment outcome registered in dealPay: code 1 means paid and code 2 means
     * failed.
     */
    private class INotifyMessageImp implements INotifyMessage {
        @Override
        public void sendMessage(int what) {
            switch (what) {
                case 1://支付结果的回调
                    dealQueryResult(true);
                    break;
                case 2:
                    // Flag 0 is set so this failure shows the failure dialog with its retry
                    // option.
                    setQueryFlag(0);
                    dealQueryResult(false);
                    break;
            }
        }
    }
}
