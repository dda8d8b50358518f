// Stand-in for the Tencent ad SDK's NativeExpressADView, plain: a view type with render(); no ad
// is ever served here, so there is nothing to render.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }
}
