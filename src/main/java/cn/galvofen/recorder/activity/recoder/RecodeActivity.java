/*
 * Runs a single-screen audio recorder whose record button label drives a start, pause and continue
 * cycle through RecordManager, writing raw PCM to a timestamped file under the AudioRecoderTools
 * root. Starting a take inserts a placeholder database row. Saving converts the PCM to WAV, asks
 * for a name, updates that row, posts a sticky event and closes the screen. Discarding or
 * confirming the back prompt deletes the row and the PCM file, and destroying the screen while
 * neither save flag is set deletes the row. Saving requires login, and a one-hour timer pauses and
 * stops recording so the next continue tap goes to saving.
 */
package cn.galvofen.recorder.activity.recoder;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galvofen.recorder.App;
import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.listener.FileSaveCallback;
import cn.galvofen.recorder.listener.LoginResultCallback;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.FileTools;
import cn.galvofen.recorder.utils.TimeUtil;
import cn.galvofen.recorder.utils.TipsUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.utils.recode.AudioRecoderTools;
import cn.galvofen.recorder.utils.recode.FileUtil;
import cn.galvofen.recorder.utils.recode.RecordManager;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;
import cn.galvofen.recorder.widgets.TitleBarView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class RecodeActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView titleBarView;
    private Activity mContext = null;

    private ImageView recodeAnim;
    private ImageView recodeAnimDefault;
    private TextView recodeStatusTxT;
    private TextView mTvRecordText;
    private ImageButton recode;
    private Chronometer chronometer;
    private TextView recodeSave;
    private TextView recodeDelete;

    /**
     * Directory that holds both the PCM and WAV files, filled once in initDefaultValues.
     */
    private String playFilePath;
    /**
     * PCM file name of the current take; empty means no take exists, which both initFilePath and
     * finishRecode rely on.
     */
    private String tempFileName;
    private String tempFileWavName;
    /**
     * Absolute PCM path handed to the recorder and later used as the conversion source.
     */
    private String mPathOrigin;
    /**
     * WAV path, first set to a default in initFilePath, then replaced by whatever convert()
     * returns.
     */
    private String mPathDestination;
    /**
     * Reset on every start and resume, so the too-short check in stop() measures only the latest
     * recording stretch.
     */
    private long startTime;
    private long endTime;

    /**
     * 3600000 ms is 60 minutes; the delay runs from the first start, paused time included, and is
     * not posted again on resume.
     */
    private long RECODE_TIME_OUT = 3600000; //录音最大时长

    final RecordManager recordManager = RecordManager.getInstance();

    /**
     * Read by ScreenStatusReceiver to decide whether to start the recorder service when the screen
     * goes off.
     */
    boolean isRecoding = false;
    /**
     * True once audio has been captured and not yet saved or discarded; it makes back navigation
     * ask first and stops onDestroy from deleting the row.
     */
    boolean isNeedSaveTips = false;
    /**
     * Set by the timeout so a later continue tap saves instead of resuming, and set after a
     * successful save so onDestroy keeps the database row.
     */
    private boolean isNeedSave = false;
    private ScreenStatusReceiver mScreenStatusReceiver;
    private TelephonyManager mTelephonyManager;
    private final Handler mTimeoutHandler = new Handler();
    /**
     * Fires on the main thread after RECODE_TIME_OUT: the UI moves to the continue state, the
     * recorder stops, and the take is marked for saving.
     */
    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            pause();
            stop();
            isNeedSave =true;
        }
    };

    public static void actionStart(Activity mContext) {
        Intent intent = new Intent(mContext, RecodeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recode;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mContext = this;
        initWidget();
        initVoiceLine();
        initChronometer();
        initDefaultValues();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initWidget() {
        initTitleBar();

        recodeStatusTxT = findViewById(R.id.recode_status_tv);
        recode = findViewById(R.id.fragment_recorder_start);
        recode = findViewById(R.id.fragment_recorder_start);
        mTvRecordText = findViewById(R.id.tv_record_text);

        recode.setOnClickListener(this);
        recodeSave = findViewById(R.id.fragment_recorder_save);
        recodeSave.setOnClickListener(this);
        recodeDelete = findViewById(R.id.fragment_recorder_delete);
        recodeDelete.setOnClickListener(this);

        // The second segment is drawn in red and the third ends with a line break.
        SpanUtils.with(mTvRecordText)
                .append("录音机模式")
                .append("仅支持录音")
                .setForegroundColor(Color.parseColor("#FF0000"))
                .appendLine("，若需转文字和翻译，")
                .append(" 可在录音结束后保存至文件库内进行转写。")
                .create();

    }

    private void initTitleBar() {
        titleBarView = findViewById(R.id.title_bar);
        titleBarView.setTitle("录音机");
        titleBarView.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                // Unsaved work triggers the same confirmation dialog as the hardware back key.
                if (isNeedSaveTips) {
                    backTips();
                } else {
                    finish();
                }
            }

            @Override
            public void rightClick() {

            }
        });
    }


    private void initVoiceLine() {

        recodeAnim = findViewById(R.id.recode_animation);
        recodeAnimDefault = findViewById(R.id.recode_anim_iv);


    }

    private void initChronometer() {
        chronometer = findViewById(R.id.chronometer);
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed milliseconds are formatted as a UTC clock time so no timezone offset is
                // added; for example 3725000 ms shows as 01:02:05.
                Date date = new Date(SystemClock.elapsedRealtime() - chronometer.getBase());
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                RecodeActivity.this.chronometer.setText(formatter.format(date));
            }
        });
    }

    /**
     * 播放gif动画
     */
    private void startAnim() {

        // Only swaps which image is visible; the GIF drawable itself is not started here.
        recodeAnimDefault.setVisibility(View.GONE);
        recodeAnim.setVisibility(View.VISIBLE);
    }

    /**
     * 暂停gif
     */
    private void stopAnim() {
        GifDrawable gifDrawable = null;
        try {
            // The cast throws when the view holds a non-GIF drawable; that is caught, the drawable
            // stays null, and only the visibility swap happens.
            gifDrawable = (GifDrawable) recodeAnim.getDrawable();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (gifDrawable != null && gifDrawable.isRunning()) {
            gifDrawable.stop();
        }

        recodeAnimDefault.setVisibility(View.VISIBLE);
        recodeAnim.setVisibility(View.GONE);
    }


    private void startTime() {
        if (chronometer != null) {
            // The new base is computed by TimeUtil from the time text currently shown, so the
            // ticker carries on from the displayed value rather than from the moment of the tap.
            chronometer.setBase(TimeUtil.getInstance().convertStrTimeToLong(chronometer.getText().toString()));
            chronometer.start();
        }
    }

    /**
     * 暂停计时
     */
    private void pauseTime() {
        if (chronometer != null) {
            chronometer.stop();
        }
    }

    /**
     * 录音时间清零
     */
    private void stopTime() {
        if (chronometer != null) {
            // A base of now makes the elapsed time start again from zero.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.stop();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.fragment_recorder_start:
                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "recorder_start");
                // Every press goes through the permission request first; the actual action is
                // chosen in dealRecorder only when all permissions are granted.
                requestPermission();
                break;
            case R.id.fragment_recorder_save:
                finishRecode();
                break;
            case R.id.fragment_recorder_delete:
                clean();
                break;
            default:
                break;
        }
    }

    private void requestPermission() {
        // Asks for MANAGE_EXTERNAL_STORAGE and RECORD_AUDIO together; a partial grant (all ==
        // false) only shows a tip and does not record.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            dealRecorder();
                        } else {
                            showTips("录音需要麦克风权限进行录制，SD卡权限进行存储！请确认后在使用当前功能");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user chose not to be asked again, so only a
                        // manual grant in settings helps.
                        if (never) {
                            showTips("被永久拒绝授权，请手动授予存储和录音权限");
                        } else {
                            showTips("获取权限失败");
                        }
                    }
                });
    }

    private void showTips(String tips) {
        ToastHelper.showDefaultToast(tips);
    }

    private void dealRecorder() {

        // The button label doubles as the recorder state: the start label begins a new take, the
        // continue label resumes or saves, and the pause label pauses.
        String resumeStr = recodeStatusTxT.getText().toString(); //开始录音

        // initFilePath must run before start() because it sets mPathOrigin, which startRecode
        // passes to the recorder.
        if (getString(R.string.recode_start).equals(resumeStr)) { //开始录音
            initFilePath();//文件初始化
            start();
        } else if (getString(R.string.recode_continue).equals(resumeStr)) { //继续
            continueRecord();
        } else if (getString(R.string.recode_pause).equals(resumeStr)) {//暂停
            pause();
        }

    }

    /**
     * 继续录音
     */
    private void resume() {
        // If resumeRecode throws IllegalStateException, the UI stays in the paused state and the
        // flags are left unchanged.
        startTime = System.currentTimeMillis();

        try {
            resumeRecode();
            startDeal();
            isRecoding = true;
            isNeedSaveTips = true;

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 未标记需保存时继续录音，否则进入保存流程
     */
    private void continueRecord() {

        // isNeedSave is only true here after the timeout has stopped the recorder, so a stopped
        // take is saved rather than resumed.
        if (!isNeedSave) {
            resume();
        } else {
            doSave();
        }
    }

    private void startDeal() {

        // Switching the label to pause makes the next tap on the button pause the recording.
        changeRecodeBtnStatus(getString(R.string.recode_pause), R.mipmap.recode_pause_recode_online);

        startTime();

        startAnim();

        // Save and delete stay hidden while recording and are shown only while paused.
        ctrlToolbar("0");
    }

    private void pauseDeal() {
        changeRecodeBtnStatus(getString(R.string.recode_continue), R.mipmap.recode_continue_recode_online);
        pauseTime();

        stopAnim();

        ctrlToolbar("1");
    }

    /**
     * Removes the PCM file and returns the button to the start label with the start icon.
     */
    private void stopDeal() {

        deleteTempFile();

        changeRecodeBtnStatus(getString(R.string.recode_start), R.mipmap.recorder_start);

        ctrlToolbar("0");
    }

    /**
     * Opens the system prompt to exempt this package from battery optimizations; if no activity
     * can handle it, the exception is printed and nothing else happens.
     */
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void start() {

        startTime = System.currentTimeMillis();

        // The UI switches to recording before the recorder starts; if startRecode throws
        // IllegalStateException, the flags are not set and no timeout is posted.
        startDeal();

        try {
            startRecode();
            isRecoding = true;
            isNeedSaveTips = true;

            //达到最大录音时长后自动暂停并停止录音
            mTimeoutHandler.postDelayed(mTimeoutRunnable, RECODE_TIME_OUT);

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * 开始录制
     *
     * @throws IllegalStateException
     */
    private void startRecode() {
        recordManager.start(mPathOrigin);
    }

    /**
     * 暂停录制
     *
     * @throws IllegalStateException
     */
    private void pauseRecode() {
        recordManager.pause();
    }

    /**
     * 继续录制
     *
     * @throws IllegalStateException
     */
    private void resumeRecode() {
        recordManager.resume();
    }

    /**
     * 停止录制
     *
     * @throws IllegalStateException
     */
    private void stopRecode() {
        recordManager.stop();
    }

    /**
     * The UI changes first, then the recorder pauses, so the label already reads continue when
     * recording is suspended.
     */
    private void pause() {
        pauseDeal();
        pauseRecode();
    }


    /**
     * Pausing before stopping updates the chronometer, animation and toolbar the same way a manual
     * pause does.
     */
    private void finishDeal() {
        pause();

        stopAndSave();
    }

    /**
     * Triggered by the delete button, which is visible only while paused.
     */
    private void clean() {
        ConfirmDialog dialogMain = new ConfirmDialog(mContext);
        dialogMain.setContent("放弃录音", "当前录音尚未保存，确定放弃？");
        dialogMain.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                // cleanRecode deletes the PCM file and clears tempFileName, so the next start
                // creates fresh names and a new database row.
                cleanRecode();
                if (mRecodeFileData != null) {
                    RecodeFileUtil.getInstance().deleteById(mRecodeFileData.getId());
                    mRecodeFileData = null;
                }

                isNeedSave = false;
                isNeedSaveTips = false;

                dialogMain.dismiss();
            }

            @Override
            public void doCancel() {
                dialogMain.dismiss();
            }
        });
        dialogMain.show();

    }

    private void cleanRecode() {
        // Unlike stopDeal, the button gets the tab_recode icon here.
        changeRecodeBtnStatus(getString(R.string.recode_start), R.mipmap.tab_recode);

        stopTime();

        ctrlToolbar("0");

        stopRecode();
        // Cancels the pending timeout so it cannot pause or stop a later take.
        mTimeoutHandler.removeCallbacks(mTimeoutRunnable);

        //直接删除临时文件
        deleteTempFile();

        isRecoding = false;
    }

    private void deleteTempFile() {
        try {
            // An empty name means there is nothing to delete.
            if (TextUtils.isEmpty(tempFileName)) return;
            LogUtils.a("删除文件" + tempFileName);
            FileUtil.getInstance().DeleteFile(playFilePath, tempFileName);
            // Clearing the name lets initFilePath accept a new take; without this it would show an
            // error and finish.
            tempFileName = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishRecode() {
        // An empty tempFileName means no take was started since the last clean.
        if (TextUtils.isEmpty(tempFileName)) {
            showTips("你还没有录音");
            return;
        }
        finishDeal();
    }

    private void stopAndSave() {
        stop();

        doSave();
    }

    private void stop() {
        // Both branches stop the animation, recorder and chronometer; a stretch of one second or
        // less since the last start or resume also shows a too-short tip, but saving continues
        // either way.
        isRecoding = false;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1000) {
            stopAnim();

            stopRecode();

            stopTime();
        } else {
            showTips("录音时间过短");
            stopAnim();

            stopTime();

            stopRecode();
        }
    }

    private RecodeFile mRecodeFileData;

    /**
     * The instance lock keeps two conversions on this activity from running at the same time; the
     * returned string is the WAV path that saveSuccessDialog checks.
     */
    private synchronized String convert() {

        return AudioRecoderTools.getInstance(mContext).convert(mPathOrigin, tempFileWavName);
    }

    private void save() {
        // Conversion runs on the calling thread, which here is the UI thread or the login
        // callback.
        mPathDestination = convert();
        saveSuccessDialog();
    }

    private void saveSuccessDialog() {
        // A missing WAV ends the save with a tip, leaving the record and flags as they were.
        boolean isExist = com.frank.ffmpeg.util.FileUtil.checkFileExist(mPathDestination);
        if (!isExist) {
            ToastHelper.showDefaultToast("保存音频出错，请重新录音！");
            return;
        }
        // The dialog is prefilled with the display name minus its extension, taken from the
        // placeholder row.
        TipsUtil.getInstance().saveDig(this, FileUtils.getFileNameNoExtension(mRecodeFileData.getDisplayName()), new FileSaveCallback() {
            @Override
            public void saveSuccess() {

            }

            @Override
            public void saveFileName(String name) {
                //update file info to db
                String suffixName = ".wav";
                // Dots are stripped from the entered name before .wav is added, so "a.b" becomes
                // "ab.wav".
                String fileName = name.replaceAll("\\.", "") + ".wav";
                String duration = "";
                Long numbDuration = 0l;
                String size = "";
                long numbSize = 0;
                // Duration and size stay at empty text and zero when no destination path exists.
                if (!TextUtils.isEmpty(mPathDestination)) {
                    numbDuration = FileTools.getInstance().getAudieDuration(mContext, mPathDestination);
                    if (numbDuration != null) {
                        duration = FileTools.getInstance().formatTime(numbDuration);
                    }
                    numbSize = FileTools.getInstance().getFileSize(mPathDestination);
                    size = FileTools.getInstance().formatFileSize(numbSize);
                }
                //更新录音信息
                mRecodeFileData.setName(tempFileWavName);
                mRecodeFileData.setDisplayName(fileName);
                mRecodeFileData.setNumbDuration(numbDuration);
                mRecodeFileData.setDuration(duration);
                mRecodeFileData.setSize(size);
                mRecodeFileData.setNumbSize(numbSize);
                mRecodeFileData.setIsTransferred(false);
                mRecodeFileData.setFormat(suffixName);
                // The placeholder row from initFilePath is updated in place with the final name,
                // duration, size and format, and marked as not transferred.
                RecodeFileUtil.getInstance().updateAudioCache(mRecodeFileData);

                // Stops the recorder, clears the timer and deletes the PCM file, since the WAV
                // copy is now what the row points to.
                cleanRecode();

                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "recorder_start_success");

                isNeedSaveTips = false;
                // With isNeedSaveTips false and isNeedSave true, onDestroy keeps the row.
                isNeedSave = true; //保存过了

                //发送录音已保存事件
                EveBusUtil.sendStickyEvent(new Eve<>(10102));

                // 10102 is sent as a sticky event, so a subscriber that registers later still
                // receives it.
                finish();
            }

            @Override
            public void cancel() {
                // Clearing both flags lets back navigation close the screen without a prompt, and
                // onDestroy will then delete the row.
                isNeedSave = false;
                isNeedSaveTips = false;
            }
        });
    }

    private void doSave() {

        // The save waits until a successful login when the user is not logged in.
        if (UserModeConfig.getInstance().isLogin()) {
            save();
        } else {
            showTips("请先登录！");
            ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 5);

            // The callback stays registered on LoginActivity and runs save() after login succeeds;
            // the login page opens with argument 5.
            LoginActivity.setLoginInfoCallback(new LoginResultCallback() {
                @Override
                public void success() {
                    save();
                }
            });
        }
    }


    private void ctrlToolbar(String mode) {
        if (recodeSave == null || recodeDelete == null) return;
        // Mode "1" shows save and delete, "0" hides them, and any other value changes nothing.
        switch (mode) {
            case "1":
                recodeSave.setVisibility(View.VISIBLE);
                recodeDelete.setVisibility(View.VISIBLE);
                break;
            case "0":
                recodeSave.setVisibility(View.GONE);
                recodeDelete.setVisibility(View.GONE);
                break;
        }
    }

    private void initDefaultValues() {
        //录音文件路径
        playFilePath = AudioRecoderTools.getInstance(mContext)
                .filePathRoot();
    }

    private void initFilePath() {

        if (TextUtils.isEmpty(tempFileName)) {
            // The base name comes from AudioRecoderTools with the 录音 prefix; the PCM and WAV files
            // share it and differ only by extension.
            String tempName = AudioRecoderTools.getInstance(mContext).fileNameTimes("录音");
            tempFileName = tempName + ".pcm";
            tempFileWavName = tempName + ".wav";

            File file = new File(this.playFilePath, tempFileName);
            File fileDestination = new File(this.playFilePath, tempFileWavName);

            mPathOrigin = file.getAbsolutePath();
            mPathDestination = fileDestination.getAbsolutePath(); //设置一个默认的输出文件

            mRecodeFileData = createRecodeFileData(tempFileName, tempFileWavName, playFilePath);

            recordManager.init(App.instance);
        } else {
            // A leftover tempFileName here means the previous take was never cleaned up, so the
            // screen closes instead of overwriting it.
            ToastUtils.showLong("录音数据错误!");
            finish();
        }
    }

    private RecodeFile createRecodeFileData(String tempFileName, String tempFileWavName, String playFilePath) {

        LogUtils.a("tempName=" + tempFileName + "\n tempPath=" + playFilePath);

        // Inserts a placeholder row with PCM format, zero size and duration, and 00:00 as the
        // duration text; saveFileName later fills in the real values.
        return RecodeFileUtil.getInstance()
                .insert(null, tempFileName, tempFileWavName, playFilePath, "uri",
                        0l, "00:00", 0l, "", "pcm", false, "", true);
    }


    private void changeRecodeBtnStatus(String status, int res) {
        recodeStatusTxT.setText(status);

        // A resource id of 0 changes only the label and keeps the current background.
        if (res == 0) {
            return;
        }

        recode.setBackgroundResource(res);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while unsaved work exists; otherwise normal back handling
        // runs.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && isNeedSaveTips) {
            backTips();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backTips() {
        final ConfirmDialog cancelDlg = new ConfirmDialog(mContext);
        cancelDlg.setContent("提 示", "本次录音尚未保存，确定要退出？");
        cancelDlg.setBtnText("确定退出", "留在本页");
        cancelDlg.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                //删除数据库和文件
                cleanRecode();
                // isNeedSaveTips stays true after this, so onDestroy does not try to delete the
                // same row again.
                if (mRecodeFileData != null) {
                    LogUtils.a("删除id" + mRecodeFileData.getId());
                    RecodeFileUtil.getInstance().deleteById(mRecodeFileData.getId());
                }
                cancelDlg.dismiss();
                finish();
            }

            @Override
            public void doCancel() {
                cancelDlg.dismiss();
            }
        });
        cancelDlg.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // For request code 1025, a tip is shown only when both RECORD_AUDIO and
            // WRITE_EXTERNAL_STORAGE are granted.
            case 1025: {
                if (XXPermissions.isGranted(mContext, "android.permission.RECORD_AUDIO")
                        && XXPermissions.isGranted(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    showTips("授权成功，开始体验吧~");
                }
                break;
            }
        }
    }


    private class ScreenStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Events with a null intent or an empty action are ignored.
            String action = null;
            if (intent == null) {
                return;
            }
            action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                // When the screen comes on, the recorder service is stopped if it is running.
                case Intent.ACTION_SCREEN_ON:
                    if (recordManager.isRun()) {
                        recordManager.stopRecodeService();
                    }
                    break;
                // When the screen goes off during an active take, the recorder service is started.
                case Intent.ACTION_SCREEN_OFF:
                    if (isRecoding) {
                        recordManager.startService();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending timeout is removed so it cannot run pause and stop on a destroyed activity.
        mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        stopRecode();

        recordManager.stopRecodeService();


        if (chronometer != null) {
            chronometer.stop();
            chronometer = null;
        }

        // 未保存时删除数据库中的录音记录
        if (!isNeedSaveTips && !isNeedSave && mRecodeFileData != null) {
            // The row is deleted only when neither save flag is set and a placeholder still
            // exists; a saved take or a row already removed by the delete button is skipped.
            RecodeFileUtil.getInstance().deleteById(mRecodeFileData.getId());
        }
    }
}
