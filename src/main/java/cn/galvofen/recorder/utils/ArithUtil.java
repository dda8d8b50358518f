/*
 * Decimal arithmetic helpers built on BigDecimal. The double overloads convert through
 * Double.toString, so a value like 0.1 is taken as its short decimal text rather than its binary
 * expansion, and then convert the result back to double. The String overloads parse the text
 * directly and return the result with a fixed number of decimals. Every rounding uses
 * ROUND_HALF_UP, and every method that takes scale rejects a negative value with
 * IllegalArgumentException but accepts 0.
 */
package cn.galvofen.recorder.utils;

import java.math.BigDecimal;

public class ArithUtil {
    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Example: add(0.1, 0.2) returns 0.3, where plain double addition gives
        // 0.30000000000000004. A NaN or infinite input makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
    public static String add(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // Both inputs must be valid decimal strings, or the constructor throws
        // NumberFormatException; add("1.005", "2", 2) gives "3.01" after half-up rounding.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的减法运算
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
    public static String sub(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的乘法运算
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static String mul(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Example: mul("1.25", "3", 1) computes 3.75 and rounds it half up to "3.8".
        return b1.multiply(b2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的除法运算
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The scale is required because an exact quotient such as 10/3 would not terminate;
        // div(10, 3, 2) returns 3.33. A zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String div(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static double round(double v,int scale){
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    public static String round(String v,int scale){
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(v);
        // setScale pads as well as rounds: round("2.345", 2) is "2.35" and round("2", 2) is
        // "2.00".
        return b.setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }
    public static String remainder(String v1,String v2,int scale){
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The remainder keeps the sign of the dividend: remainder("-7.5", "2", 1) is "-1.5".
        return b1.remainder(b2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }
    public static boolean compare(String v1,String v2){
       // True only when v1 is strictly greater. compareTo ignores scale, so "1.0" against "1.00"
       // compares equal and yields false.
       return new BigDecimal(v1).compareTo(new BigDecimal(v2)) > 0;
    }
}
