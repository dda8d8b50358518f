// Stand-in for PictureSelector 2.x PictureSelectionModel: the settings of one pick, started by forResult.
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PictureSelectionModel {
    static PictureSelectionModel last;
    private final Activity activity;
    final Context context;
    private final boolean camera;
    private int selectionMode = PictureConfig.SINGLE, aspectX, aspectY;
    private String imageFormat = ".jpg";
    private boolean enableCrop, compress;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.camera = camera;
    }

    /** Android's picker draws its own thumbnails; the engine is not needed. */
    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel imageFormat(String format) {
        imageFormat = format;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        enableCrop = crop;
        return this;
    }

    /** Compressed pictures are written as JPEG at quality 80 (PNG stays lossless). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    /** Every picture here goes through one small rewrite, so there is no lower size limit. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public void forResult(int requestCode) {
        last = this;
        if (camera) {
            // The camera cannot be started while the app holds a declared but ungranted camera permission.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
                return;
            }
            // Without EXTRA_OUTPUT the camera returns only a small thumbnail Bitmap in the "data"
            // extra, unlike PictureSelector, which keeps the full-size photo.
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != PictureConfig.SINGLE);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    LocalMedia save(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // A fixed centre cut, with no crop screen as PictureSelector shows; e.g. 4000x3000 at 1:1
        // gives cw = 3000, ch = 3000, cut from x = 500.
        if (enableCrop && aspectX > 0 && aspectY > 0) {
            int cw = Math.min(w, h * aspectX / aspectY), ch = cw * aspectY / aspectX;
            bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        }
        boolean png = ".png".equals(imageFormat);
        File file = new File(context.getCacheDir(), "picture_" + System.nanoTime() + (png ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, compress ? 80 : 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return enableCrop ? new LocalMedia(file.getPath(), null) : new LocalMedia(null, file.getPath());
    }
}
