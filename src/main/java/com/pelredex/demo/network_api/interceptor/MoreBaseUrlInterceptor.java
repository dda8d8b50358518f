package com.pelredex.demo.network_api.interceptor;

import com.pelredex.demo.network_api.INetworkRequestInfo;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * A request carrying the header "url_name: baidu" is sent to baiduUrl() instead of the base URL;
 * the header itself is dropped. Other requests pass unchanged.
 */
public class MoreBaseUrlInterceptor implements Interceptor {

    private INetworkRequestInfo mNetworkRequestInfo;

    public MoreBaseUrlInterceptor(INetworkRequestInfo networkRequestInfo) {
        this.mNetworkRequestInfo = networkRequestInfo;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"baidu".equals(request.header("url_name"))) {
            return chain.proceed(request);
        }
        HttpUrl base = HttpUrl.get(mNetworkRequestInfo.baiduUrl());
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return chain.proceed(request.newBuilder().removeHeader("url_name").url(url).build());
    }
}
