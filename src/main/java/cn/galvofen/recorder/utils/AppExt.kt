/*
 * Shared helpers: four showPopup overloads that differ in how the XPopup can be dismissed and how
 * its background is drawn, plus a delayed visibility setter and a duration formatter. The gates
 * check login, VIP status and remaining duration through UserModeConfig and MMKVHelp, and some of
 * them may open a purchase screen. Every gate returns true to let the caller proceed.
 */
package cn.galvofen.recorder.utils

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import cn.galvofen.recorder.R
import cn.galvofen.recorder.activity.center.BuyTimeActivity
import cn.galvofen.recorder.activity.center.VipActivity
import cn.galvofen.recorder.common.UserModeConfig
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 启动全屏弹窗
 *
 */
fun showPopup(context: Context, popupView: BasePopupView): BasePopupView {

    // Back-press and outside-touch dismissal are both off, and no edit text is focused nor the
    // keyboard opened automatically, so the user cannot close it by those gestures.
    return XPopup.Builder(context)
        .hasBlurBg(true)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .autoFocusEditText(false)
        .autoOpenSoftInput(false)
        .asCustom(popupView)
        .show()
}

/**
 * 启动全屏弹窗
 *
 */
fun showPopup(context: Context, popupView: BasePopupView, dismissOn: Boolean): BasePopupView {

    return XPopup.Builder(context)
        .hasBlurBg(true)
        .dismissOnBackPressed(dismissOn)
        .dismissOnTouchOutside(dismissOn)
        .asCustom(popupView)
        .show()
}

/**
 * 启动全屏弹窗,设置背景色
 *
 */
fun showPopup(context: Context, popupView: BasePopupView, id: Int): BasePopupView {
    // The color resource id is resolved and applied to the popup view after show returns.
    return XPopup.Builder(context)
        .setPopupCallback(SimpleCallback())
        .hasShadowBg(true)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asCustom(popupView)
        .show().also {
            it.setBackgroundColor(ContextCompat.getColor(context, id))
        }
}

/**
 * 启动全屏弹窗,设置背景色
 *
 */
fun showPopup(context: Context, popupView: BasePopupView, callback: SimpleCallback): BasePopupView {
    // Like the color variant, but with the caller's callback and a fixed color_c7000000
    // background.
    return XPopup.Builder(context)
        .hasShadowBg(true)
        .setPopupCallback(callback)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asCustom(popupView)
        .show().also {
            it.setBackgroundColor(ContextCompat.getColor(context, R.color.color_c7000000))
        }
}

/**
 * 延时显示
 */
fun delayedVisible(view: View?, delayMillis: Long = 3000) {
    // The no-argument Handler uses the calling thread's Looper, so this must run on a thread that
    // has one; a null view makes the delayed task a no-op.
    Handler().postDelayed({
        view?.apply { visibility = View.VISIBLE }
    }, delayMillis)
}

/**
 * 用户登录验证
 */
fun checkUserLogin(isShowLogin: Boolean = true): Boolean {
    // 验证用户登录状态
    if (!UserModeConfig.getInstance().isLogin()) {
        if (isShowLogin) {
            // When the user is not logged in, VipActivity opens if isShowLogin is set; false is
            // returned either way.
            ActivityUtils.startActivity(ActivityUtils.getTopActivity(), VipActivity::class.java)
        }
        return false
    }
    return true
}

/**
 * 用户会员验证
 */
fun checkUserVip(isShowVip: Boolean = true): Boolean {
    return checkUserVip(isShowVip, "")
}

/**
 * 用户会员验证
 */
fun checkUserVip(isShowVip: Boolean = true, vipMobAgent: String = ""): Boolean {
    // 验证用户会员权限
    if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
        // Reached only when VIP gating is on and the user is not a VIP; with gating off every user
        // passes.
        if (isShowVip) {
            ActivityUtils.startActivity(ActivityUtils.getTopActivity(), VipActivity::class.java)
        }
        return false
    }
    return true
}

/**
 * 用户会员额度验证
 */
fun checkUserVipTime(isShowVip: Boolean = true, fileTime: Long = 0): Boolean {
    if (UserModeConfig.getInstance().isShowVip()) {
        val userDurationEntity = MMKVHelp.userDurationEntity
        // A missing stored duration record fails without opening any screen.
        if (userDurationEntity == null) {
            return false
        }
        if (userDurationEntity.isAvailable(fileTime)) {
            return true
        } else {
            if (UserModeConfig.getInstance().isVipUser()) {
                // Order: available duration passes first; otherwise a VIP still passes if
                // isMonthVip accepts fileTime, else is sent to BuyTimeActivity, while a non-VIP is
                // sent to VipActivity.
                if (userDurationEntity.isMonthVip(fileTime)) {
                    return true
                }
                if (isShowVip) {
                    ToastUtils.showLong("您当前可用时长不足")
                    BuyTimeActivity.actionStart(ActivityUtils.getTopActivity())
                }
            } else {
                if (isShowVip) {
                    VipActivity.actionStart(ActivityUtils.getTopActivity())
                }
            }

            return false
        }
    }
    return true
}

/**
 * 用户会员验证
 */
fun checkUserLoginAndVip(isShowLogin: Boolean = true, isShowVip: Boolean = true): Boolean {
    // Runs the same login and VIP tests as above, but never opens a screen or shows a toast.
    when {
        !UserModeConfig.getInstance().isLogin() -> {
            // 验证用户登录状态
            return false
        }
        UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser() -> {
            // 验证用户会员权限
            return false
        }
        else -> {
            return true
        }
    }
}

fun ms2HMS(_ms: Long, unit: String? = null): String {
    var msTemp = _ms
    // Integer division drops the sub-second remainder, e.g. 3,725,999 ms gives 3725 s: hour 1,
    // minute 2, second 5. This formats as "01时02分05秒", or as "01:02:05:" with unit ":", since the
    // unit follows every field.
    val totalSeconds = msTemp / 1000
    val hour = totalSeconds / 3600
    val minute = totalSeconds % 3600 / 60
    val second = totalSeconds % 3600 % 60

    var strHour = hour.toString()
    var strMinute = minute.toString()
    var strSecond = second.toString()

    if (hour < 10) strHour = "0$strHour"
    if (minute < 10) strMinute = "0$strMinute"
    if (second < 10) strSecond = "0$strSecond"
    return if (unit == null) {
        strHour + "时" + strMinute + "分" + strSecond + "秒"
    } else {
        strHour + unit + strMinute + unit + strSecond + unit
    }
}
