/*
 * Listener for three choices: a free trial transfer, opening VIP, or closing.
 */
package cn.galvofen.recorder.listener;

public interface FreeTryTransferCallBack {
    void freeTryTransfer();

    void vipOpenClick();

    void close();
}
