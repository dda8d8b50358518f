/*
 * Upload outcome listener with three endings: a file id, an error message, or a timeout.
 */
package cn.galvofen.recorder.listener;

public interface UploadResultCallback {
    //上传成功
    void success(String fileId);

    //上传失败
    void failure(String errorMsg);

    //上传超时
    void timeOut();
}
