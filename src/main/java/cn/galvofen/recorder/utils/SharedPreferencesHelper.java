package cn.galvofen.recorder.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.galvofen.recorder.App;

/**
 * The app's settings and sign-in state. put stores ints and booleans as such, anything else as
 * a String.
 */
public class SharedPreferencesHelper {

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("recorder", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /**
     * The stored value, whatever its type, or defaultValue when there is none.
     */
    public static Object get(String key, Object defaultValue) {
        Object value = sp().getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * True until SplashADActivity stores isShowGuidePage = 1 on the first guide.
     */
    public static boolean isShowGuidePage() {
        return getInt("isShowGuidePage") != 1;
    }

    /**
     * Uses up the one free-try transcription.
     */
    public static void setIsFreeTryChance() {
        put("free_try_chance", false);
    }

    /**
     * True while the free try has not been used.
     */
    public static boolean getIsFreeTryChance() {
        return sp().getBoolean("free_try_chance", true);
    }
}
