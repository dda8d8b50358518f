package cn.galvofen.recorder.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return BeanUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return BeanUtils.isNotEmpty(str);
    }

    /**
     * Hides the middle four digits of a mobile number: "13812345678" gives "138****5678". Other
     * text is returned as it is.
     */
    public static String changPhoneNumber(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
