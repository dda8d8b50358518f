/*
 * Shows each language option's name, coloring it one way when select is true and another way
 * otherwise, so the chosen entry stands out.
 */
package cn.galvofen.recorder.adapter

import android.graphics.Color
import cn.galvofen.recorder.R
import cn.galvofen.recorder.entity.LanguageListData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LanguageListAdapter : BaseQuickAdapter<LanguageListData, BaseViewHolder>(R.layout.item_language_list){
    override fun convert(holder: BaseViewHolder, item: LanguageListData) {
        // The color is set on every bind, so a recycled view never keeps the highlight from a
        // previous item.
        holder.setText(R.id.tv_name, item.name)
            .setTextColor(R.id.tv_name, Color.parseColor(if(item.select) "#4866FB" else "#323232"))
    }
}
