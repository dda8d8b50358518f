/*
 * Acts as the map step of the network error chain. Each BaseResponse item passes through
 * unchanged; a failed instanceof check logs and throws a RuntimeException.
 */
package com.pelredex.demo.network_api.errorhandler;

import android.util.Log;

import com.pelredex.demo.network_api.beans.BaseResponse;

import io.reactivex.functions.Function;

public class AppDataErrorHandler implements Function<BaseResponse, BaseResponse> {
    @Override
    public BaseResponse apply(BaseResponse result) throws Exception {

        if (!(result instanceof BaseResponse)) {
            Log.e("test", "application error.");
            throw new RuntimeException();
        }

        return result;
    }

}
