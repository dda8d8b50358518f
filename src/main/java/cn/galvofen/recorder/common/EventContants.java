/*
 * Defines string constants that name events, grouped under banner comments by screen: home
 * recommendations, the sound detail page, home categories, the effects page, the personal page,
 * collections, VIP plans, login, voice actions and feedback. The interface only holds values.
 * Fields declared in an interface are implicitly public, static and final, so callers can write
 * EventContants.NAME or implement the interface. Most values are the constant name in lower case
 * with the first letter capitalised; for example, HOME_PAGE_VIP_EXPERIENCE becomes
 * Home_page_vip_experience.
 */
package cn.galvofen.recorder.common;

/**
 * These are compile-time constant strings, so javac copies them into the classes that use them.
 * Changing a value only reaches those classes once they are recompiled as well.
 */
public interface EventContants {


    /************************************** 首页推荐 ******************************/
    String HOME_PAGE_VIP_EXPERIENCE = "Home_page_vip_experience"; //首页vip会员专享推荐：体验VIP
    /**
     * Names here share the Home_page_ prefix with the detail-page group below, so the prefix alone
     * doesn't separate the two groups.
     */
    String HOME_PAGE_VIP_UNLOCK = "Home_page_vip_unlock"; //首页vip会员专享推荐：解锁VIP管理
    String HOME_PAGE_VIP_CANCEL = "Home_page_vip_cancel"; //首页vip会员专享推荐：取消
    String HOME_PAGE_AD_EXPERIENCE = "Home_page_ad_experience"; //首页广告推荐：体验去广告
    String HOME_PAGE_AD_VIP = "Home_page_ad_vip"; //首页广告推荐：开通VIP
    String HOME_PAGE_AD_AD = "Home_page_ad_ad"; //首页广告推荐：点击广告
    String HOME_PAGE_AD_CANCEL = "Home_page_ad_cancel"; //首页广告推荐：取消

    /********************************** 声音试听详情页 **************************************/
    String HOME_PAGE_DETAILS_COLLECTION = "Home_page_details_collection"; //声音试听详情页：收藏
    String HOME_PAGE_DETAILS_SHARE = "Home_page_details_share"; //声音试听详情页：分享
    String HOME_PAGE_DETAILS_FABULOUS = "Home_page_details_fabulous"; //声音试听详情页：点赞
    String HOME_PAGE_DETAILS_QQ = "Home_page_details_qq"; //声音试听详情页：QQ分享
    String HOME_PAGE_DETAILS_WECHAR = "Home_page_details_wechar"; //声音试听详情页：微信分享
    String HOME_PAGE_DETAILS_COURSE = "Home_page_details_course"; //声音试听详情页：点击课程

    /************************************** 首页分类 ********************************/
    String CLASSIFICATION_POPULAR = "Classification_popular"; //首页分类：流行
    /**
     * Category events use the Classification_ prefix, while the effects page uses Effects_, so the
     * two category lists stay apart by prefix.
     */
    String CLASSIFICATION_NEWEST = "Classification_newest"; //首页分类：最新
    String CLASSIFICATION_GLORY = "Classification_glory"; //首页分类：荣耀
    String CLASSIFICATION_CELEBRITY = "Classification_celebrity"; //首页分类：名人
    String CLASSIFICATION_BOY = "Classification_popular"; //首页分类：男生
    String CLASSIFICATION_GIRL = "Classification_popular"; //首页分类：女生
    String CLASSIFICATION_FUNNY = "Classification_funny"; //首页分类：搞笑
    String CLASSIFICATION_STAR = "Classification_star"; //首页分类：明星
    String CLASSIFICATION_CARTOON = "Classification_cartoon"; //首页分类：卡通
    String CLASSIFICATION_ELITE = "Classification_elite"; //首页分类：精英
    String CLASSIFICATION_MOVIE = "Classification_movie"; //首页分类：影视
    String CLASSIFICATION_OTHER = "Classification_other"; //首页分类：其它

    /************************************** 分类页 ********************************/
    String EFFECTS_ETHEREAL = "Effects_ethereal"; //分类页：飘忽
    String EFFECTS_ORIGINAL = "Effects_original"; //分类页：原始
    String EFFECTS_MAN = "Effects_man"; //分类页：男声
    String EFFECTS_GIRL = "Effects_girl"; //分类页：女声
    String EFFECTS_FUNNY = "Effects_funny"; //分类页：搞笑
    String EFFECTS_SING = "Effects_sing"; //分类页：演唱
    String EFFECTS_ROOBOT = "Effects_roobot"; //分类页：机器人
    String EFFECTS_TERROR = "Effects_terror"; //分类页：恐怖

    /************************************** 个人主页 ********************************/
    String PERSONAL_PAGE_VIP_PAY = "Personal_page_vip_pay"; //个人主页：VIP会员支付
    String PERSONAL_PAGE_CACHE = "Personal_page_cache"; //个人主页：清理缓存
    String PERSONAL_PAGE_PERMIT = "Personal_page_permit"; //个人主页：录音权限
    String PERSONAL_PAGE_AGREEMENT = "Personal_page_agreement"; //个人主页：用户协议

    /************************************** 课程收藏页 ********************************/
    String COLLECTION_COURSE = "Collection_course"; //课程收藏：课程
    String COLLECTION_MYVOICE = "Collection_myvoice"; //课程收藏：我的原声
    String COLLECTION_MYCOLLECTION = "Collection_mycollection"; //课程收藏：我的收藏

    /************************************** 我的VIP ********************************/
    String PERSONAL_PAGE_VIP_MONTH = "Personal_page_vip_month"; //我的VIP：月度VIP
    /**
     * The VIP plan events reuse the Personal_page_ prefix of the personal-page group above rather
     * than having a prefix of their own.
     */
    String PERSONAL_PAGE_VIP_SEASON = "Personal_page_vip_season"; //我的VIP：季度VIP
    String PERSONAL_PAGE_VIP_YEAR = "Personal_page_vip_year"; //我的VIP：年度vip
    String PERSONAL_PAGE_VIP_RENEW = "Personal_page_vip_renew"; //我的VIP：已开通，续费VIP
    String PERSONAL_PAGE_VIP_RETURN = "Personal_page_vip_renew"; //我的VIP：已开通，取消
    String PERSONAL_PAGE_COURSE = "Personal_page_course"; //个人主页：课程

    /************************************** 登录 ********************************/
    String LOGIN_NUMBER = "Login_number"; //登录：手机号
    String LOGIN_WECHAT = "Login_wechat"; //登录：微信号

    /************************************** 声音操作 ********************************/
    String VOICE_RECORDING = "Voice_recording"; //声音操作：录制原声
    /**
     * Voice events use two prefixes, Voice_ and Voice_operation_; only the clean and save pair
     * carries the longer one.
     */
    String VOICE_EXAMPLES = "Voice_examples"; //声音操作：词句例
    String VOICE_OPERATION_CLEAN = "Voice_operation_clean"; //声音操作: 清除录音
    String VOICE_OPERATION_SAVE = "Voice_operation_save"; //声音操作：保存录音
    String VOICE_TIPS = "Voice_tips"; //声音操作：语音帮助

    /************************************** 问题反馈 ********************************/
    String PERSONAL_PAGE_FEEDBACK = "Personal_page_feedback"; //个人主页：问题反馈
}
