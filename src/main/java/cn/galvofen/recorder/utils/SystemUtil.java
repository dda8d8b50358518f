/*
 * Reads device facts from android.os.Build and passes clipboard copies to TxtUtil, always with the
 * application context.
 */
package cn.galvofen.recorder.utils;

import android.os.Build;

import cn.galvofen.recorder.App;

public class SystemUtil {

    /**
     * Copies to the clipboard and says so.
     */
    public static void copyStr(String str) {
        TxtUtil.init(App.getInstance(), str);
    }

    public static String getSystemVersion() {
        // The user-visible release name, not the numeric API level.
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
