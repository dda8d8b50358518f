/*
 * Binds the person_empty layout: its LinearLayout root, exposed both as rootView and
 * personEmptyLl, and the search_feedback_btn Button. bind casts the root first and then looks up
 * the button, throwing with the button's resource name if it is absent.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class PersonEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same view as rootView, obtained by a cast rather than by ID.
     */
    @NonNull
    public final LinearLayout personEmptyLl;

    @NonNull
    public final Button searchFeedbackBtn;

    private PersonEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout personEmptyLl, @NonNull Button searchFeedbackBtn) {
        this.rootView = rootView;
        this.personEmptyLl = personEmptyLl;
        this.searchFeedbackBtn = searchFeedbackBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the layout's own root matters because bind casts it. Attaching is therefore
        // done by addView after inflation, not by the inflater.
        View root = inflater.inflate(R.layout.person_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonEmptyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        LinearLayout personEmptyLl = (LinearLayout) rootView;

        // The cast above runs before this lookup, so a non-LinearLayout root fails with
        // ClassCastException even if the button exists.
        int id;
        missingId: {
            id = R.id.search_feedback_btn;
            Button searchFeedbackBtn = rootView.findViewById(id);
            if (searchFeedbackBtn == null) {
                break missingId;
            }

            return new PersonEmptyBinding((LinearLayout) rootView, personEmptyLl, searchFeedbackBtn);
        }
        // Resolved from the root's resources so the message shows a readable name for
        // R.id.search_feedback_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
