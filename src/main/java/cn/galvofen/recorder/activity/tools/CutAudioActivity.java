/*
 * Lets the user trim one recording by picking a span on a two-thumb seek bar, then either keeping
 * only that span or removing it. The RecodeFile passed in the intent picks the source. Non-mp3
 * sources are first transcoded to a temporary mp3 before MusicEngine loads them, and MusicEngine's
 * listener then supplies the duration that sizes the seek bar. Keeping a span is one FFmpeg cut.
 * Removing a span is two cuts chained through listeners and then a concat. mDealFlag records which
 * operation ran, so the result dialog opened on event 102 shows the matching output file.
 * Temporary and result files are deleted after a save, on cancel and in onDestroy.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.audio.Audio;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.listener.FileSaveCallback;
import cn.galvofen.recorder.service.MusicService;
import cn.galvofen.recorder.utils.FFmpegUtils;
import cn.galvofen.recorder.utils.FileTools;
import cn.galvofen.recorder.utils.MusicEngine;
import cn.galvofen.recorder.utils.TimeUtil;
import cn.galvofen.recorder.utils.TipsUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.utils.recode.AudioRecoderTools;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;
import cn.galvofen.recorder.widgets.DoubleSeekBar;

import com.blankj.utilcode.util.LogUtils;
import com.frank.ffmpeg.listener.FFmpegCmdListenner;
import com.frank.ffmpeg.util.FileUtil;
import com.noober.background.drawable.DrawableCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 音频裁剪
 */
public class CutAudioActivity extends BaseActivity implements FileSaveCallback {

    private Activity mContext;
    private RecodeFile recodeFile;
    private TextView txtTitleName, audioStart, audioEnd, timeProgress, timeTotal;
    private DoubleSeekBar doubleSeekBarDrawView;
    private List<Audio> dataBeanList = new ArrayList<>();
    private ImageView audioPlay;
    private Button deleteSelect, saveSelect;
    private String name, displayName;
    /**
     * Selection bounds and total length in whole seconds, truncated from the millisecond values
     * the seek bar and player report; the FFmpeg calls use these values as offsets and durations.
     */
    int mLeftValue;
    int mRightValue;
    int mAudioDuration;

    /**
     * Bound to the main looper so that onProgress can post view updates to the UI thread, whatever
     * thread the engine reports from.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set to CUT or CONTACT before an FFmpeg job starts, so that saveSuccessDialog knows which
     * output path and name belong to the finished job.
     */
    private String mDealFlag = "";
    private String CUT = "cut";
    private String CONTACT = "contact";

    /**
     * Absolute output paths. All four are rebuilt by initSavePath before each cut.
     */
    private String lefttargetFile = "", righttargetFile = "", deteletargetFile = "", savetargetFile = "";
    private LinearLayout loadLayout;

