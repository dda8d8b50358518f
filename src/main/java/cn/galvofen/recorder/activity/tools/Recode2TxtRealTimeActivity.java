/*
 * Records microphone audio to a PCM file while streaming it to an AAIClient speech recognizer, and
 * shows the live transcript in an editable text box that is later saved as a WAV recording entry.
 * A tap on the record button goes through toggleRecordState: the permission request, then
 * initFilePath, which creates the file names and a database row, then start, which launches
 * recognition on a background thread. Recognizer callbacks feed putSeqMap, which stores the text
 * by request id, persists the joined text and posts it through mHander to the UI thread. Pause
 * cancels recognition and stops the chronometer. The chronometer's tick also meters free and paid
 * time against RECODE_TIME_OUT. Saving converts the PCM to WAV, serializes the transcript segments
 * and tags into the row, and opens the result screen.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galvofen.recorder.App;
import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.audio.AudioRecordDataSource;
import cn.galvofen.recorder.common.ConstantValue;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.db.DurationCardUtil;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.DurationCard;
import cn.galvofen.recorder.entity.LanguageListData;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.entity.RecodeFileTimeEntity;
import cn.galvofen.recorder.entity.RecognizeResult;
import cn.galvofen.recorder.entity.TagTimeHistory;
import cn.galvofen.recorder.entity.UserDurationEntity;
import cn.galvofen.recorder.entity.WaveEntity;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.listener.FileSaveCallback;
import cn.galvofen.recorder.listener.SelectTypeCallback;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.AppExtKt;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.FileTools;
import cn.galvofen.recorder.utils.MMKVHelp;
import cn.galvofen.recorder.utils.SystemUtil;
import cn.galvofen.recorder.utils.TimeUtil;
import cn.galvofen.recorder.utils.TipsUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.utils.recode.AudioRecoderTools;
import cn.galvofen.recorder.utils.recode.FileUtil;
import cn.galvofen.recorder.utils.recode.RecordManager;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;
import cn.galvofen.recorder.widgets.Dialog.SaveRecode2TextHingDialog;
import cn.galvofen.recorder.widgets.WaveView;
import cn.galvofen.recorder.widgets.xpopup.ConfirmPopup;
import cn.galvofen.recorder.widgets.xpopup.LanguageListDialog;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.tencent.aai.AAIClient;
import com.tencent.aai.auth.AbsCredentialProvider;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * 实时语音转写
 */
public class Recode2TxtRealTimeActivity extends BaseActivity implements FileSaveCallback, SelectTypeCallback, UserContract.Audio2TetView {

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour; isShowVipTipsLayout uses it as RECODE_TIME_OUT when
     * VIP display is turned off.
     */
    public static final long VIP_TIME = 60 * 60 * 1000;
    private static final String TAG = "iflay";
    private LinearLayout back;

    private TextView cleanRecode, toolEdit, toolCopy, toolTransfer, toolExport;

    private ImageView recode;

    private TextView pageNameTxt, countTxt;

    private ImageButton durationCard;
    private Button pageRightBtn;
    private LinearLayout vipTipsLayout;
    private EditText mResultText;
    Handler handler;
    private Chronometer chronometer;
    /**
     * Transcript segments keyed by recognition request id. Insertion order is kept, so
     * buildMessage joins segments in the order each id first arrived. Updating an existing id
     * changes its text but not its position. The map is cleared at every start, so it only holds
     * the current session; the earlier sessions of the recording are kept in mLastTakes.
     */
    private LinkedHashMap<String, RecodeFileTimeEntity> resMap = new LinkedHashMap<>();
    /**
     * Segments from earlier sessions of the same recording. Each start moves the current resMap
     * values here before clearing the map. stop saves this list followed by resMap.
     * resetRecognizeResult empties it, and onActivityResult replaces it with the edited entries.
     */
    private final List<RecodeFileTimeEntity> mLastTakes = new ArrayList<>();

    private long currentMS;
    private float DownX;
    private float moveX;

    /**
     * Stays null until getDurationFreeTime or updateDurationData finds a duration card; the tick
     * handler passes it to updateRecodeTime as it stands.
     */
    private Long durationCardId = null;
    /**
     * Text that was on screen when the current session began. handleMessage puts it in front of
     * each joined transcript, because resMap only holds the current session. pause and the timeout
     * path refresh it from the text box, and resetRecognizeResult and onActivityResult reset it.
     */
    private String mLastMessage = "";
    /**
     * Drives toggleRecordState and the tag and save guards; it is only written through
     * changeRecodeBtnStatus, so the button icon and this value stay in step.
     */
    private int recordStatus = ConstantValue.RECORD_TO_TEXT_STATE_DEFAULT;
    /**
     * Set to true by start and to false only by stop; pause leaves it true, so it means "a
     * recording exists in this screen" rather than "the microphone is running".
     */
    private boolean recodeStatus;

    /**
     * Set by start and cleared when the user discards the recording; while it is false, backTips
     * finishes the screen without asking to save.
     */
    private boolean isNeedSave = false;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private String resultType = "plain";
    private String language = "zh_cn";

    final RecordManager recordManager = RecordManager.getInstance();
    private String playFilePath;
    private String playFileName;
    private String tempFileName;
    private String mPathOrigin, mPathResult, saveFileName;

    private RecodeFile mRecodeFileData;
    private Activity mContext;

    private UserContract.Presenter mPresenter;
    private List<TagTimeHistory> mHistoryList = new ArrayList<>();
    /**
     * Milliseconds of paid recording counted by the chronometer ticks since the last report.
     * uploadDuration sends this value and resets it to zero.
     */
    private long upLoadDuration = 0;

    private ScreenStatusReceiver mScreenStatusReceiver;
    /**
     * True while ticks are being charged to paid time, because FREE_TIME has reached 0. In that
     * case saveRecord skips the extra VIP time check.
     */
    private boolean isTimeCardSave = false;
    private RelativeLayout mRlTagRoot;

    private TextView mTvTagCount;

    private TextView mTvFreeTimeHint;

    private TextView tvRecordToTextHint;

    private LanguageListData mLanguageListData;
    private TextView voiceTypeTxt;
    private View rlRecordEditBottom;

    private WaveView mWaveLine;

    /**
     * 录制超时时间
     */
    private long FREE_TIME, RECODE_TIME_OUT;

    private boolean isTimeOut = false;
    private boolean isVip = false;

