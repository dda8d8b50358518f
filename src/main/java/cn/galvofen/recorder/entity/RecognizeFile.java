package cn.galvofen.recorder.entity;

/**
 * Answer of the upload (parsed with fastjson, so it has setters): the id of the kept file.
 */
public class RecognizeFile {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String fileId;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }
    }
}
