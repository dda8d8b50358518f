/*
 * Binds the toast_video_finish layout, a RelativeLayout root with one TextView whose ID is
 * toast_text. Inflating delegates to bind, which finds that TextView or throws with its resource
 * name.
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

public final class ToastVideoFinishBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView toastText;

    private ToastVideoFinishBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView toastText) {
        this.rootView = rootView;
        this.toastText = toastText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastVideoFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastVideoFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a null parent from the one-argument overload, no layout params are built for the
        // root. attachToParent true therefore needs a real parent.
        View root = inflater.inflate(R.layout.toast_video_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastVideoFinishBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The toast_view layout uses the same R.id.toast_text, but findViewById searches only
            // under this root, so the two never mix.
            id = R.id.toast_text;
            TextView toastText = rootView.findViewById(id);
            if (toastText == null) {
                break missingId;
            }

            // The root has to be a RelativeLayout for this cast to succeed.
            return new ToastVideoFinishBinding((RelativeLayout) rootView, toastText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
