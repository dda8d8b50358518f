/*
 * Supplies a fixed three-page guide pager. Each page inflates the same layout and fills its
 * content and title images from the image pair for its position. Pages are built once and kept in
 * a position-keyed cache, so revisiting a position reattaches the same View object, while
 * destroyItem only detaches it from the container. Because instantiateItem returns the View itself
 * as the page key, isViewFromObject can compare by identity.
 */
package cn.galvofen.recorder.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.galvofen.recorder.R;

public class ViewPageGuidAdapter extends PagerAdapter {

    /**
     * Page count; the switch below fills only positions 0 to 2, so raising this alone would add
     * pages whose images are never set.
     */
    private final int mCount = 3;
    private LayoutInflater mInflater;
    private SparseArray<View> mPageCache;
    private Context mContext;


    public ViewPageGuidAdapter(Context mContext) {
        mPageCache = new SparseArray<>();
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached page is reused as is, skipping inflation and image assignment.
        View item = mPageCache != null ? mPageCache.get(position) : null;
        if (item == null) {
            item = mInflater.inflate(R.layout.viewpager_view_page, container, false);
            ImageView iv_viewpager = item.findViewById(R.id.viewpager_view_page_content);
            ImageView iv_title = item.findViewById(R.id.viewpager_title);
            switch (position) {
                case 0:
                    iv_viewpager.setImageResource(R.mipmap.icon_guide_content_1);
                    iv_title.setImageResource(R.mipmap.icon_guide_title_1);
                    break;
                case 1:
                    iv_viewpager.setImageResource(R.mipmap.icon_guide_content_2);
                    iv_title.setImageResource(R.mipmap.icon_guide_title_2);
                    break;
                case 2:
                    iv_viewpager.setImageResource(R.mipmap.icon_guide_content_3);
                    iv_title.setImageResource(R.mipmap.icon_guide_title_3);
                    break;
            }
            // Stored under its position, so a later call for the same position takes the cached
            // branch above.
            mPageCache.append(position, item);
        }
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
