/*
 * Binds the layout_error layout, which holds an error image, a reload TextView, a title TextView
 * and two LinearLayout sections with IDs layout_error and layout_loading. The inflate overloads
 * build the tree and call bind. bind looks up all five views in a fixed order, stops at the first
 * one not found and throws a NullPointerException with that view's resource name. A returned
 * binding therefore always has all five references set.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class LayoutErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorReload;

    @NonNull
    public final TextView errorTitle;

    /**
     * layoutError and layoutLoading are separate views found by ID; nothing here switches between
     * them.
     */
    @NonNull
    public final LinearLayout layoutError;

    @NonNull
    public final LinearLayout layoutLoading;

    private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImage,
            @NonNull TextView errorReload, @NonNull TextView errorTitle,
            @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutLoading) {
        this.rootView = rootView;
        this.errorImage = errorImage;
        this.errorReload = errorReload;
        this.errorTitle = errorTitle;
        this.layoutError = layoutError;
        this.layoutLoading = layoutLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root. With true the inflater
        // would return the parent, and bind would then search and cast the parent instead.
        View root = inflater.inflate(R.layout.layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutErrorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Order matters only for reporting. If both error_title and layout_loading are
            // missing, the first break happens at error_title, so that is the name in the message.
            id = R.id.error_image;
            ImageView errorImage = rootView.findViewById(id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.error_reload;
            TextView errorReload = rootView.findViewById(id);
            if (errorReload == null) {
                break missingId;
            }

            id = R.id.error_title;
            TextView errorTitle = rootView.findViewById(id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.layout_error;
            LinearLayout layoutError = rootView.findViewById(id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            LinearLayout layoutLoading = rootView.findViewById(id);
            if (layoutLoading == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutErrorBinding((LinearLayout) rootView, errorImage, errorReload,
                    errorTitle, layoutError, layoutLoading);
        }
        // id holds the ID of the failed lookup because each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
