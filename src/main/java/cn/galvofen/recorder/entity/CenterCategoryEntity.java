/*
 * Describes one list entry: a string type key, a title, an int resource id and a free extra
 * string, plus VIP expiry fields that are filled in afterwards. The class constants supply
 * possible type keys. The constructor accepts any string for type and does not check it against
 * them.
 */
package cn.galvofen.recorder.entity;

public class CenterCategoryEntity {


    /**
     * Most key values are lower-case strings. The two time-card keys instead use upper-case values
     * identical to their constant names, so a value cannot be inferred from the naming pattern of
     * the others.
     */
    public final static String MY_MESSAGE = "my_message"; //我的信息
    public final static String MINE_MESSAGE = "mine_message"; //我的广播
    //共同建议
    public final static String COMMEN_SUGGESTION = "common_suggestion";
    public final static String SETTING_TIME_CARD = "SETTING_TIME_CARD"; //时长卡
    public final static String SETTING_QUEST_TIME_CARD = "SETTING_QUEST_TIME_CARD"; //时长卡
    public final static String SHARE_APP = "share_app"; //分享
    public final static String INTRODUCE_APPLICATION = "introduce_application"; //介绍

    public final static String GIVE_FIVE_STAR = "give_five_star"; //五星好评
    public final static String FEED_BACK = "feedback"; //意见反馈
    public final static String CURRENT_VERSION = "current_version"; //当前版本
    public final static String FILING_VERSION = "filing_version"; //备案版本

    public final static String USER_PERMISSIONS = "user_permissions"; //用户权限
    public final static String OTHER_SETTING = "other_setting"; //其他设置
    public final static String THIRD_SDK_LIST = "third_sdk_list"; //第三方列表
    public final static String CLEAR_CACHE = "clear_cache"; //清除缓存
    public final static String VIP_TIME_LIMIT = "vip_time_vlimit";//VIP到期日期
    public final static String PRIVACY_STATEMENT = "privacy_statement";//隐私协议
    public final static String AD_FEEDBACK = "ad_feedback";// 广告反馈
    public final static String AD_LOCAL_RECOMMEND = "ad_local_recommend";// 本地化推荐广告
    public final static String AD_PERSONAL_RECOMMEND = "ad_personal_recommend";// 个性化推荐广告


    /**
     * Set by the constructor and replaceable through setType. Nothing restricts it to the
     * constants above.
     */
    private String type;
    private String title;
    private int resId;
    private String other;

    /**
     * vipTime and vipIsValid are not touched by the constructor, so they stay null and 0 until
     * setVipTime and setVipIsValid are called.
     */
    private String vipTime;
    private int vipIsValid;

    /**
     * Only the four display fields are taken here. The VIP fields must be filled by their setters
     * afterwards, or readers see null and 0.
     */
    public CenterCategoryEntity(String type, String title, int resId, String other) {
        this.type = type;
        this.title = title;
        this.resId = resId;
        this.other = other;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public int getVipIsValid() {
        return vipIsValid;
    }

    public void setVipIsValid(int vipIsValid) {
        this.vipIsValid = vipIsValid;
    }
}
