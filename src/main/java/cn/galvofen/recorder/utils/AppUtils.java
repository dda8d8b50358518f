package cn.galvofen.recorder.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    private static long lastClickTime;

    public static boolean isPackageExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the click may proceed: at least DEFAULT_INTERVAL ms since the last one that did.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < ClickExtKt.getDEFAULT_INTERVAL()) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
