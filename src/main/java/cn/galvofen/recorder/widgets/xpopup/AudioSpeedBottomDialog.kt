/*
 * Lets the user pick a playback speed on a sectioned slider in a bottom sheet and returns the
 * chosen position to the callback on confirm. The slider starts at the progress passed in, and its
 * section labels come from sectionTexts.
 */
package cn.galvofen.recorder.widgets.xpopup

import android.content.Context
import cn.galvofen.recorder.R
import cn.galvofen.recorder.databinding.DialogAudioSpeedBinding
import cn.galvofen.recorder.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.BottomPopupView

class AudioSpeedBottomDialog(
    context: Context,
    var progress: Int = 1,
    val callback: AudioSpeedBottomCallBack
) :
    BottomPopupView(context) {
    private val mBind: DialogAudioSpeedBinding by lazy {
        DialogAudioSpeedBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_speed
    }

    override fun onCreate() {
        super.onCreate()
        mBind.run {
            bsbView.progress = progress
            // Clears the slider's own labels and then keys each entry of sectionTexts by its
            // index, so index 2 gets 1.5X.
            bsbView.setCustomSectionTextArray { _, array ->
                array.clear()
                sectionTexts.forEachIndexed { index, s ->
                    array.put(index, s)
                }
                return@setCustomSectionTextArray array
            }
            setOnclickNoRepeat(btnConfirm) {
                when (it) {
                    btnConfirm -> {
                        // Passes the raw slider position, not the label text.
                        callback.onProgress(bsbView.progress)
                        dismiss()
                    }
                }
            }
        }
    }
    private val sectionTexts = mutableListOf(
        "0.5X", "1X","1.5X", "2X"
    )

    interface AudioSpeedBottomCallBack {
        fun onProgress(progress: Int)
    }
}
