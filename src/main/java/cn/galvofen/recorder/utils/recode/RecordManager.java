/*
 * RecordManager is a singleton that holds one Context. Every call forwards to a static method of
 * NotificationServiceService with that Context. init must run before start, pause and the other
 * calls, or they pass a null Context.
 */
package cn.galvofen.recorder.utils.recode;

import android.content.Context;

import cn.galvofen.recorder.service.NotificationServiceService;

/**
 * Drives recording through NotificationServiceService, which runs AudioRecoderTools.
 */
public class RecordManager {
    private static final RecordManager instance = new RecordManager();
    /**
     * Null until init is called. It keeps whatever Context it is given.
     */
    private Context mContext;

    public static RecordManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void start(String path) {
        NotificationServiceService.startRecording(mContext, path);
    }

    public void pause() {
        NotificationServiceService.pauseRecording(mContext);
    }

    public void resume() {
        NotificationServiceService.resumeRecording(mContext);
    }

    public void stop() {
        NotificationServiceService.stopRecording(mContext);
    }

    /**
     * Reads the service's static flag and does not ask the running service.
     */
    public boolean isRun() {
        return NotificationServiceService.isStarted;
    }

    public void startService() {
        NotificationServiceService.startService(mContext);
    }

    public void stopRecodeService() {
        NotificationServiceService.stopService(mContext);
    }
}
