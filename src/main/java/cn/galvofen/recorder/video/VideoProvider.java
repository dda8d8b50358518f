/*
 * VideoProvider queries MediaStore once per getList() call. It turns each row into a Video and
 * returns a new list every time.
 */
package cn.galvofen.recorder.video;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's video files from MediaStore, newest first.
 */
public class VideoProvider {
    private Context mContext;

    public VideoProvider(Context context) {
        this.mContext = context;
    }

    public List<Video> getList() {
        List<Video> list = new ArrayList<>();
        // Rows are read by position below, so the column order here must match the indexes 0 to 3.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION
        }, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // The provider can return null. The caller then gets an empty list, not an exception.
        if (cursor == null) {
            return list;
        }
        // The cursor starts before the first row, so this loop visits every row. No rows gives an
        // empty list.
        while (cursor.moveToNext()) {
            list.add(new Video(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
        }
        cursor.close();
        return list;
    }
}
