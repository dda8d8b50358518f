package cn.galvofen.recorder.utils.wx;

/**
 * WeChat pay result: 1 paid, 2 failed or cancelled.
 */
public interface INotifyMessage {
    void sendMessage(int code);
}
