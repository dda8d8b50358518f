package cn.galvofen.recorder.utils.wx;

/**
 * WeChat sign-in result: the auth code WeChat hands back.
 */
public interface INotifyThirdLogin {
    void loginByWxCode(String code);
}
