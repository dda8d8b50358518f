// Stand-in for PictureSelector 2.x: starts Android's picture picker or camera for a result, and turns that result
// into files in the app's cache (cropped to the aspect ratio and written in the format that was asked for).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** Reads the picker's or camera's answer with the settings of the last forResult. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel model = PictureSelectionModel.last;
        List<LocalMedia> list = new ArrayList<>();
        if (data == null || model == null) return list;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            list.add(model.save((Bitmap) data.getExtras().get("data"))); // the camera's picture
        }
        for (Uri uri : uris) {
            try (InputStream in = model.context.getContentResolver().openInputStream(uri)) {
                list.add(model.save(BitmapFactory.decodeStream(in)));
            } catch (Exception e) {
                // a picture that cannot be read is left out
            }
        }
        return list;
    }
}