    /**
     * Name and path of the temporary mp3 made from a non-mp3 source. mTransferName stays null for
     * mp3 and bundled sources.
     */
    private String mTransferName;
    private String mTransferPath;
    /**
     * Root folder for every file this screen writes. initSavePath sets it, and transferAudio2Mp3
     * also sets it when it transcodes.
     */
    private String PATH;
    private TextView pageNameTxt;
    private LinearLayout back;
    private boolean mIsInner;
    private String mPath;
    private String tempLeftFileName;
    private String tempRightFileName;
    private String tempContactFileName;
    private String tempCutFileName;
    /**
     * Extension used for every output name. It is the source's own suffix for mp3 and is forced to
     * ".mp3" after transcoding, so outputs always match the file actually being cut.
     */
    private String suffix;
    private ImageButton deleteSelectTip, saveSelectTip;
    private ImageView leftTip, rightTip;
    private TextView audioEditRewind, audioEditForward;
    /**
     * Suggested name that saveSuccessDialog offers for the kept result, built from the same
     * prefix-plus-suffix scheme as the temp names.
     */
    private String saveFileName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cut_audio;
    }

    @Override
    protected void initView() {
        mContext = this;
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void init() {
        // Widgets must be bound first, because initParam writes the title and registers a listener
        // whose callbacks touch these views.
        initWidgetAndSetOnClick();
        initParam();
    }

    private void initWidgetAndSetOnClick() {
        deleteSelectTip = findViewById(R.id.delete_select_tips);
        saveSelectTip = findViewById(R.id.save_select_tips);

        leftTip = findViewById(R.id.tips_left);
        rightTip = findViewById(R.id.tips_right);

        // Returning true consumes the whole gesture, so the tip stays visible while the button is
        // held or dragged and hides on release or cancel.
        deleteSelectTip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        leftTip.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        leftTip.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });

        saveSelectTip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        rightTip.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        rightTip.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });

        loadLayout = findViewById(R.id.loading_ll);

        doubleSeekBarDrawView = findViewById(R.id.doubleSeekBar);
        txtTitleName = findViewById(R.id.txtTitleName);
        audioStart = findViewById(R.id.audio_start);
        audioEnd = findViewById(R.id.audio_end);
        audioPlay = findViewById(R.id.audio_play);
        timeProgress = findViewById(R.id.time_progress);
        timeTotal = findViewById(R.id.time_total);
        deleteSelect = findViewById(R.id.delete_select);
        saveSelect = findViewById(R.id.save_select);

        audioEditRewind = findViewById(R.id.audio_edit_rewind);
        audioEditForward = findViewById(R.id.audio_edit_forward);

        initHeadLayout();

        // A placeholder range until onDuration replaces the maximum with the real duration in
        // milliseconds.
        doubleSeekBarDrawView.setMaxValue(100L);
        doubleSeekBarDrawView.setMinValue(0);
        doubleSeekBarDrawView.setOnChanged(seekBarOnChange);

        deleteSelect.setOnClickListener(onClickListenerImp);
        saveSelect.setOnClickListener(onClickListenerImp);
        audioPlay.setOnClickListener(onClickListenerImp);
        audioEditRewind.setOnClickListener(onClickListenerImp);
        audioEditForward.setOnClickListener(onClickListenerImp);
    }

    //判断是否可以裁剪，内置音频不提供裁剪功能
    private boolean isCanCut() {
        //演示音频
        if ("演示音频".equals(displayName)) {
            return false;
        }

        //马云演讲
        if ("马云演讲".equals(displayName)) {
            return false;
        }
        // Any other name can be cut. The two refused names are the ones initAudioSource maps to
        // bundled raw resources; their path never calls transferAudio2Mp3, so suffix is never set
        // for them.
        return true;
    }


    /**
     * Fires on every thumb move with both positions in milliseconds. It updates the shown range
     * and re-checks whether the delete button should be enabled.
     */
    DoubleSeekBar.OnChanged seekBarOnChange = new DoubleSeekBar.OnChanged() {
        @Override
        public void onChange(long leftLongValue, long rightLongValue) {
            // Example: thumbs at 65,400 ms and 130,900 ms give mLeftValue 65 and mRightValue 130,
            // so any fraction of a second is dropped.
            mLeftValue = (int) leftLongValue / 1000;
            mRightValue = (int) rightLongValue / 1000;
            timeProgress.setText(long2String(leftLongValue));
            timeTotal.setText(long2String(rightLongValue));

            ctrlDeleteSelectBtnStatus();
        }
    };

    /**
     * One listener serves all five buttons. Both cut actions report a count event first and then
     * run only if isCanCut allows it.
     */
    View.OnClickListener onClickListenerImp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.audio_play:
                    playMusic();
                    break;
                case R.id.delete_select://删除选段
                    UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "file_Crop_Cutting");
                    if (isCanCut()) {
                        doDeleteSelect();
                    } else {
                        ToastHelper.showDefaultToast("演示音频不支持裁剪");
                    }

                    break;
                case R.id.save_select://保留选段
                    UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "file_Crop_extract");
                    if (isCanCut()) {
                        doSaveSelect();
                    } else {
                        ToastHelper.showDefaultToast("演示音频不支持裁剪");
                    }

                    break;
                case R.id.audio_edit_rewind://快退
                    rewind();
                    break;
                case R.id.audio_edit_forward://快进
                    forward();
                    break;
            }
        }
    };

    /**
     * Tracked locally, toggled by the play button and reset when playback completes; the
     * engine's own state is not consulted.
     */
    boolean isPlay = false;

    /**
     * Toggles on the local flag only. If the engine stopped for some other reason, the next tap
     * may send a pause rather than a play.
     */
    private void playMusic() {
        if (!isPlay) {
            MusicEngine.getInstance().onPlay();
            isPlay = true;
        } else {
            MusicEngine.getInstance().onPause();
            isPlay = false;
        }
    }

    /**
     * Skips only while this screen believes playback is running. The step is 10,000 ms, and rewind
     * below uses the same amount.
     */
    private void forward() {
        if (isPlay) {
            MusicEngine.getInstance().forward(10 * 1000);
        }
    }

    private void rewind() {
        if (isPlay) {
            MusicEngine.getInstance().rewind(10 * 1000);
        }
    }

    /**
     * Keeps the selection: cuts from mLeftValue for (right - left) seconds into savetargetFile.
     */
    private void doSaveSelect() {
        mDealFlag = CUT;
        showProgress();
        initSavePath();
        // Example: a selection of 20 to 45 s cuts 25 s starting at 20 s. No listener is passed;
        // receiveEvent reacts to codes 101, 102 and 103, and 102 leads on to cutSuccess.
        LogUtils.e("cut---mLeftValue=" + mLeftValue + "&& duration" + (mRightValue - mLeftValue) + "&& savetargetFile =" + savetargetFile);

        //从左值开始，截取选段时长
        FFmpegUtils.getInstance().cutAudio(mPath, mLeftValue, (mRightValue - mLeftValue), savetargetFile);
    }

    /**
     * Removes the selection by keeping what lies outside it. The second cut starts only after the
     * first reports code 0, and the concat starts only after the second reports code 0. A failure
     * at either step just hides the progress layout.
     */
    private void doDeleteSelect() {
        mDealFlag = CONTACT;
        showProgress();

        initSavePath();

        // The head piece runs from zero up to the left thumb. If mLeftValue is 0, the requested
        // duration is zero.
        FFmpegUtils.getInstance().cutAudio(mPath, 0, mLeftValue, lefttargetFile, new FFmpegCmdListenner() {
            @Override
            public void onEnd(int left_fontCode, String left_fontInfo) {
                if (0 == left_fontCode) {
                    // The seek bar maximum is in milliseconds. Example: max 120,000 ms gives 120
                    // s; with a selection of 30 to 50 s the tail piece is 50 s plus 70 s, and
                    // joined to the 30 s head the result is 100 s.
                    int max = (int) (doubleSeekBarDrawView.getMaxValue() / 1000L);
                    int right_duration = max - mRightValue;
                    FFmpegUtils.getInstance().cutAudio(mPath, (mRightValue), right_duration, righttargetFile, new FFmpegCmdListenner() {
                        @Override
                        public void onEnd(int right_fontCode, String right_fontInfo) {
                            if (0 == right_fontCode) {
                                List<String> tempAudlist = new ArrayList<>();
                                tempAudlist.add(lefttargetFile);
                                tempAudlist.add(righttargetFile);
                                // Order matters: head first, then tail. No listener is passed, so
                                // completion arrives through receiveEvent like the keep path.
                                FFmpegUtils.getInstance().concatAudio(tempAudlist, (deteletargetFile));
                            } else {
                                // FFmpeg listeners may call back off the UI thread, so the
                                // progress view is hidden through runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgress();
                                    }
                                });
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgress();
                        }
                    });
                }
            }
        });
    }

    /**
     * A missing or wrongly typed extra leaves recodeFile null. The screen then stays on its
     * placeholder range with no audio loaded.
     */
    private void initParam() {
        try {
            recodeFile = (RecodeFile) getIntent().getSerializableExtra("data");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == recodeFile) {
            return;
        }

        initAudioSource();
    }

    /**
     * Needs suffix already set by transferAudio2Mp3. Each name comes from fileNameTimes with a
     * distinct prefix, so the head, tail, joined and kept files do not collide.
     */
    private void initSavePath() {
        PATH = AudioRecoderTools.getInstance(mContext).filePathRoot();

        tempLeftFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes("left_cut") + suffix;
        tempRightFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes("right_cut") + suffix;

        lefttargetFile = PATH + File.separator + tempLeftFileName;
        righttargetFile = PATH + File.separator + tempRightFileName;

        tempContactFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes("concatAudio") + suffix;
        tempCutFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes("cut_save") + suffix;
        deteletargetFile = PATH + File.separator + tempContactFileName;
        savetargetFile = PATH + File.separator + tempCutFileName;

        // Only the suggested save name; no file is written under it here.
        saveFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes("裁剪") + suffix;
    }

    /**
     * 非 mp3 的音频先转码为 mp3 再加载播放，mp3 直接加载
     */
    private void transferAudio2Mp3() {
        // An empty suffix returns early, before any player is initialised. No duration callback
        // comes, so the seek bar keeps its placeholder range.
        suffix = FileUtil.getFileSuffix(mPath);
        if (TextUtils.isEmpty(suffix)) {
            return;
        }
        LogUtils.e("ffmepg---suffix=" + suffix);

        // mp3 needs no conversion. The original path is loaded, and outputs keep the ".mp3"
        // suffix.
        if (suffix.equals(".mp3")) {
            //播放监听事件
            MusicEngine.getInstance().initMusic(mContext, mPath, 0);
        } else {
            // Forced before transcoding so that the temp mp3 and every later output share the mp3
            // extension.
            suffix = ".mp3";
            PATH = AudioRecoderTools.getInstance(mContext).filePathRoot();
            mTransferName = AudioRecoderTools.getInstance(mContext).fileNameTimes("tempMp3") + suffix;
            mTransferPath = PATH + File.separator + mTransferName;
            ToastHelper.showVideoToast(mContext, "音频准备中\n文件较大，请耐心等待...");

            showProgress();
            // Runs asynchronously, with the progress layout shown until the listener reports back.
            // A non-zero code leaves mPath on the original file and no player is loaded.
            FFmpegUtils.getInstance().transformAudio(mPath, mTransferPath, new FFmpegCmdListenner() {
                @Override
                public void onEnd(int resultCode, String resultInfo) {
                    LogUtils.e("FFmpeg-----resultCode=" + resultCode);
                    if (0 != resultCode) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgress();
                            }
                        });
                        return;
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // mPath is swapped to the transcoded file on the UI thread, so
                                // later cuts read the mp3 rather than the original.
                                mPath = mTransferPath;
                                LogUtils.e("FFmpeg-----转码完成后路径：" + mPath);

                                //播放监听事件
                                MusicEngine.getInstance().initMusic(mContext, mPath, 0);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgress();
                                        ToastHelper.showDefaultToast("准备完毕，可以操作了");
                                    }
                                });
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Resolves the playable path from the file record, registers the playback listener, then loads
     * either a bundled resource or the file on disk.
     */
    private void initAudioSource() {
        name = recodeFile.getName();
        displayName = recodeFile.getDisplayName();
        txtTitleName.setText(displayName);

        mIsInner = recodeFile.getIsInner();

        String path = recodeFile.getPath();
        // Inner files store a folder and a name separately, so the two are joined. Other records
        // already carry the full path.
        if (mIsInner) {
            mPath = path + File.separator + name;
        } else {
            mPath = path;
        }

        // Registered before any initMusic call so that the first onDuration callback is not
        // missed.
        MusicEngine.getInstance().addMusicListeners(musicPlayCallback);
        //演示音频
        if ("演示音频".equals(displayName)) {
            // Builds a standard android.resource URI from the package name and raw resource id, so
            // the bundled clip plays without transcoding.
            mPath = "android.resource://" + getPackageName() + File.separator + R.raw.audio_demo;
            MusicEngine.getInstance().initMusic(mContext, mPath, 1);
        } else if ("马云演讲".equals(displayName)) {
            mPath = "android.resource://" + getPackageName() + File.separator + R.raw.ma_yun_yan_jiang;
            MusicEngine.getInstance().initMusic(mContext, mPath, 1);
        } else {
            transferAudio2Mp3();
        }
    }

    /**
     * 设置所有组件的值
     *
     * @param duration
     */
    private void setWidgetValue(long duration) {
        audioStart.setText(long2String(0));
        audioEnd.setText(long2String(duration));

        timeProgress.setText(long2String(0));
        timeTotal.setText(long2String(duration));

        // The seek bar now works in milliseconds. For example, a 185,700 ms file lets the thumbs
        // range from 0 to 185,700.
        doubleSeekBarDrawView.setMaxValue(duration);
    }

    //根据 mLeftValue, mRightValue 控制删除按钮状态
    private void ctrlDeleteSelectBtnStatus() {
        int cornerRadius = AutoSizeUtils.dp2px(CutAudioActivity.this, 6);
        // Deleting is disabled when the selection covers the whole audio (left 0, right equal to
        // mAudioDuration), because removing it would leave nothing. Each call rebuilds the
        // background drawable with a 6 dp corner.
        if (0 == mLeftValue && mRightValue == mAudioDuration) {
            deleteSelect.setEnabled(false);
            Drawable deleteSelectDr = new DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#C7C7C7"))
                    .setCornersRadius(cornerRadius)
                    .build();
            deleteSelect.setBackground(deleteSelectDr);
        } else {
            deleteSelect.setEnabled(true);
            Drawable deleteSelectDr = new DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#4866FB"))
                    .setCornersRadius(cornerRadius)
                    .build();
            deleteSelect.setBackground(deleteSelectDr);
        }
    }

    /**
     * 播放回调事件
     */
    MusicService.OnMusicListener musicPlayCallback = new MusicService.OnMusicListener() {
        @Override
        public void onPlay() {
            changePlayStatus(R.mipmap.recode_pause_recode_online);
        }

        @Override
        public void onStop() {
            changePlayStatus(R.mipmap.recode_continue_recode_online);
        }

        @Override
        public void onCompletion() {
            // Resets the local play flag as well as the cursor and button icon, so the next tap on
            // play starts playback rather than pausing.
            isPlay = false;
            doubleSeekBarDrawView.setCurrentPosition(0);
            audioStart.setText(long2String(0));
            changePlayStatus(R.mipmap.recode_continue_recode_online);
        }

        @Override
        public void onProgress(final long currentPosition) {
            // Posted through the main-thread handler because this callback updates views directly.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("currentPosition->" + currentPosition);
                    doubleSeekBarDrawView.setCurrentPosition(currentPosition);
                    audioStart.setText(long2String(currentPosition));
                }
            });
        }

        @Override
        public void onDuration(long duration) {
            // Resets the selection to the full length. Example: 185,700 ms gives mRightValue and
            // mAudioDuration 185, and the delete button starts disabled.
            mLeftValue = 0;
            mRightValue = (int) duration / 1000;
            mAudioDuration = mRightValue;
            setWidgetValue(duration);

            ctrlDeleteSelectBtnStatus();
        }

        @Override
        public void onError(String error) {
            // Only the cursor is reset. isPlay and the button icon keep their last state.
            doubleSeekBarDrawView.setCurrentPosition(0);
        }

        @Override
        public void onBuffer() {

        }

        @Override
        public void onInit() {

        }
    };

    private void changePlayStatus(int res) {
        audioPlay.setBackgroundResource(res);
    }

    /**
     * 初始头布局
     */
    private void initHeadLayout() {
        // The back arrow asks for confirmation rather than closing straight away, the same as the
        // hardware back key.
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTips();
            }
        });

        pageNameTxt = findViewById(R.id.page_name_tv);
        // Guarded because the title view may be absent from this layout.
        if (null != pageNameTxt) {
            pageNameTxt.setText("裁剪音频");
        }
    }

    private void backTips() {
        // Confirming finishes the activity, and onDestroy then removes temp files. Cancelling only
        // closes the dialog.
        final ConfirmDialog cancelDlg = new ConfirmDialog(mContext);
        cancelDlg.setContent("退出裁剪", "本次裁剪尚未保存，确定要退出？");
        cancelDlg.setBtnText("确定退出", "继续编辑");
        cancelDlg.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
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

    /**
     * 毫秒转为时间字符串
     */
    private String long2String(long time) {
        return TimeUtil.getInstance().long2StringTime(time);
    }

    private void dismissProgress() {
        // Both helpers change visibility only from the opposite state, so repeated show or hide
        // events from FFmpeg and from receiveEvent are harmless.
        if (null != loadLayout && loadLayout.getVisibility() == View.VISIBLE) {
            loadLayout.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        if (null != loadLayout && loadLayout.getVisibility() == View.GONE) {
            loadLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached through event 102 after either cut path. The loading view is hidden before the
     * result dialog opens.
     */
    private void cutSuccess() {
        dismissProgress();
        saveSuccessDialog();
    }

    private void saveFile() {

    }

    /**
     * Picks the output of the operation named by mDealFlag and reads its duration and size for the
     * save dialog. This activity is passed as the FileSaveCallback.
     */
    private void saveSuccessDialog() {
        UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "first_Crop_keep_success");
        String fileName = null;
        String fileDownloadPath = null;

        // If mDealFlag matches neither value, both path and name stay null, and the existence
        // check below stops here.
        if (CUT.equals(mDealFlag)) {
            fileDownloadPath = savetargetFile;
            fileName = tempCutFileName;
        } else if (CONTACT.equals(mDealFlag)) {
            fileDownloadPath = deteletargetFile;
            fileName = tempContactFileName;
        }
        // A missing output ends here silently. Progress is already hidden, so the user just sees
        // the screen return.
        if (!FileUtil.checkFileExist(fileDownloadPath)) {
            return;
        }

        // The duration is checked for null before formatting, so a failed read still shows the
        // dialog, with an empty time string.
        Long duration = 0L;
        if (!TextUtils.isEmpty(fileDownloadPath)) {
            duration = FileTools.getInstance().getAudieDuration(mContext, fileDownloadPath);
        }
        String formatTimeString = "";
        if (null != duration) {
            formatTimeString = FileTools.getInstance().formatTime(duration);
        }
        long fileSize = 0L;
        String sizeString = "";
        if (!TextUtils.isEmpty(fileDownloadPath)) {
            fileSize = FileTools.getInstance().getFileSize(fileDownloadPath);
            sizeString = FileTools.getInstance().formatFileSize(fileSize);
        }
        // PATH is the root folder rebuilt by initSavePath, and suffix tells the dialog the file
        // type to save.
        TipsUtil.getInstance().saveDig(mContext, fileName, saveFileName, PATH, null, duration, formatTimeString,
                fileSize, sizeString, suffix, false, "", CutAudioActivity.this);
    }


    @Override
    public void saveFileName(String name) {

    }

    @Override
    public void saveSuccess() {
        // After saving, every temp file is removed, including the joined and kept outputs. A
        // sticky event 10102 is posted before the screen closes.
        deleteTempFile();
        EveBusUtil.sendStickyEvent(new Eve<>(10102));
        finish();
    }

    @Override
    public void cancel() {
        // Cancelling the save dialog discards this attempt's files but leaves the screen open for
        // another cut.
        deleteTempFile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void receiveEvent(Eve event) {
        super.receiveEvent(event);
        // The base class handles the event first. Code 101 shows the loading view, 102 finishes a
        // cut, and 103 hides the loading view; other codes are ignored here.
        switch (event.getCode()) {
            case 101:
                showProgress();
                break;
            case 102:
                cutSuccess();
                break;
            case 103:
                dismissProgress();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed to the confirm dialog, so the screen closes only
        // through doConfirm or saveSuccess.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            backTips();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //停止播放 播放器消失
        try {
            // Releases the shared player when the screen goes. Any exception is printed rather
            // than thrown from onDestroy.
            MusicEngine.getInstance().unInitMusic(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != dataBeanList) {
            dataBeanList = null;
        }

        // Temp outputs are removed first, then the transcoded mp3. Both methods catch their own
        // exceptions, so a null name or root only gets logged.
        deleteTempFile();
        deleteTempTransferFile();
    }

    /**
     * 删除转码时的临时文件
     */
    private void deleteTempTransferFile() {
        try {
            // mTransferName is only set when a non-mp3 source was transcoded. Otherwise building
            // the File throws, and the exception is caught below.
            String file = new File(PATH, mTransferName).getAbsolutePath();
            LogUtils.e("FFmpeg需要删除的文件路径：" + file);
            if (FileUtil.checkFileExist(file)) {
                cn.galvofen.recorder.utils.recode.FileUtil.getInstance().DeleteFile(PATH, mTransferName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteTempFile() {
        try {
            // Each of the four names is deleted only if its file exists. A name that was never
            // built makes File throw into the shared catch.
            String simplifyfile = new File(PATH, tempContactFileName).getAbsolutePath();
            if (FileUtil.checkFileExist(simplifyfile)) {
                cn.galvofen.recorder.utils.recode.FileUtil.getInstance().DeleteFile(PATH, tempContactFileName);
            }
            String cutfile = new File(PATH, tempCutFileName).getAbsolutePath();
            if (FileUtil.checkFileExist(cutfile)) {
                cn.galvofen.recorder.utils.recode.FileUtil.getInstance().DeleteFile(PATH, tempCutFileName);
            }
            String leftfile = new File(PATH, tempLeftFileName).getAbsolutePath();
            if (FileUtil.checkFileExist(leftfile)) {
                cn.galvofen.recorder.utils.recode.FileUtil.getInstance().DeleteFile(PATH, tempLeftFileName);
            }
            String rightfile = new File(PATH, tempRightFileName).getAbsolutePath();
            if (FileUtil.checkFileExist(rightfile)) {
                cn.galvofen.recorder.utils.recode.FileUtil.getInstance().DeleteFile(PATH, tempRightFileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
