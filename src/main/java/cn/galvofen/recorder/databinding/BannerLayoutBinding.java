/*
 * Binds the banner_layout view tree. Inflation produces the root, bind finds the bottom area,
 * title text, BannerViewPager and dot container by ID, and the constructor keeps them as final
 * fields next to the root. inflate never attaches during inflation and calls addView only when
 * asked, so bind sees the same tree either way. A missing view stops binding with a
 * NullPointerException that names its resource.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.banner.BannerViewPager;

/**
 * banner_layout 布局的 ViewBinding。
 * 对应 res/layout/banner_layout.xml。
 */
public final class BannerLayoutBinding implements ViewBinding {

    /**
     * Set from the view passed to bind and cast to FrameLayout. Any other root type fails that
     * cast with ClassCastException.
     */
    private final FrameLayout rootView;

    /** 轮播底部区域 */
    public final FrameLayout bannerBottomView;

    /** 轮播条标题文本 */
    public final TextView bannerTxt;

    /** BannerViewPager 核心滚动视图 */
    public final BannerViewPager bannerViewPager;

    /** 指示点容器 */
    public final LinearLayout dotContainer;

    private BannerLayoutBinding(FrameLayout rootView,
                                FrameLayout bannerBottomView,
                                TextView bannerTxt,
                                BannerViewPager bannerViewPager,
                                LinearLayout dotContainer) {
        this.rootView = rootView;
        this.bannerBottomView = bannerBottomView;
        this.bannerTxt = bannerTxt;
        this.bannerViewPager = bannerViewPager;
        this.dotContainer = dotContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BannerLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static BannerLayoutBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerLayoutBinding bind(View rootView) {
        // Views are checked in the order written. When several are missing, the exception names
        // the first one in this order, starting with bannerBottomView.
        int id = R.id.bannerBottomView;
        FrameLayout bannerBottomView = rootView.findViewById(id);
        if (bannerBottomView == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = R.id.banner_txt;
        TextView bannerTxt = rootView.findViewById(id);
        if (bannerTxt == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = R.id.bannerViewPager;
        BannerViewPager bannerViewPager = rootView.findViewById(id);
        if (bannerViewPager == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = R.id.dot_container;
        LinearLayout dotContainer = rootView.findViewById(id);
        if (dotContainer == null) {
            throw missingRequiredViewException(rootView, id);
        }

        // rootView 本身即根布局
        return new BannerLayoutBinding((FrameLayout) rootView,
                bannerBottomView, bannerTxt, bannerViewPager, dotContainer);
    }

    private static NullPointerException missingRequiredViewException(
            View rootView,
            int id) {
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
