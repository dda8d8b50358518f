package cn.galvofen.recorder.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One feedback thread: what the user wrote, when, and the replies.
 */
public class FeedbackInfoEntity {
    private String createdTime;
    private String data;
    private List<ReplyListBean> replyList;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getData() {
        return data;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    /**
     * The reply type is the adapter's item type: 1 and 2 pick the two row layouts.
     */
    public static class ReplyListBean implements MultiItemEntity {
        private String replyTime;
        private String replyContent;
        private int replyType;

        public String getReplyTime() {
            return replyTime;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public int getReplyType() {
            return replyType;
        }

        @Override
        public int getItemType() {
            return replyType;
        }
    }
}
