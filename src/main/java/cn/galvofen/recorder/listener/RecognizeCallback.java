/*
 * Outcome listener for recognition requests: a parsed RecognizeResult on success, otherwise an
 * error message.
 */
package cn.galvofen.recorder.listener;

import cn.galvofen.recorder.entity.RecognizeResult;

public interface RecognizeCallback {
    //请求成功
    void success(RecognizeResult recognizeResult);

    //请求失败
    void failure(String errorMsg);
}
