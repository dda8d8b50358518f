package cn.galvofen.recorder.utils;

import com.pelredex.demo.network_api.interceptor.RequestInterceptor;

/**
 * Sign of the translate API: md5 of appid + q + salt + key, 32 lower-case hex digits.
 */
public class Md5SignUtils {
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String KEY = "YOUR_TRANSLATE_KEY";

    public static String getMD5Sign(String q, String salt) {
        return RequestInterceptor.getMD5(APP_ID + q + salt + KEY, false, 32);
    }
}