    /**
     * Joins the segment texts in the map's iteration order, with no separator; for resMap that is
     * the order in which each request id first arrived. Callers pass resMap while holding its
     * lock.
     */
    private String buildMessage(Map<String, RecodeFileTimeEntity> map) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<Map.Entry<String, RecodeFileTimeEntity>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, RecodeFileTimeEntity> entry = it.next();
            sb.append(entry.getValue().getContent());
        }
        return sb.toString();
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it. This
     * field initializer runs while the activity is constructed on the main thread, so
     * handleMessage runs on the UI thread. That is how recognizer callbacks from background
     * threads reach the EditText.
     */
    private Handler mHander = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 音量等状态消息不更新界面
            if (25001 == msg.what || 25002 == msg.what || 25003 == msg.what) {
                return;
            }
            // Example: mLastMessage "Hello." and a posted transcript "World" display
            // "Hello.World". The whole text is replaced on every update, so the cursor is moved to
            // the end to keep the newest words visible.
            if (25112 == msg.what) {
                String msgStr = (String) msg.obj;
                LogUtils.e("tttttttttttttttttttt收到msg=" + msgStr);
                mResultText.setText(mLastMessage + msgStr);
                mResultText.setSelection(mResultText.getText().length(), mResultText.getText().length());
            } else {
                String tip = (String) msg.obj;
            }
        }
    };

    /**
     * Recounts the characters after every change, including the setText calls from handleMessage
     * and the reset. length() counts UTF-16 units, so the label shows "共5字" for five Chinese
     * characters.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            String content = mResultText.getText().toString();
            countTxt.setText(String.format("共%d字", content.length()));
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }
    };

    /**
     * One stateless dispatcher for every button; each view gets its own instance, and the
     * instances behave the same.
     */
    private class onClickListenerImp implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivBack:
                    backTips();
                    break;
                case R.id.top_right_btn://保存
                    saveRecord();
                    break;
                case R.id.duration_ivbtn:
                    // Pauses a running recording before the user leaves for the duration page. The
                    // pause is skipped once the time limit has hit, because the timeout path in
                    // the tick handler has already paused.
                    if (recodeStatus && !isTimeOut) {
                        pause();
                        pauseDeal();
                    }
                    showFreeDurationPage("get_free_duration");
                    break;

                case R.id.recode2txt_vip_tips_ll://充值VIP
                    createVip();
                    break;
                case R.id.recode_start://开始识别
                    UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "constantly_star");
                    toggleRecordState();
                    break;
                case R.id.recode_txt_delete:
                    clean();
                    break;
                case R.id.rl_tag_root://打标签
                    // Tags can only be added while the recording is running. Each tag records the
                    // chronometer time. isCanvasTag makes the next volume sample be drawn as a
                    // marker, and onVoiceVolume clears it, so several taps between two samples add
                    // only one tag.
                    if (recordStatus == ConstantValue.RECORD_TO_TEXT_STATE_DEFAULT || recordStatus == ConstantValue.RECORD_TO_TEXT_STATE_PAUSE) {
                        ToastUtils.showLong("录音状态才可以使用标记功能");
                        return;
                    }
                    if (!isCanvasTag) {
                        isCanvasTag = true;
                        mHistoryList.add(new TagTimeHistory(mHistoryList.size(),
                                TimeUtil.getInstance().stringFormatMillis(chronometer.getText().toString())));
                    }
                    mTvTagCount.setVisibility(View.VISIBLE);
                    mTvTagCount.setText("" + mHistoryList.size());
                    break;
                case R.id.tool_edit://编辑
                    edit();
                    break;
                case R.id.tool_copy:
                    if (mResultText == null) return;
                    SystemUtil.copyStr(mResultText.getText().toString());
                    break;
                case R.id.tool_translate:
                    translate();
                    break;
                case R.id.tool_export://导出
                    UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "constantly_export");

                    // The export button only reports the click and tells the user to save first.
                    showTips("请先保存！");
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recode2txt;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        new UserPresenter(this);
        mContext = this;
        UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "constantly");
        // Runs before init, so FREE_TIME and durationCardId are loaded before isShowVipTipsLayout
        // computes RECODE_TIME_OUT from FREE_TIME.
        getDurationFreeTime();
        init();
    }

    /**
     * 初始化条件。
     */
    private void init() {
        initWidget();
        initDefaultValues();
        registSreenStatusReceiver();

        showSplashGuide1();
    }

    /**
     * 初始化客户端UI。
     */
    private void initWidget() {
        vipTipsLayout = findViewById(R.id.recode2txt_vip_tips_ll);
        durationCard = findViewById(R.id.duration_ivbtn);
        vipTipsLayout.setOnClickListener(new onClickListenerImp());
        durationCard.setOnClickListener(new onClickListenerImp());

        voiceTypeTxt = findViewById(R.id.voice_type_tv);

        rlRecordEditBottom = findViewById(R.id.rl_record_edit_bottom);
        mWaveLine = findViewById(R.id.wave_line);
        // Uses the first language entry flagged as selected. If no entry is flagged,
        // mLanguageListData stays null and the label keeps its layout text;
        // startRecode2TxtByTencent later reads the engine model type from this entry.
        for (LanguageListData languageListData : ConstantValue.INSTANCE.getMLanguageData()) {
            if (languageListData.getSelect()) {
                this.mLanguageListData = languageListData;
                upDataLanguage();
                break;
            }
        }
        voiceTypeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(Recode2TxtRealTimeActivity.this)
                        .atView(voiceTypeTxt)
                        .asCustom(new LanguageListDialog(Recode2TxtRealTimeActivity.this, new Function1<LanguageListData, Unit>() {
                            @Override
                            public Unit invoke(LanguageListData languageListData) {
                                // A choice in the popup replaces the language for the next start;
                                // a session that is already running keeps the engine it was built
                                // with.
                                mLanguageListData = languageListData;
                                upDataLanguage();
                                return null;
                            }
                        }))
                        .show();
            }
        });
        chronometer = findViewById(R.id.chronometer);
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed time is now minus base, formatted as a Date in UTC so that the time zone
                // offset does not shift the hours. Example: 3,725,000 ms prints "01:02:05".
                Date date = new Date(SystemClock.elapsedRealtime() - chronometer.getBase());
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                Recode2TxtRealTimeActivity.this.chronometer.setText(formatter.format(date));
                // Each tick is counted as exactly 1000 ms, whatever the real interval was.
                upLoadDuration += 1000;
                // When free card time is used up, ticks are charged to paid time. The accumulated
                // time is reported once it reaches 10 s, and subDuration(1) takes one unit off the
                // stored user entity per tick. When subDuration returns false, whatever has
                // accumulated is reported at once.
                if (FREE_TIME == 0) {
                    isTimeCardSave = true;
                    if (upLoadDuration >= 10 * 1000) {
                        uploadDuration();
                    }
                    UserDurationEntity userDurationEntity = MMKVHelp.INSTANCE.getUserDurationEntity();
                    if (userDurationEntity != null) {
                        if (!userDurationEntity.subDuration(1L)) {
                            uploadDuration();
                        }
                    }
                } else {
                    isTimeCardSave = false;
                    // While free time remains, each tick takes one second off and writes the
                    // remainder to the card. Example: 3000 becomes 2000, stored with its ms2HMS
                    // text. When it reaches exactly 0, upLoadDuration is reset so that the free
                    // seconds are not reported as paid use.
                    FREE_TIME -= 1000;
                    if (FREE_TIME == 0) {
                        upLoadDuration = 0;
                    }
                    DurationCardUtil.getInstance().updateRecodeTime(durationCardId, FREE_TIME, AppExtKt.ms2HMS(FREE_TIME, ":"));
                }
                // Example: with RECODE_TIME_OUT at 60000, the tick at 60 s stops the clock. The
                // text is copied into mLastMessage before recognition is cancelled, so a resumed
                // session keeps it. pauseDeal then sets the paused UI and, for users who are not
                // VIP, stores the remaining card time.
                if (SystemClock.elapsedRealtime() - chronometer.getBase() >= RECODE_TIME_OUT) {
                    chronometer.stop();
                    isTimeOut = true;
                    mLastMessage = mResultText.getText().toString();
                    cancelRecode2Txt();
                    //保存时长
                    pauseDeal();
                    AppExtKt.checkUserVipTime(true, 0L);

                }
            }
        });

        mResultText = findViewById(R.id.input_edit_text);
        countTxt = findViewById(R.id.recode_txt_count);
        recode = findViewById(R.id.recode_start);

        cleanRecode = findViewById(R.id.recode_txt_delete);
        toolsLayout = findViewById(R.id.recode2txt_tools_bar);
        toolEdit = findViewById(R.id.tool_edit);
        toolCopy = findViewById(R.id.tool_copy);
        toolTransfer = findViewById(R.id.tool_translate);
        toolExport = findViewById(R.id.tool_export);
        tvRecordToTextHint = findViewById(R.id.tv_record_to_text_hint);

        mTvTagCount = findViewById(R.id.tv_tag_count);
        mTvFreeTimeHint = findViewById(R.id.tv_free_time_hint);
        //检查VIP是否过期
        isShowVipTipsLayout();

        initHeadLayout();
        bindClickListener();
    }

    private void upDataLanguage() {
        if (mLanguageListData == null) return;
        voiceTypeTxt.setText(String.format("识别语言/%s", mLanguageListData.getName()));
    }


    /**
     * Resets the counter before the presenter call, so each millisecond is reported once. A value
     * of zero or less sends nothing.
     */
    private void uploadDuration() {
        if (upLoadDuration <= 0) return;
        long upTime = upLoadDuration;
        upLoadDuration = 0;
        mPresenter.setReportUse(upTime);
    }

    /**
     * 注册屏幕广播监听器
     */
    private void registSreenStatusReceiver() {
        // Registered once during init and unregistered in onDestroy.
        mScreenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter screenStatusIF = new IntentFilter();
        screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
        screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStatusReceiver, screenStatusIF);
    }

    /**
     * 获取时长卡中的录音时长，包括赠送的免费时长
     */
    private void getDurationFreeTime() {
        // If there is no card, durationCardId stays null and FREE_TIME keeps its default of 0, so
        // starting then depends on the VIP time check.
        DurationCard durationCard = DurationCardUtil.getInstance().queryAll();
        LogUtils.e("duration card --durationCard=" + durationCard);
        if (durationCard != null) {
            durationCardId = durationCard.getId();
            FREE_TIME = durationCard.getLongTime();
            LogUtils.e("duration card --从数据库中取出的 RECODE_TIME_OUT 111= " + FREE_TIME);
        }
    }

    /**
     * 是否显示VIP详情
     */
    private void isShowVipTipsLayout() {
        // Sets RECODE_TIME_OUT, isVip and isTimeOut in one of four cases. With VIP display off:
        // one hour, treated as VIP. Not logged in: free time only. Logged in with valid VIP:
        // monthly VIP time plus available time plus free time, timed out if the VIP check fails.
        // Logged in without VIP: free time plus available time. Example: FREE_TIME 60000 and
        // available 120000 give 180000.
        if (UserModeConfig.getInstance().isShowVip()) {
            if (!UserModeConfig.getInstance().isLogin()) {//用户没有登录的时候
                if (vipTipsLayout != null) {
                    vipTipsLayout.setVisibility(View.VISIBLE);
                }
                RECODE_TIME_OUT = FREE_TIME;
                isVip = false;
            } else {
                UserDurationEntity userDurationEntity = MMKVHelp.INSTANCE.getUserDurationEntity();
                if (UserModeConfig.getInstance().isVipIsValid()) {//vip用户可用
                    if (vipTipsLayout != null) {
                        vipTipsLayout.setVisibility(View.GONE);
                    }
                    if (durationCard != null) {
                        durationCard.setVisibility(View.GONE);
                    }
                    // This reads userDurationEntity without a null check, so it expects a
                    // logged-in user to have a stored duration entity.
                    RECODE_TIME_OUT = userDurationEntity.getMonthVipToLong() + userDurationEntity.getAvailableToLong() + FREE_TIME;
                    isTimeOut = !AppExtKt.checkUserVipTime(false, 1000L);
                    isVip = true;
                } else {
                    if (vipTipsLayout != null) {
                        vipTipsLayout.setVisibility(View.VISIBLE);
                    }
                    RECODE_TIME_OUT = FREE_TIME + userDurationEntity.getAvailableToLong();
                    LogUtils.e("从数据库中取出的 RECODE_TIME_OUT 222= " + RECODE_TIME_OUT);
                    if (RECODE_TIME_OUT == 0) isTimeOut = true;
                    isVip = false;
                }
            }
        } else {
            if (vipTipsLayout != null) {
                vipTipsLayout.setVisibility(View.GONE);
            }
            if (durationCard != null) {
                durationCard.setVisibility(View.GONE);
            }
            RECODE_TIME_OUT = VIP_TIME;
            isTimeOut = false;
            isVip = true;
        }
        // The free-time hint is built only while the banner is visible; its text always states 60
        // S, whatever FREE_TIME holds.
        if (vipTipsLayout != null && mTvFreeTimeHint != null && vipTipsLayout.getVisibility() == View.VISIBLE) {

            SpanUtils.with(mTvFreeTimeHint).appendImage(R.mipmap.icon_thre_free_time).append(String.format("  非VIP用户可免费录制%dS  ", 60)).create();

        }

    }

    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new onClickListenerImp());

        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText("实时语音转写");
        }

        // Two-line hint with an inline icon; changeRecodeBtnStatus hides it when recording starts.
        SpanUtils.with(tvRecordToTextHint).append("点击下方 ").appendImage(R.mipmap.icon_record_text_hint, 2).appendLine(" 按钮开始录音").append("靠近麦克风讲话，转写效果更好").create();

        pageRightBtn = findViewById(R.id.top_right_btn);
        pageRightBtn.setVisibility(View.VISIBLE);
        pageRightBtn.setText("保存");
        pageRightBtn.setOnClickListener(new onClickListenerImp());
    }

    private void initDefaultValues() {
        //录音
        recordManager.init(App.instance);
        // This is the app's own external Music directory. getExternalFilesDir returns null when
        // external storage is unavailable, and playFilePath then stays null; initFilePath builds
        // the PCM path under it.
        File playFilePathPlay = getDefaultPath();
        if (playFilePathPlay != null) {
            playFilePath = playFilePathPlay.toString();
        }
        // A main-looper handler used by the recognizer state listener to post work to the UI
        // thread.
        handler = new Handler(getMainLooper());

        // 本地鉴权
        credentialProvider = new LocalCredentialProvider("YOUR_SECRET_KEY");
    }

    private void bindClickListener() {
        mResultText.addTextChangedListener(textWatcher);
        mResultText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mResultText.setGravity(Gravity.TOP);
        mResultText.setSingleLine(false);
        mResultText.setHorizontallyScrolling(false);

        recode.setOnClickListener(new onClickListenerImp());

        cleanRecode.setOnClickListener(new onClickListenerImp());
        toolEdit.setOnClickListener(new onClickListenerImp());
        toolCopy.setOnClickListener(new onClickListenerImp());
        toolTransfer.setOnClickListener(new onClickListenerImp());
        toolExport.setOnClickListener(new onClickListenerImp());
        mRlTagRoot = findViewById(R.id.rl_tag_root);
        mRlTagRoot.setOnClickListener(new onClickListenerImp());


        // Tells a tap apart from a drag by adding up the movement on each move event. A quick tap,
        // under 200 ms and under 20 px on both axes, opens the save dialog and consumes the event.
        // A drag that lasts over 200 ms and moves over 20 px is also consumed. Any other gesture
        // falls through to normal EditText handling.
        mResultText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        DownX = event.getX();
                        DownY = event.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX += Math.abs(event.getX() - DownX);
                        moveY += Math.abs(event.getY() - DownY);
                        DownX = event.getX();
                        DownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        long time = System.currentTimeMillis() - currentMS;
                        if (time > 200 && (moveX > 20 || moveY > 20)) {
                            return true;
                        } else if (time < 200 && (moveX < 20 && moveY < 20)) {
                            showSaveRecodeDialog();
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void showSaveRecodeDialog() {
        // The dialog appears only once a recording file exists: initFilePath sets tempFileName and
        // deleteTempFile clears it. On confirm, a running recording is paused first through
        // toggleRecordState, and then saveRecord runs.
        if (!TextUtils.isEmpty(tempFileName)) {
            AppExtKt.showPopup(Recode2TxtRealTimeActivity.this, new SaveRecode2TextHingDialog(Recode2TxtRealTimeActivity.this, new SaveRecode2TextHingDialog.SaveRecode2TextHingCallBack() {
                @Override
                public void onConfirm() {
                    if (recordStatus != ConstantValue.RECORD_TO_TEXT_STATE_PAUSE && recordStatus != ConstantValue.RECORD_TO_TEXT_STATE_DEFAULT) {
                        toggleRecordState();
                    }
                    saveRecord();
                }

                @Override
                public void onCancel() {

                }

            }), false);
        }
    }

    /**
     * Called by stop after the row has been written. It deletes the temporary PCM, posts a sticky
     * event, returns RESULT_OK and closes this screen.
     */
    @Override
    public void saveSuccess() {
        //删除临时录音数据
        deleteSilence();
        EveBusUtil.sendStickyEvent(new Eve<>(10102));
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void cancel() {
        isNeedSave = false;
    }

    @Override
    public void typeName(String type) {
        if (type != null) {
            dealVoiceChange(type);
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    /**
     * 保存识别出来的内容
     */
    private void saveRecord() {
        // Before any start there is nothing to save. A running session is paused first, which
        // cancels recognition and stops the clock. The name dialog appears only if time is being
        // charged to paid time or the VIP time check passes. mRecodeFileData must already exist,
        // because its display name fills the dialog.
        if (recordStatus == ConstantValue.RECORD_TO_TEXT_STATE_DEFAULT) {
            showTips("请开始识别后在保存！");
        } else {
            if (recordStatus == ConstantValue.RECORD_TO_TEXT_STATE_START) {
                toggleRecordState();
            }
            if (isTimeCardSave || AppExtKt.checkUserVipTime(true, 0L)) {
                TipsUtil.getInstance().saveDig(this, FileUtils.getFileNameNoExtension(mRecodeFileData.getDisplayName()), new FileSaveCallback() {
                    @Override
                    public void saveFileName(String fileName) {
                        // All dots are removed before the extension is added. Example: "会议.1"
                        // becomes "会议1.wav".
                        saveFileName = fileName.replaceAll("\\.", "") + ".wav";
                        // The WAV is written from the PCM at mPathOrigin under playFileName.
                        // stop() then reads its duration and size and persists the whole record.
                        mPathResult = AudioRecoderTools.getInstance(Recode2TxtRealTimeActivity.this).convert(mPathOrigin, playFileName);
                        mAudioRecordDataSource.close();
                        stop();
                    }

                    @Override
                    public void saveSuccess() {
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }
    }


    AAIClient aaiClient;

    int ret = 0;

    AudioRecognizeRequest.Builder builder = null;
    AbsCredentialProvider credentialProvider;

    // 切换按钮状态
    private void toggleRecordState() {
        // DEFAULT clears old text, asks for permissions and starts a new recording. START pauses.
        // PAUSE resumes without a reset, so mLastTakes keeps growing. Starting and resuming both
        // need free card time or a passing VIP time check.
        switch (recordStatus) {
            case ConstantValue.RECORD_TO_TEXT_STATE_DEFAULT:
                if (FREE_TIME != 0 || AppExtKt.checkUserVipTime(true, 1000L)) {
                    resetRecognizeResult();
                    preStart();
                }
                break;
            case ConstantValue.RECORD_TO_TEXT_STATE_START:
                // Cleared before pause so that pause's timeout check does not show a limit dialog
                // for a pause the user asked for.
                isTimeOut = false;
                pause();
                pauseDeal();
                break;
            case ConstantValue.RECORD_TO_TEXT_STATE_PAUSE:
                if (FREE_TIME != 0 || AppExtKt.checkUserVipTime(true, 1000L)) {
                    start();
                }
                break;
        }
    }

    /**
     * 显示一些提示信息
     *
     * @param text 提示内容
     */
    private void showTips(String text) {
        ToastHelper.showGlobalToast(mContext, text);
    }

    /**
     * 监听返回
     */
    private void backTips() {
        // If there is no unsaved session, the screen just closes. Otherwise a running recording is
        // paused before the popup. "保存" goes through saveRecord, and "退出" deletes the database row
        // and closes.
        if (!isNeedSave) {
            finish();
            return;
        }
        if (recordStatus == ConstantValue.RECORD_TO_TEXT_STATE_START || recordStatus == ConstantValue.RECORD_TO_TEXT_STATE_CONTINUE) {
            toggleRecordState();
        }
        new XPopup.Builder(this).asCustom(new ConfirmPopup(this, "录音尚未保存\n是否保存后退出", "保存", "退出", new ConfirmPopup.ConfirmCallBack() {
            @Override
            public void onLeftButton() {
                saveRecord();
            }

            @Override
            public void onRightButton() {
                if (mRecodeFileData != null) {
                    LogUtils.a("删除id" + mRecodeFileData.getId());
                    RecodeFileUtil.getInstance().deleteById(mRecodeFileData.getId());
                }
                finish();
            }

            @Override
            public void onClose() {

            }
        })).show();
    }

    private void saveTips() {
        createVip();
    }

    /**
     * 判断录制是否超时
     */
    private boolean isTimeOut() {
        // For VIP users the flag is cleared after the continue-or-restart dialog. For other users
        // the card time is set to zero and the VIP prompt is shown, and the flag stays set.
        if (isTimeOut) {
            if (isVip) {
                showTimeOutWin();
                isTimeOut = false;
            } else {
                showVipLimitedWin();
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 跳转创建VIP
     */
    private void createVip() {
        // Logged-in users go to the VIP purchase page; other users are sent to login first.
        if (UserModeConfig.getInstance().isLogin()) {
            ActivityOpenUtil.getInstance().gotoVIPPage(mContext, "constantly_overtime_vip_submit_payment");
        } else {
            showTips("请先登录");
            ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 1);
        }
    }

    /**
     * 翻译
     */
    private void translate() {
        // Translation needs a logged-in user and text that is not empty; the whole text box is
        // passed to the translate page.
        if (!UserModeConfig.getInstance().isLogin()) {
            showTips("请先登录");
            ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 0);
            return;
        }
        if (mResultText != null) {
            String content = mResultText.getText().toString();
            if (TextUtils.isEmpty(content)) {
                showTips("内容为空，无法翻译");
            } else {
                ActivityOpenUtil.getInstance().gotoTranslatePage(mContext, content, 1);
            }
        }
    }

    private void clean() {
        // 确认清空窗口
        final ConfirmDialog dialogMain = new ConfirmDialog(mContext);
        dialogMain.setContent("放弃录音", "当前录音尚未保存，确定放弃？");
        dialogMain.setBtnText("放弃", "取消");
        // 对确认弹窗的监听事件
        dialogMain.setConfirmListener(new ConfirmDialog.ConfirmListener() {

            @Override
            public void doConfirm() {
                // 清空内存中的语音识别内容
                isNeedSave = false;
                cleanRecode();

                dialogMain.dismiss();
            }

            @Override
            public void doCancel() {
                // 取消确认弹窗并销毁
                dialogMain.dismiss();
            }
        });
        if (ActivityOpenUtil.getInstance().getActivity(mContext)) {
            dialogMain.show();
        }
    }

    /**
     * 编辑录音
     */
    private void edit() {
        // The whole text box is sent as one entry. The edit screen returns its list under "data"
        // with request code 2556, which onActivityResult handles.
        List<RecodeFileTimeEntity> list = new ArrayList<>();
        list.add(new RecodeFileTimeEntity(mResultText.getText().toString()));

        Intent intent = new Intent(mContext, Recode2TxtEditActivity.class);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) list);
        startActivityForResult(intent, 2556);
    }

    /**
     * 切换语音转类型
     */
    private void changeVoiceType() {
        if (recodeStatus) {
            pause();
            pauseDeal();
        }
        startActivity(new Intent(mContext, TypeVoiceSelectActivity.class));
        TypeVoiceSelectActivity.setVoiceTypeCallback(this);
    }

    private void preStart() {
        requestPermission();
    }

    private void requestPermission() {
        // Both storage management and microphone must be granted. Only then are the file names and
        // database row created and recording started; a partial grant only shows a toast.
        XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    initFilePath();
                    start();
                } else {
                    showTips("权限被拒绝，请授予相关权限");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    showTips("被永久拒绝授权，请手动授予存储和录音权限");
                } else {
                    showTips("获取权限失败");
                }
            }

        });

    }

    // 开始录音
    private void start() {
        // Flags are set before recognition starts. An IllegalStateException from the start is
        // printed, and the UI still switches to the recording state through startDeal.
        recodeStatus = true;
        isNeedSave = true;
        try {
            startRecode2Txt();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        startDeal();
    }

    private void stop() {
        // Stops recognition and drops pending transcript messages so that no late update rewrites
        // the box. Duration and size are read from the converted WAV. Without a WAV path they keep
        // the defaults "", "0.5MB", 0 and 0.
        recodeStatus = false;
        String duration = "";
        String size = "0.5MB";
        Long period = 0L;
        Long sizeNumb = 0L;
        stopRecode2Txt();
        if (mHander != null) {
            mHander.removeMessages(25112);
        }
        if (!TextUtils.isEmpty(mPathResult)) {
            period = FileTools.getInstance().getAudieDuration(mContext, mPathResult);
            if (period != null) {
                duration = FileTools.getInstance().formatTime(period);
            }
            sizeNumb = FileTools.getInstance().getFileSize(mPathResult);
            size = FileTools.getInstance().formatFileSize(sizeNumb);
        }

        // The saved transcript is every earlier session followed by the current one, stored as a
        // JSON list of entries that keep their timestamps.
        List<RecodeFileTimeEntity> list = new ArrayList<>(mLastTakes);
        synchronized (resMap) {
            list.addAll(resMap.values());
        }

        String gson = new Gson().toJson(list);//语音转写文本
        mRecodeFileData.setContent(gson);
        mRecodeFileData.setName(playFileName);
        mRecodeFileData.setDisplayName(saveFileName == null ? playFileName : saveFileName);
        mRecodeFileData.setNumbDuration(period);
        mRecodeFileData.setDuration(duration);
        mRecodeFileData.setSize(size);
        mRecodeFileData.setNumbSize(sizeNumb);
        mRecodeFileData.setIsTransferred(true);
        mRecodeFileData.setFormat(".wav");
        // Tags are stored only when at least one exists, so the row's tag field otherwise keeps
        // the "" it was inserted with.
        if (mHistoryList.size() != 0) {
            mRecodeFileData.setTagTimeRecord(new Gson().toJson(mHistoryList));
        }
        // The row is updated before the result screen opens with it, and saveSuccess then closes
        // this screen.
        RecodeFileUtil.getInstance().updateAudioCache(mRecodeFileData);
        if (mRecodeFileData != null) {
            Intent intent = new Intent(this, AudioFile2TxtActivity.class);
            intent.putExtra("type_audio2txt_jump_type", 0);
            intent.putExtra("type_audio2txt", mRecodeFileData);
            ActivityUtils.startActivity(intent);
            saveSuccess();
        } else {
            ToastUtils.showLong("保存录音失败！");
        }

    }

    /**
     * Order: clear text, set the button to idle, reset the clock to 00:00:00, stop recognition,
     * drop pending transcript messages, delete the database row, then delete the temp file. With
     * tempFileName cleared, the next start creates new files and a new database row.
     */
    private void cleanRecode() {
        resetRecognizeResult();
        changeRecodeBtnStatus(ConstantValue.RECORD_TO_TEXT_STATE_DEFAULT);
        stopTime();
        ctrlToolbar("0");
        stopRecode2Txt();
        if (mHander != null)
            mHander.removeMessages(25112);

        if (mRecodeFileData != null) {
            RecodeFileUtil.getInstance().deleteById(mRecodeFileData.getId());
            mRecodeFileData = null;
        }
        deleteSilence();
    }

    private void deleteSilence() {
        LogUtils.a("删除数据");
        deleteTempFile();
    }

    /**
     * Clearing tempFileName makes initFilePath create new names on the next start. If the delete
     * throws, the name is kept and the exception is printed.
     */
    private void deleteTempFile() {
        try {
            if (TextUtils.isEmpty(tempFileName)) {
                return;
            }
            FileUtil.getInstance().DeleteFile(playFilePath, tempFileName);
            tempFileName = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is copied before recognition is cancelled, so a resumed session's messages are
     * shown after it.
     */
    private void pause() {
        LogUtils.e("录制时间---如果从开始计时到现在超过了60s----------------------------------------");
        mLastMessage = mResultText.getText().toString();
        cancelRecode2Txt();

        //检查是否超时
        isTimeOut();
    }

    /**
     * While recording, the edit bar is hidden so the text cannot be edited or exported
     * mid-session; pauseDeal shows it again.
     */
    private void startDeal() {
        changeRecodeBtnStatus(ConstantValue.RECORD_TO_TEXT_STATE_START);
        startTime();
        ctrlToolbar("0");
    }

    private void pauseDeal() {
        changeRecodeBtnStatus(ConstantValue.RECORD_TO_TEXT_STATE_PAUSE);
        // For users who are not VIP, pauseTime also writes the remaining card time.
        pauseTime();
        ctrlToolbar("1");
    }

    private void finishDeal() {
        cancelRecode2Txt();
        pauseDeal();
        stop();
    }


    private File getDefaultPath() {
        return mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
    }

    private void initFilePath() {
        // Runs only when no temporary file exists, so resuming or starting again reuses the same
        // PCM and database row. Both names share the base from fileNameTimes: base X gives X.pcm
        // for recording and X.wav for the converted file.
        if (TextUtils.isEmpty(tempFileName)) {
            String timesName = AudioRecoderTools.getInstance(mContext).fileNameTimes("转文字");
            tempFileName = timesName + ".pcm";
            playFileName = timesName + ".wav";
            mPathOrigin = new File(playFilePath, tempFileName).getAbsolutePath();
            mRecodeFileData = createRecodeFileData(tempFileName, playFileName, playFilePath);
        }
    }

    private RecodeFile createRecodeFileData(String tempName, String playName, String playFilePath) {
        LogUtils.a("tempName=" + tempName + "\n tempPath=" + playFilePath);
        // The row is inserted at once with placeholder duration, size and content, so putSeqMap
        // can write partial transcripts into it while recording.
        return RecodeFileUtil.getInstance().insert(null, tempName, playName, playFilePath, "uri", 0L, "00:00", 0L, "", "pcm", true, "", true);
    }

    private void startRecode2Txt() {
        startRecode2TxtByTencent();
    }

    private void stopRecode2Txt() {
        stopRecode2TxtByTencent();
    }

    private void cancelRecode2Txt() {
        cancelRecode2TxtByTencent();
    }

    private void resetRecognizeResult() {
        // Clears every store of transcript text: the current map, earlier sessions, the prefix and
        // the visible box. The null checks allow a call before the views are bound.
        synchronized (resMap) {
            resMap.clear();
        }
        mLastTakes.clear();
        buffer.setLength(0);
        mIatResults.clear();
        mLastMessage = "";
        if (mResultText != null) {
            mResultText.setText(null);
        }
        if (countTxt != null) {
            countTxt.setText("");
        }
    }

    private StringBuffer buffer = new StringBuffer();
    private AudioRecordDataSource mAudioRecordDataSource;

    private void startRecode2TxtByTencent() {
        // Moves the previous session's segments out under the lock before the new session begins.
        // Its request ids then start in an empty map and cannot overwrite earlier text.
        synchronized (resMap) {
            mLastTakes.addAll(resMap.values());
            resMap.clear();
        }
        // The builder is kept across sessions; only the data source and the request built from it
        // are new each time.
        if (null == builder) {
            builder = new AudioRecognizeRequest.Builder();
        }
        mAudioRecordDataSource = new AudioRecordDataSource(mPathOrigin);
        // Every start creates a new data source on the same mPathOrigin and a request bound to it;
        // saveRecord closes whichever data source is current.
        final AudioRecognizeRequest audioRequest = builder.pcmAudioDataSource(mAudioRecordDataSource)
                .setEngineModelType(mLanguageListData.getEngine_model_type())
                .setFilterDirty(1)  // 0 ：默认状态 不过滤脏话 1：过滤脏话
                .setFilterModal(1) // 0 ：默认状态 不过滤语气词  1：过滤部分语气词 2:严格过滤
                .setFilterPunc(1)  // 0 ：默认状态 不过滤标点符号 1：过滤句末的句号 2：过滤所有标点
                .setConvert_num_mode(1)  //1：默认状态 根据语境自动转换阿拉伯数字，2：全部转为中文数字
                .setNeedvad(1)  //0：不开启 1：开启
                .setWordInfo(1) //0：不开启 1：开启返回paragraph中的每个词的具体信息
                .build();
        // Silence longer than 5000 ms stops recognition automatically, and volume callbacks arrive
        // at intervals of 80 ms or more, which sets how often the wave view is updated.
        AudioRecognizeConfiguration configuration = new AudioRecognizeConfiguration.Builder()
                .setSilentDetectTimeOut(false)
                .setSilentDetectTimeOutAutoStop(true)
                .audioFlowSilenceTimeOut(5000)
                .minVolumeCallbackTime(80)
                .build();
        // The client is created once and reused by later starts; onDestroy releases it.
        if (aaiClient == null) {
            aaiClient = new AAIClient(mContext,
                    1234567890,
                    0,
                    "YOUR_SECRET_ID",
                    credentialProvider
            );
        }
        // Recognition starts on a new thread. Result callbacks are therefore not taken to be on
        // the UI thread, and UI updates go through mHander or runOnUiThread.
        new Thread(() -> {
            // 开始录音识别
            aaiClient.startAudioRecognize(audioRequest, audioRecognizeResultlistener, audioRecognizeStateListener, configuration);
        }).start();
    }

    private void stopRecode2TxtByTencent() {
        // Runs off the UI thread. If stopAudioRecognize returns false, a 25111 status is posted,
        // which handleMessage does not display.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean cancelResult = true;
                if (aaiClient != null) {
                    cancelResult = !aaiClient.stopAudioRecognize();    //中途停止录音识别
                }
                if (cancelResult) {
                    sendMsg(25111, "识别状态：不存在该任务，无法停止");
                }
            }
        }).start();
    }

    private void cancelRecode2TxtByTencent() {
        // Unlike stop, pause and timeout use cancelAudioRecognize; a false return is reported
        // through the same 25111 status.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean cancelResult = true;
                if (aaiClient != null)
                    cancelResult = !aaiClient.cancelAudioRecognize();    //取消录音识别

                if (cancelResult) {
                    sendMsg(25111, "识别状态：不存在该任务，无法停止");
                }
            }
        }).start();
    }

    /**
     * 识别结果回调
     */
    final AudioRecognizeResultListener audioRecognizeResultlistener = new AudioRecognizeResultListener() {
        @Override
        public void onSliceSuccess(AudioRecognizeRequest audioRequest, AudioRecognizeResult audioResult, int requestId) {
            LogUtils.e("recode2Text---currentRequestId识别结束222=" + requestId);
            putSeqMap(String.valueOf(requestId), new RecodeFileTimeEntity(audioResult.getText(), TimeUtil.getInstance().stringFormatMillis(chronometer.getText().toString())));
        }

        @Override
        public void onSegmentSuccess(AudioRecognizeRequest audioRequest, AudioRecognizeResult audioResult, int requestId) {
            LogUtils.e("recode2Text---currentRequestId识别结束222=" + requestId);
            putSeqMap(String.valueOf(requestId), new RecodeFileTimeEntity(audioResult.getText(), TimeUtil.getInstance().stringFormatMillis(chronometer.getText().toString())));
        }

        @Override
        public void onSuccess(AudioRecognizeRequest audioRequest, String result) {
            LogUtils.d("recode2txt-Result：result = {}" + result);
        }

        // Logs each exception and posts one 25111 status. A client exception takes priority over a
        // server exception, and handleMessage does not display this status.
        @Override
        public void onFailure(AudioRecognizeRequest audioRequest, ClientException clientException, ServerException serverException, String response) {
            if (null != clientException) {
                LogUtils.d("recode2txt-Result：onFailure..:" + clientException.toString());
            }
            if (null != serverException) {
                LogUtils.d("recode2txt-Result：onFailure..:" + serverException.toString());
            }
            if (clientException != null) {
                LogUtils.d("recode2txt-Result：onFailure..:" + clientException.toString());

                sendMsg(25111, "识别状态：失败" + clientException.toString());

            } else if (serverException != null) {

                sendMsg(25111, "识别状态：失败" + serverException.toString());
            }
        }
    };

    /**
     * 当前的录音状态回调
     */
    final AudioRecognizeStateListener audioRecognizeStateListener = new AudioRecognizeStateListener() {

        @Override
        public void onStartRecord(final AudioRecognizeRequest audioRequest) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onVoiceVolume(AudioRecognizeRequest request, int volume) {
            // The volume is added to the wave view on the UI thread together with the tag flag.
            // The flag is cleared there, so each tag marks exactly one sample.
            runOnUiThread(() -> {
                mWaveLine.putValue(new WaveEntity(volume, isCanvasTag));
                if (isCanvasTag) {
                    isCanvasTag = false;
                }
            });
            sendMsg(25001, volume);
        }

        @Override
        public void onNextAudioData(short[] audioDatas, int readBufferLength) {
        }

        @Override
        public void onStopRecord(final AudioRecognizeRequest audioRequest) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onSilentDetectTimeOut() {
        }
    };

    /**
     * Set by a tag tap and read by the next volume sample; both writes happen on the UI thread.
     */
    private boolean isCanvasTag = false;

    private void startTime() {
        if (chronometer != null) {
            // The chronometer is rebased from its displayed text before it starts, so the shown
            // time is the starting point for the tick handler's elapsed calculation.
            chronometer.setBase(TimeUtil.getInstance().convertStrTimeToLong(chronometer.getText().toString()));
            chronometer.start();
        }
    }

    private void pauseTime() {
        if (chronometer != null) {
            chronometer.stop();
            // VIP users have no card time to store, so only other users get the remainder written
            // on pause.
            if (!isVip) {
                updateDurationData();
            }
        }
    }

    private void stopTime() {
        if (chronometer != null) {
            // Moving the base to now sets elapsed time back to zero for the next recording.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.stop();
        }
    }

    private void putSeqMap(String seq, RecodeFileTimeEntity value) {
        // Everything runs under the lock, so the recognizer threads and the start or reset code
        // never see the map half updated. Example: ids 5 "你好" and 6 "世界" become "你好吗世界" once id 5
        // updates to "你好吗". The joined text is stored in the row and then posted for display.
        synchronized (resMap) {
            RecodeFileTimeEntity recodeFileTimeEntity = resMap.get(seq);
            if (recodeFileTimeEntity == null) {
                resMap.put(seq, value);
            } else {
                recodeFileTimeEntity.setContent(value.getContent());
            }

            String s = buildMessage(resMap);
            if (mRecodeFileData != null) {
                RecodeFileUtil.getInstance().updateTransfer(mRecodeFileData.getId(), s);
            }
            sendMsg(25112, s);
        }
    }

    private void changeRecodeBtnStatus(int status) {
        // Stored first, so the state value is correct even for a status without its own icon
        // branch.
        recordStatus = status;
        switch (status) {
            case ConstantValue.RECORD_TO_TEXT_STATE_DEFAULT:
                recode.setImageResource(R.mipmap.icon_record_round);
                break;
            case ConstantValue.RECORD_TO_TEXT_STATE_START:
            case ConstantValue.RECORD_TO_TEXT_STATE_CONTINUE:
                tvRecordToTextHint.setVisibility(View.GONE);
                recode.setImageResource(R.mipmap.icon_record_pause);
                break;
            case ConstantValue.RECORD_TO_TEXT_STATE_PAUSE:
                recode.setImageResource(R.mipmap.icon_record_start);
                break;
        }
    }

    private LinearLayout toolsLayout;

    /**
     * "0" hides the bottom edit bar, "1" shows it. Nothing happens if the toolbar view is missing.
     */
    private void ctrlToolbar(String mode) {
        // Nothing changes when toolsLayout is missing. The bar that is actually shown or hidden is
        // rlRecordEditBottom.
        if (toolsLayout == null)
            return;
        switch (mode) {
            case "0":
                rlRecordEditBottom.setVisibility(View.GONE);
                return;
            case "1": {
                rlRecordEditBottom.setVisibility(View.VISIBLE);
            }
            return;
        }
    }

    private void sendMsg(int what, Object obj) {
        if (mHander != null) {
            // Message.obtain reuses pooled messages. Posting works from any thread, and delivery
            // happens on mHander's main-thread looper.
            Message msg = Message.obtain();
            msg.obj = obj;
            msg.what = what;
            mHander.sendMessage(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Edited text replaces the view, the prefix and the sentences to be saved, so later
            // sessions append to the edit, which comes back as the list of entries under "data".
            if (2556 == requestCode && data != null) {
                mLastMessage = "";
                mLastTakes.clear();
                synchronized (resMap) {
                    resMap.clear();
                }
                // Each entry's text is added in list order to rebuild the prefix shown in front of
                // new transcripts.
                mLastTakes.addAll(data.<RecodeFileTimeEntity>getParcelableArrayListExtra("data"));
                for (RecodeFileTimeEntity e : mLastTakes)
                    mLastMessage += e.getContent();
                mResultText.setText(mLastMessage);
            }
        }
        switch (requestCode) {
            case 1025:

                // For request code 1025, the toast reports whether both storage and microphone
                // permissions are now granted.
                if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
                    if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
                        showTips("授权成功! 开始使用吧~");
                    } else {
                        showTips("您没有在权限设置页授予权限,保存失败~");
                    }
                } else {
                    showTips("您没有在权限设置页授予权限,保存失败~");
                }
                break;

        }
    }

    /**
     * 切换音频类型的回调监听
     */
    private void dealVoiceChange(String typeName) {
        // Only users without valid VIP have the language field set by the chosen type; a running
        // recording is restarted, and the label is updated unless the choice is "取消".
        if (TextUtils.isEmpty(typeName)) return;
        if ("普通话".equals(typeName)) {
            if (!UserModeConfig.getInstance().isVipIsValid()) {
                language = "zh_cn";
            }
        } else if ("英 语".equals(typeName)) {
            if (!UserModeConfig.getInstance().isVipIsValid()) {
                language = "en_us";
            }
        }

        if (recodeStatus) {
            //正在录音，需要重启录音
            start();
        }
        //设置voiceType
        setVoiceTypeTxt(typeName);
    }

    private void setVoiceTypeTxt(String voiceType) {
        if ("取消".equals(voiceType)) return;
        voiceTypeTxt.setText(String.format("识别语言/%s", voiceType));
    }

    private void showTimeOutWin() {
        // "继续录制" resumes the same recording. "重新录制" discards it, creates new files and a new row,
        // and starts again.
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setContent("录制超时", "单次录制最长只支持60分钟，\n请点击[继续录制]或[重新录制]");
        dialog.setBtnText("继续录制", "重新录制");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {

            @Override
            public void doConfirm() {
                start();
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                cleanRecode();
                initFilePath();
                start();
                dialog.dismiss();
            }
        });
        if (ActivityOpenUtil.getInstance().getActivity(mContext)) {
            dialog.show();
        }
    }

    private void showVipLimitedWin() {
        // Sets the duration card to zero before the VIP prompt; isVipClick makes onResume
        // recompute the limits when the user returns.
        DurationCardUtil.getInstance().updateRecodeTime(durationCardId, 0L, "00:00:00");
        showVipOpenTips();
    }

    private void showVipOpenTips() {
        AppExtKt.checkUserVipTime(true, 1000L);
        isVipClick = true;
    }

    private boolean isVipClick = false;

    @Override
    protected void onResume() {
        super.onResume();
        // After the user returns from the VIP prompt, the limits are recomputed. If the user is
        // now VIP, the unsaved recording is discarded by cleanTemporary.
        if (isVipClick) {
            isVipClick = false;
            isShowVipTipsLayout();
            cleanTemporary();
        }
    }

    private void cleanTemporary() {
        if (UserModeConfig.getInstance().isVipIsValid()) {
            isNeedSave = false;
            cleanRecode();
        }
    }

    private float DownY = 0;
    private float moveY = 0;

    @Override
    protected void receiveStickyEvent(Eve eve) {
        super.receiveStickyEvent(eve);
        // Codes 0, 1, 3 and 4 all lead to the same recomputation of the VIP banner and the
        // recording limits.
        if (3 == eve.getCode()) {
            isShowVipTipsLayout();
        } else if (1 == eve.getCode()) {
            isShowVipTipsLayout();
        } else if (eve.getCode() == 0) {
            isShowVipTipsLayout();
        } else if (4 == eve.getCode()) {
            isShowVipTipsLayout();
        }
    }

    @Override
    public void onAdSuccess(List<AdContentEntity> result) {

    }

    @Override
    public void recognizeSuccess(RecognizeResult result) {

    }

    @Override
    public void saveFileName(String fileName) {

    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    /**
     * With the screen off during a recording, the recordManager service is started; when the
     * screen comes back on, the service is stopped if it is running.
     */
    private class ScreenStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case Intent.ACTION_SCREEN_ON: {
                    /**
                     * 监听屏幕开启事件
                     * 停止服务
                     */
                    if (recordManager.isRun()) {
                        recordManager.stopRecodeService();
                    }
                }
                break;
                case Intent.ACTION_SCREEN_OFF: {
                    /**
                     * 监听屏幕关闭事件
                     * 开启服务
                     */
                    if (recodeStatus) {
                        recordManager.startService();
                    }
                }
                break;
            }
        }
    }

    private void updateDurationData() {
        // Remaining time is the limit minus the elapsed time shown. Example: limit 180000 and
        // elapsed 60000 store 120000 with its text form. Elapsed time of zero or less, or above
        // the limit, writes nothing. If the card id is unknown, it is looked up first.
        long recodingTimeLong = TimeUtil.getInstance().stringFormatMillis(chronometer.getText().toString());
        if (recodingTimeLong <= 0) return;
        if (recodingTimeLong > RECODE_TIME_OUT) return;
        Long free_time = RECODE_TIME_OUT - recodingTimeLong;
        String cardTime = TimeUtil.getInstance().long2StringTime(free_time);
        if (durationCardId == null) {
            DurationCard durationCard = DurationCardUtil.getInstance().queryAll();
            if (durationCard != null) {
                durationCardId = durationCard.getId();
                if (durationCardId == null) return;
                DurationCardUtil.getInstance().updateRecodeTime(durationCardId, free_time, cardTime);
            }
        } else {
            DurationCardUtil.getInstance().updateRecodeTime(durationCardId, free_time, cardTime);
        }

    }

    private void showSplashGuide1() {
        // Shown once under the label "guide1": first highlighting the save button, then the tag
        // area.
        NewbieGuide.with(this).setLabel("guide1").setShowCounts(1).alwaysShow(false)//总是显示，调试时可以打开
                .addGuidePage(GuidePage.newInstance().addHighLight(pageRightBtn).setLayoutRes(R.layout.layout_splash_guide_1)).addGuidePage(GuidePage.newInstance().addHighLight(mRlTagRoot, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null).setLayoutRes(R.layout.layout_splash_guide_2)).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and goes through the same save prompt as the toolbar back
        // button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            backTips();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        // After the receiver is unregistered and the client released, a recording that is still
        // running is paused. isTimeOut is cleared first so that pause shows no limit dialog while
        // the screen is being destroyed.
        super.onDestroy();
        if (mScreenStatusReceiver != null) {
            unregisterReceiver(mScreenStatusReceiver);
        }
        if (aaiClient != null) {
            aaiClient.release();
        }
        if (!TextUtils.isEmpty(tempFileName)) {
            isTimeOut = false;
            if (recodeStatus) {
                pause();
                pauseDeal();
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void showFreeDurationPage(String action) {
    }
}
