/*
 * Shows a centred confirmation with a message, two labelled buttons and a close icon, and reports
 * the tapped one through ConfirmCallBack. onCreate sets the texts from the constructor arguments,
 * and every tap is followed by dismissal.
 */
package cn.galvofen.recorder.widgets.xpopup

import android.content.Context
import cn.galvofen.recorder.R
import cn.galvofen.recorder.databinding.PopupConfirmBinding
import cn.galvofen.recorder.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.CenterPopupView

/**
 * @Description 居中确认弹窗
 */
class ConfirmPopup(
    context: Context,
    val cenStr: String,
    val leftStr: String,
    val rightStr: String,
    val callBack: ConfirmCallBack
) :
    CenterPopupView(context) {
    private val mViewBind: PopupConfirmBinding by lazy {
        PopupConfirmBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_confirm
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.run {
            btnLeftButton.text = leftStr
            btnRightButton.text = rightStr
            tvCententStr.text = cenStr
            // Each view maps to one callback method, and dismiss is called only after that method
            // returns.
            setOnclickNoRepeat(btnLeftButton, btnRightButton, ivClose) {
                when (it) {
                    btnLeftButton -> {
                        callBack.onLeftButton()
                    }
                    btnRightButton -> {
                        callBack.onRightButton()
                    }
                    ivClose -> {
                        callBack.onClose()
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * Has one method for each tappable view. onClose belongs to the close icon and is separate
     * from the left button.
     */
    interface ConfirmCallBack {
        fun onLeftButton()
        fun onRightButton()
        fun onClose()
    }
}
