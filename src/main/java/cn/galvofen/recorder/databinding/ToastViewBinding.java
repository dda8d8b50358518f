/*
 * Binds the toast_view layout to a wrapper exposing its RelativeLayout root and the toast_text
 * TextView. Each inflate overload inflates the layout and hands it to bind. bind checks for the
 * TextView and throws naming its ID if it is absent.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ToastViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Non-null once constructed, since bind throws instead of passing a missing view.
     */
    @NonNull
    public final TextView toastText;

    private ToastViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView toastText) {
        this.rootView = rootView;
        this.toastText = toastText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes yield no layout params; the three-argument
        // form with a parent keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.toast_text;
            TextView toastText = rootView.findViewById(id);
            if (toastText == null) {
                break missingId;
            }

            return new ToastViewBinding((RelativeLayout) rootView, toastText);
        }
        // id is still R.id.toast_text here, the only lookup that can break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
