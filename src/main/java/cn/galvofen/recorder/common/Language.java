/*
 * Enumerates languages, each pairing a Chinese display name, a short language code and a mipmap
 * icon resource id. getLanguageValue turns a display name back into its code by scanning values()
 * in declaration order. The getters read the three fields. The setters change them on the shared
 * enum constant, so every user of that constant sees the change for the rest of the process.
 */
package cn.galvofen.recorder.common;

import cn.galvofen.recorder.R;

public enum Language {


    AUTO("自动","auto",R.mipmap.lan_auto),
    ZH("中文", "zh",R.mipmap.lan_zh),
    EN("英语", "en",R.mipmap.lan_en),
    JP("日语", "jp",R.mipmap.lan_jp),
    KOR("韩语", "kor",R.mipmap.lan_kor),
    FRA("法语", "fra",R.mipmap.lan_fra),
    SPA("西班牙语", "spa",R.mipmap.lan_spa),
    TH("泰语", "th",R.mipmap.lan_th),
    ARA("阿拉伯语", "ara",R.mipmap.lan_ara),
    RU("俄语", "ru",R.mipmap.lan_ru),
    PT("葡萄牙语", "pt",R.mipmap.lan_pt),
    DE("德语", "de",R.mipmap.lan_de),
    IT("意大利语", "it",R.mipmap.lan_it),
    EL("希腊语", "el",R.mipmap.lan_el),
    NL("荷兰语", "nl",R.mipmap.lan_nl),
    PL("波兰语", "pl",R.mipmap.lan_pl),
    BUL("保加利亚", "bul",R.mipmap.lan_bul),
    EST("爱沙尼亚语", "est",R.mipmap.lan_est),
    DAN("丹麦语", "dan",R.mipmap.lan_dan),
    FIN("芬兰语", "fin",R.mipmap.lan_fin),
    CS("捷克语", "cs",R.mipmap.lan_cs),
    ROM("罗马尼亚语", "rom",R.mipmap.lan_rom),
    SLO("斯洛文尼亚语", "slo",R.mipmap.lan_slo),
    SWE("瑞典语", "swe",R.mipmap.lan_swe),
    HU("匈牙利语", "hu",R.mipmap.lan_hu),
    VIE("越南语", "vie",R.mipmap.lan_vie);


    private String name;
    private String value;
    private int resId;


    Language(String name, String value,int resId) {
        this.name = name;
        this.value = value;
        this.resId = resId;
    }

    /**
     * Compares with name.equals, so a null argument throws NullPointerException, and a name that
     * matches no constant returns null. Example: "英语" matches EN and yields "en".
     */
    public static String getLanguageValue(String name){
        String retValue = null;
        Language[] language = Language.values();
        for (Language l:language){
            if (name.equals(l.getName())){
                retValue = l.getValue();
                return retValue;
            }
        }
        return retValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
