package cn.galvofen.recorder.common;

import android.os.Build;

/**
 * The device's brand in lower case, such as "oppo" or "vivo".
 */
public class DeviceInfo {
    public static final String brand = Build.BRAND.toLowerCase();
}
