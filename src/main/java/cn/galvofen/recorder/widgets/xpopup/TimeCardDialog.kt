/*
 * A centered popup that fills in the stored user's VIP time and available time, then waits for the
 * confirm button, which closes it.
 */
package cn.galvofen.recorder.widgets.xpopup

import android.content.Context

import cn.galvofen.recorder.R
import cn.galvofen.recorder.databinding.DialogPopupTimeCardBinding
import cn.galvofen.recorder.utils.clickNoRepeat
import cn.galvofen.recorder.utils.MMKVHelp

import com.lxj.xpopup.core.CenterPopupView

class TimeCardDialog(context: Context) : CenterPopupView(context) {

    private val mBind by lazy {
        DialogPopupTimeCardBinding.bind(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.dialog_popup_time_card

    override fun onCreate() {
        // The labels are set only when a duration entity is stored;
        // otherwise the layout's own text stays.
        MMKVHelp.userDurationEntity?.let {
            mBind.apply {
                // Both texts arrive already formatted from the stored entity, so no formatting
                // happens here.
                tvVipTime.text = it.mothVipTimeFormat
                tvAvailableTime.text = it.availableTimeFormat
            }
        }

        // Registered whether or not an entity is stored, so the confirm button can always close
        // the dialog.
        mBind.btnConfirm.clickNoRepeat {
            dismiss()
        }


    }
}
