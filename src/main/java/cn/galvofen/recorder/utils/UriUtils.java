/*
 * Turns URIs into file system paths. Fresco's UriUtil detects local content URIs and resolves
 * them, a MediaStore DATA query is another route, and ShareFileUtil handles other URIs. Each entry
 * point picks a resolver by the URI's kind and returns a path string.
 */
package cn.galvofen.recorder.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.blankj.utilcode.util.LogUtils;
import com.facebook.common.util.UriUtil;

import java.util.ArrayList;
import java.util.List;

public class UriUtils {


    public static String checkUri(Activity activity, Uri uri) {

        try {
            // Any exception from the check or the lookup falls through to uri.getPath(); a null
            // from the lookup is returned as is.
            if (UriUtil.isLocalContentUri(uri)) {
                return UriUtil.getRealPathFromUri(activity.getContentResolver(), uri);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return uri.getPath();
    }

    public static String checkUri2(Activity activity, Uri uri) {
        String realPath ;
        // Content URIs go through the MediaStore query below, which yields "" when nothing is
        // found; other URIs go to ShareFileUtil.
        if (UriUtil.isLocalContentUri(uri)) {
            realPath =  getFilePathFromContentUri(uri, activity);
        } else  {
            realPath =  ShareFileUtil.getFileRealPath(activity, uri);
        }
        return realPath;
    }


    /**
     * Keeps order and size: each content URI string is replaced by its path, and other strings are
     * copied unchanged.
     */
    protected List<String> checkUri(Context context, List<String> uris) {
        List<String> outputs = new ArrayList<>();
        for (String s : uris) {
            if (UriUtil.isLocalContentUri(Uri.parse(s))) {
                outputs.add(UriUtil.getRealPathFromUri(context.getContentResolver(), Uri.parse(s)));
            } else {
                outputs.add(s);
            }

        }
        return outputs;
    }



    /**
     * 通过uri获取文件的绝对路径
     *
     * @param uri
     * @param activity
     * @return
     */
    public static String getFilePathFromContentUri(Uri uri, Activity activity) {
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        ContentResolver contentResolver = activity.getContentResolver();
        // Asks only for the DATA column, with no selection and no sort order.
        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        String filePath = "";
        if (cursor != null) {
            try {
                // On an empty cursor this read throws, the error is logged and "" is returned; the
                // cursor is closed in every case.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
            } catch (Exception e) {
                LogUtils.e("转换地址error" + e);
            } finally {
                cursor.close();
            }
        }

        return filePath;
    }

}
