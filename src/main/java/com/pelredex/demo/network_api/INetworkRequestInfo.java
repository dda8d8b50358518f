/*
 * Supplies the debug flag, the URLs, and the session and device values that RequestInterceptor
 * sends as common headers.
 */
package com.pelredex.demo.network_api;

public interface INetworkRequestInfo {

    public boolean isDebug();

    public String baseUrl();
    public String baiduUrl();

    String sessionid();

    String channel();

    String version();

    String system();

    String model();

    String imei();

    String imsi();

    String oaid();

    String adId();
}
