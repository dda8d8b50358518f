/*
 * Shows one saved recording: it plays the audio through the shared MusicEngine, highlights the
 * transcript row that matches the playback position, and runs speech-to-text behind login, VIP and
 * free-try checks. Setup runs initView, then init, then initParams, initWidget and
 * initDefaultValues, and that order matters because the widgets read fields parsed from the
 * intent. transfer() either checks the file size and uploads through formUpload, or queries a
 * pending recognizedFileId directly. recognizeSuccess then branches on the returned status, and
 * while work is pending QueryTimeCount re-queries every six seconds. The fields recognizedFileId,
 * isRecognizing, isFinishRecognize and isPlay are shared by the click handlers, the timers and the
 * lifecycle methods, and onDestroy saves any pending id so a later visit can resume.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.activity.center.VipTipDigAct;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.adapter.AudioFile2TextAdapter;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.entity.RecodeFileTimeEntity;
import cn.galvofen.recorder.entity.RecognizeContentEntity;
import cn.galvofen.recorder.entity.RecognizeResult;
import cn.galvofen.recorder.entity.TagTimeHistory;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.listener.FileSaveCallback;
import cn.galvofen.recorder.listener.FreeTryTransferCallBack;
import cn.galvofen.recorder.listener.RecognizeCallback;
import cn.galvofen.recorder.listener.ShareTypeCallback;
import cn.galvofen.recorder.listener.SizeLimitedCallBack;
import cn.galvofen.recorder.listener.UploadResultCallback;
import cn.galvofen.recorder.listener.VipClickCallBack;
import cn.galvofen.recorder.network.AudioRecognizeEngine;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.service.MusicService;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.AppExtKt;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.DataRepository;
import cn.galvofen.recorder.utils.FreeTransferLimitedUtils;
import cn.galvofen.recorder.utils.GsonUtils;
import cn.galvofen.recorder.utils.MusicEngine;
import cn.galvofen.recorder.utils.Share2;
import cn.galvofen.recorder.utils.ShareFileUtil;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.SystemUtil;
import cn.galvofen.recorder.utils.TimeUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.utils.recode.AudioRecoderTools;
import cn.galvofen.recorder.utils.recode.FileUtil;
import cn.galvofen.recorder.widgets.CenterLinearLayoutManager;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;
import cn.galvofen.recorder.widgets.Dialog.DialogBottomUpload;
import cn.galvofen.recorder.widgets.RotateLoading;
import cn.galvofen.recorder.widgets.xpopup.Audio2TextFeedBackDialog;
import cn.galvofen.recorder.widgets.xpopup.AudioSpeedBottomDialog;
import cn.galvofen.recorder.widgets.xpopup.AudioTagDrawerDialog;
import cn.galvofen.recorder.widgets.xpopup.RecordShareBottomDialog;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 录音转文字-播放模式
 */
public class AudioFile2TxtActivity extends BaseActivity implements FileSaveCallback, UserContract.FreeTryView {

    private LinearLayout back;
    private TextView audioEnd, audioStart;
    private ImageView reRefreshLL;
    RotateLoading rotateLoading;
    private TextView countTxt, audioTransfer;
    private LinearLayout audioTransferLL;
    private ImageView audioTransferPic;
    private ImageView audioPlay;
    private TextView audioRewind, audioForward;
    private TextView tvAudioSpeed;
    private ImageView ivAudioFileType;
    private TextView tvTagCount;
    /**
     * Max is set to the duration in ms by onDuration and progress to the playback position, so
     * getMax() also serves as the duration passed to the VIP time checks.
     */
    private SeekBar mSeekBar;
    private TextView toolEdit, toolCopy, toolTime, toolTranslate, toolExport;




    /**
     * Polling timer: when it finishes it queries recognition again while an id is still pending.
     */
    private QueryTimeCount queryTimeCount;
    /**
     * Loading timer: when it finishes with an id still pending it shows the refresh button and
     * stops the spinner.
     */
    private TimeCount timeCount;
    /**
     * onProgress posts its UI work here so the views are touched on the main thread whatever
     * thread reports progress.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Activity mContext;

    /**
     * Record passed in the intent; when it is null initParams returns early and the other file
     * fields keep their defaults.
     */
    private RecodeFile recodeFile;
    private Long mFileId;
    private UserContract.Presenter mPresenter;
    //文件名
    private String mName;
    //显示文件名
    private String mDisplayName;
    //是否上传
    private boolean mIsTransfer;
    /**
     * Copied from the record; set to 1 and written to the database when a result arrives with
     * result code 9.
     */
    private int isFreeTransfer;

    /**
     * 1 marks that this file has used its free-try transcription; setIsFreeTry writes it, and it
     * unlocks transcription without the VIP time check.
     */
    private int isFreeTry;
    //是否本地文件
    private boolean mIsInner;
    /**
     * For inner files this is directory plus name, otherwise the record's own path; for demo id 1
     * it is replaced by a raw-resource URI.
     */
    private String mPath;
    private String contentUri;
    /**
     * Non-empty means an upload finished and recognition is pending; failed and success results
     * reset it to null, which stops polling, and onDestroy saves it to the record.
     */
    private String recognizedFileId = "";
    /**
     * Last status string returned by the recognizer; the refresh button acts only while it is set
     * and not "success".
     */
    private String recognizedStatus = "";

    private int mJumpType;//消息跳转类型:1.直接转录
    /**
     * Export choice set by shareTypeCallback and matched by label in exportTypeDeal.
     */
    private String mExportType;

    private String content = null;
    /**
     * Set by exportTxt to the temp text file's directory and name, so deleteExportTempFile can
     * remove the file after the share returns.
     */
    private String exportFilePath = null;
    private String exportFileName = null;
    private RelativeLayout mRlTagRoot;

    private int inputCount;
    /**
     * True from queryRrecognize until a failed or success status; while true the transcribe icon
     * only shows a tip.
     */
    private boolean isRecognizing;
    /**
     * Set when recognition succeeds in this session; it enables edit and copy for files not
     * transcribed on entry, and closeActivity clears it after showing the free-try tip.
     */
    private boolean isFinishRecognize;
    private TextView pageNameTxt;
    /**
     * Byte size from the record, passed to the size limit check before upload.
     */
    private long fileSize;
    private List<TagTimeHistory> mTimeHistories;//保存的标签时间记录
    /**
     * Player callbacks, registered in initAudioResource, that keep the play icon, time labels,
     * seek bar and highlighted row in step with playback.
     */
    MusicService.OnMusicListener musicPlayCallback = new MusicService.OnMusicListener() {
        // Index of the row last highlighted by onProgress; -1 until the first highlight.
        private int lostPosition = -1;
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
            // Resets isPlay so the next tap on play starts playback again instead of pausing.
            isPlay = false;
            audioStart.setText(TimeUtil.getInstance().long2StringTime(0));
            changePlayStatus(R.mipmap.recode_continue_recode_online);
        }

