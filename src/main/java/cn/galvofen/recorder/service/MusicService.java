/*
 * Wraps one MediaPlayer in a service that is both started and bound. onStartCommand reads a path
 * or URI string from the intent and sets it as the data source. A client binds through
 * MusicBinder, registers an OnMusicListener, and then calls prepare, play, pause, seek and speed.
 * While playing, a Timer reports the position to the listener once a second, and the volatile
 * flags isChanging and mIsPlay, shared with that timer thread, silence reports during seeks and
 * pauses. MediaPlayer callbacks forward preparation, completion and error events to the same
 * listener, and unbinding clears the listeners and releases the player.
 */
package cn.galvofen.recorder.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MusicService extends Service {
    private MediaPlayer mediaPlayer; //播放器
    private Timer mTimer; //每一秒回调一次进度的计时器
    private TimerTask mTimerTask; //计时任务
    private MusicBinder mMusicBinder = null;

    /**
     * Set by every seek and by the timer once position reaches duration; cleared only by
     * onSeekComplete and onUnbind. While it is set, no progress is reported.
     */
    private volatile boolean isChanging = false; //互斥变量
    /**
     * Records whether playback was last started or paused through this service; the timer thread
     * reads it, hence volatile.
     */
    private volatile boolean mIsPlay = false; //是否播放

    /**
     * Last "file_path" extra. It is parsed as a URI when playFileFlag is 1, otherwise used as a
     * plain path string.
     */
    private String playFile = null;
    private int playFileFlag = 0;

    /**
     * 音频播放状态监听
     */
    private MusicPreparedListener mMusicPreparedListener; // 准备
    private MusicCompletionListener mMusicCompletionListener; // 完成
    private MusicErrorListener mMusicErrorListener; // 错误
    private MusicSeekCompleteListener mMusicSeekCompleteListener; // 切换播放区间完毕

    private OnMusicListener mOnMusicListener; // 音频播放活动回调接口

    public MusicService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is made on each bind, but the listener set through it is stored in the
        // service field, not in the binder.
        mMusicBinder = new MusicBinder();
        return mMusicBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // 销毁前清理
        mMusicBinder = null;
        mOnMusicListener = null;
        mMusicPreparedListener = null;
        mMusicCompletionListener = null;
        mMusicErrorListener = null;
        mMusicSeekCompleteListener = null;
        isChanging = false;
        // Listeners are already nulled, so the pause below reports no onStop to anyone.
        closeTimer();
        pause();
        // closeMedia nulls mediaPlayer, so every public control method is a no-op until onCreate
        // runs on a new instance.
        closeMedia();
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The player and its four listeners are built once per service instance; each later start
        // command only resets and reuses the player.
        mediaPlayer = new MediaPlayer();
        mMusicPreparedListener = new MusicPreparedListener();
        mediaPlayer.setOnPreparedListener(mMusicPreparedListener);
        mMusicCompletionListener = new MusicCompletionListener();
        mediaPlayer.setOnCompletionListener(mMusicCompletionListener);
        mMusicErrorListener = new MusicErrorListener();
        mediaPlayer.setOnErrorListener(mMusicErrorListener);
        mMusicSeekCompleteListener = new MusicSeekCompleteListener();
        mediaPlayer.setOnSeekCompleteListener(mMusicSeekCompleteListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (null != intent) {
            // The source is set even if reading the extras throws, using whatever playFile held
            // before; a null value only reports an error.
            try {
                // A missing "file_flag" defaults to 0, so the value is treated as a plain path.
                playFile = intent.getStringExtra("file_path");
                playFileFlag = intent.getIntExtra("file_flag", 0);
            } catch (Exception e) {
                System.err.print("播放音乐资源出错。。。。");
                error("播放音乐资源出错。。。。");
                e.printStackTrace();
            }
            // 设置音频资源和播放状态
            iniMediaPlayerFile(playFile, playFileFlag);
        }

        // START_STICKY: the system may recreate the service after a kill and redeliver a null
        // intent.
        return START_STICKY;
    }

    /**
     * 错误回调函数
     *
     * @param message 提示信息
     */
    private void error(String message) {
        // Errors are dropped when no client has set a listener yet, for example during the first
        // start command before any bind.
        if (null != mOnMusicListener) {
            mOnMusicListener.onError(message);
        }
    }

    /**
     * 关闭Timer
     */
    private void closeTimer() {
        // A cancelled Timer cannot be scheduled again, so both fields are nulled and play() always
        // builds a fresh one.
        if (mTimerTask != null)
            mTimerTask.cancel();
        if (mTimer != null)
            mTimer.cancel();
        mTimerTask = null;
        mTimer = null;
    }

    public void toggle() {
        if (null == mediaPlayer) {
            return;
        }

        if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * 播放
     */
    public void play() {
        if (null == mediaPlayer) {
            return;
        }

        // start() is skipped if already playing, but onPlay and the timer rebuild still happen, so
        // a second play() replaces the timer rather than adding one.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }

        mIsPlay = true;
        if (null != mOnMusicListener) {
            mOnMusicListener.onPlay();
        }
        // 设置计时循环
        closeTimer();
        mTimer = new Timer();
        // Runs on the Timer's background thread, not the main thread, so onProgress arrives off
        // the UI thread.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // A tick sends nothing during a seek, while paused, or with no listener set.
                if (isChanging) {
                    return;
                }

                if (!mIsPlay) {
                    return;
                }

                if (null == mOnMusicListener) {
                    return;
                }

                mOnMusicListener.onProgress(mediaPlayer.getCurrentPosition());

                // Once position reaches duration the flag stays set, so progress stays silent
                // until a seek completes.
                if (mediaPlayer.getCurrentPosition() >= mediaPlayer.getDuration()) {
                    isChanging = true;
                }
            }
        };
        // The first report fires at once, then one follows every 1000 ms.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * 暂停
     */
    public void pause() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // Cleared even when the player was not playing; the timer keeps running but stops
        // reporting, and onStop is sent regardless.
        mIsPlay = false;
        if (null != mOnMusicListener) {
            mOnMusicListener.onStop();
        }
    }

    /**
     * 设置播放速率
     *
     * @param speed 播放速率
     */
    public boolean setPlaySpeed(float speed) {
        // Returns false when there is no player or when getting or setting PlaybackParams throws;
        // the exception is logged, not rethrown.
        try {
            if (null == mediaPlayer) {
                return false;
            }
            PlaybackParams p = mediaPlayer.getPlaybackParams();
            p.setSpeed(speed);
            mediaPlayer.setPlaybackParams(p);
        } catch (Exception e) {
            LogUtils.e("setPlaySpeed: ", e);
            return false;
        }
        return true;
    }

    /**
     * 向前跳转
     *
     * @param milliseconds 单位：毫秒
     */
    public void rewind(int milliseconds) {
        if (null != mediaPlayer) {
            // From API 26 the seek lands on the sync frame at or before the target, which can be
            // earlier than asked. Older versions clamp a negative target to 0: at 3000 ms,
            // rewinding 5000 gives -2000, then 0.
            isChanging = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - milliseconds, MediaPlayer.SEEK_PREVIOUS_SYNC);
            } else {
                int to = mediaPlayer.getCurrentPosition() - milliseconds;
                mediaPlayer.seekTo(Math.max(to, 0));
            }
        }
    }

    /**
     * 向后跳转
     *
     * @param milliseconds 单位：毫秒
     */
    public void forward(int milliseconds) {
        if (null != mediaPlayer) {
            // From API 26 the seek lands on the sync frame at or after the target. The older path
            // applies the same zero clamp, which only matters for a negative step; 10000 + 5000
            // passes 15000 even past the end.
            isChanging = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + milliseconds, MediaPlayer.SEEK_NEXT_SYNC);
            } else {
                int to = mediaPlayer.getCurrentPosition() + milliseconds;
                mediaPlayer.seekTo(Math.max(to, 0));
            }
        }
    }

    /**
     * 定义播放进度
     *
     * @param position 单位：毫秒
     */
    public void seekTo(int position) {
        if (null != mediaPlayer) {
            // Negative positions become 0. isChanging stays set until onSeekComplete fires.
            isChanging = true;
            mediaPlayer.seekTo(Math.max(position, 0));
        }
    }

    /**
     * 音频播放检索监听
     */
    private class MusicSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            // Every completed seek restarts playback and marks it playing, even if it was paused
            // before. No timer is built here, so progress resumes only if play() left one running.
            isChanging = false; // 检索完成，解除互斥
            mp.start();
            mIsPlay = true;
        }

    }

    /**
     * 音频播放错误监听
     */
    private class MusicErrorListener implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.e("tag", "播放错误监听");
            // After reset the player is idle and needs a new source and prepare before playing.
            // Returning false makes MediaPlayer also call the completion listener.
            mp.reset();
            error("播放错误");
            return false;
        }
    }

    /**
     * 音频播放完成监听
     */
    private class MusicCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // The timer stops here and only play() builds it again. mIsPlay stays true and no
            // onStop is sent.
            closeTimer();
            if (null != mOnMusicListener) {
                mOnMusicListener.onCompletion();
            }
        }
    }

    /**
     * 音频播放准备监听
     */
    private class MusicPreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Milliseconds from the prepared player, widened to long for onDuration.
            long duration = mp.getDuration();

            if (null != mOnMusicListener) {
                mOnMusicListener.onDuration(duration);
            }
        }
    }

    /**
     * 音频活动回调
     */
    public interface OnMusicListener {
        /**
         * 音频资源设置完成回调
         */
        void onInit();

        /**
         * 缓冲回调
         */
        void onBuffer();

        /**
         * 音频准备回调
         *
         * @param duration 单位：毫秒
         */
        void onDuration(long duration);

        /**
         * 播放回调
         */
        void onPlay();

        /**
         * Current position in milliseconds, delivered from the timer thread.
         */
        void onProgress(long progress);

        /**
         * 停止播放（暂停、完成播放）回调
         */
        void onStop();

        /**
         * 播放错误回调
         *
         * @param message 提示信息
         */
        void onError(String message);

        /**
         * 音频播放完成回调
         */
        void onCompletion();
    }

    /**
     * 重置播放器
     */
    public void reset() {
        // Leaves the player idle without releasing it, so unlike closeMedia a new source can be
        // set afterwards.
        if (null != mediaPlayer) {
            mediaPlayer.reset();
        }
    }

    /**
     * 关闭音频
     */
    public void closeMedia() {
        // Stop, reset and release run in that order. A released player cannot be reused, so the
        // field is nulled and later calls do nothing.
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    /**
     * 准备播放
     */
    public void prepare() {
        // Synchronous; it must follow a successful data source and precede play(). Only
        // IOException is caught and sent to onError; other exceptions reach the caller.
        if (null != mediaPlayer) {
            try {
                mediaPlayer.prepare();
            } catch (IOException e) {
                error("准备播放出错");
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置音频文件资源（地址字符串或URI）
     *
     * @param url url
     * @param flag 类型 1:URI 其他:地址字符串
     */
    private void iniMediaPlayerFile(String url, int flag) {
        try {
            // A null or empty url only reports an error and leaves the current source in place.
            if (TextUtils.isEmpty(url)) {
                error("未获取到资源");
                return;
            }
            // Reset first so setDataSource is legal even after an earlier source or playback;
            // preparing is left to prepare().
            mediaPlayer.reset();
            if (1 == flag) { // 获取到的是URI
                Uri uri = Uri.parse(url);
                mediaPlayer.setDataSource(getBaseContext(), uri);
            } else {
                mediaPlayer.setDataSource(url);
            }
            if (null != mOnMusicListener) {
                mOnMusicListener.onInit();
            }
        } catch (Exception e) {
            error("设置资源，准备阶段出错");
            e.printStackTrace();
        }
    }

    /**
     * 音频Binder
     */
    public class MusicBinder extends Binder {
        /**
         * 获取服务
         *
         * @return 当前服务
         */
        public MusicService getService() {
            // Gives the client direct calls into the public control methods, which run on the
            // caller's thread.
            return MusicService.this;
        }

        /**
         * 设置音频活动监听
         *
         * @param musicListener onMusicListener
         */
        public void setOnMusicListener(OnMusicListener musicListener) {
            // Replaces any earlier listener, so only one client receives events.
            mOnMusicListener = musicListener;
        }
    }

}
