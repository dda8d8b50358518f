/*
 * Feeds guide pages to a banner carousel. Each page inflates item_splash_guide and shows the
 * GuideData title as an image resource and the content through Glide. The holder looks up both
 * image views once, so binding only updates them.
 */
package cn.galvofen.recorder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.galvofen.recorder.R
import cn.galvofen.recorder.entity.GuideData
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

class SplashGuideAdapter(datas: MutableList<GuideData>) :
    BannerAdapter<GuideData, SplashGuideAdapter.BannerViewHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Passing false leaves attaching the view to the RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_splash_guide, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * A null holder or null data leaves the page unchanged.
     */
    override fun onBindView(holder: BannerViewHolder?, data: GuideData?, position: Int, size: Int) {
        if (holder != null && data != null) {
            // The title is used as a drawable resource id, so it must hold a valid one.
            holder.ivTitle.setImageResource(data.title)
            // Glide ties this request to the view's lifecycle, and the content is passed to load
            // as is.
            Glide.with(holder.ivContent).load(data.content).into(holder.ivContent)
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivTitle: ImageView = view.findViewById(R.id.iv_title)
        var ivContent: ImageView = view.findViewById(R.id.iv_content)
    }
}
