/*
 * Sums both cache folders' sizes into a formatted string through FileTools. clearAllCache empties
 * the contents of both folders while keeping the folders themselves.
 */
package cn.galvofen.recorder.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

/**
 * The app's internal and external cache folders.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        // For example, 1 MB internal plus 512 KB external is 1572864 bytes, formatted as "1.50MB".
        long size = FileUtils.getLength(context.getCacheDir()) + FileUtils.getLength(context.getExternalCacheDir());
        return FileTools.getInstance().formatFileSize(size);
    }

    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }
}
