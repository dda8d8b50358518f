/*
 * Loads the payUrl extra in the layout's WebView with JavaScript on and keeps page navigation
 * inside it. A progress bar follows the page loading, and the back button closes the screen.
 */
package cn.galvofen.recorder.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;

/**
 * Shows an order's h5 pay page. The caller queries the order once this page is closed.
 */
public class VipBuyWebActivity extends BaseActivity {
    private WebView mWebView;

    public static void actionStart(Activity context, String payUrl) {
        Intent starter = new Intent(context, VipBuyWebActivity.class);
        starter.putExtra("payUrl", payUrl);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_deal;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        mWebView = findViewById(R.id.fragment_webview);
        // JavaScript is turned on for this page, unlike in BrowserActivity.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // The bar is visible for progress 0 to 99 and hidden only at exactly 100. When a new page
        // starts loading and progress drops below 100, the bar shows again.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("payUrl"));
    }
}
