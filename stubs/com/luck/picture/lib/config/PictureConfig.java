// Stand-in for PictureSelector 2.x PictureConfig: the selection modes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
}
