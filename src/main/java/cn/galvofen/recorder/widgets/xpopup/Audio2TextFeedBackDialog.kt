/*
 * Collects one feedback choice from a radio group and passes its text to the callback, or passes
 * null when the user closes the dialog. A checkbox in the same dialog writes
 * DataRepository.isShowAudio2TextFeedback as soon as it changes.
 */
package cn.galvofen.recorder.widgets.xpopup

import android.content.Context
import android.widget.RadioButton
import cn.galvofen.recorder.R
import cn.galvofen.recorder.databinding.DialogAudio2textFeedbackBinding
import cn.galvofen.recorder.utils.DataRepository
import cn.galvofen.recorder.utils.setOnclickNoRepeat
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView

class Audio2TextFeedBackDialog(
    context: Context,
    val callback: (content: String?) -> Unit
) :
    CenterPopupView(context) {
    private val mBind: DialogAudio2textFeedbackBinding by lazy {
        DialogAudio2textFeedbackBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio2text_feedback
    }

    override fun onCreate() {
        mBind.run {
            setOnclickNoRepeat(btnClose, btnSubmit) {
                when (it) {
                    btnClose -> {
                        callback.invoke(null)
                        dismiss()
                    }
                    btnSubmit -> {
                        // Every child of rgRoot must be a RadioButton, or the cast below throws.
                        // The first checked button wins: if the third one is checked, its label is
                        // passed and the dialog closes.
                        val count = rgRoot.childCount
                        for (i in 0 until count) {
                            val rb = rgRoot.getChildAt(i) as RadioButton
                            if (rb.isChecked) {
                                callback.invoke(rb.text.toString())
                                dismiss()
                                return@setOnclickNoRepeat
                            }
                        }
                        // Reached only when no button is checked, and the dialog stays open so the
                        // user can pick one.
                        ToastUtils.showLong("你还未选择哦~")
                    }
                }
            }
            // This is inverted: ticking the box stores false and unticking stores true.
            cbView.setOnCheckedChangeListener { buttonView, isChecked ->
                DataRepository.isShowAudio2TextFeedback = !isChecked
            }
        }
    }

}
