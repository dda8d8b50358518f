/*
 * Binds the generic confirm dialog layout: a title, two description texts, and cancel and confirm
 * buttons, all TextViews under a RelativeLayout root. inflate produces the tree detached, attaches
 * it on request, and then calls bind. bind looks up every view by ID and builds the binding only
 * when all five exist.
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
 * The constructor is private, so only inflate and bind create instances, and the fields never
 * change afterwards.
 */
public final class DialogConfirmBinding implements ViewBinding {

    /** 根布局 RelativeLayout */
    private final RelativeLayout rootView;

    /** 取消按钮 TextView */
    public final TextView cancel;

    /** 确定按钮 TextView */
    public final TextView confirm;

    /** 描述文本 TextView */
    public final TextView describe;

    /** 描述文本补充 TextView */
    public final TextView describe2;

    /** 标题 TextView */
    public final TextView title;

    private DialogConfirmBinding(
            RelativeLayout rootView,
            TextView cancel,
            TextView confirm,
            TextView describe,
            TextView describe2,
            TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.describe = describe;
        this.describe2 = describe2;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    // 使用工厂方法创建实例
    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root is detached and its layout attributes do not become layout
        // params.
        return inflate(inflater, null, false);
    }

    public static DialogConfirmBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConfirmBinding bind(View rootView) {
        // Checks run cancel, confirm, describe, describe2, then title. Binding stops at the first
        // missing ID, so a layout without both confirm and title reports confirm.
        final TextView cancel = rootView.findViewById(R.id.cancel);
        if (cancel == null) {
            throw missingId(rootView, R.id.cancel);
        }

        final TextView confirm = rootView.findViewById(R.id.confirm);
        if (confirm == null) {
            throw missingId(rootView, R.id.confirm);
        }

        final TextView describe = rootView.findViewById(R.id.describe);
        if (describe == null) {
            throw missingId(rootView, R.id.describe);
        }

        final TextView describe2 = rootView.findViewById(R.id.describe2);
        if (describe2 == null) {
            throw missingId(rootView, R.id.describe2);
        }

        final TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw missingId(rootView, R.id.title);
        }

        // Casting to RelativeLayout fails with ClassCastException for any other root type.
        return new DialogConfirmBinding((RelativeLayout) rootView, cancel, confirm, describe, describe2, title);
    }

    private static NullPointerException missingId(View rootView, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
