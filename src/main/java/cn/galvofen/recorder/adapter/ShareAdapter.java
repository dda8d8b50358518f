/*
 * Binds each TabEntity to a share option row through BaseQuickAdapter, which calls convert once
 * per bound item. The layout passed in must contain iv_image and tv_title for the icon and title.
 */
package cn.galvofen.recorder.adapter;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.entity.TabEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<TabEntity, BaseViewHolder> {

    public ShareAdapter(int layoutResId, List<TabEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabEntity item) {
        helper.setImageResource(R.id.iv_image, item.getResId());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
