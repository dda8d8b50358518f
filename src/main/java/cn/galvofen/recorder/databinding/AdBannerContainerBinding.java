/*
 * Wraps the ad_banner_container layout, whose root FrameLayout is itself the ad container, so bind
 * does no child lookup. Either inflate overload inflates the layout without attaching it, adds it
 * to the parent if asked, and then hands the root to bind.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

import java.util.Objects;

/**
 * ad_banner_container 布局的 ViewBinding。
 */
public final class AdBannerContainerBinding implements ViewBinding {

    private final FrameLayout rootView;

    /** 广告加载容器，即根布局本身 */
    public final FrameLayout flContainer;

    private AdBannerContainerBinding(FrameLayout rootView, FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    // 使用工厂方法创建实例
    public static AdBannerContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdBannerContainerBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root take layout params from it, while false leaves attaching to
        // the addView below. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.ad_banner_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdBannerContainerBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout fl = (FrameLayout) rootView;
        // Both fields get the same FrameLayout. A root of any other type fails the cast above with
        // ClassCastException.
        return new AdBannerContainerBinding(fl, fl);
    }
}