        @Override
        public void onProgress(long currentPosition) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mSeekBar.setProgress((int) currentPosition);
                    audioStart.setText(TimeUtil.getInstance().long2StringTime(currentPosition));
                    if (mAudioFile2TextAdapter != null && mAudioFile2TextAdapter.getData().size() > 0) {
                        List<RecodeFileTimeEntity> data = mAudioFile2TextAdapter.getData();
                        // With one row there is nothing to choose, so that row is marked on every
                        // tick.
                        if (data.size() == 1) {
                            data.get(0).setSelect(true);
                            mAudioFile2TextAdapter.notifyItemChanged(0);
                            return;
                        }
                        // Scans from the last row backward to find the last row whose start time
                        // has passed. Example: rows start at 0, 5000 and 12000 ms and the position
                        // is 7000 ms. Row 2 fails, row 1 matches, row 1 is selected and the row in
                        // lostPosition is cleared. If row 1 was already selected it only breaks,
                        // so no redraw happens.
                        for (int i = data.size() - 1; i >= 0; i--) {
                            RecodeFileTimeEntity entity = data.get(i);
                            if (currentPosition >= entity.getStartTime()) {
                                if (!entity.getSelect()) {
                                    // Clears the previous highlight only when it is a different
                                    // row, then remembers the new index.
                                    if (lostPosition != i) {
                                        if (lostPosition != -1) {
                                            data.get(lostPosition).setSelect(false);
                                            mAudioFile2TextAdapter.notifyItemChanged(lostPosition);
                                        }
                                        lostPosition = i;
                                    }
                                    entity.setSelect(true);
                                    mAudioFile2TextAdapter.notifyItemChanged(i);
                                    // Scrolls the list so the spoken row stays in view during
                                    // playback.
                                    mRlvContentList.smoothScrollToPosition(i);
                                }
                                break;
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onDuration(long duration) {
            audioStart.setText(TimeUtil.getInstance().long2StringTime(0));
            audioEnd.setText(TimeUtil.getInstance().long2StringTime(duration));
            // The duration in ms becomes the seek bar range; the int cast holds up to about 24
            // days of audio.
            mSeekBar.setMax((int) duration);
        }

        @Override
        public void onInit() {
        }

        @Override
        public void onBuffer() {

        }

        @Override
        public void onError(String errorMessage) {
            // On a player error both labels fall back to zero time.
            audioStart.setText(TimeUtil.getInstance().long2StringTime(0));
            audioEnd.setText(TimeUtil.getInstance().long2StringTime(0));
        }
    };

    /**
     * Passed to dealFreeTry; picking the free try goes through gotoTransferPageFreeTry, which
     * applies the duration limit before transcribing.
     */
    private FreeTryTransferCallBack freeTryCallback = new FreeTryTransferCallBack() {
        @Override
        public void vipOpenClick() {
            goVIPPage();
        }

        @Override
        public void freeTryTransfer() {
            gotoTransferPageFreeTry();
        }

        @Override
        public void close() {

        }
    };
    private RecyclerView mRlvContentList;
    private AudioFile2TextAdapter mAudioFile2TextAdapter;
    /**
     * Set after the first successful recognition here; finish() then offers the feedback dialog
     * before closing.
     */
    private boolean isFirstTransferred = false;
    /**
     * Index 0 to 3 into the speed table in speed(); it starts at 1, which is 1x, and is passed to
     * the speed dialog as the current choice.
     */
    private int vodioSpeed = 1;
    private boolean isShowTime = false;

    /**
     * Stores the chosen export label, then runs the login and VIP checks in exportDeal.
     */
    ShareTypeCallback shareTypeCallback = new ShareTypeCallback() {
        @Override
        public void typeName(String name) {
            mExportType = name;
            exportDeal();
        }
    };

    @Override
    protected void initView() {
        // mPresenter is filled in only through setPresenter; the presenter is used for duration
        // refresh, feedback and ad content.
        new UserPresenter(this);
        mContext = this;
        UMReportCountUtil.getInstance().reportUMCountNormal(mContext,"file_details");
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_file2txt;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {

    }

    /**
     * Any exception, including one from parsing the tag JSON, is swallowed here and leaves audio
     * setup undone, so later code must cope with null fields.
     */
    private void initParams() {

        try {
            Intent intent = getIntent();
            recodeFile = (RecodeFile) intent.getSerializableExtra("type_audio2txt");
            mJumpType = intent.getIntExtra("type_audio2txt_jump_type", 0);
            if (recodeFile == null) {
                return;
            }
            // mTimeHistories stays null when there is no tag record, and the tag counter and tag
            // drawer both check for that.
            if (!TextUtils.isEmpty(recodeFile.getTagTimeRecord())) {
                mTimeHistories = GsonUtils.gsonToListTagTimeRecord(recodeFile.getTagTimeRecord());
            }
            initAudioResource();
        }catch (Exception e){

        }
    }

    private void initAudioResource() {
        mFileId = recodeFile.getId();
        mName = recodeFile.getName();
        mDisplayName = recodeFile.getDisplayName();
        mIsTransfer = recodeFile.getIsTransferred();
        isFreeTransfer = recodeFile.getIsFree();
        isFreeTry = recodeFile.getIsFreeTry();
        mIsInner = recodeFile.getIsInner();
        fileSize = recodeFile.getNumbSize();

        String path = recodeFile.getPath();
        // Inner files keep the directory and the file name apart, so they are joined here.
        // Example: "/x/rec" and "a.mp3" become "/x/rec/a.mp3".
        if (mIsInner) {
            mPath = path + File.separator + mName;
        } else {
            mPath = path;
        }
        LogUtils.a(mPath);
        contentUri = recodeFile.getContentUri();
        recognizedFileId = recodeFile.getRecognizedFileId();
        MusicEngine.getInstance().addMusicListeners(musicPlayCallback);
        //展示Demo音频
        if (mFileId == 1) {
            int xiaomiIntroduce = R.raw.xiaomi_introduce;
            mPath = "android.resource://" + getPackageName() + File.separator + xiaomiIntroduce;
            MusicEngine.getInstance().initMusic(mContext, mPath, 1);
        } else if (mFileId == 2) {
            int mayunIntroduce = R.raw.mayun_introduce;
            String demoPath = "android.resource://" + getPackageName() + File.separator + mayunIntroduce;
            MusicEngine.getInstance().initMusic(mContext, demoPath, 1);
        } else {
            MusicEngine.getInstance().initMusic(mContext, mPath, 0);
        }
        LogUtils.e("录音转文字--mJumpType:" + mJumpType + "准备转换---路径：" + recodeFile.getPath() + "recognizedFileId=" + recognizedFileId + "|名字：" + recodeFile.getName() + "|展示名字：" + recodeFile.getDisplayName());
    }

    /**
     * initParams runs first so recodeFile, mDisplayName and mTimeHistories exist when the views
     * are built, and initDefaultValues runs last because initTransfer writes to those views.
     */
    private void init() {
        initParams();
        initWidget();
        initDefaultValues();
        showGuideTips();
    }

    private void initWidget() {
        initHeadLayout();
        audioStart = findViewById(R.id.audio_start);
        audioEnd = findViewById(R.id.audio_end);
        reRefreshLL =  findViewById(R.id.re_refresh_ll);
        rotateLoading =  findViewById(R.id.rotateloading);
        countTxt = findViewById(R.id.recode_txt_count);
        audioTransfer = findViewById(R.id.audio_transfer);
        audioTransferLL = findViewById(R.id.audio_transfer_ll);
        audioTransferPic = findViewById(R.id.iv_audio_transfer);
        toolEdit = findViewById(R.id.tool_edit);
        toolCopy = findViewById(R.id.tool_copy);
        toolTime = findViewById(R.id.tool_time);
        toolTranslate = findViewById(R.id.tool_translate);
        toolExport = findViewById(R.id.tool_export);
        ivAudioFileType = findViewById(R.id.iv_audio_file_type);
        audioPlay = findViewById(R.id.audio_play);
        audioRewind = findViewById(R.id.audio_edit_rewind);
        audioForward = findViewById(R.id.audio_edit_forward);
        mRlvContentList = findViewById(R.id.rlv_content_list);
        mRlTagRoot = findViewById(R.id.rl_tag_root);
        tvAudioSpeed = findViewById(R.id.audio_edit_speed);
        tvTagCount = findViewById(R.id.tv_tag_count);
        mSeekBar = findViewById(R.id.seekBar);
        // The tag counter appears only when tag history was parsed.
        if (mTimeHistories != null) {
            tvTagCount.setVisibility(View.VISIBLE);
            tvTagCount.setText("" + mTimeHistories.size());
        }
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the finger lifts, not on every drag step; seekTo also starts
            // playback if it is paused.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
            }
        });
        initAdapter();
        bindClickListener();
    }

