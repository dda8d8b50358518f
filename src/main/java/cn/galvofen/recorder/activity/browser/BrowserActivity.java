/*
 * Opens a url under a title bar. The url and title travel as Intent extras. BaseActivity calls
 * initView before initData, so the WebView exists and is attached before loadUrl runs. The
 * two-argument actionStart opens the licence page with the given title.
 */
package cn.galvofen.recorder.activity.browser;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.network.PostApi;
import cn.galvofen.recorder.widgets.TitleBarView;

/**
 * In-app page: a title bar over a WebView showing the given url.
 */
public class BrowserActivity extends BaseActivity implements TitleBarView.TitleBarClickListener {
    /**
     * The page opened by the title-only form; its callers ("用户许可") open the user licence.
     */
    private static final String EULA_URL = PostApi.HTTP_ADDRESS + "html/eula_recorder.html";
    private WebView mWebView;

    public static void actionStart(Activity context, String url, String title) {
        Intent starter = new Intent(context, BrowserActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    public static void actionStart(Activity context, String title) {
        actionStart(context, EULA_URL, title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initView() {
        TitleBarView titleBarView = findViewById(R.id.title_bar);
        titleBarView.setTitle(getIntent().getStringExtra("title"));
        titleBarView.setTitleBarClickListener(this);
        // The WebView is created in code and added to ll_root with match_parent sizes, so it fills
        // the space left below the title bar. Setting a plain WebViewClient keeps link navigation
        // inside this WebView instead of handing it to another app.
        mWebView = new WebView(this);
        mWebView.setWebViewClient(new WebViewClient());
        LinearLayout llRoot = findViewById(R.id.ll_root);
        llRoot.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initData() {
        // The settings keep their defaults here, so JavaScript stays off for these pages.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void leftClick() {
        // Only the left title button does anything, and it closes the page.
        finish();
    }

    @Override
    public void rightClick() {
    }
}
