/*
 * Shows a centred two-button prompt and passes the user's choice to the supplied callback. The
 * popup base class inflates the layout named by getImplLayoutId, and onCreate wires both buttons
 * through setOnclickNoRepeat.
 */
package cn.galvofen.recorder.widgets.Dialog

import android.content.Context
import cn.galvofen.recorder.R
import cn.galvofen.recorder.databinding.DialogSaveRecode2TextHintBinding
import cn.galvofen.recorder.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.CenterPopupView

class SaveRecode2TextHingDialog(
    context: Context,
    val callback: SaveRecode2TextHingCallBack
) :
    CenterPopupView(context) {
    /**
     * Lazy, so the binding is made only after popupImplView exists, on its first use in onCreate.
     */
    private val mBind: DialogSaveRecode2TextHintBinding by lazy {
        DialogSaveRecode2TextHintBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_recode_2_text_hint
    }

    override fun onCreate() {
        super.onCreate()
        mBind.run {
            setOnclickNoRepeat(btnCancel, btnConfirm) {
                when (it) {
                    btnCancel -> {
                        callback.onCancel()
                    }
                    btnConfirm -> {
                        callback.onConfirm()
                    }
                }
                // Runs after either callback, so the dialog closes whichever button was pressed.
                dismiss()
            }
        }
    }


    interface SaveRecode2TextHingCallBack {
        fun onCancel()
        fun onConfirm()
    }
}
