// Stand-in for PictureSelector 2.x LocalMedia: a picked picture, as the file written for it.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String cutPath, androidQToPath;

    public LocalMedia(String cutPath, String androidQToPath) {
        this.cutPath = cutPath;
        this.androidQToPath = androidQToPath;
    }

    /** The cropped file, when cropping was asked for. */
    public String getCutPath() {
        return cutPath;
    }

    /** The app's own copy of the picture, when no cropping was asked for. */
    public String getAndroidQToPath() {
        return androidQToPath;
    }
}
