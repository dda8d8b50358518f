/*
 * Adds common headers and a signature to every outgoing request. getCommonHeader collects session
 * and device values into a key-sorted TreeMap. intercept adds each non-empty value as a header,
 * merges GET query parameters into the same map, and passes the map to sign. sign joins the
 * remaining entries as key=value pairs, appends the key, and returns the uppercase 32-character
 * MD5 hex of that string as the sign header.
 */
package com.pelredex.demo.network_api.interceptor;

import android.text.TextUtils;

import com.pelredex.demo.network_api.INetworkRequestInfo;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能描述：
 * <p>
 * 拦截器的意义是：客户端再请求接口时，拼在请求接口上公用
 */
public class RequestInterceptor implements Interceptor {

    private INetworkRequestInfo mNetworkRequestInfo;

    public RequestInterceptor(INetworkRequestInfo networkRequestInfo) {
        this.mNetworkRequestInfo = networkRequestInfo;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // Headers are added before the query merge and before sign removes entries. So model, imsi
        // and adrid still go out as headers, and query parameters only feed the signature.
        TreeMap<String, String> commonHeaderTreeMap = getCommonHeader(request);
        for (Map.Entry<String, String> entry : commonHeaderTreeMap.entrySet()) {
            String headerKey = entry.getKey();
            String headerValue = entry.getValue();
            if (!TextUtils.isEmpty(headerValue)) {
                requestBuilder.addHeader(headerKey, headerValue);
            }
        }

        if ("GET".equals(request.method())) {  //get请求
            // A query parameter with the same name as a header replaces that value in the map, so
            // the signature uses the query value.
            for (String key : request.url().queryParameterNames())
                commonHeaderTreeMap.put(key, request.url().queryParameter(key));
        }

        requestBuilder.addHeader("sign", sign(commonHeaderTreeMap));


        Request.Builder builder = requestBuilder
                .method(request.method(), request.body());

        Request newRequest = builder.build();
        Response response = chain.proceed(newRequest);

        return response;
    }


    /**
     * Signs the given headers and parameters; model, imsi and adrid are removed from the map
     * first, as they are not signed.
     */
    public static String sign(TreeMap<String, String> commonHeaderTreeMap) {
        // 以下字段不参与签名
        commonHeaderTreeMap.remove("model");
        commonHeaderTreeMap.remove("imsi");
        commonHeaderTreeMap.remove("adrid");

        // The TreeMap iterates in key order, so for example {version=1, system=a, time=100} joins
        // as system=a&time=100&version=1. Empty and null values are skipped without adding a
        // separator.
        StringBuffer paramsURL = new StringBuffer();
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : commonHeaderTreeMap.entrySet()) {
            String headerKey = entry.getKey();
            String headerValue = entry.getValue();
            if (!TextUtils.isEmpty(headerValue)) {
                if (!isFirst) {
                    paramsURL.append("&");
                }
                isFirst = false;
                paramsURL.append(headerKey).append("=").append(headerValue);
            }
        }
        paramsURL.append("&key=").append("YOUR_SIGN_KEY");
        return getMD5(paramsURL.toString(), true, 32);
    }

    public TreeMap<String, String> getCommonHeader(Request request) {
        TreeMap<String,String> params = new TreeMap<>();
        String sessionId = mNetworkRequestInfo.sessionid();
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionid", sessionId);
        }
        params.put("version", mNetworkRequestInfo.version());
        params.put("system", mNetworkRequestInfo.system());
        params.put("model", mNetworkRequestInfo.model());

        String channel = mNetworkRequestInfo.channel();
        if (!TextUtils.isEmpty(channel)) {
            params.put("channel", channel);
        }
        String imei = mNetworkRequestInfo.imei();
        if (!TextUtils.isEmpty(imei)) {
            params.put("imei", imei);
        }
        String imsi = mNetworkRequestInfo.imsi();
        if (!TextUtils.isEmpty(imsi)) {
            params.put("imsi", imsi);
        }
        String oaid = mNetworkRequestInfo.oaid();
        if (!TextUtils.isEmpty(oaid)) {
            params.put("oaid", oaid);
        }
        String adId = mNetworkRequestInfo.adId();
        // adrid is stored even when null or empty. Such a value is skipped when headers are added,
        // and sign removes the entry anyway.
        params.put("adrid", adId);
        // Unix time in seconds; for example, a clock reading of 1700000000123 ms gives 1700000000.
        long time = System.currentTimeMillis() / 1000;
        params.put("time", String.valueOf(time));
        return params;
    }



    public static String getMD5(String info, boolean isUpperCase, Integer bit) {
        String resultString = new String();
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("md5");
            md.update(info.getBytes());
            byte[] b = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so -1 becomes 255 and prints as ff. Values below 16 get a
                // leading zero, so 5 prints as 05, which keeps two hex digits per byte.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            //32位加密
            resultString = buf.toString();
            // A bit value of 16 keeps hex characters 8 to 23 of the 32, which is the middle half
            // of the digest. Any other bit value returns all 32.
            if (bit == 16) {
                //16位的加密
                resultString = buf.toString().substring(8, 24).toString();
                if (isUpperCase) {
                    resultString = resultString.toUpperCase();
                }
            } else {
                if (isUpperCase) {
                    resultString = resultString.toUpperCase();
                }
            }

        } catch (Exception e) {
            // If the digest fails, the exception is printed and the initial empty string is
            // returned.
            e.printStackTrace();
            System.out.println("md5加密抛出异常！");
        }
        return resultString;
    }

}
