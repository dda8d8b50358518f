/*
 * Singleton holding a phone-number format check.
 */
package cn.galvofen.recorder.utils;

public class InfoMatcherUtils {
    private static final InfoMatcherUtils instance = new InfoMatcherUtils();

    public static InfoMatcherUtils getInstance() {
        return instance;
    }

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public boolean checkTel(String phone) {
        // matches requires the whole string to fit. So a 12-digit "138001380001" fails, and so
        // does a number with a leading space.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
