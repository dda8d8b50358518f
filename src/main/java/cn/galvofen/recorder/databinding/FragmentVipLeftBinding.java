/*
 * Wraps the fragment_vip_left layout, whose root is a NestedScrollView, and exposes only that
 * root; it keeps no child references, so bind does no id lookups. Both inflate overloads end in
 * bind, which builds the instance through the private constructor.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class FragmentVipLeftBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    private FragmentVipLeftBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipLeftBinding bind(@NonNull View rootView) {
        // The explicit check gives a null argument the message rootView instead of passing null
        // on; a non-null root of another type fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentVipLeftBinding((NestedScrollView) rootView);
    }
}
