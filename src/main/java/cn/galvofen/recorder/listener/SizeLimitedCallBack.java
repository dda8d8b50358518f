/*
 * Listener for two answers: go to the cutting page, or ignore the limit.
 */
package cn.galvofen.recorder.listener;

public interface SizeLimitedCallBack {
    void toCutPage();

    void ignore();
}
