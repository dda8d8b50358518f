/*
 * Binds each TagTimeHistory row in the tag drawer list and shows only its time field.
 */
package cn.galvofen.recorder.adapter

import cn.galvofen.recorder.R
import cn.galvofen.recorder.entity.TagTimeHistory
import cn.galvofen.recorder.utils.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AudioTagDrawerAdapter : BaseQuickAdapter<TagTimeHistory, BaseViewHolder>(R.layout.item_audio_tag_drawer) {
    override fun convert(holder: BaseViewHolder, item: TagTimeHistory) {
        // The raw time value goes through TimeUtil's long2StringTime, and only the resulting
        // string is put into tv_tag_time.
        holder.setText(R.id.tv_tag_time, TimeUtil.getInstance().long2StringTime(item.time))
    }
}