    private void initAdapter() {
        mRlvContentList.setLayoutManager(new CenterLinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mAudioFile2TextAdapter = new AudioFile2TextAdapter();
        mRlvContentList.setAdapter(mAudioFile2TextAdapter);
    }

    /**
     * Text counts as a timed-row JSON list only if it contains both "startTime" and "version";
     * otherwise it is added as one plain row after any rows already present. The count sums the
     * character lengths of all rows. Example: rows "你好" and "再见" give 字数：4.
     */
    private void setAudioTextData(String content) {
        int totalCount = 0;
        if (content != null && content.contains("startTime") && content.contains("version")) {
            List<RecodeFileTimeEntity> list = GsonUtils.gsonToListRecodeFileTimeEntity(content);
            mAudioFile2TextAdapter.setNewInstance(list);
        } else {
            mAudioFile2TextAdapter.addData(new RecodeFileTimeEntity(content));
        }
        for (RecodeFileTimeEntity entity : mAudioFile2TextAdapter.getData()) {
            totalCount += entity.getContent().length();
        }
        countTxt.setText(String.format("字数：%d", totalCount));
    }

    /**
     * mDisplayName must already be set by initParams for the title to show.
     */
    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new onClickListenerImp());
        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText(mDisplayName);
        }
    }

    private void initDefaultValues() {
        initTransfer();
    }

    /**
     * An already transcribed file shows its stored text and a disabled convert button; otherwise
     * dealUnTransfer decides what to offer.
     */
    private void initTransfer() {
        if (mIsTransfer) {
            audioTransferLL.setEnabled(false);
            setAudioFileType(1);
            audioTransfer.setText("已转换");
            audioTransferPic.setBackgroundResource(R.mipmap.transfered);
            if (recodeFile != null) {
                setAudioTextData(recodeFile.getContent());
            }
        } else {
            dealUnTransfer();
        }
    }

    /**
     * Type 0 shows the start icon to users passing either VIP check and the VIP icon to others.
     * Type 2 shows progress and picks the long variant when the duration exceeds 30 × 60 × 1000 =
     * 1,800,000 ms. Type 1 hides the icon.
     */
    private void setAudioFileType(int type) {
        if (type == 0) {
            ivAudioFileType.setVisibility(View.VISIBLE);
            if (AppExtKt.checkUserVipTime(false,0)) {
                ivAudioFileType.setImageResource(R.mipmap.icon_audio_file_to_txt_start);
            }else if (AppExtKt.checkUserVip(false)) {
                ivAudioFileType.setImageResource(R.mipmap.icon_audio_file_to_txt_start);
            }else {
                ivAudioFileType.setImageResource(R.mipmap.icon_audio_file_to_txt_vip);
            }

        } else if (type == 2) {
            if (mSeekBar.getMax() > 30 * 60 * 1000) {
                ivAudioFileType.setImageResource(R.mipmap.icon_audio_file_to_txt_loading_long);
            } else {
                ivAudioFileType.setImageResource(R.mipmap.icon_audio_file_to_txt_loading);
            }

        } else if (type == 1) {
            ivAudioFileType.setVisibility(View.GONE);
        }
    }

    /**
     * With no recognition id, jump type 0 shows the transcribe button. Jump type 1 starts
     * transcription at once for a file marked for its free try or if the duration check passes,
     * and other jump types do nothing. With an id from an earlier session, polling resumes for VIP
     * users.
     */
    private void dealUnTransfer() {
        if (TextUtils.isEmpty(recognizedFileId)) {
            if (mJumpType != 0) {
                // 跳转类型为1时直接转录
                if (mJumpType == 1 && (isFreeTry == 1 || AppExtKt.checkUserVipTime(true, mSeekBar.getMax()))) {
                    doTransfer();
                }
            } else {
                audioTransferLL.setEnabled(true);
                audioTransfer.setText("转文字");
                setAudioFileType(0);
                audioTransferPic.setBackgroundResource(R.mipmap.file2txt_transfer);
                updateVipWidget();
            }
        } else {
                // A pending id is resumed automatically only for VIP users; otherwise it waits for
                // onResume or the refresh button.
                if (AppExtKt.checkUserVip(false)) {
                    doTransfer();
                }
        }
    }

    /**
     * Also runs when the sticky event with code 3 arrives, so the icon follows VIP changes made on
     * other screens.
     */
    private void updateVipWidget() {
        if (isVipStatus()) {
            audioTransferPic.setBackgroundResource(R.mipmap.file2txt_transfer);
        } else {
            audioTransferPic.setBackgroundResource(R.mipmap.file2txt_transfer_vip);
        }
    }

    private void doTransfer() {
        transfer();
    }


    /**
     * Uses request code 16; onActivityResult runs doCut again when any result carries result code
     * 16.
     */
    private void goLoginPage() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("login_flag", 9);
        startActivityForResult(intent, 16);
    }


    /**
     * Order of gates: login first, then VIP status, then a stored "tool_cut_audio" flag equal to
     * 1; if none passes, the ad or VIP unlock opens with type 13.
     */
    private void doCut() {
        UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "file_details_Crop");
        boolean isLogin = UserModeConfig.getInstance().isLogin();
        if (!isLogin) {
            showTips("请先登录");
            goLoginPage();
            return;
        }
        if (isVipStatus()) {
            cut();
        } else {
            if (1 == SharedPreferencesHelper.getInt("tool_cut_audio")) {
                cut();
            } else {
                unlockByAdOrVip(13);
            }
        }
    }

    /**
     * Hands the record to the cutting screen through sticky event 17 and closes, and closing may
     * show the feedback dialog first.
     */
    private void cut() {
        EveBusUtil.sendStickyEvent(new Eve<RecodeFile>(17, recodeFile));
        finish();
    }

    /**
     * When ads are switched off every user counts as VIP; otherwise the stored VIP validity
     * decides.
     */
    private boolean isVipStatus() {
        boolean isShowAd = UserModeConfig.getInstance().isShowAd();
        if (!isShowAd) {
            return true;
        }
        //判断VIP状态如果是有效  可以转录
        boolean vipIsValid = UserModeConfig.getInstance().isVipIsValid();
        return vipIsValid;
    }

    /**
     * True when ads are off or the free-convert text flag is the string "1".
     */
    private boolean isFreeTryTransfer() {
        boolean isShowAd = UserModeConfig.getInstance().isShowAd();
        if (!isShowAd) {
            return true;
        }
        String isShowFreeConvert = UserModeConfig.getInstance().getIsShowFreeConvertText();
        if ("1".equals(isShowFreeConvert)) {
            return true;
        }
        return false;
    }

    /**
     * Every view gets its own listener instance, and all of them branch on the view id in
     * onClickListenerImp.
     */
    private void bindClickListener() {
        reRefreshLL.setOnClickListener(new onClickListenerImp());
        audioTransferLL.setOnClickListener(new onClickListenerImp());
        toolEdit.setOnClickListener(new onClickListenerImp());
        toolCopy.setOnClickListener(new onClickListenerImp());
        toolTranslate.setOnClickListener(new onClickListenerImp());
        toolExport.setOnClickListener(new onClickListenerImp());
        audioPlay.setOnClickListener(new onClickListenerImp());
        audioRewind.setOnClickListener(new onClickListenerImp());
        audioForward.setOnClickListener(new onClickListenerImp());
        ivAudioFileType.setOnClickListener(new onClickListenerImp());
        toolTime.setOnClickListener(new onClickListenerImp());
        mRlTagRoot.setOnClickListener(new onClickListenerImp());
        tvAudioSpeed.setOnClickListener(new onClickListenerImp());
        findViewById(R.id.tool_cut).setOnClickListener(new onClickListenerImp());
    }

    private boolean isShowAdWin() {
        return UserModeConfig.getInstance().isShowAd();
    }


    /**
     * The tool type doubles as the request code; with ads off it goes straight to the VIP page.
     * The unlock outcome arrives through result codes in onActivityResult, where 13 leads to cut.
     */
    private void unlockByAdOrVip(final int toolsType) {
        if (isShowAdWin()) {
            Intent intent = new Intent();
            intent.setClass(mContext, VipUnlockByAdDigAct.class);
            intent.putExtra("tools_type", toolsType);
            startActivityForResult(intent, toolsType);
        } else {
            goVIPPage();
        }
    }

    private void goVIPPage() {
        ActivityOpenUtil.getInstance().gotoVIPPage(mContext,"file_translated_vip");
    }

    @Override
    public void setUploadFile() {

    }

    /**
     * Returns RESULT_OK to the caller and closes through the overridden finish.
     */
    @Override
    public void saveSuccess() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void saveFileName(String fileName) {

    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    @Override
    public void setUserFeedback() {

    }
    /**
     * Branches on the status string. For doing or waiting it shows progress, starts the loading
     * timer and restarts the polling timer, whose finish queries again, so the poll repeats until
     * the status changes. For failed or success it stops both timers and clears the id, which ends
     * the loop.
     */
    public void recognizeSuccess(RecognizeResult recognizeResult){
        showLoading(false);
        // An empty result only hides the spinner and leaves the state as it was.
        if (BeanUtils.isEmpty(recognizeResult)) {
            return;
        }
        RecognizeResult.DataBean resultData = recognizeResult.getData();
         recognizedStatus = resultData.getStatusStr();
        if ("doing".equals(recognizedStatus) || "waiting".equals(recognizedStatus)) {   //转写中
            setAudioFileType(2);
            startTimeCount();
            ctrlRefreshLayout(1);
            startTimeQuery();
        } else if ("failed".equals(recognizedStatus)) { //转写失败

            isRecognizing = false;
            cancelTimeCount();
            cancelTimeQuery();
            // Clearing the id stops the timers, onResume and onDestroy from querying this job
            // again.
            recognizedFileId = null;
            ctrlRefreshLayout(0);
            showTips("识别失败，请稍后再试");
        } else if ("success".equals(recognizedStatus)) { //转写成功
            isRecognizing = false;
            isFinishRecognize = true;
            cancelTimeCount();
            cancelTimeQuery();
            recognizedFileId = null;
            ctrlRefreshLayout(0);
            dealRecognizeSuccess(resultData.getContent());
            isFirstTransferred = true;
        }
    }

    /**
     * Calls super.finish() directly because calling the overridden finish would open this dialog
     * again.
     */
    private void showAudio2TextFeedbackDialog() {
        if (DataRepository.INSTANCE.isShowAudio2TextFeedback()) {
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new Audio2TextFeedBackDialog(this, (feedbackText) -> {
                        // A null text means the dialog closed without feedback, so nothing is
                        // sent.
                        if (feedbackText != null) {
                            mPresenter.addUserFeedback(feedbackText);
                        }
                        super.finish();
                        return null;
                    })).show();
        } else {
            super.finish();
        }
    }

    /**
     * Every close path in this screen, such as back, cut and saveSuccess, comes through here.
     */
    @Override
    public void finish() {
        if (isFirstTransferred) {
            showAudio2TextFeedbackDialog();
        } else {
            super.finish();
        }
    }

    /**
     * Whether the ad closes or fails to load, transfer() runs afterward, so transcription goes
     * ahead in both cases.
     */
    @Override
    public void setAdData(List<AdContentEntity> entities) {
        if (BeanUtils.isEmpty(entities)) {
            return;
        }

        new AdManagerHolder().loadAdAndShow(entities, new AdCallbacks() {
            @Override
            public void onAdShow(int advertId) {
                super.onAdShow(advertId);
                showVipTipToast();
            }

            @Override
            public void onClose() {
                super.onClose();
                transfer();
            }

            @Override
            public void onFail(int failCode, String failMsg, int advertId) {
                super.onFail(failCode, failMsg, advertId);
                transfer();
            }
        });
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // Keeps the presenter the view receives for later calls.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    /**
     * Joins the row texts, each followed by a newline. Example: rows "a" and "b" give "a\nb\n".
     * With no adapter or no rows the result is empty, which callers treat as nothing to copy or
     * export.
     */
    private String getAudioTextStr() {
        if (mAudioFile2TextAdapter == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (RecodeFileTimeEntity entity : mAudioFile2TextAdapter.getData()) {
            stringBuilder.append(entity.getContent()).append("\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Flips the timestamp display and updates the adapter, the text colour and the top icon to
     * match.
     */
    private void clickToolTime() {
        if (isShowTime) {
             isShowTime = false;
        } else {
            isShowTime = true;
        }
        mAudioFile2TextAdapter.clickTime(isShowTime);
        toolTime.setTextColor(ContextCompat.getColor(this, isShowTime ? R.color.txt_right : R.color.color_323232));
        Drawable drawable = ContextCompat.getDrawable(this, isShowTime ? R.mipmap.icon_text_time_select : R.mipmap.icon_text_time_unselect);
        // setCompoundDrawables draws with the drawable's current bounds, so they must be set to
        // the intrinsic size or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        toolTime.setCompoundDrawables(null, drawable, null, null);
    }
    /**
     * isPlay changes only through this toggle, speed, seekTo, onCompletion and onStop. The player's
     * onPlay/onStop callbacks only swap the icon.
     */
    boolean isPlay = false;
    /**
     * Toggles on the local flag rather than asking the player, so the flag must be reset wherever
     * playback stops outside this method.
     */
    private void playMusic() {
        if (!isPlay) {
            MusicEngine.getInstance().onPlay();
            isPlay =true;
        }else {
            MusicEngine.getInstance().onPause();
            isPlay =false;
        }
    }

    /**
     * Skips by 10 s only while playing; taps while paused are ignored.
     */
    private void forward() {
        if(isPlay){
            MusicEngine.getInstance().forward(10 * 1000);
        }
    }
    private void rewind() {
        if(isPlay){
            MusicEngine.getInstance().rewind(10 * 1000);
        }
    }

    /**
     * Maps the index to 0.5x, 1x, 1.5x or 2x; an index outside 0 to 3 leaves 1x. Choosing a speed
     * also starts playback when paused.
     */
    private void speed() {
        float speed = 1f;
        switch (vodioSpeed) {
            case 0:
                speed = 0.5f;
                break;
            case 1:
                speed = 1f;
                break;
            case 2:
                speed = 1.5f;
                break;
            case 3:
                speed = 2.0f;
                break;
        }
        if (!isPlay) {
            MusicEngine.getInstance().onPlay();
            isPlay = true;
        }
        MusicEngine.getInstance().setSpeed(speed);
    }

    /**
     * Starts playback first when paused, so a seek always leaves audio playing.
     */
    private void seekTo(int msec) {
        if(!isPlay){
            isPlay= true;
            MusicEngine.getInstance().onPlay();
        }
        LogUtils.a(msec);
        MusicEngine.getInstance().seekTo(msec);
    }
    private void changePlayStatus(int resoursId) {
        audioPlay.setImageResource(resoursId);
    }

    /**
     * The three share options call the copy, audio and text exports directly, without the login
     * and VIP gates in exportDeal.
     */
    private void export() {
        new XPopup.Builder(this).asCustom(new RecordShareBottomDialog(this, new RecordShareBottomDialog.RecordShareBottomCallBacK() {
            @Override
            public void onShareCopyText() {
                ClipboardUtils.copyText(getAudioTextStr());
                ToastUtils.showLong("文本已复制到粘贴板！");
            }

            @Override
            public void onShareAudio() {
                exportAudio(recodeFile.getDisplayName());
            }

            @Override
            public void onShareTxt() {
                exportTxt();
            }
        })).show();

    }

    /**
     * Opens the VIP page with the export source tag whatever class is passed.
     */
    private void exportStartForResult(Class clazz) {
        ActivityOpenUtil.getInstance().gotoVIPPage(mContext,"file_details_export_vip");
    }

    /**
     * With ads on, only a valid VIP may export, and others get a tip and the VIP page; with ads
     * off the export runs at once.
     */
    private void dealVipOpenStatus() {
        boolean isShowAd = UserModeConfig.getInstance().isShowAd();
        if (isShowAd) {
            //判断VIP状态如果是有效  可以转录
            boolean vipIsValid = UserModeConfig.getInstance().isVipIsValid();
            if (vipIsValid) {
                exportTypeDeal(mExportType);
            } else {
                showTips("该功能为vip专属功能");
                exportStartForResult(VipActivity.class);
            }
        } else {
            exportTypeDeal(mExportType);
        }
    }

    /**
     * Matches the two Chinese export labels; any other name does nothing.
     */
    private void exportTypeDeal(String exportType) {
        if ("导出音频".equals(exportType)) {
            UMReportCountUtil.getInstance().reportUMCountNormal(mContext,"file_details_export_audio");
            exportAudio(recodeFile.getDisplayName());
        } else if ("导出识别文字".equals(exportType)) {
            UMReportCountUtil.getInstance().reportUMCountNormal(mContext,"file_details_export_words");
            exportTxt();
        }
    }

    private void exportDeal() {
        boolean isLogin = UserModeConfig.getInstance().isLogin();
        if (isLogin) {
            dealVipOpenStatus();
        } else {
            showTips("请先登录");
            exportStartForResult(LoginActivity.class);
        }
    }


    /**
     * The two demo recordings are refused by display name. Other files are shared by URI through
     * the system chooser with request code 1001.
     */
    private void exportAudio(String title) {
        if ("演示音频".equals(mDisplayName)) {
            showTips("演示音頻不支持导出");
            return;
        }
        if ("马云演讲".equals(mDisplayName)) {
            showTips("演示音頻不支持导出");
            return;
        }
        File file = new File(mPath);
        Uri shareFileUri = ShareFileUtil.getFileUri(mContext, file, title);
        if (shareFileUri != null) {
            new Share2.Builder(mContext).setContentType("*/*")
                    .setShareFileUri(shareFileUri)
                    .setTitle("导出文件")
                    .setOnActivityResult(1001)
                    .build().shareBySystem();
        }
    }

    /**
     * Writes the text to a timestamped .txt file in the app's external music folder, then shares
     * it. On return with code 1001 the file is deleted. getExternalFilesDir returns null when that
     * storage is unavailable, which takes the failure branch.
     */
    private void exportTxt() {
        String audioTextStr = getAudioTextStr();
        if (TextUtils.isEmpty(audioTextStr)) {
            showTips("无识别内容");
            return;
        }
        File dirTemp = mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dirTemp != null) {
            // The display name loses its extension before fileNameTimes builds the base name, and
            // ".txt" is added after.
            String nameFileName = FileUtils.getFileNameNoExtension(recodeFile.getDisplayName());
            exportFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes(nameFileName, false) + ".txt";
            exportFilePath = dirTemp.toString();
            String filePath = dirTemp.toString() + File.separator + exportFileName;
            FileUtil.getInstance().fileLogFlush(filePath, audioTextStr);
            File file = new File(filePath);
            Uri shareFileUri = ShareFileUtil.getFileUri(mContext, null, file);
            if (shareFileUri != null) {
                new Share2.Builder(mContext).setContentType("*/*")
                        .setShareFileUri(shareFileUri)
                        .setTitle("导出文件")
                        .setOnActivityResult(1001)
                        .build().shareBySystem();
            } else {
                ToastUtils.showLong("导出失败");
            }
        } else {
            ToastUtils.showLong("导出失败");
        }

    }

    /**
     * Passes the joined transcript text to the translate page.
     */
    private void doTranslate() {
        ActivityOpenUtil.getInstance().gotoTranslatePage(mContext, getAudioTextStr(), 1);
    }


    /**
     * With no id the file is uploaded first, after the size limit check lets it through; with a
     * pending id the upload is skipped and recognition is queried directly.
     */
    private void transfer() {
        if (TextUtils.isEmpty(recognizedFileId)) { //不存在则上传，然后进行转写
            FreeTransferLimitedUtils.getInstance().transferFileSizeLimited(mContext, fileSize, sizeLimitedCallBack);
        } else { //直接转写
            ctrlRefreshLayout(1);
            queryRrecognize(recognizedFileId);
        }
    }

    /**
     * ignore continues to the upload, while toCutPage sends the record to cutting instead. The
     * second demo recording skips the network and uses a bundled result string.
     */
    private SizeLimitedCallBack sizeLimitedCallBack = new SizeLimitedCallBack(){
        //上传文件
        @Override
        public void ignore() {
            if("马云演讲".equals(mDisplayName)){
                dealDemoAudioTransfer(getString(R.string.demo_audio_mayun));
                return;
            }
            uploadFileAndRecognize("local",mPath);
        }

        @Override
        public void toCutPage() {
            cut();
        }
    };

    /**
     * The edit screen gets the current rows, and its result comes back under request code 2556.
     */
    private void startEdit() {
        List<RecodeFileTimeEntity> data = mAudioFile2TextAdapter.getData();
        Intent intent = new Intent(mContext, Recode2TxtEditActivity.class);
        intent.putParcelableArrayListExtra("data", (ArrayList) data);
        startActivityForResult(intent,2556);
    }

    private void showGuideTips() {
    }

    private File getDefaultPath() {
        return mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
    }

    /**
     * Follows the success branch of recognizeSuccess but uses a local result string.
     */
    private void dealDemoAudioTransfer(String result){
        isRecognizing = false;
        isFinishRecognize = true;
        cancelTimeCount();
        cancelTimeQuery();
        recognizedFileId = null;
        ctrlRefreshLayout(0);
        dealRecognizeSuccess(result);
    }
    /**
     * Starts the loading timer before the upload dialog so the refresh button appears after six
     * seconds if no result arrives.
     */
    private void uploadFileAndRecognize(String type,String path) {
        startTimeCount();
        formUpload(path);
    }

    /**
     * Recognition model name sent with every upload.
     */
    private String engineType = "16k_zh";  //录音文件识别模型
    /**
     * Marks recognition as running and shows the spinner; the outcome arrives in
     * recognizeCallback.
     */
    private void queryRrecognize(String recognizedFileId) {
        isRecognizing = true;
        showLoading(true);
        AudioRecognizeEngine.getInstance(mContext).recognize(recognizedFileId,recognizeCallback);
    }

    /**
     * On success it asks the presenter for the user's duration, then handles the status. On
     * failure it hides the spinner and shows the message.
     */
    private RecognizeCallback recognizeCallback = new RecognizeCallback(){
        @Override
        public void success(RecognizeResult recognizeResult) {
            mPresenter.getUserDuration();
            AudioFile2TxtActivity.this.recognizeSuccess(recognizeResult);
        }

        @Override
        public void failure(String msg) {
            showLoading(false);
            ToastHelper.showDefaultToast(msg);
        }
    };


    /**
     * rotateLoading is null until initWidget runs, so calls made before that do nothing.
     */
    private void showLoading(boolean isTrue) {
        if (rotateLoading == null) {
            return;
        }
        if (isTrue) {
            rotateLoading.start();
        } else {
            rotateLoading.stop();
        }
    }

    /**
     * Resets the path after deleting, so a second return with code 1001 does nothing.
     */
    private void deleteExportTempFile() {
        try {
            if (exportFilePath != null) {
                FileUtil.getInstance().DeleteFile(exportFilePath, exportFileName);
                exportFilePath = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each time the screen returns, a VIP user's pending recognition is queried again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(recognizedFileId)) {
            if (isVipStatus()) {
                queryRrecognize(recognizedFileId);
            }
        }
    }

    /**
     * 开启计时器
     */
    private void startTimeCount() {
        // Each timer is built once and restarted on later calls; onStop drops them, so the next
        // start builds a fresh one. Both run 6 s with a 1 s tick that does nothing.
        if (timeCount == null) {
            timeCount = new TimeCount(6 * 1000, 1 * 1000);
        }
        timeCount.start();
    }

    private void cancelTimeCount() {
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    private void resetTimeCount() {
        if (timeCount != null) {
            cancelTimeCount();
            timeCount = null;
        }
    }

    private void startTimeQuery() {
        if (queryTimeCount == null) {
            queryTimeCount = new QueryTimeCount(6 * 1000, 1 * 1000);
        }
        queryTimeCount.start();
    }

    private void cancelTimeQuery() {
        if (queryTimeCount != null) {
            queryTimeCount.cancel();
        }
    }

    private void resetTimeQuery() {
        if (queryTimeCount != null) {
            cancelTimeQuery();
            queryTimeCount = null;
        }
    }

    /**
     * 控制刷新按钮布局是否可见
     *
     * @param visibilityCode 可见性
     */
    private void ctrlRefreshLayout(int visibilityCode) {
        // 1 shows the refresh button and any other code hides it.
        if (1 == visibilityCode) {
            if (reRefreshLL != null) {
                reRefreshLL.setVisibility(View.VISIBLE);
            }
        } else {
            if (reRefreshLL != null) {
                reRefreshLL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests ad content only when ads are on and a presenter has been set; the reply arrives in
     * setAdData.
     */
    private void ctrlAdPic() {
        boolean isShowAd = UserModeConfig.getInstance().isShowAd();
        if (!isShowAd) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        mPresenter.getAdContent("free_home");
    }

    private void showVipTipToast() {
        ToastHelper.showVideoToast(mContext, getString(R.string.vip_ad_tips));
    }

    long recordingTime = 0;
    /**
     * Built on first timeout and reused for later ones.
     */
    ConfirmDialog timeOutDialog = null;

    /**
     * On success the returned id is stored and queried at once, and onDestroy later saves it to
     * the record. Failure only shows the message, and a timeout opens the network dialog.
     */
    public void formUpload(String fileAbsPath) {
        final DialogBottomUpload dialogBottomUpload = new DialogBottomUpload(mContext, null);
        dialogBottomUpload.show();
        dialogBottomUpload.startUpload(fileAbsPath, engineType, new UploadResultCallback() {
            @Override
            public void success(String fileId) {
                LogUtils.e("文件上传结果--success-fileId=");
                recognizedFileId = fileId;
                setAudioFileType(2);
                queryRrecognize(recognizedFileId);
            }

            @Override
            public void failure(String msg) {
                LogUtils.e("文件上传结果--msg" + msg);
                showTips(msg);
            }

            @Override
            public void timeOut() {
                showTimeOutWindow();
            }
        });
    }

    private void showTimeOutWindow() {
        if (timeOutDialog == null) {
            timeOutDialog = new ConfirmDialog(mContext);
        }
        timeOutDialog.setCancelVisible(false);
        timeOutDialog.setContent("连接超时", "上传文件失败，请检查网络是否畅通再尝试重新上传\n建议在wifi无线网络下上传！");
        timeOutDialog.setBtnText("知道了！", "");
        timeOutDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                timeOutDialog.dismiss();
            }

            @Override
            public void doCancel() {

            }
        });
        // The dialog is shown only when ActivityOpenUtil's check on its context passes.
        if(ActivityOpenUtil.getInstance().getActivity(timeOutDialog.getContext())) {
            timeOutDialog.show();
        }
    }

    /**
     * Event code 3 refreshes the VIP icon.
     */
    @Override
    protected void receiveStickyEvent(Eve event) {
        super.receiveStickyEvent(event);
        if (3 == event.getCode()) {
            updateVipWidget();
        }
    }

    /**
     * Turns the recognizer's sentence list into JSON of timed rows, saves it in the record, the
     * list and the database, then posts sticky event 10104. The bundled demo text is kept as plain
     * text, and a parse failure keeps the raw text, which setAudioTextData then adds as one row.
     */
    private void dealRecognizeSuccess(String content) {
        if (audioTransfer != null) {
            audioTransfer.setEnabled(false);
            audioTransfer.setText("已转换");
            setAudioFileType(1);
            audioTransferPic.setBackgroundResource(R.mipmap.transfered);
        }
        // Empty or null content is stored as an empty string.
        if (TextUtils.isEmpty(content)) {
            content = "";
        } else {
            //only just for demo
            if(!content.equals(getString(R.string.demo_audio_mayun))){
                try {
                    List<RecognizeContentEntity> list = GsonUtils.gsonToListRecognizeContentEntity(content);
                    List<RecodeFileTimeEntity> timeEntities = new ArrayList<>();
                    for (RecognizeContentEntity entity : list) {
                        // Each sentence keeps its start time in ms, which onProgress later uses to
                        // highlight rows.
                        timeEntities.add(new RecodeFileTimeEntity(entity.getFinalSentence(), (long) entity.getStartMs()));
                    }
                    content = new Gson().toJson(timeEntities);
                }catch (Exception e){

                }
            }

        }
        recodeFile.setContent(content);
        setAudioTextData(content);
        RecodeFileUtil.getInstance().updateTransfer(mFileId, content);
        EveBusUtil.sendStickyEvent(new Eve<String>(10104));
    }

    /**
     * Writes the pending id to the database so a later visit can resume polling; nothing is
     * written when the id is empty.
     */
    private void saveRecognizeFileId() {
        if (TextUtils.isEmpty(recognizedFileId)) {
            return;
        }
        RecodeFileUtil.getInstance().updateRecognizeFileId(mFileId, recognizedFileId);
    }


    /**
     * Marks the file as freely transcribed in memory and in the database.
     */
    private void saveIsFreeTransfer() {
        isFreeTransfer = 1;
        RecodeFileUtil.getInstance().updateIsFreeTransfer(mFileId,isFreeTransfer);
    }

    //跳转去转录，会在文件大小，时长拦截做处理
    private void gotoTransferPageFreeTry() {
        if (recodeFile == null) {
            return;
        }
        long allDuration = recodeFile.getNumbDuration();
        boolean limitedResult = FreeTransferLimitedUtils.getInstance().freeTryDurationLimited(mContext,allDuration,new VipClickCallBack(){
            @Override
            public void vipOpenClick() {
                goVIPPage();
            }

            @Override
            public void close() {

            }
        });
        // A true result means the duration limit blocked the free try, so nothing is marked or
        // sent.
        if (limitedResult){
            return;
        }
        setIsFreeTry();
        transfer();
    }

    //在数据库中更改
    private void setIsFreeTry() {
        isFreeTry = 1;
        RecodeFileUtil.getInstance().updateIsFreeTryTransfer(recodeFile.getId(), 1);
        SharedPreferencesHelper.setIsFreeTryChance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("toolType-----requestCode=" + requestCode + "resultCode=" + resultCode);
        LogUtils.e("录音转文字---requestCode=" + requestCode + "resultCode=" + resultCode);
        // Edited rows come back in the same order. Each adapter row takes the new text at its
        // index and the word count is rebuilt. Example: edited rows of 3 and 5 characters give
        // 字数：8.
        if (Activity.RESULT_OK == resultCode && 2556 == requestCode) {
            if (data !=null){
                List<RecodeFileTimeEntity> newList = data.getParcelableArrayListExtra("data");
                int totalCount = 0;
                for (int i = 0; i < mAudioFile2TextAdapter.getData().size(); i++) {
                    mAudioFile2TextAdapter.getData().get(i).setContent(newList.get(i).getContent());
                    totalCount += newList.get(i).getContent().length();
                }
                countTxt.setText(String.format("字数：%d", totalCount));
                String recodeFileStr = GsonUtils.objectToJson(mAudioFile2TextAdapter.getData());
                recodeFile.setContent(recodeFileStr);
                // Selection flags are set to false only in the saved copy, so stored rows load
                // with no highlight while the rows on screen keep theirs.
                recodeFileStr = recodeFileStr.replaceAll("select\":true", "select\":false");
                RecodeFileUtil.getInstance().updateTransfer(recodeFile.getId(), recodeFileStr);
                mAudioFile2TextAdapter.notifyDataSetChanged();
            }

        }

        // Apart from 2556, 1001 and the 15/10 pair, these checks look only at the result code, so
        // any launched screen returning one of these codes triggers the step.
        if (1001 == requestCode) {
            deleteExportTempFile();
        }
        if (9 == resultCode) {
            saveIsFreeTransfer();
            transfer();
        }

        if (15 == resultCode) {
            transfer();
        }
        if (14 == resultCode) {
            cut();
        }
        if (8 == resultCode) {
            dealVipOpenStatus();
        }
        if (13 == resultCode) {
            cut();
        }
        if (16 == resultCode) {
            doCut();
        }
        if (15 == requestCode && 10 == resultCode) {
            transfer();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken from the event's own key code and routed to closeActivity, which may show
        // the free-try tip first.
        int keyCode2 = event.getKeyCode();
        if (keyCode2 == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * A non-VIP user who just finished a free-try transcription, with the free-convert flag on,
     * sees the VIP tip screen once. The flag is cleared so the tip does not repeat.
     */
    private void closeActivity() {
        boolean vipIsValid = UserModeConfig.getInstance().isVipIsValid();
        if (!vipIsValid) {
            boolean isShowFreeConvert = "1".equals(UserModeConfig.getInstance().getIsShowFreeConvertText()) ? true : false;
            if (isShowFreeConvert &&
                     1 == isFreeTry && isFinishRecognize) {
                freeTryFinishTips();
                isFinishRecognize = false;
                return;
            }
            finish();
        } else {
            finish();
        }
    }

    /**
     * Opens the tip screen and closes this one behind it.
     */
    private void freeTryFinishTips() {
        ActivityOpenUtil.getInstance().gotoPage(mContext,VipTipDigAct.class);
        finish();
    }

    private void showTips(String content) {
        ToastUtils.showShort(content);
    }

    /**
     * Drops both timers, so polling stops while the screen is hidden, and pauses playback with
     * isPlay reset to match.
     */
    @Override
    protected void onStop() {
        super.onStop();
        resetTimeCount();
        resetTimeQuery();
        MusicEngine.getInstance().onPause();
        isPlay = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each cleanup step has its own try so a failure in one does not skip the others.
        try {
            MusicEngine.getInstance().unInitMusic(mContext);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            saveRecognizeFileId();
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Sends one more recognize request for the pending id with no callback, so its result
            // is not handled here.
            if (recognizedFileId != null) {
                AudioRecognizeEngine.getInstance(mContext).recognize(recognizedFileId,null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void cancel() {

    }

    /**
     * One-shot loading timer; only onFinish acts, and only while an id is pending.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onTick(long millisUntilFinished) {

        }
        @Override
        public void onFinish() {//计时完毕时触发
            if (!TextUtils.isEmpty(recognizedFileId)) {
                ctrlRefreshLayout(1);
                showLoading(false);
            }
        }
    }

    /**
     * One-shot poll timer; each doing or waiting result restarts it, so queries repeat about every
     * six seconds.
     */
    class QueryTimeCount extends CountDownTimer {
        public QueryTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (!TextUtils.isEmpty(recognizedFileId)) {
                queryRrecognize(recognizedFileId);
                showLoading(true);
            }
        }
    }

    /**
     * One handler for all clickable views, chosen by view id.
     */
    private class onClickListenerImp implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivBack:
                    closeActivity();
                    break;
                case R.id.iv_audio_file_type: //如果是转录中  只提供提示
                        if (!isRecognizing) {
                            // Without time, the free try is offered while its one chance is left.
                            if (isFreeTry != 1 && !AppExtKt.checkUserVipTime(false, mSeekBar.getMax())
                                    && isFreeTryTransfer() && SharedPreferencesHelper.getIsFreeTryChance()) {
                                FreeTransferLimitedUtils.getInstance().dealFreeTry(AudioFile2TxtActivity.this, recodeFile, freeTryCallback);
                                break;
                            }
                            // A file marked for its free try, or a user passing the time check,
                            // starts transcription; otherwise nothing happens here.
                            boolean isTrue = isFreeTry == 1 || AppExtKt.checkUserVipTime(true, mSeekBar.getMax());
                            if (isTrue) {
                                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "audio_file");
                                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "file_translated");

                                doTransfer();
                            }
                        } else {
                            showTips("文件正在转写中，请稍后重试");
                        }
                    break;
                    case R.id.re_refresh_ll:
                    // Refresh re-queries only when a status exists, it is not success, and an id
                    // is still pending.
                    if (!TextUtils.isEmpty(recognizedStatus) && !recognizedStatus.equals("success")) {
                        if (!TextUtils.isEmpty(recognizedFileId)) {
                            queryRrecognize(recognizedFileId);
                        }
                    }
                    break;
                case R.id.tool_edit: //如果是未转录 提示用户转录使用
                    // Editing needs text, either stored on entry or produced in this session.
                    if (mIsTransfer || isFinishRecognize) {
                        startEdit();
                    }else {
                        ToastUtils.showLong( "请音频转写后编辑！");
                    }
                    break;
                case R.id.tool_copy:
                    if (mIsTransfer || isFinishRecognize) {
                        String audioTextStr = getAudioTextStr();
                        if (TextUtils.isEmpty(audioTextStr)) {
                            // Empty text ends the click without copying.
                            return;
                        }
                        SystemUtil.copyStr(audioTextStr);
                    }else {
                        ToastUtils.showLong("请音频转写后复制！");
                    }
                    break;
                case R.id.tool_cut:
                    doCut();
                    break;
                case R.id.tool_translate:
                    UMReportCountUtil.getInstance().reportUMCountNormal(mContext,"file_details_translate");
                    doTranslate();
                    break;
                case R.id.tool_export:
                    UMReportCountUtil.getInstance().reportUMCountNormal(mContext," file_details_export");
                    export();
                    break;
                case R.id.tool_time:
                    clickToolTime();
                    break;
                case R.id.audio_play:
                    playMusic();
                    break;
                case R.id.audio_edit_rewind:
                    rewind();
                    break;
                case R.id.audio_edit_forward:
                    forward();
                    break;
                case R.id.rl_tag_root: //标签
                    // With no parsed tags only a tip is shown.
                    if (mTimeHistories == null) {
                        ToastUtils.showLong("检测到录音没有标记！");
                        return;
                    }
                    new XPopup.Builder(AudioFile2TxtActivity.this).popupPosition(PopupPosition.Right)
                            .hasStatusBarShadow(false)
                            .asCustom(new AudioTagDrawerDialog(AudioFile2TxtActivity.this, recodeFile.getName(), mTimeHistories, new AudioTagDrawerDialog.AudioTagDrawerCallBack() {
                                @Override
                                public void onClick(int position) {
                                    // Tag times are playback positions in ms, so picking a tag
                                    // seeks there and starts playback.
                                    TagTimeHistory timeHistory = mTimeHistories.get(position);
                                    seekTo((int) timeHistory.getTime());
                                }
                            })).show();
                    break;
                case R.id.audio_edit_speed:
                    new XPopup.Builder(AudioFile2TxtActivity.this)
                            .asCustom(new AudioSpeedBottomDialog(AudioFile2TxtActivity.this, vodioSpeed, new AudioSpeedBottomDialog.AudioSpeedBottomCallBack() {
                                @Override
                                public void onProgress(int position) {
                                    // Stores the picked index so the dialog opens on it next time,
                                    // then applies the speed.
                                    vodioSpeed = position;
                                    speed();
                                }
                            })).show();
                    break;
            }
        }
    }
}
