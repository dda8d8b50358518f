/*
 * Shows a bottom sheet with three share choices for a recording and passes the tapped choice to
 * the caller's callback, then closes the sheet; the sharing itself is left to the caller.
 */
package cn.galvofen.recorder.widgets.xpopup

import android.content.Context

import cn.galvofen.recorder.R
import cn.galvofen.recorder.databinding.DialogRecordShareBottomBinding
import cn.galvofen.recorder.utils.setOnclickNoRepeat

import com.lxj.xpopup.core.BottomPopupView

//录音文件分享底部弹窗
class RecordShareBottomDialog(
    context: Context,
    val callBack: RecordShareBottomCallBacK
) : BottomPopupView(context) {

    /**
     * Created on first access, which here is onCreate, so it binds to the view inflated from the
     * layout given by getImplLayoutId.
     */
    private val mViewBind: DialogRecordShareBottomBinding by lazy {
        DialogRecordShareBottomBinding.bind(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.dialog_record_share_bottom

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            setOnclickNoRepeat(btnAudio, btnTxt, btnCopyText) {
                when (it) {
                    btnAudio -> {
                        callBack.onShareAudio()
                    }
                    btnTxt -> {
                        callBack.onShareTxt()
                    }
                    btnCopyText -> callBack.onShareCopyText()

                }
                // Runs after whichever of the three callbacks fired, so the sheet closes on every
                // handled tap.
                dismiss()
            }
        }
    }


    interface RecordShareBottomCallBacK {
        //分享音频
        fun onShareAudio()

        //分享文字
        fun onShareTxt()

        //复制文字内容
        fun onShareCopyText()
    }
}
