/*
 * Shows a centred coupon offer: it displays the product's price before and after the coupon, lets
 * the user pick one of two payment options, and reports the result through CouponsDialogCallbark.
 * onCreate first wires the close and confirm buttons, then fills in the texts and the
 * payment-option listeners. The chosen option is kept in payType, and the confirm handler reads it
 * when it calls onComfirm.
 */
package cn.galvofen.recorder.widgets.xpopup

import android.annotation.SuppressLint
import android.content.Context

import cn.galvofen.recorder.R
import cn.galvofen.recorder.databinding.DialogPopupCouponsBinding
import cn.galvofen.recorder.entity.PayCoupon
import cn.galvofen.recorder.entity.PayWayEntity
import cn.galvofen.recorder.entity.ProductEntity
import cn.galvofen.recorder.utils.ArithUtil
import cn.galvofen.recorder.utils.setOnclickNoRepeat

import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView

import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class CouponsDialog(
    context: Context,
    var type: Int = 1,
    val entity: PayCoupon,
    var productEntity: ProductEntity,
    val payWayEntity: List<PayWayEntity>,
    val callbark: CouponsDialogCallbark
) : CenterPopupView(context) {

    /**
     * Set to 0 when the first option (llWxPay) is tapped and to 1 for the second (llAlipayPay). If
     * the user never taps either option, it stays 0, and that value is passed as-is to onComfirm.
     */
    private var payType = 0
    val mViewBind: DialogPopupCouponsBinding by lazy {
        DialogPopupCouponsBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        mViewBind.run {
            // Only type 1 selects the first title; any other value selects the second. The same
            // type value is passed back to onClose.
            tvTitle.text = if (type == 1) "继续支付本单" else "现在下单"
            // Every amount here is divided by "100" at scale 0 through divPrice. For example,
            // entity.money 500 shows as 500 / 100.
            tvTitleSale.text = String.format("可再减%s元", divPrice(entity.money.toString(), "100", 0))
            SpanUtils.with(tvDayPrice).append("¥")
                .append(divPrice(productEntity.discountPrice, "100", 0)).setFontSize(13, true)
                .create()
            SpanUtils.with(tvDayPrice2).append("¥")
                .append(divPrice(productEntity.discountPrice, "100", 0)).setFontSize(13, true)
                .create()
            // The amount to pay is found by subtracting the coupon from the price with
            // ArithUtil.sub at scale 2, then dividing by 100. For example, discountPrice "2990"
            // minus money 1000 gives 1990, which becomes 1990 / 100.
            SpanUtils.with(tvPayPrice).append("¥")
                .append(divPrice(ArithUtil.sub(productEntity.discountPrice, entity.money.toString(), 2), "100", 0))
                .setFontSize(24, true)
                .create()
            tvVipPrice1.text = String.format("原价￥%s", divPrice(productEntity.discountPrice, "100", 0))
            // This is the same difference computed with Int arithmetic. toInt() throws
            // NumberFormatException if discountPrice is not plain integer text, such as "29.90".
            tvVipPrice2.text =
                String.format("优惠价￥%s", divPrice((productEntity.discountPrice.toInt() - entity.money).toString(), "100", 0))

            llWxPay.setOnClickListener { setPayTyep(true) }
            llAlipayPay.setOnClickListener { setPayTyep(false) }
            btnConfirm.text = String.format("立减%s元", divPrice(entity.money.toString(), "100", 0))
        }
    }

    /**
     * Keeps the two select icons and payType consistent: exactly one option shows the selected
     * image.
     */
    private fun setPayTyep(isWx: Boolean) {
        mViewBind.run {
            if (isWx) {
                payType = 0
                ivWxSelect.setImageResource(R.mipmap.icon_vip_select)
                ivAlipaySelect.setImageResource(R.mipmap.icon_vip_unselect)
            } else {
                payType = 1
                ivWxSelect.setImageResource(R.mipmap.icon_vip_unselect)
                ivAlipaySelect.setImageResource(R.mipmap.icon_vip_select)
            }
        }
    }

    private fun initView() {
        mViewBind.run {
            // One handler serves both buttons. The dialog dismisses after whichever callback runs,
            // so the caller does not need to close it.
            setOnclickNoRepeat(btnConfirm, ivClose) {
                if (it == ivClose) {
                    callbark.onClose(type)
                } else if (it == btnConfirm) {
                    callbark.onComfirm(productEntity.id, payType, entity.id.toString())
                }
                dismiss()
            }
        }
    }

    private fun divPrice(v1: String, v2: String, scale: Int): String {
        return ArithUtil.div(v1, v2, scale)
    }

    /**
     * Caps the popup width at 344dp, converted to pixels with AutoSizeUtils.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 344f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_coupons
    }

    interface CouponsDialogCallbark {
        fun onClose(type: Int)
        fun onComfirm(payPriceId: String, payType: Int, couponId: String)
    }
}
