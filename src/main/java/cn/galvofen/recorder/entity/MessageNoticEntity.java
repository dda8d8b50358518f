package cn.galvofen.recorder.entity;

/**
 * A row of the feedback list: the user's feedback, its last reply and whether that is unread
 * (isNoRead 1).
 */
public class MessageNoticEntity {
    private int id;
    private String dateTime;
    private String data;
    private int isNoRead;
    private FeedbackInfoEntity.ReplyListBean lastFeedbackReply;

    public int getId() {
        return id;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getData() {
        return data;
    }

    public int getIsNoRead() {
        return isNoRead;
    }

    public FeedbackInfoEntity.ReplyListBean getLastFeedbackReply() {
        return lastFeedbackReply;
    }
}
