/*
 * Renders file rows from ZFileBean items, showing the file name, the date joined to the size, and
 * a button label chosen by the adapter-wide type field.
 */
package cn.galvofen.recorder.adapter

import cn.galvofen.recorder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zp.z_file.content.ZFileBean

class FileChildItemAdapter : BaseQuickAdapter<ZFileBean, BaseViewHolder>(R.layout.item_file_child) {

    /**
     * One value is shared by every row, and convert reads it at bind time, so rows already bound
     * keep their label until they are rebound.
     */
    var type: Int = 0

    override fun convert(holder: BaseViewHolder, item: ZFileBean) {
        holder.setText(R.id.tv_item_name, item.fileName)
            .setText(R.id.tv_item_details, item.date + " " + item.size)
            .setText(R.id.btn_confirm, getBtnStr())
    }

    private fun getBtnStr(): String {
        // Type 1 gives the second label, while 0 and any other value fall back to the first.
        return when (type) {
            0 -> "转文字"
            1 -> "裁剪"
            else -> "转文字"
        }
    }
}
