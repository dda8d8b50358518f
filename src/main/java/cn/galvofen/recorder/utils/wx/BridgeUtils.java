package cn.galvofen.recorder.utils.wx;

/**
 * Carries results from the WeChat callback activities to the screen registered in
 * NotifyMessageManager.
 */
public class BridgeUtils {
    private static final BridgeUtils instance = new BridgeUtils();

    public static BridgeUtils getInstace() {
        return instance;
    }

    /**
     * Pay result: 1 paid, 2 failed.
     */
    public void setResult(int code) {
        INotifyMessage notifyMessage = NotifyMessageManager.getInstace().notifyMessage;
        if (notifyMessage != null) {
            notifyMessage.sendMessage(code);
        }
    }

    /**
     * Sign-in result: the WeChat auth code.
     */
    public void setResult(String code) {
        INotifyThirdLogin notifyThirdLogin = NotifyMessageManager.getInstace().notifyThirdLogin;
        if (notifyThirdLogin != null) {
            notifyThirdLogin.loginByWxCode(code);
        }
    }
}
