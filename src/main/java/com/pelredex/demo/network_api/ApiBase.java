/*
 * Base for Retrofit API classes that share one request setup. setNetworkRequestInfo stores the
 * static request info and builds the shared interceptors. It must run before any subclass
 * constructor, because the constructor builds an OkHttpClient from those interceptors and reads
 * isDebug from the info. Each instance gets its own client and Retrofit with RxJava2 and Gson
 * adapters. ApiSubscribe runs a call on the io scheduler, delivers results on the main thread, and
 * routes items and errors through the shared ErrorTransformer.
 */
package com.pelredex.demo.network_api;

import android.util.Log;

import com.pelredex.demo.network_api.errorhandler.AppDataErrorHandler;
import com.pelredex.demo.network_api.errorhandler.HttpErrorHandler;
import com.pelredex.demo.network_api.interceptor.MoreBaseUrlInterceptor;
import com.pelredex.demo.network_api.interceptor.RequestInterceptor;
import com.pelredex.demo.network_api.interceptor.ResponseInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiBase {

    protected static INetworkRequestInfo networkRequestInfo;

    private static ErrorTransformer sErrorTransformer = new ErrorTransformer();

    private static RequestInterceptor sHttpsRequestInterceptor;
    private static ResponseInterceptor sHttpsResponseInterceptor;
    private static MoreBaseUrlInterceptor sHttpsMoreBaseUrlInterceptor;

    protected Retrofit retrofit;

    /**
     * Replacing the info builds new interceptors, but clients that are already built keep the old
     * ones.
     */
    public static void setNetworkRequestInfo(INetworkRequestInfo info) {
        networkRequestInfo = info;

        sHttpsRequestInterceptor = new RequestInterceptor(info);
        sHttpsResponseInterceptor = new ResponseInterceptor();
        sHttpsMoreBaseUrlInterceptor = new MoreBaseUrlInterceptor(info);
    }

    protected ApiBase(String baseUrl) {

        retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS);

        // Application interceptors run in the order they are added. MoreBaseUrlInterceptor runs
        // first, then RequestInterceptor, which adds the common headers and the sign, then
        // ResponseInterceptor. The logger runs last, so it logs the request with those headers.
        builder.addInterceptor(sHttpsMoreBaseUrlInterceptor);
        builder.addInterceptor(sHttpsRequestInterceptor);
        builder.addInterceptor(sHttpsResponseInterceptor);

        setLoggingLevel(builder);

        builder.dns(new Ipv4FirstDns());

        OkHttpClient okHttpClient = builder.build();

        Dispatcher dis = okHttpClient.dispatcher();
        // Raises the limit on concurrent asynchronous calls per host to 20 on this client's
        // dispatcher.
        dis.setMaxRequestsPerHost(20);

        return okHttpClient;
    }


    private void setLoggingLevel(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("RetrofitLog", "retrofitbace = " + message);
            }
        });
        // BODY logs full headers and bodies when isDebug is true; NONE turns logging off
        // otherwise.
        loggingInterceptor.setLevel(networkRequestInfo.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);
    }

    protected void ApiSubscribe(Observable o, Observer subscriber) {
        // compose comes after observeOn, so the data check and the error conversion run on the
        // main thread.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(sErrorTransformer)
                .subscribe(subscriber);
    }

    private static class ErrorTransformer<T> implements ObservableTransformer {
        @Override
        public ObservableSource apply(Observable observable) {
            return observable.map(new AppDataErrorHandler())
                    .onErrorResumeNext(new HttpErrorHandler());
        }
    }
}
