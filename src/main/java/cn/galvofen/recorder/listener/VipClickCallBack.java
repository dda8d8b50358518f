/*
 * Listener for opening VIP or closing; FreeTryTransferCallBack adds a free-trial choice.
 */
package cn.galvofen.recorder.listener;

public interface VipClickCallBack {
    void vipOpenClick();

    void close();
}
