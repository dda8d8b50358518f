/*
 * Renders membership product cards. The background is a rounded, outlined drawable whose stroke
 * and fill colors switch on isSelect. The price text is built from discountPrice divided by 100
 * through ArithUtil with a scale argument of 2, and it is prefixed with a smaller currency sign.
 */
package cn.galvofen.recorder.adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import cn.galvofen.recorder.R
import cn.galvofen.recorder.entity.ProductEntity
import cn.galvofen.recorder.utils.ArithUtil
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import me.jessyan.autosize.utils.AutoSizeUtils

class VipStoreAdapter : BaseQuickAdapter<ProductEntity, BaseViewHolder>(R.layout.item_vip_store) {
    override fun convert(holder: BaseViewHolder, item: ProductEntity) {

        // A fresh drawable is built on every bind, so a change in selection shows once the row is
        // rebound. The sizes go through AutoSizeUtils, giving a 1dp stroke and 8dp corners.
        val drawable = DrawableCreator.Builder()
            .setStrokeColor(Color.parseColor(if (item.isSelect) "#8F7BF6" else "#57457D"))
            .setStrokeWidth(AutoSizeUtils.dp2px(context, 1F))
            .setCornersRadius(AutoSizeUtils.dp2px(context, 8F))
            .setSolidColor(Color.parseColor(if (item.isSelect) "#645090" else "#301B5C"))
            .build()
        // This replaces any background the layout defined for ll_root.
        holder.getView<LinearLayout>(R.id.ll_root).background = drawable

        // The price below is rebuilt with SpanUtils on each bind, and the true passed to
        // setFontSize makes 13 a dp size.
        holder.setText(R.id.tv_item_name, item.name)
            .setText(R.id.tv_price_hint, item.remark)

        //前边的人民币符号
        SpanUtils.with(holder.getView<TextView>(R.id.tv_item_price))
            .append("￥ ").setFontSize(13, true)
            .append(ArithUtil.div(item.discountPrice.toString(), "100", 2)).setBold()
            .create()
    }
}
