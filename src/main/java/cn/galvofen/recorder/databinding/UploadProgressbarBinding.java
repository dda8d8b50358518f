/*
 * Binds the upload_progressbar layout, a FrameLayout root holding one SpringProgressView with ID
 * spring_progress. bind finds that widget below the root and throws a NullPointerException with
 * its resource name if it is not there.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.SpringProgressView;

public final class UploadProgressbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The app's SpringProgressView widget. The view carrying spring_progress must be of this
     * class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SpringProgressView springProgress;

    private UploadProgressbarBinding(@NonNull FrameLayout rootView,
            @NonNull SpringProgressView springProgress) {
        this.rootView = rootView;
        this.springProgress = springProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadProgressbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the FrameLayout itself, which bind requires.
        // Adding to the parent happens afterwards and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.upload_progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadProgressbarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.spring_progress;
            SpringProgressView springProgress = rootView.findViewById(id);
            if (springProgress == null) {
                break missingId;
            }

            // The cast succeeds only when the root is a FrameLayout.
            return new UploadProgressbarBinding((FrameLayout) rootView, springProgress);
        }
        // Reached only after the break, so id is R.id.spring_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
