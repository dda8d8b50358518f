package cn.galvofen.recorder.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.galvofen.recorder.service.MusicService;

/**
 * Plays one audio file through MusicService. initMusic binds the service and hands it the file;
 * once the service has set it (onInit) the engine prepares it, and the service reports the
 * duration, progress and end to the listener added here. Controls do nothing until bound.
 */
public class MusicEngine implements ServiceConnection {
    private static final MusicEngine instance = new MusicEngine();
    private MusicService mService;
    private MusicService.OnMusicListener mListener;
    /**
     * The start intent of the file to play; null while not bound.
     */
    private Intent mIntent;

    public static MusicEngine getInstance() {
        return instance;
    }

    public void addMusicListeners(MusicService.OnMusicListener listener) {
        mListener = listener;
    }

    /**
     * @param flag 1: path is a Uri string (e.g. android.resource://), 0: a file path
     */
    public void initMusic(Context context, String path, int flag) {
        Context app = context.getApplicationContext();
        boolean binding = mIntent != null;
        mIntent = new Intent(app, MusicService.class).putExtra("file_path", path).putExtra("file_flag", flag);
        if (mService != null) {
            app.startService(mIntent);
        } else if (!binding) {
            app.bindService(mIntent, this, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Unbinds and stops the service, which releases the player.
     */
    public void unInitMusic(Context context) {
        if (mIntent == null) {
            return;
        }
        Context app = context.getApplicationContext();
        app.unbindService(this);
        app.stopService(mIntent);
        mIntent = null;
        mService = null;
    }

    public void onPlay() {
        if (mService != null) {
            mService.play();
        }
    }

    public void onPause() {
        if (mService != null) {
            mService.pause();
        }
    }

    public void forward(int milliseconds) {
        if (mService != null) {
            mService.forward(milliseconds);
        }
    }

    public void rewind(int milliseconds) {
        if (mService != null) {
            mService.rewind(milliseconds);
        }
    }

    public void setSpeed(float speed) {
        if (mService != null) {
            mService.setPlaySpeed(speed);
        }
    }

    public void seekTo(int position) {
        if (mService != null) {
            mService.seekTo(position);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
        binder.setOnMusicListener(relay);
        mService = binder.getService();
        mService.startService(mIntent);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mService = null;
    }

    /**
     * Passes the service's callbacks on, preparing the file once it is set.
     */
    private final MusicService.OnMusicListener relay = new MusicService.OnMusicListener() {
        @Override
        public void onInit() {
            mService.prepare();
            mListener.onInit();
        }

        @Override
        public void onBuffer() {
            mListener.onBuffer();
        }

        @Override
        public void onDuration(long duration) {
            mListener.onDuration(duration);
        }

        @Override
        public void onPlay() {
            mListener.onPlay();
        }

        @Override
        public void onProgress(long progress) {
            mListener.onProgress(progress);
        }

        @Override
        public void onStop() {
            mListener.onStop();
        }

        @Override
        public void onError(String message) {
            mListener.onError(message);
        }

        @Override
        public void onCompletion() {
            mListener.onCompletion();
        }
    };
}
