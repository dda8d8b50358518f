// Stand-in for UMeng share's UMImage: an image from a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
