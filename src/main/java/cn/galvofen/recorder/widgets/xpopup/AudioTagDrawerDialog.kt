/*
 * Opens a drawer that lists tag history entries under the given title and passes the index of the
 * tapped entry to the callback. onCreate fills the header, sets up the list and gives the adapter
 * a copy of mData. A tap calls back and then closes the drawer.
 */
package cn.galvofen.recorder.widgets.xpopup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galvofen.recorder.R
import cn.galvofen.recorder.adapter.AudioTagDrawerAdapter
import cn.galvofen.recorder.databinding.DialogAudioTagDrawerBinding
import cn.galvofen.recorder.entity.TagTimeHistory
import com.lxj.xpopup.core.DrawerPopupView

/**
 * @Description 标记列表
 */
class AudioTagDrawerDialog(
    context: Context,
    val title: String,
    val mData: List<TagTimeHistory>,
    val callback: AudioTagDrawerCallBack
) : DrawerPopupView(context) {
    private val mBind: DialogAudioTagDrawerBinding by lazy {
        DialogAudioTagDrawerBinding.bind(popupImplView)
    }
    /**
     * Lazy, so the click listener is attached once, when onCreate first uses the adapter. The
     * position is an index into the list given to setNewInstance.
     */
    private val mAdapter: AudioTagDrawerAdapter by lazy {
        AudioTagDrawerAdapter().apply {
            setOnItemClickListener { _, _, position ->
                callback.onClick(position)
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_tag_drawer
    }

    override fun onCreate() {
        super.onCreate()
        mBind.run {
            tvTitle.text = title
            // With three entries, for example, this shows 3标记.
            tvCount.text = String.format("%d标记", mData.size)
            rlvList.run {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
                mAdapter.setNewInstance(mData.toMutableList())
            }
        }
    }

    interface AudioTagDrawerCallBack {
        fun onClick(position: Int)
    }
}
