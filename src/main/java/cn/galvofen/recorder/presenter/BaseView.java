/*
 * Generic view contract that receives its presenter and shows network errors.
 */
package cn.galvofen.recorder.presenter;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;

public interface BaseView<T> {
    void setPresenter(T t);
    void setErrorMessage(ErrorMessage errorMessage);
}
