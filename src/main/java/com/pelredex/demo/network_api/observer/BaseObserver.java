package com.pelredex.demo.network_api.observer;

import com.pelredex.demo.network_api.beans.BaseResponse;
import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.pelredex.demo.network_api.errorhandler.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a reply with code 0 to onSuccess; any other code, and any failure of the request, reaches
 * onError as an ErrorMessage.
 */
public abstract class BaseObserver<T extends BaseResponse> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(ErrorMessage errorMessage);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t.getCode() == 0) {
            onSuccess(t);
        } else {
            onError(new ErrorMessage(t.getCode(), t.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
    }
}
