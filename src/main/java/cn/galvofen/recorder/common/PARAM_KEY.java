/*
 * Holds three string keys, h5_pay, wechat_mini and wechat_app, as public static final constants.
 */
package cn.galvofen.recorder.common;

public class PARAM_KEY {

    public final static String H5_PAY = "h5_pay";

    public static final String WECHAT_MINI = "wechat_mini";

    public static final String WECHAT_APP = "wechat_app";
}
