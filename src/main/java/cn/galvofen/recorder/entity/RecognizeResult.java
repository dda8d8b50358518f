package cn.galvofen.recorder.entity;

/**
 * Answer of the recognition query (parsed with fastjson, so it has setters): statusStr is
 * "waiting", "doing", "failed" or "success", and content the recognised sentences as JSON.
 */
public class RecognizeResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String statusStr;
        private String content;

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
