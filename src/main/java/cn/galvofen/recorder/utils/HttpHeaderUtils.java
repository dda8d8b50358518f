package cn.galvofen.recorder.utils;

import android.content.Context;

import cn.galvofen.recorder.network.NetworkRequestInfo;

import com.pelredex.demo.network_api.interceptor.RequestInterceptor;

import java.util.Map;
import java.util.TreeMap;

/**
 * The common headers and sign that RequestInterceptor adds to API calls, for requests made
 * outside Retrofit.
 */
public class HttpHeaderUtils {

    /**
     * params, when given, are signed along with the headers, as the interceptor does with a GET's
     * query.
     */
    public static Map<String, String> getHeadersByDefault(Context context, Map<String, String> params) {
        TreeMap<String, String> headers = new RequestInterceptor(new NetworkRequestInfo()).getCommonHeader(null);
        TreeMap<String, String> signed = new TreeMap<>(headers);
        if (params != null) {
            signed.putAll(params);
        }
        headers.put("sign", RequestInterceptor.sign(signed));
        return headers;
    }
}
