package cn.galvofen.recorder.utils;

import android.content.Context;

/**
 * The WeChat app id of the last pay request and the personalised-ad switch (on until turned off),
 * kept with the other settings in SharedPreferencesHelper.
 */
public class SharedPreferencesUtil {
    private static final SharedPreferencesUtil instance = new SharedPreferencesUtil();

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    public void setWxAppId(Context context, String appId) {
        SharedPreferencesHelper.put("wx_app_id", appId);
    }

    public String getWxAppId(Context context) {
        return SharedPreferencesHelper.getString("wx_app_id");
    }

    public void setAdAreaSetting(Context context, boolean isOn) {
        SharedPreferencesHelper.put("ad_area_setting", isOn);
    }

    public boolean getAdAreaSetting(Context context) {
        return (Boolean) SharedPreferencesHelper.get("ad_area_setting", true);
    }
}
