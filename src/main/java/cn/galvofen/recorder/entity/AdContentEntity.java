/*
 * Holds channel identifier strings on top of the library's ad content data. Constant names differ
 * from their values, e.g. CHUANSHANJIA holds "TOUTIAO".
 */
package cn.galvofen.recorder.entity;

import com.daldero.library.ad.AdContentData;

public class AdContentEntity extends AdContentData {
    public static final String BXM = "BXM";
    public static final String GUANGDIANTONG = "GDT";
    public static final String CHUANSHANJIA = "TOUTIAO";
    public static final String KUAI_SHOU = "KS";
    // 珊瑚广告
    public static final String CORAL = "CORAL";

}
