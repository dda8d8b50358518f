/*
 * Listener with only a success notification and no failure counterpart.
 */
package cn.galvofen.recorder.listener;

public interface LoginResultCallback {
    void success();
}
