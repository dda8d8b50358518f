package cn.galvofen.recorder.utils.glide;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to PictureSelector. The picker used here draws its own thumbnails, so
 * nothing is asked of it.
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine instance = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return instance;
    }
}
