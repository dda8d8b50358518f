/*
 * Shows a bottom sheet with four actions for a recording: crop, delete, rename and convert to
 * text. Tapping any of them calls the matching RecordMoreBottomCallBack method and then closes the
 * sheet.
 */
package cn.galvofen.recorder.widgets.xpopup

import android.annotation.SuppressLint
import android.content.Context

import cn.galvofen.recorder.R
import cn.galvofen.recorder.databinding.DialogRecordMoreBottomBinding
import cn.galvofen.recorder.utils.setOnclickNoRepeat

import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class RecordMoreBottomDialog(context: Context, val callBack: RecordMoreBottomCallBack) :
    BottomPopupView(context) {

    private val mViewBind by lazy { DialogRecordMoreBottomBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()

        // All four buttons share one handler. It compares the clicked view against each button to
        // choose the callback, and dismiss runs after whichever one matched.
        setOnclickNoRepeat(mViewBind.btnCrop, mViewBind.btnDel, mViewBind.btnRename, mViewBind.btnToText) {
            if (it == mViewBind.btnCrop) {
                callBack.onCrop()
            } else if (it == mViewBind.btnDel) {
                callBack.onDel()
            } else if (it == mViewBind.btnRename) {
                callBack.onRename()
            } else if (it == mViewBind.btnToText) {
                callBack.onToText()
            }
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_record_more_bottom
    }

    interface RecordMoreBottomCallBack {
        fun onCrop()
        fun onDel()
        fun onRename()
        fun onToText()
    }
}
