package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Feedback chat: the online service's chat, with the service WeChat id in the default answer.
 */
public class FeedChatActivity extends MessageChatActivity {

    public static void actionStart(Activity context, String servicePhone, String answer, String weChat) {
        Intent intent = new Intent(context, FeedChatActivity.class);
        intent.putExtra("phone", servicePhone);
        intent.putExtra("answer", answer);
        intent.putExtra("wechat", weChat);
        context.startActivity(intent);
    }

    @Override
    protected String getChatTitle() {
        return "意见反馈";
    }
}
