/*
 * Binds the layout_timeout layout, a LinearLayout root holding one ErrorCustomView with ID
 * mErrorView. The inflate overloads inflate that layout and call bind. bind finds the view or
 * throws a NullPointerException carrying its resource name.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.ErrorCustomView;

public final class LayoutTimeoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's ErrorCustomView widget; the view behind this ID must be an instance of
     * it.
     */
    @NonNull
    public final ErrorCustomView mErrorView;

    private LayoutTimeoutBinding(@NonNull LinearLayout rootView,
            @NonNull ErrorCustomView mErrorView) {
        this.rootView = rootView;
        this.mErrorView = mErrorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_timeout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimeoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.mErrorView;
            // findViewById is generic, so if the view with this ID is of another class, the
            // assignment throws ClassCastException before reaching the null check.
            ErrorCustomView mErrorView = rootView.findViewById(id);
            if (mErrorView == null) {
                break missingId;
            }

            return new LayoutTimeoutBinding((LinearLayout) rootView, mErrorView);
        }
        // The break above is the only way here, so id is R.id.mErrorView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
