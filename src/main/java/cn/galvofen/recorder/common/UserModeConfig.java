/*
 * Keeps one process-wide object of user and app settings, loaded lazily from the JSON stored under
 * the preference key recorder_config and parsed with Gson. getInstance builds it once under
 * double-checked locking and never rereads preferences afterwards. setUserModeConfig swaps in a
 * different object. Most flags are stored as "1"/"0" strings or 1/0 ints and read through boolean
 * helpers that test for "1" or 1. Gson matches fields by their Java names, so renaming a field
 * changes which JSON key fills it.
 */
package cn.galvofen.recorder.common;

import android.text.TextUtils;

import cn.galvofen.recorder.entity.AppUpdateEntity;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class UserModeConfig {

    /**
     * volatile makes an assigned instance fully visible to other threads, which the unlocked first
     * check in getInstance relies on.
     */
    private static volatile UserModeConfig userModeConfig;
    /**
     * Field initialisers like this one apply to parsed objects too. Gson builds the object through
     * the private no-argument constructor and then sets only the keys present in the JSON.
     */
    private String filingName = "";
    private String filingNumber = "";
    private int discount1;
    private int discount2;

    private UserModeConfig() {
    }

    public static UserModeConfig getInstance() {
        // The first check runs without the lock, so calls after initialisation skip
        // synchronisation. The second check inside the lock stops two threads that both saw null
        // from each loading an instance.
        if (userModeConfig == null) {
            synchronized (UserModeConfig.class) {
                if (userModeConfig == null) {
                    // A default instance is built first. If the stored JSON is empty or fails
                    // to parse, this default is the one returned.
                    UserModeConfig instance = new UserModeConfig();

                    // Only JsonSyntaxException is caught, and a malformed string leaves the
                    // default instance in place. Any other exception propagates before the
                    // assignment below, leaving the singleton null, so the next call tries again.
                    try {
                        String dataStr = (String) SharedPreferencesHelper.get("recorder_config", "");
                        if (!TextUtils.isEmpty(dataStr)) {
                            Gson gson = new Gson();
                            UserModeConfig config = gson.fromJson(dataStr, UserModeConfig.class);
                            // This replaces the default with the parsed object, so getInstance
                            // returns the parsed copy from now on.
                            instance = config;
                        }

                    } catch (JsonSyntaxException ignored) {
                    }
                    // Assigned only after parsing finishes, so other threads never see a
                    // half-filled object through the volatile field.
                    userModeConfig = instance;
                }
            }
        }
        return userModeConfig;
    }

    /**
     * Although this is an instance method, it replaces the shared static instance, so it works
     * when called on any object. Nothing is written to preferences here. Passing null makes the
     * next getInstance load again from recorder_config.
     */
    public void setUserModeConfig(UserModeConfig userModeConfig) {
        UserModeConfig.userModeConfig = userModeConfig;
    }

    /**
     * isShowGuide starts at 0 and has no setter, so this returns false unless the stored JSON sets
     * isShowGuide to 1.
     */
    public Boolean getIsShowGuide() {
        return isShowGuide == 1;
    }

    private int isShowGuide = 0;

    public String getFilingName() {
        return filingName;
    }

    public void setFilingName(String filingName) {
        this.filingName = filingName;
    }

    public String getFilingNumber() {
        return filingNumber;
    }

    public void setFilingNumber(String filingNumber) {
        this.filingNumber = filingNumber;
    }


    private int theFreeTime = 0;

    /**
     * True only for exactly 1; any other stored number, such as 2, counts as false.
     */
    public boolean getDiscount1() {
        return discount1 == 1;
    }

    public void setDiscount1(int discount1) {
        this.discount1 = discount1;
    }

    public boolean getDiscount2() {
        return discount2 == 1;
    }

    public void setDiscount2(int discount2) {
        this.discount2 = discount2;
    }

    private int isLogin;

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public String getVipIsValid() {
        return vipIsValid;
    }

    /**
     * Calls equals on the field itself, so vipIsValid must be non-null here. isVipIsValid below
     * instead returns false when the value is null.
     */
    public boolean isVipUser() {
        return vipIsValid.equals("1");
    }

    public void setVipIsValid(String vipIsValid) {
        this.vipIsValid = vipIsValid;
    }

    private String vipTime;
    private String vipIsValid;
    private String isShowVip;

    /**
     * The three binding flags, isShowLoginVip, isAdConfirm and isGuest have no setters, so their
     * values come only from the parsed JSON or their initialisers.
     */
    private int isBindQq;

    public Boolean getIsBindQq() {
        return isBindQq == 1;
    }

    private int isBindWx;

    public Boolean getIsBindWx() {
        return isBindWx == 1;
    }

    private int isBindMobie;

    public Boolean getIsBindMobie() {
        return isBindMobie == 1;
    }


    /**
     * Reads through getInstance rather than this object, so on a separate copy it reports the
     * shared instance's flag. "1".equals makes a null value give false.
     */
    public boolean isVipIsValid() {
        return "1".equals(UserModeConfig.getInstance().getVipIsValid());
    }

    public String getIsShowVip() {
        return isShowVip;
    }

    /**
     * Throws NullPointerException while isShowVip is null, since it has no initialiser and is set
     * only by the setter or the JSON.
     */
    public boolean isShowVip() {
        return isShowVip.equals("1");
    }


    /**
     * getTaskIsFree turns null into "0", so an unset taskIsFree counts as free: null gives "0" and
     * true, while "1" gives false. Like isVipIsValid, this checks the shared instance.
     */
    public boolean isFree() {
        return "0".equals(UserModeConfig.getInstance().getTaskIsFree());
    }


    public void setIsShowVip(String isShowVip) {
        this.isShowVip = isShowVip;
    }

    public String getIsShowAd() {

        return isShowAd;
    }

    public void setIsShowAd(String isShowAd) {
        this.isShowAd = isShowAd;
    }

    public String getAllFinished() {
        return allFinished;
    }

    public void setAllFinished(String allFinished) {
        this.allFinished = allFinished;
    }

    private String allFinished;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    private String notice;
    private int id;
    private int appId;
    private String mobile;
    private String nickName;
    private String intro;
    private int coinAmount;
    private String shortVipTime;
    private String fullVipTime;
    private String avatar;
    /**
     * A nested object that Gson parses along with the rest; it stays null when the JSON has no
     * appUpdateInfo key.
     */
    private AppUpdateEntity appUpdateInfo;
    private String isShowAd;

    private int isShowLoginVip = 0;

    public AppUpdateEntity getAppUpdateInfo() {
        return appUpdateInfo;
    }

    public void setAppUpdateInfo(AppUpdateEntity appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }


    /**
     * 头条id
     */
    private String toutiaoAppId;

    public Boolean getIsShowLoginVip() {
        return isShowLoginVip == 1;
    }

    /**
     * Falls back to the literal "TOUTIAO_APP_ID" only when the field is null; an empty string is
     * returned as is.
     */
    public String getToutiaoAppId() {
        return toutiaoAppId == null ? "TOUTIAO_APP_ID" : toutiaoAppId;
    }

    public void setToutiaoAppId(String toutiaoAppId) {
        this.toutiaoAppId = toutiaoAppId;
    }

    /**
     * Same null fallback, using the literal "GDT_APP_ID".
     */
    public String getGdtAppId() {
        return gdtAppId == null ? "GDT_APP_ID" : gdtAppId;
    }

    public void setGdtAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    /**
     * Like isVipIsValid, this checks the shared instance, not this object, and treats null as
     * false.
     */
    public boolean isShowAd() {
        return "1".equals(UserModeConfig.getInstance().getIsShowAd());
    }

    /**
     * 优量汇id
     */
    private String gdtAppId;
    private String switchLogout;

    /**
     * Reads the same int as getIsLogin and reports true only when it is 1.
     */
    public boolean isLogin() {
        return isLogin == 1;
    }


    /**
     * 是否为免费状态，"0" 为免费
     */
    private String taskIsFree;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(int coinAmount) {
        this.coinAmount = coinAmount;
    }

    public String getShortVipTime() {
        return shortVipTime;
    }

    public void setShortVipTime(String shortVipTime) {
        this.shortVipTime = shortVipTime;
    }

    public String getFullVipTime() {
        return fullVipTime;
    }

    public void setFullVipTime(String fullVipTime) {
        this.fullVipTime = fullVipTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTaskIsFree() {
        return taskIsFree == null ? "0" : taskIsFree;
    }

    public void setTaskIsFree(String taskIsFree) {
        this.taskIsFree = taskIsFree;
    }


    /**
     * Unlike the other two ad ids, a null ksAppid falls back to an empty string.
     */
    public String getKsAppid() {
        return ksAppid == null ? "" : ksAppid;
    }

    public void setKsAppid(String ksAppid) {
        this.ksAppid = ksAppid;
    }

    /**
     * 快手id
     */
    private String ksAppid;

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    private String wxOpenid;

    public String getWithdraw_note() {
        return withdraw_note;
    }

    public void setWithdraw_note(String withdraw_note) {
        this.withdraw_note = withdraw_note;
    }

    private String withdraw_note;

    /**
     * Despite the get prefix, this returns a boolean that is true only when sharePageLink is "1".
     */
    public boolean getSharePageLink() {
        return "1".equals(sharePageLink);
    }

    public void setSharePageLink(String sharePageLink) {
        this.sharePageLink = sharePageLink;
    }

    private String sharePageLink;

    public String getShoppingPageLink() {
        return shoppingPageLink;
    }

    public void setShoppingPageLink(String shoppingPageLink) {
        this.shoppingPageLink = shoppingPageLink;
    }

    public String getNoticeControl() {
        return noticeControl;
    }

    public void setNoticeControl(String noticeControl) {
        this.noticeControl = noticeControl;
    }

    private String shoppingPageLink;
    private String noticeControl;

    public String getServiceWechat() {
        return serviceWechat;
    }

    public void setServiceWechat(String serviceWechat) {
        this.serviceWechat = serviceWechat;
    }

    public String getServiceMobile() {
        return serviceMobile;
    }

    public void setServiceMobile(String serviceMobile) {
        this.serviceMobile = serviceMobile;
    }

    //    客服微信
    private String serviceWechat;
    //  客服手机号
    private String serviceMobile;

    public String getIsShowFreeConvertText() {
        return isShowFreeConvertText;
    }

    public void setIsShowFreeConvertText(String isShowFreeConvertText) {
        this.isShowFreeConvertText = isShowFreeConvertText;
    }

    //是否展示免费文案
    private String isShowFreeConvertText;
    //当前广告是否有点击记录
    private String isAdConfirm = "1";

    /**
     * isAdConfirm starts as "1", so this is true unless the JSON supplies a different value.
     */
    public boolean getIsAdConfirm() {
        return isAdConfirm.equals("1");
    }

    //当前登陆用户是否为游客 0 为非游客 1 为游客
    private int isGuest = 1;

    /**
     * isGuest starts at 1, so without a stored isGuest value the user counts as a guest.
     */
    public Boolean getIsGuest() {
        return isGuest == 1;
    }

    public int getTheFreeTime() {
        return theFreeTime;
    }

    public void setTheFreeTime(int theFreeTime) {
        this.theFreeTime = theFreeTime;
    }

    /**
     * Prints the raw fields, so an unset taskIsFree shows as null rather than the "0" that
     * getTaskIsFree returns. It leaves out filingName, filingNumber, discount1, discount2,
     * isShowGuide, theFreeTime, isBindQq, isBindWx, isBindMobie, isShowLoginVip, isAdConfirm and
     * isGuest.
     */
    @Override
    public String toString() {
        return "UserModeConfig{" +
                "isLogin=" + isLogin +
                ", vipTime='" + vipTime + '\'' +
                ", vipIsValid='" + vipIsValid + '\'' +
                ", isShowVip='" + isShowVip + '\'' +
                ", isShowAd='" + isShowAd + '\'' +
                ", allFinished='" + allFinished + '\'' +
                ", toutiaoAppId='" + toutiaoAppId + '\'' +
                ", gdtAppId='" + gdtAppId + '\'' +
                ", ksAppid='" + ksAppid + '\'' +
                ", switchLogout='" + switchLogout + '\'' +
                ", notice='" + notice + '\'' +
                ", appUpdateInfo=" + appUpdateInfo +
                ", noticeControl='" + noticeControl + '\'' +
                ", serviceWechat='" + serviceWechat + '\'' +
                ", serviceMobile='" + serviceMobile + '\'' +
                ", isShowFreeConvertText='" + isShowFreeConvertText + '\'' +
                ", id=" + id +
                ", appId=" + appId +
                ", mobile='" + mobile + '\'' +
                ", nickName='" + nickName + '\'' +
                ", intro='" + intro + '\'' +
                ", coinAmount=" + coinAmount +
                ", shortVipTime='" + shortVipTime + '\'' +
                ", fullVipTime='" + fullVipTime + '\'' +
                ", avatar='" + avatar + '\'' +
                ", taskIsFree='" + taskIsFree + '\'' +
                ", wxOpenid='" + wxOpenid + '\'' +
                ", withdraw_note='" + withdraw_note + '\'' +
                ", sharePageLink='" + sharePageLink + '\'' +
                ", shoppingPageLink='" + shoppingPageLink + '\'' +
                '}';
    }
}
