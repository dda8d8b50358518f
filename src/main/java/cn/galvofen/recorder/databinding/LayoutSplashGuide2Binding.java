/*
 * Binds the layout_splash_guide_2 layout to a wrapper that exposes only its RelativeLayout root
 * through getRoot. Inflating passes the result straight to bind, which has no child views to find.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class LayoutSplashGuide2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutSplashGuide2Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSplashGuide2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSplashGuide2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Adding to it happens afterwards when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_splash_guide_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSplashGuide2Binding bind(@NonNull View rootView) {
        // Explicit check, since the annotation alone does not stop a null argument at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutSplashGuide2Binding((RelativeLayout) rootView);
    }
}
