/*
 * Outcome listener for translation requests: a TranslateResult on success, otherwise an error
 * message.
 */
package cn.galvofen.recorder.listener;

import cn.galvofen.recorder.entity.TranslateResult;

public interface TranslateResultCallback {
    //请求成功
    void success(TranslateResult translateResult);

    //请求失败
    void failure(String errorMsg);

}
