/*
 * Central launcher for the app's screens: each goto method builds an Intent (or calls a screen's
 * own actionStart helper), adds the extras that screen reads, and starts it from the given
 * context. getInstance creates one shared instance lazily, and it holds no state, so the methods
 * can be called in any order. The two chat entries first register default HTTP headers on the
 * shared ChatManager and then open the chat screen. getActivity lets callers check that a Context
 * still leads to a live Activity before launching anything from it.
 */
package cn.galvofen.recorder.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.activity.tools.AIActivity;
import cn.galvofen.recorder.activity.tools.AudioFile2TxtActivity;
import cn.galvofen.recorder.activity.tools.CutAudioActivity;
import cn.galvofen.recorder.activity.tools.TranslateActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.RecodeFile;

import com.melretia.onlinelibrary.activity.FeedChatActivity;
import com.melretia.onlinelibrary.activity.MessageChatActivity;
import com.melretia.onlinelibrary.chatmanager.ChatManager;

/**
 * 界面跳转工具类
 */
public class ActivityOpenUtil {

    /**
     * Created on the first getInstance call and reused afterwards; the instance has no fields, so
     * sharing it carries no side effects.
     */
    public static ActivityOpenUtil instance;

    public static ActivityOpenUtil getInstance() {
        if (null == instance) {
            instance = new ActivityOpenUtil();
        }
        return instance;
    }

    private ActivityOpenUtil() {

    }


    public void gotoFeedBackPage(Activity context) {
        // The headers are handed to the shared ChatManager before the screen starts, so they are
        // already registered when the feedback chat opens; the contact values passed along come
        // from UserModeConfig, with an empty string as the third argument.
        ChatManager.getInstance().addHeadParam(HttpHeaderUtils.getHeadersByDefault(context, null));
        FeedChatActivity.actionStart(context, UserModeConfig.getInstance().getServiceMobile()
                , "", UserModeConfig.getInstance().getServiceWechat());
    }

    public void gotoCustomerService(Activity context) {
        ChatManager.getInstance().addHeadParam(HttpHeaderUtils.getHeadersByDefault(context, null));
        MessageChatActivity.actionStart(context, UserModeConfig.getInstance().getServiceMobile()
                , "");
    }


    public void gotoLoginPage(Context context, int loginFlag) {
        LoginActivity.actionStart2(context, loginFlag);
    }

    /**
     * Unlike the two-argument overload, this builds the Intent directly so that vip_create_flag
     * can be passed as an int alongside login_flag; FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context start the screen.
     */
    public void gotoLoginPage(Context context, int loginFlag, int vipCreateFlag) {
        //页面跳转变成登录页面
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("login_flag", loginFlag);
        intent.putExtra("vip_create_flag", vipCreateFlag);
        context.startActivity(intent);
    }

    /**
     * 跳转VIP 界面
     *
     * @param context
     */
    public void gotoVIPPage(Context context, String vipCreateFlag) {
        Intent intent = new Intent();
        intent.setClass(context, VipActivity.class);
        intent.putExtra("vip_create_flag", vipCreateFlag);
        context.startActivity(intent);
    }

    /**
     * 跳转转写界面，并传递参数
     *
     * @param context
     * @param jumpType
     * @param object
     */
    public void gotoAudioFileTransferPage(Context context, int jumpType, RecodeFile object) {
        Intent intent = new Intent();
        intent.setClass(context, AudioFile2TxtActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type_audio2txt_jump_type", jumpType);
        intent.putExtra("type_audio2txt", object);
        context.startActivity(intent);
    }


    /**
     * 跳转页面
     *
     * @param context
     */
    public void gotoPage(Context context, Class object) {
        Intent intent = new Intent();
        intent.setClass(context, object);
        context.startActivity(intent);
    }

    /**
     * 跳转到音频剪切页面
     *
     * @param context
     * @param recodeFile
     */
    public void gotoCutAudioPage(Activity context, RecodeFile recodeFile) {
        Intent intent = new Intent(context, CutAudioActivity.class);
        intent.putExtra("data", recodeFile);
        context.startActivity(intent);
    }

    /**
     * 启动文本翻译
     *
     * @param context
     * @param text
     * @param terminal
     */
    public void gotoTranslatePage(Context context, String text, int terminal) {
        Intent intent = new Intent();
        intent.setClass(context, TranslateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("translate_content", text);
        intent.putExtra("translate_tag", terminal);
        context.startActivity(intent);
    }


    /**
     * 跳转文本生成音频
     *
     * @param context
     */
    public void gotoTxt2voicePage(Activity context, String txt_type) {
        Intent intent = new Intent(context, AIActivity.class);
        intent.putExtra("txt_type", txt_type);
        context.startActivity(intent);
    }

    /**
     * 判断context是否是activity
     *
     * @param context
     * @return
     */
    public boolean getActivity(Context context) {
        // Walks down the ContextWrapper chain until an Activity turns up. For example, a theme
        // wrapper around an Activity unwraps to that Activity, while a base that is not itself a
        // ContextWrapper ends the loop with a non-Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // True only for an Activity that is not finishing, so a screen that is already closing
        // counts as no running screen.
        boolean existRunningActivity = (context instanceof Activity) && (!((Activity) context).isFinishing());// 已经存在界面
        return existRunningActivity;
    }
}
