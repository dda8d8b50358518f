// Stand-in for the Pangle ad SDK's TTNativeExpressAd, plain: the type and the members the app
// calls; no ad is ever served here, so no instance is made.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);
}
