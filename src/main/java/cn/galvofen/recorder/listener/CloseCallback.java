/*
 * Listener with the single method closeActivity, used to request that an activity close.
 */
package cn.galvofen.recorder.listener;

public interface CloseCallback {
    void closeActivity();
}
