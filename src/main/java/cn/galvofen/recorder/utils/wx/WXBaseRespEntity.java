package cn.galvofen.recorder.utils.wx;

/**
 * The part of WeChat's auth response the app reads: the auth code.
 */
public class WXBaseRespEntity {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
