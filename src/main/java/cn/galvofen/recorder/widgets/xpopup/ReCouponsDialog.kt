/*
 * Shows a centred two-button confirmation. The confirm button's text comes from confirmStr. Cancel
 * calls onClose, confirm calls onComfirm, and either one then dismisses the dialog.
 */
package cn.galvofen.recorder.widgets.xpopup

import android.annotation.SuppressLint
import android.content.Context

import cn.galvofen.recorder.R
import cn.galvofen.recorder.databinding.DialogPopupRecouponsBinding
import cn.galvofen.recorder.utils.setOnclickNoRepeat

import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class ReCouponsDialog(context: Context, val confirmStr:String, val callback: ReCouponsCallbark) :
    CenterPopupView(context) {

    private val mBind: DialogPopupRecouponsBinding by lazy {
        DialogPopupRecouponsBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        mBind.btnConfirm.text = confirmStr

        // Both buttons share this handler. dismiss runs after the matching callback, whichever
        // button was pressed.
        setOnclickNoRepeat(mBind.btnCancel, mBind.btnConfirm) {
            if (it == mBind.btnCancel) {
                callback.onClose()
            } else if (it == mBind.btnConfirm) {
                callback.onComfirm()
            }
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_recoupons
    }

    interface ReCouponsCallbark {
        fun onClose()
        fun onComfirm()
    }
}
