/*
 * Binds the bottom upload dialog layout: a cancel text, a loading area with its
 * AVLoadingIndicatorView, an upload area and a progress text, all under a RelativeLayout root.
 * inflate creates the tree detached, attaches it to the parent only on request, and hands it to
 * bind. bind finds all five views by ID before it constructs the binding. The loading and upload
 * containers are both required, so the layout must contain both.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Fields are final and set once by bind. Callers reach the views through them instead of calling
 * findViewById again.
 */
public final class DialogBottomUploadBinding implements ViewBinding {

    /** 根布局 RelativeLayout */
    private final RelativeLayout rootView;

    /** 取消按钮 TextView */
    public final TextView cancel;

    /** 加载中区域 LinearLayout */
    public final LinearLayout llLoadingRoot;

    /** 上传文件区域 LinearLayout */
    public final LinearLayout llUploadRoot;

    /** 加载动画 AVLoadingIndicatorView */
    public final AVLoadingIndicatorView loadingView;

    /** 进度文字 TextView */
    public final TextView progressTv;

    private DialogBottomUploadBinding(
            RelativeLayout rootView,
            TextView cancel,
            LinearLayout llLoadingRoot,
            LinearLayout llUploadRoot,
            AVLoadingIndicatorView loadingView,
            TextView progressTv) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.llLoadingRoot = llLoadingRoot;
        this.llUploadRoot = llUploadRoot;
        this.loadingView = loadingView;
        this.progressTv = progressTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    // 使用工厂方法创建实例
    public static DialogBottomUploadBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root stays detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static DialogBottomUploadBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate never attaches the root itself; addView does that below. With attachToParent
        // true, a null parent throws at that call.
        View root = inflater.inflate(R.layout.dialog_bottom_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBottomUploadBinding bind(View rootView) {
        // Checks run cancel, loading root, upload root, loading view, then progress text. The
        // first absent ID stops binding and is named by its resource name.
        final TextView cancel = rootView.findViewById(R.id.cancel);
        if (cancel == null) {
            throw missingId(rootView, R.id.cancel);
        }

        final LinearLayout llLoadingRoot = rootView.findViewById(R.id.ll_loading_root);
        if (llLoadingRoot == null) {
            throw missingId(rootView, R.id.ll_loading_root);
        }

        final LinearLayout llUploadRoot = rootView.findViewById(R.id.ll_upload_root);
        if (llUploadRoot == null) {
            throw missingId(rootView, R.id.ll_upload_root);
        }

        final AVLoadingIndicatorView loadingView = rootView.findViewById(R.id.loading_view);
        if (loadingView == null) {
            throw missingId(rootView, R.id.loading_view);
        }

        final TextView progressTv = rootView.findViewById(R.id.progress_tv);
        if (progressTv == null) {
            throw missingId(rootView, R.id.progress_tv);
        }

        // rootView is cast to RelativeLayout only after every child is found, so a wrong root type
        // shows up as ClassCastException, not as a missing-view error.
        return new DialogBottomUploadBinding(
                (RelativeLayout) rootView, cancel, llLoadingRoot, llUploadRoot, loadingView, progressTv);
    }

    private static NullPointerException missingId(View rootView, int id) {
        // getResourceName expands the numeric ID into its package:type/entry form for the message.
        return new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
