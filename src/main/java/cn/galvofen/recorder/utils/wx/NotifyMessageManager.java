package cn.galvofen.recorder.utils.wx;

/**
 * Holds the screen waiting for a WeChat pay or sign-in result; BridgeUtils passes the result on.
 */
public class NotifyMessageManager {
    private static final NotifyMessageManager instance = new NotifyMessageManager();
    INotifyMessage notifyMessage;
    INotifyThirdLogin notifyThirdLogin;

    public static NotifyMessageManager getInstace() {
        return instance;
    }

    public void setNotifyMessage(INotifyMessage notifyMessage) {
        this.notifyMessage = notifyMessage;
    }

    public void setNotifyMessage(INotifyThirdLogin notifyThirdLogin) {
        this.notifyThirdLogin = notifyThirdLogin;
    }
}
