/*
 * Wraps the fragment_vip_right layout and exposes only its RelativeLayout root, with no child
 * references, so bind needs no id lookups. inflate always delegates to bind, and the private
 * constructor is reached only through bind.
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

public final class FragmentVipRightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FragmentVipRightBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_right, parent, false);
        // With attachToParent true the parent must be non-null; the root is added after inflation,
        // so its LayoutParams already come from that parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipRightBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentVipRightBinding((RelativeLayout) rootView);
    }
}
