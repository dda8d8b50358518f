// Stand-in for ZFile's ZFileImageListener: how the library's file screens would load a picture into an ImageView.
package com.zp.z_file.listener;

import android.widget.ImageView;

import java.io.File;

public abstract class ZFileImageListener {
    public abstract void loadImage(ImageView imageView, File file);
}
