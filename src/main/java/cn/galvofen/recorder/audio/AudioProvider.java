/*
 * Reads the device's audio files from MediaStore, sorted by DATE_ADDED in descending order, and
 * turns each row into an Audio. A null cursor gives an empty list.
 */
package cn.galvofen.recorder.audio;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's audio files from MediaStore, newest first.
 */
public class AudioProvider implements AbstructProvider {
    private Context mContext;

    public AudioProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public List<Audio> getList() {
        List<Audio> list = new ArrayList<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The order of this projection fixes the column indexes 0 to 4 read below.
        Cursor cursor = mContext.getContentResolver().query(uri, new String[]{
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION
        }, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String name = cursor.getString(1);
            // The content uri is built from the row id. The format is the text after the last dot,
            // so "memo.m4a" gives "m4a". A name with no dot gives lastIndexOf -1, so substring(0)
            // returns the whole name.
            list.add(new Audio(name, cursor.getString(2),
                    ContentUris.withAppendedId(uri, cursor.getLong(0)).toString(),
                    name.substring(name.lastIndexOf('.') + 1),
                    cursor.getLong(3), cursor.getLong(4)));
        }
        cursor.close();
        return list;
    }
}
