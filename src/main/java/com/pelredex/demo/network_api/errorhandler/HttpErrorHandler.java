/*
 * Turns any stream error into a new error built by ExceptionHandle.handleException, so subscribers
 * receive the converted throwable.
 */
package com.pelredex.demo.network_api.errorhandler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpErrorHandler<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandle.handleException(throwable));
    }
}
