/*
 * Binds the agreement dialog layout, giving access to its privacy, service, third-party SDK, agree
 * and disagree text views under a RelativeLayout root. inflate creates the tree detached, attaches
 * it only if asked, and delegates to bind. bind checks every required view before it constructs
 * the binding.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * 协议弹窗 dialog_agreement.xml 的 View Binding 类。
 * <p>
 * 通过 {@code findViewById} 对传入的 View 树进行查找。
 */
public final class DialogAgreementBinding implements ViewBinding {

    public final TextView tvPrivacy;

    public final TextView tvServer;

    public final TextView tvThirdSdk;

    public final TextView tvAgree;

    public final TextView tvDisagree;

    private final RelativeLayout rootView;

    /**
     * The parameter order differs from bind's lookup order, so arguments are matched by position,
     * not by the order in which they were found.
     */
    private DialogAgreementBinding(
            RelativeLayout rootView,
            TextView tvPrivacy,
            TextView tvServer,
            TextView tvThirdSdk,
            TextView tvAgree,
            TextView tvDisagree) {
        this.rootView = rootView;
        this.tvPrivacy = tvPrivacy;
        this.tvServer = tvServer;
        this.tvThirdSdk = tvThirdSdk;
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAgreementBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root. With attachToParent true, a null parent
        // fails at addView.
        final View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAgreementBinding bind(View rootView) {
        // Lookups start with tv_agree and tv_disagree, then the three link texts. If several IDs
        // are absent, the exception names the earliest in this sequence, for example tv_agree
        // before tv_privacy.
        final TextView tvAgree = rootView.findViewById(R.id.tv_agree);
        if (tvAgree == null) {
            throw missingId(rootView, R.id.tv_agree);
        }
        final TextView tvDisagree = rootView.findViewById(R.id.tv_disagree);
        if (tvDisagree == null) {
            throw missingId(rootView, R.id.tv_disagree);
        }
        final TextView tvPrivacy = rootView.findViewById(R.id.tv_privacy);
        if (tvPrivacy == null) {
            throw missingId(rootView, R.id.tv_privacy);
        }
        final TextView tvServer = rootView.findViewById(R.id.tv_server);
        if (tvServer == null) {
            throw missingId(rootView, R.id.tv_server);
        }
        final TextView tvThirdSdk = rootView.findViewById(R.id.tv_third_sdk);
        if (tvThirdSdk == null) {
            throw missingId(rootView, R.id.tv_third_sdk);
        }

        // RelativeLayout 作为根布局，直接复用
        return new DialogAgreementBinding(
                (RelativeLayout) rootView,
                tvPrivacy,
                tvServer,
                tvThirdSdk,
                tvAgree,
                tvDisagree);
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw and the local
     * is known to be non-null afterwards. The message carries the full resource name of the
     * missing ID.
     */
    private static NullPointerException missingId(View rootView, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
