/*
 * Foreground service that relays recording commands to AudioRecoderTools. Each static helper sends
 * an intent carrying an action code under "action_type", plus a path for the start action.
 * onStartCommand switches on that code to start, stop, resume or pause recording. On API 26 and
 * later, onCreate posts a foreground notification with id 100, and onDestroy cancels it. The
 * static isStarted flag records whether an instance is alive, so stopService can skip the call
 * when none runs.
 */
package cn.galvofen.recorder.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.utils.recode.AudioRecoderTools;

import com.blankj.utilcode.util.LogUtils;

/**
 * Desc: 录音的前台服务
 */
public class NotificationServiceService extends Service {

    /**
     * Set only by startRecording and startService. onStartCommand passes this static context to
     * AudioRecoderTools.getInstance, not the service itself.
     */
    private static Context mContext;

    //动作参数的键
    private static final String ACTION_NAME = "action_type";

    //动作参数涉及到的值
    private static final int ACTION_START_RECORD = 1;
    /**
     * Codes 1 to 4 must match the cases in onStartCommand; any other code is ignored there but
     * still returns START_STICKY.
     */
    private static final int ACTION_STOP_RECORD = 2;
    private static final int ACTION_RESUME_RECORD = 3;
    private static final int ACTION_PAUSE_RECORD = 4;

    //录音文件的额外参数
    private static final String PARAM_PATH = "path";

    //是否启动了
    public static boolean isStarted = false;

    //系统的通知管理
    NotificationManager mNotificationManager;

    //录音文件所在的路径
    private String mPath;

    //开启录音
    public static void startRecording(Context mContext, String mPath) {
        // Stored before sending the intent so the recorder lookup in onStartCommand has a context.
        NotificationServiceService.mContext = mContext;
        Intent mIntent = new Intent(mContext, NotificationServiceService.class);
        mIntent.putExtra(ACTION_NAME, ACTION_START_RECORD);
        mIntent.putExtra(PARAM_PATH, mPath);
        // Creates the service if needed; later calls reach onStartCommand on the same instance.
        mContext.startService(mIntent);
    }

    //结束录音
    public static void stopRecording(Context mContext) {
        Intent mIntent = new Intent(mContext, NotificationServiceService.class);
        mIntent.putExtra(ACTION_NAME, ACTION_STOP_RECORD);
        mContext.startService(mIntent);
    }

    //重启录音
    public static void resumeRecording(Context mContext) {
        Intent mIntent = new Intent(mContext, NotificationServiceService.class);
        mIntent.putExtra(ACTION_NAME, ACTION_RESUME_RECORD);
        mContext.startService(mIntent);
    }

    //暂停录音
    public static void pauseRecording(Context mContext) {
        Intent mIntent = new Intent(mContext, NotificationServiceService.class);
        mIntent.putExtra(ACTION_NAME, ACTION_PAUSE_RECORD);
        mContext.startService(mIntent);
    }

    //结束服务
    public static void stopService(Context context) {
        // Skipped unless an instance set the flag in onCreate; the flag is static, so it reflects
        // this process only.
        if (isStarted) {
            Intent mIntent = new Intent(context, NotificationServiceService.class);
            context.stopService(mIntent);
        }
    }

    //开启服务
    public static void startService(Context context) {
        // Sends no action code, so onStartCommand falls through to the default return; the call
        // only creates the service and posts the notification.
        NotificationServiceService.mContext = context;
        Intent mIntent = new Intent(context, NotificationServiceService.class);
        context.startService(mIntent);
    }

    /**
     * 服务启动的通知
     */
    private Notification createForegroundNotification() {
        //系统的通知管理
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //如果版本高于Android O的话，需要创建通知管道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //新建通知ID与管道ID
            String notificationId = "notification_channel_id_r2t";
            // The builder below repeats this channel id literal, and the two must stay equal for
            // the notification to attach to this channel on API 26 and later.
            String notificationName = "Foreground Service Notification";
            //新建通知管道
            NotificationChannel channel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Channel description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            // Alternates wait and vibrate durations in milliseconds: no delay, vibrate 1000, pause
            // 500, vibrate 1000.
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
            //注入通知管理
            if (null != mNotificationManager) {
                mNotificationManager.createNotificationChannel(channel);
            }
        }
        //创建通知
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "notification_channel_id_r2t");
        mBuilder.setSmallIcon(R.mipmap.ic_launcher_notify);
        mBuilder.setContentTitle(getString(R.string.app_name) + " 录音中");
        //返回通知
        return mBuilder.build();
    }

    /**
     * 生命周期的回调方法
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Below API 26 no foreground notification is posted, yet isStarted still becomes true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 开启前台服务
            startForeground(100, createForegroundNotification());
        }
        //服务启动成功
        isStarted = true;
    }

    /**
     * 该服务无论是startService启动还是bindService启动，第二次启动时都不会进行初始化和回调onCreate（），
     * 而是直接回调onStartCommand（）
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //intent为空时不做处理
        if (null == intent) {
            // A sticky service restarted by the system gets a null intent; it is only logged, and
            // the default return value is used.
            LogUtils.e("screen status = onStartCommand() intent == null");
            return super.onStartCommand(intent, flags, startId);
        }
        Bundle mBundle = intent.getExtras();
        // Intents without an action code, such as the one from startService, do nothing here.
        if (null != mBundle && mBundle.containsKey(ACTION_NAME)) {
            //动作类型
            int mActionType = mBundle.getInt(ACTION_NAME);
            switch (mActionType) {
                //开始录音
                case ACTION_START_RECORD:
                    // The path is kept in the field so a later resume can pass it again; it lives
                    // only in this instance.
                    mPath = mBundle.getString(PARAM_PATH);
                    AudioRecoderTools.getInstance(mContext).startRecord(mPath);
                    break;
                //结束录音
                case ACTION_STOP_RECORD:
                    AudioRecoderTools.getInstance(mContext).stopRecord();
                    break;
                //重启录音
                case ACTION_RESUME_RECORD:
                    // Resume calls startRecord with the stored path; the recorder has no separate
                    // resume call.
                    AudioRecoderTools.getInstance(mContext).startRecord(mPath);
                    break;
                //暂停录音
                case ACTION_PAUSE_RECORD:
                    AudioRecoderTools.getInstance(mContext).pauseRecord();
                    break;
                //不做处理
                default:
                    break;
            }
            // Returned for any intent carrying an action code, including unknown ones.
            return START_STICKY;
        }
        //默认执行
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 当服务销毁时的回调
     */
    @Override
    public void onDestroy() {
        //服务已停止
        isStarted = false;
        //取消通知
        if (null != mNotificationManager) {
            // Uses the same id 100 as startForeground. mNotificationManager is set only inside
            // createForegroundNotification, so below API 26 nothing is cancelled.
            mNotificationManager.cancel(100);
        }
        super.onDestroy();
    }

    /**
     * 绑定服务的回调方法
     */
    @Override
    public IBinder onBind(Intent intent) {
        //不支持绑定
        return null;
    }

}
