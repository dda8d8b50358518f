/*
 * Listener that receives a chosen file name, a successful save, or a cancellation.
 */
package cn.galvofen.recorder.listener;

public interface FileSaveCallback {

    //保存文件名
    void saveFileName(String saveFileName);

    //保存文件
    void saveSuccess();

    //取消操作
    void cancel();

}
