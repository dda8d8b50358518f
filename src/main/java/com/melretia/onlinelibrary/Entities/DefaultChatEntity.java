package com.melretia.onlinelibrary.Entities;

/**
 * The service's default answer at the top of a chat (layout default_answer_layout): its text, the
 * service phone, the service WeChat id and the time it is shown.
 */
public class DefaultChatEntity {
    private final int id;
    private final String title;
    private final String userPhone;
    private final String weChat;
    private final String time;

    public DefaultChatEntity(int id, String title, String userPhone, String weChat, String time) {
        this.id = id;
        this.title = title;
        this.userPhone = userPhone;
        this.weChat = weChat;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getTime() {
        return time;
    }
}
