package cn.galvofen.recorder.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Uris other apps can read for the app's files (through SharePathUtils), and a file path from a
 * picked Uri.
 */
public class ShareFileUtil {

    /**
     * Shared under shareName.
     */
    public static Uri getFileUri(Context context, File file, String shareName) {
        return SharePathUtils.INSTANCE.filePathToShareUri(context, file.getPath(), shareName);
    }

    /**
     * Shared under shareName, or under the file's own name when it is null.
     */
    public static Uri getFileUri(Context context, String shareName, File file) {
        return shareName == null ? SharePathUtils.INSTANCE.filePathToShareUri(context, file.getPath())
                : getFileUri(context, file, shareName);
    }

    /**
     * A file Uri's path, or for a content Uri the path MediaStore records for it.
     */
    public static String getFileRealPath(Activity activity, Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath()
                : UriUtils.getFilePathFromContentUri(uri, activity);
    }
}
