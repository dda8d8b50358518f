/*
 * Supplies the network library's INetworkRequestInfo with device, build, session and
 * server-address values. Most values are read fresh on each call from SystemUtil, the App instance
 * or SharedPreferencesHelper.
 */
package cn.galvofen.recorder.network;

import cn.galvofen.recorder.App;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.SystemUtil;

import com.pelredex.demo.network_api.INetworkRequestInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.vector.update_app.utils.AppUpdateUtils;

public class NetworkRequestInfo implements INetworkRequestInfo {

    @Override
    public String system() {
        return "Android_" + SystemUtil.getSystemVersion();
    }

    @Override
    public String channel() {
        // The result is Other both when the Walle reader falls back to its default and when it
        // throws.
        String channel = "Other";
        try {
            channel = WalleChannelReader.getChannel(App.getInstance(), "Other");
        } catch (Exception ignored) {
        }
        return channel;
    }

    @Override
    public String version() {
        return AppUpdateUtils.getVersionName(App.getInstance());
    }

    @Override
    public String model() {
        return SystemUtil.getSystemModel();
    }

    @Override
    public String sessionid() {
        // The session id is whatever string is stored under the cookie key.
        return SharedPreferencesHelper.getString("cookie");
    }

    /**
     * imei and imsi always return an empty string and read nothing from the device.
     */
    @Override
    public String imei() {
        return "";
    }

    @Override
    public String oaid() {
        return SharedPreferencesHelper.getString("oaid");
    }

    @Override
    public String adId() {
        return SharedPreferencesHelper.getString("adid");
    }

    @Override
    public String imsi() {
        return "";
    }

    /**
     * Fixed to false regardless of build type.
     */
    @Override
    public boolean isDebug() {
        return false;
    }

    /**
     * This is the same address that PostApi passes to ApiBase, so both sides use one base URL.
     */
    @Override
    public String baseUrl() {
        return PostApi.HTTP_ADDRESS;
    }

    @Override
    public String baiduUrl() {
        return PostApi.BAIDU_ADDRESS;
    }
}
