/*
 * Bundles the dialog_notice_detail layout: a RelativeLayout root with four text views for the
 * description, the title and two actions. The inflate overloads build the tree, can attach it to a
 * parent, and then pass it to bind. bind resolves the ids describe, tv_know, tv_no_tip and
 * tv_title in that order. The private constructor runs only once all four are found; otherwise
 * bind throws NullPointerException naming the first missing id.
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

/**
 * A view binding class for the layout file dialog_notice_detail. It simplifies
 * access to views in the layout, although it does not eliminate the need for
 * the use of view IDs. Each object contains references to the views, which
 * have IDs in the layout file.
 * 
 */
public final class DialogNoticeDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView describe;

    /**
     * Looked up by the id tv_know; tvNoTip and tvTitle below follow the same pattern with
     * tv_no_tip and tv_title.
     */
    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvNoTip;

    @NonNull
    public final TextView tvTitle;

    private DialogNoticeDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView describe, @NonNull TextView tvKnow,
            @NonNull TextView tvNoTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.describe = describe;
        this.tvKnow = tvKnow;
        this.tvNoTip = tvNoTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so nothing is attached and no parent layout parameters are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the result is the layout root. This keeps bind searching and
        // casting the right view even when a parent is supplied.
        View root = inflater.inflate(R.layout.dialog_notice_detail, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoticeDetailBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. For example, if describe and tv_know resolve but
        // tv_no_tip is null, the break leaves id at R.id.tv_no_tip and tv_title is skipped.
        missingId: {
            id = R.id.describe;
            TextView describe = rootView.findViewById(id);
            if (describe == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = rootView.findViewById(id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tv_no_tip;
            TextView tvNoTip = rootView.findViewById(id);
            if (tvNoTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only when all four lookups succeeded; the cast requires a RelativeLayout root
            // and otherwise throws ClassCastException.
            return new DialogNoticeDetailBinding((RelativeLayout) rootView, describe,
                    tvKnow, tvNoTip, tvTitle);
        }
        // Produces the readable "package:id/name" form of the failing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
