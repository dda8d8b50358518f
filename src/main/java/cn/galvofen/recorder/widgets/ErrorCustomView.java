/*
 * Switches one inflated layout between a loading panel and an error panel. The network-error and
 * empty states both go through showError and differ only in title text and in whether the reload
 * button shows; the reload listener is set on that button once and stays through every switch.
 */
package cn.galvofen.recorder.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.galvofen.recorder.databinding.LayoutErrorBinding;

/**
 * Placeholder of a page (layout_error): loading, network error with a reload button, or empty.
 */
public class ErrorCustomView extends FrameLayout {
    private final LayoutErrorBinding mBind;

    public ErrorCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBind = LayoutErrorBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setReLoadListener(OnClickListener listener) {
        mBind.errorReload.setOnClickListener(listener);
    }

    public void showNetworkError() {
        showError("网络连接失败，请检查网络", View.VISIBLE);
    }

    public void showEmpty() {
        showError("暂无数据", View.GONE);
    }

    public void showLoading() {
        mBind.layoutLoading.setVisibility(View.VISIBLE);
        mBind.layoutError.setVisibility(View.GONE);
    }

    /**
     * After any show call, exactly one of the two panels is visible and the other is gone.
     */
    private void showError(String title, int reloadVisibility) {
        mBind.layoutLoading.setVisibility(View.GONE);
        mBind.layoutError.setVisibility(View.VISIBLE);
        mBind.errorTitle.setText(title);
        mBind.errorReload.setVisibility(reloadVisibility);
    }
}
