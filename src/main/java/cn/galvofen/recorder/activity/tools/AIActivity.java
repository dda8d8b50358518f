/*
 * Screen that turns typed or passed-in text into speech with a cloud speech synthesizer, letting
 * the user pick one of five voices and set speed, volume and pitch with seek bars. The seek bars,
 * voice grid and text field write into shared fields (mSpeed, mVolume, mPitch, voicer, content),
 * and setPlayParams copies these onto the synthesizer just before each playback or save. Play goes
 * through startSpeaking with mTtsListener, which tracks isPlaying and highlights the spoken range.
 * Save goes through synthesizeToUri with saveListener, then a conversion to a WAV file and a save
 * dialog whose success callback returns to the home screen. Both actions need a logged-in user
 * and, when ads are shown, a valid VIP membership.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.adapter.AIVoiceTypeAdapter;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.AIVoiceType;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.listener.FileSaveCallback;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.FileTools;
import cn.galvofen.recorder.utils.IflyVoiceHelp;
import cn.galvofen.recorder.utils.TipsUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.utils.recode.AudioRecoderTools;
import cn.galvofen.recorder.utils.recode.FileUtil;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.msc.util.log.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 文字转语音界面
 */
public class AIActivity extends BaseActivity implements View.OnClickListener, FileSaveCallback {
    /**
     * Hard cap on characters in the text field; the text watcher shows count/limit and trims any
     * insertion that pushes the text past it.
     */
    private int MAX_LENGTH = 800;//最大输入限制大小
    /**
     * Written in the watcher's beforeTextChanged and read in afterTextChanged to work out how many
     * characters an edit inserted.
     */
    private int before_length;
    /**
     * Start offset of the latest edit, set in onTextChanged; afterTextChanged cuts the overflow
     * relative to this position.
     */
    int cursor = 0;
    private SpeechSynthesizer mTts;
    /**
     * Text captured by contentIsEmpty when play or save is pressed; playback speaks this copy, and
     * onSpeakProgress rebuilds the highlighted text from it so the highlight offsets match what is
     * being spoken.
     */
    private String content;
    String mPathDestination;
    private List<AIVoiceType> aiVoiceTypeList = new ArrayList<>();
    private AIVoiceTypeAdapter adapter;

    /**
     * Raw seek bar progress kept as strings and passed unchanged to the synthesizer; the defaults
     * of 50 match the setProgress(50) calls in initWidget.
     */
    private String mSpeed = "50";
    private String mVolume = "50";
    private String mPitch = "50";
    /**
     * Index of the selected voice in the grid, sent to the adapter by setItemClickChangeEvent.
     */
    private int mPosition = 0;
    /**
     * Voice name handed to the synthesizer as voice_name; setAIRvData replaces it with the first
     * entry's type, and each grid click replaces it with the tapped entry's type.
     */
    private String voicer = "xiaoyan";
    private int mPercentForBuffering = 0;
    private int mPercentForPlaying = 0;
    private String mEngineType = "cloud";  // 引擎类型
    /**
     * Collects audio byte buffers that arrive through mTtsListener.onEvent, in arrival order.
     */
    private Vector<byte[]> container = new Vector<>();

    private LinearLayout back;
    private TextView pageNameTxt;
    private RecyclerView recyclerView;
    private Button clear;
    private EditText editText;
    private TextView inputTips;
    private ProgressBar progressBar;
    private ImageView voicerImg;
    private ImageView save;
    private ImageView aiPLay;
    private ImageView goAIList;
    private SeekBar seekBarSpeed;
    private SeekBar seekBarVolume;
    private SeekBar seekBarPitch;
    private TextView speedTex;
    private TextView volumeTxt;
    private TextView pitchTxt;

    /**
     * File names under the app's external music folder: the synthesizer writes raw PCM to the
     * first, and the save dialog checks and measures the second, converted file.
     */
    private String defaultAIName = "ifly.pcm";
    private String resultAIName = "ifly.wav";
    private Activity mContext;
    /**
     * Set true only when the synthesizer reports that speech began, and false on completion, stop
     * or a failed start; playControl reads it to choose between stop and start.
     */
    boolean isPlaying;//是否在播放
    private String receiveContent;
    /**
     * Root folder from AudioRecoderTools, passed to the save dialog as the destination directory.
     */
    String playFilePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai;
    }

    @Override
    protected void initView() {
        // Must be set before initIFlay, which passes it to createSynthesizer.
        mContext = this;
        initWidget();
        initIFlay();
    }

    @Override
    protected void initData() {
        // initParams writes into editText, so this must run after initView has looked that view
        // up.
        init();
    }

    private void init() {
        initParams();
        initAIRv();
        addAIVoiceData();
        //点击空白区域隐藏键盘.
        KeyboardUtils.clickBlankArea2HideSoftInput();
    }

    private void initParams() {
        playFilePath = AudioRecoderTools.getInstance(mContext).filePathRoot();
        //接收传入的文字内容
        try {
            // Optional text passed in by the opener; setting it fires the text watcher, so an
            // over-long string is trimmed like typed input, e.g. 900 chars into an empty field
            // gives keepStart 800 and keepEnd 900, leaving the first 800.
            receiveContent = getIntent().getStringExtra("txt_type");
            if (!TextUtils.isEmpty(receiveContent)) {
                editText.setText(receiveContent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initIFlay() {
        // The helper's global init runs before the synthesizer is created; creation reports a
        // result code to mTtsInitListener, and mTts can still be null, which saveVoice and
        // transferTxt2Voice check.
        IflyVoiceHelp.Companion.getInstance().initIflyVoice();
        // 设置语音合成的日志信息
        DebugLog.setShowLog(true);
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);
    }

    private void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    /**
     * 初始化widget
     */
    private void initWidget() {
        initHeadLayout();
        progressBar = findViewById(R.id.progress_bar);
        clear = findViewById(R.id.ai_clear);
        editText = findViewById(R.id.ai_edit_text);
        editText.addTextChangedListener(textWatcher);
        inputTips = findViewById(R.id.input_tips);
        voicerImg = findViewById(R.id.ai_voicer_iv);
        // Shows the first voice's icon, matching the default value of voicer.
        setVoicerImg(R.drawable.ai_1_selector);

        seekBarSpeed = findViewById(R.id.ai_seekbar_speed);
        seekBarSpeed.setOnSeekBarChangeListener(new SeekBarListenerImp());
        // The label views are looked up only after these setProgress calls, so any change callback
        // they fire finds the labels null and leaves labels and fields at their defaults.
        seekBarSpeed.setProgress(50);
        seekBarVolume = findViewById(R.id.ai_seekbar_volume);
        seekBarVolume.setOnSeekBarChangeListener(new SeekBarListenerImp());
        seekBarVolume.setProgress(50);
        seekBarPitch = findViewById(R.id.ai_seekbar_pitch);
        seekBarPitch.setOnSeekBarChangeListener(new SeekBarListenerImp());
        seekBarPitch.setProgress(50);
        speedTex = findViewById(R.id.ai_seekbar_speed_status);
        volumeTxt = findViewById(R.id.ai_seekbar_volume_status);
        pitchTxt = findViewById(R.id.ai_seekbar_pitch_status);
        goAIList = findViewById(R.id.ai_list_iv);

        save = findViewById(R.id.ai_save_iv);
        aiPLay = findViewById(R.id.ai_play_iv);

        // The back button is wired separately in initHeadLayout; these four views are handled by
        // onClick.
        goAIList.setOnClickListener(this);
        clear.setOnClickListener(this);
        save.setOnClickListener(this);
        aiPLay.setOnClickListener(this);
    }

    /**
     * 音频图片
     */
    private void setVoicerImg(int resId) {
        // Guard for calls made before the view has been found.
        if (voicerImg == null) return;
        voicerImg.setImageResource(resId);
    }


    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText(getString(R.string.ai_header_title));
        }
    }

    /**
     * Each seek bar gets its own instance; the handler branches on the bar's view id.
     */
    class SeekBarListenerImp implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.ai_seekbar_speed:
                    // Speed maps to one of four labels in 20-wide bands (e.g. 35 gets the second
                    // label, 75 the last) and is stored raw; nothing is stored while speedTex is
                    // null.
                    progress = seekBar.getProgress();
                    if (speedTex != null) {
                        if (progress > 0 && progress <= 20) {
                            speedTex.setText("最慢");
                        } else if (progress <= 40) {
                            speedTex.setText("较慢");
                        } else if (progress <= 60) {
                            speedTex.setText("较快");
                        } else {
                            speedTex.setText("最快");
                        }
                        mSpeed = String.valueOf(progress);
                    }
                    break;
                case R.id.ai_seekbar_volume:
                    // Volume and pitch share progressChange; the flag picks which field is
                    // written.
                    progressChange(volumeTxt, progress, 0);
                    break;
                case R.id.ai_seekbar_pitch:
                    progressChange(pitchTxt, progress, 2);
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * 改变进度，显示值缩小10倍
     *
     * @param view     改变的控件
     * @param value    值
     * @param flagType 0-音量 2-音调
     */
    private void progressChange(TextView view, int value, int flagType) {
        // The label shows progress divided by ten with integer division while the field keeps the
        // full value, e.g. 57 shows 5 and stores "57"; a null view skips storing too.
        if (view != null) {
            switch (flagType) {
                case 0:
                    view.setText(String.valueOf(value / 10));
                    mVolume = String.valueOf(value);
                    break;
                case 2:
                    view.setText(String.valueOf(value / 10));
                    mPitch = String.valueOf(value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Keeps the field within MAX_LENGTH by cutting only the overflowing tail of the latest
     * insertion, so text before and after the cursor survives.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Length before the edit minus the replaced chars, used to work out how many chars the edit added.
            before_length = s.length() - count;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Start of the changed range, used as the insertion point when trimming in
            // afterTextChanged.
            cursor = start;
            String strInput = editText.getText().toString();
            int length = strInput.length();
            inputTips.setText(length + "/" + MAX_LENGTH);
            if (length > MAX_LENGTH) {
                showTips("最多输入" + MAX_LENGTH + "个文字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            int current_length = s.length();
            // 如果此次输入的字符，输入前到输入后增加超出了限制数量
            if (current_length > MAX_LENGTH) {
                //超出了多少个字符
                int prompt_length = current_length - MAX_LENGTH;
                //添加了多少个字符
                int add_length = current_length - before_length;
                // Example: 795 chars with 10 pasted at offset 100 gives before_length 795,
                // prompt_length 5, add_length 10, keepStart 105 and keepEnd 110, so the last 5
                // pasted chars are dropped and the text ends at 800.
                int keepStart = cursor + (add_length - prompt_length);//保存开始的位置
                int keepEnd = cursor + add_length;//保存结束的位置
                //删除多余的字符
                s = s.delete(keepStart, keepEnd);
                // Setting the text re-enters this watcher, but the new length is exactly
                // MAX_LENGTH, so no second trim happens; the caret is then placed where the cut
                // began.
                editText.setText(s.toString());
                editText.setSelection(keepStart);
            }
        }
    };

    /**
     * 判断输入内容是否为空，为空时提示并返回false
     */
    private boolean contentIsEmpty() {
        // Returns true only when the field holds text, and leaves that text in content for
        // transferTxt2Voice and onSpeakProgress.
        content = editText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showTips("注 意:您未输入内容！");
            return false;
        }
        return true;
    }

    private void initAIRv() {
        recyclerView = findViewById(R.id.recycler_view_ai);
        // Five columns, so the five voices fill one row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(manager);
        //创建并设置Adapter
        adapter = new AIVoiceTypeAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    private void addAIVoiceData() {
        // Entries are built once; a later call only rebinds the existing list.
        if (aiVoiceTypeList.size() > 0) {
            setAIRvData();
            return;
        }
        // Each entry pairs a display label, the synthesizer voice name later copied into voicer,
        // and an icon drawable; list order is grid order, and index 0 is the default.
        AIVoiceType aiVoiceType = new AIVoiceType();
        aiVoiceType.setName("甜美女声");
        aiVoiceType.setType("xiaoyan");
        aiVoiceType.setRId(R.drawable.ai_1_selector);
        aiVoiceTypeList.add(aiVoiceType);
        AIVoiceType aiVoiceType2 = new AIVoiceType();
        aiVoiceType2.setName("亲切男声");
        aiVoiceType2.setType("aisjiuxu");
        aiVoiceType2.setRId(R.drawable.ai_2_selector);
        aiVoiceTypeList.add(aiVoiceType2);
        AIVoiceType aiVoiceType3 = new AIVoiceType();
        aiVoiceType3.setName("知性女声");
        aiVoiceType3.setType("aisxping");
        aiVoiceType3.setRId(R.drawable.ai_3_selector);
        aiVoiceTypeList.add(aiVoiceType3);
        AIVoiceType aiVoiceType4 = new AIVoiceType();
        aiVoiceType4.setName("可爱童声");
        aiVoiceType4.setType("aisjinger");
        aiVoiceType4.setRId(R.drawable.ai_4_selector);
        aiVoiceTypeList.add(aiVoiceType4);
        AIVoiceType aiVoiceType5 = new AIVoiceType();
        aiVoiceType5.setName("亲切女声");
        aiVoiceType5.setType("aisbabyxu");
        aiVoiceType5.setRId(R.drawable.ai_5_selector);
        aiVoiceTypeList.add(aiVoiceType5);
        setAIRvData();
    }

    private void setAIRvData() {
        // Resets the adapter's selection to mPosition and the active voice to the first entry
        // before binding the data.
        setItemClickChangeEvent(false);
        voicer = aiVoiceTypeList.get(0).getType();
        adapter.setRecyclerItemClickListener(onRecyclerItemClickListener);
        if (aiVoiceTypeList.size() > 0)
            adapter.setData(aiVoiceTypeList);
    }

    private void setItemClickChangeEvent(boolean isPlaying) {
        if (adapter == null) return;
        // Passes the selected index and the given playing flag to the adapter; does nothing before
        // initAIRv has created it.
        adapter.setClickPosition(mPosition, isPlaying);
    }

    private void setPlayStatus(String status, int playStatus) {
        if (aiPLay == null) return;
        // Swaps the play button image to the given drawable; skipped when the view is missing.
        aiPLay.setImageDrawable(mContext.getDrawable(playStatus));
    }

    AIVoiceTypeAdapter.OnRecyclerItemClickListener onRecyclerItemClickListener = new AIVoiceTypeAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, List<AIVoiceType> aiVoiceTypeList) {
            // The new voice reaches the synthesizer only at the next setPlayParams call, that is
            // on the next play or save.
            mPosition = position;
            //设置点击播放
            setItemClickChangeEvent(false);
            voicer = aiVoiceTypeList.get(mPosition).getType();
            setVoicerImg(aiVoiceTypeList.get(mPosition).getRId());
        }
    };


    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtils.d("ifly--" + "InitListener init() code = " + code);
            // A non-zero code is only logged; later calls still go through their null and
            // return-code checks.
            if (code != 0) {
                LogUtils.d("ifly--" + "初始化失败,错误码： = " + code + "|请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ai_list_iv://页面工具列表
                gotoPersonFragment();
                break;
            case R.id.ai_clear://清除文字
                editText.setText("");
                break;
            case R.id.ai_save_iv://保存
                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "first_words_keep");
                // Save and play use the same gate: a user who is not logged in goes to the login
                // page; a logged-in user with ads shown needs a valid VIP, otherwise the VIP
                // dialog opens; a logged-in user without ads goes straight through.
                if (UserModeConfig.getInstance().isLogin()) {
                    if (UserModeConfig.getInstance().isShowAd()) {
                        if (UserModeConfig.getInstance().isVipIsValid()) {
                            save();
                        } else {
                            vipTips();
                        }
                    } else {
                        save();
                    }
                } else {
                    showTips("请先登录！");
                    ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 0, 11);
                }
                break;
            case R.id.ai_play_iv://播放
                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "first_words_play");
                // contentIsEmpty runs before the login check and fills content; with empty text
                // only a toast appears.
                if (contentIsEmpty()) {
                    if (UserModeConfig.getInstance().isLogin()) {
                        if (UserModeConfig.getInstance().isShowAd()) {
                            if (UserModeConfig.getInstance().isVipIsValid()) {
                                playControl();
                            } else {
                                vipTips();
                            }
                        } else {
                            playControl();
                        }
                    } else {
                        showTips("请先登录！");
                        ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 0, 11);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击保存
     */
    void save() {
        if (contentIsEmpty()) {
            // The progress bar stays visible until saveListener.onCompleted or an immediate
            // failure in saveVoice hides it.
            ctrlProgress(true);
            saveVoice();
        }
    }

    /**
     * 保存AI声音
     */
    private void saveVoice() {
        String text = editText.getText().toString();
        if (mTts == null) {
            ctrlProgress(false);
            showTips("保存失败");
            return;
        }
        setPlayParams();
        // Synthesizes straight to the PCM path; a non-zero return means the request failed at
        // once, and later errors arrive in saveListener.onCompleted.
        int code = mTts.synthesizeToUri(text, getListenSavePath(), saveListener);
        if (code != 0) {
            ctrlProgress(false);
            showTips("保存失败");
            LogUtils.e("ifly--保存失败--" + code);
        }
    }

    /**
     * 转码
     */
    private void saveFile() {
        // Opens the save dialog only when convertAI returns true; otherwise no dialog appears.
        if (FileUtil.getInstance().convertAI(mContext, getListenSavePath())) {
            saveSuccessDialog(FileUtil.getInstance().aiSaveName(voicer));
        }
    }


    /**
     * 保存成功dialog
     */
    private void saveSuccessDialog(String fileName) {
        // The second assignment wins, so the file that is checked and measured is the converted
        // file from getSavePath, not one built from fileName.
        mPathDestination = playFilePath + File.separator + fileName;
        mPathDestination = getSavePath();
        if (!com.frank.ffmpeg.util.FileUtil.checkFileExist(mPathDestination)) return;
        //获取音频时长
        Long duration = 0L;
        String unitFormat = "";
        long mPathDestinationSize = 0L;
        String sizeFormat = "";
        if (!TextUtils.isEmpty(mPathDestination)) {
            // A null duration leaves unitFormat empty and is passed on as null.
            duration = FileTools.getInstance().getAudieDuration(mContext, mPathDestination);
            if (duration != null) {
                unitFormat = FileTools.getInstance().formatTime(duration);
            }
            mPathDestinationSize = FileTools.getInstance().getFileSize(mPathDestination);
            sizeFormat = FileTools.getInstance().formatFileSize(mPathDestinationSize);
        }
        // This activity is passed as the FileSaveCallback, so a successful save in the dialog
        // leads to saveSuccess.
        TipsUtil.getInstance().saveDig(mContext, resultAIName, fileName, playFilePath, null,
                duration,
                unitFormat,
                mPathDestinationSize,
                sizeFormat,
                ".wav", true,
                editText.getText().toString(),
                this);
    }

    @Override
    public void saveSuccess() {
        // A completed save leaves the screen the same way the tool-list button does.
        gotoPersonFragment();
    }

    @Override
    public void saveFileName(String fileName) {

    }

    @Override
    public void cancel() {

    }

    private void playControl() {
        // The toggle relies on isPlaying, which only the listener callbacks and the stop and
        // failure paths change; the button image is switched before the synthesizer call.
        if (isPlaying) {//停止
            setPlayStatus("播放", R.mipmap.ai_play);
            stopTransfer();
        } else {//播放
            setPlayStatus("停止", R.mipmap.recorder_pause);
            startTransfer();
        }
    }

    private void gotoPersonFragment() {
        //回到首页 并选中页签
        EveBusUtil.sendStickyEvent(new Eve<>(10102));
        setResult(Activity.RESULT_OK);
        finish();
    }


    private void resumeTransfer() {
        if (mTts != null) {
            mTts.resumeSpeaking();
            setItemClickChangeEvent(false);
        }
    }


    /**
     * 暂停播放语音
     */
    private void pauseTransfer() {
        if (mTts != null) {
            // Called from onPause; speech pauses, but isPlaying keeps its value.
            mTts.pauseSpeaking();
            setItemClickChangeEvent(false);
        }
    }

    /**
     * 停止播放语音
     */
    private void stopTransfer() {
        if (mTts != null) {
            mTts.stopSpeaking();
            // Clears isPlaying directly, so the next tap takes the start branch.
            setIsPlaying(false);
            setItemClickChangeEvent(false);
        }
    }

    /**
     * 保存音频时的监听器。
     */
    private SynthesizerListener saveListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Hides the progress bar on both outcomes before branching.
            ctrlProgress(false);
            if (error == null) {
                // 合成文件成功，转码并弹出保存框
                File audio = new File(getListenSavePath());
                LogUtils.e("ifly--end---isExi------------" + audio.exists() + "|path=" + audio.getAbsolutePath());
                saveFile();

            } else if (error != null) {
                showTips("保存失败");
                LogUtils.e("ifly--保存失败--" + error);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // Only logs the session id read from the event bundle.
            if (20001 == eventType) {
                LogUtils.d("ifly-" + "session id =" + obj.getString("session_id"));
            }
        }
    };

    /**
     * 开始传输
     */
    private void startTransfer() {
        // Marks the grid as playing before the request; transferTxt2Voice undoes this on either
        // failure path.
        setItemClickChangeEvent(true);
        transferTxt2Voice();
    }


    /**
     * 转换语音
     */
    private void transferTxt2Voice() {
        // A null synthesizer and a non-zero start code both restore the idle button, flag and grid
        // state.
        if (mTts == null) {
            setPlayStatus("播放", R.mipmap.ai_play);
            setIsPlaying(false);
            setItemClickChangeEvent(false);
            LogUtils.d("ifly--" + "创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        setPlayParams();
        // Speaks content as captured by contentIsEmpty, not the field's current text.
        int code = mTts.startSpeaking(content, mTtsListener);
        if (code != 0) {
            setPlayStatus("播放", R.mipmap.ai_play);
            setIsPlaying(false);
            setItemClickChangeEvent(false);
            LogUtils.d("ifly--" + "语音合成失败,错误码:" + content + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    }

    private void setPlayParams() {
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        mTts.setParameter("engine_type", mEngineType);
        mTts.setParameter("tts_data_notify", "1");
        mTts.setParameter("voice_name", voicer);
        mTts.setParameter("speed", mSpeed);
        mTts.setParameter("volume", mVolume);
        mTts.setParameter("pitch", mPitch);
        mTts.setParameter("audio_format", "pcm");
        mTts.setParameter("tts_audio_path", getListenSavePath());
    }

    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            showTip("开始播放");
            setIsPlaying(true);
        }

        @Override
        public void onSpeakPaused() {
            showTip("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            showTip("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            //合成进度
            Log.e("MscSpeechLog_", "percent =" + percent);
            mPercentForBuffering = percent;
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            //播放进度
            Log.e("MscSpeechLog_", "percent =" + percent);
            mPercentForPlaying = percent;
            // Rebuilds the field from content with beginPos..endPos on a red background; this goes
            // through the text watcher, which does not trim because content is already within
            // MAX_LENGTH.
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            style.setSpan(new BackgroundColorSpan(Color.RED), beginPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (editText != null) editText.setText(style);
        }

        @Override
        public void onCompleted(SpeechError error) {
            /**
             * 暂设置播放完成状态
             */
            setPlayStatus("播放", R.mipmap.ai_play);
            // Resets the button, flag and grid on every completion, with or without an error.
            setIsPlaying(false);
            setItemClickChangeEvent(false);
            if (error != null) {
                LogUtils.e("ifly--播放失败--" + error);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            LogUtils.d("ifly-" + "-----------------onEvent--------------------eventType=" + eventType);
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                LogUtils.d("ifly-" + "session id =" + sid);
            }
            //实时音频流输出参考
            if (21001 == eventType) {
                // Reads the byte array under "buffer" from the event bundle and appends it to
                // container.
                byte[] buf = obj.getByteArray("buffer");
                Log.e("MscSpeechLog_", "bufis =" + buf.length);
                container.add(buf);
            }
        }
    };

    private void showTip(final String str) {
    }

    private void vipTips() {
        // Confirm opens the VIP page with the report tag and closes the dialog; cancel only closes
        // it.
        ConfirmDialog vipDialog = new ConfirmDialog(mContext);
        vipDialog.setContent("VIP专属特权", "变声保存功能是VIP专属功能，请您先开通VIP，谢谢支持~");
        vipDialog.setBtnText("去购买", "放 弃");
        vipDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                ActivityOpenUtil.getInstance().gotoVIPPage(mContext, "first_words_vip");
                vipDialog.dismiss();
            }

            @Override
            public void doCancel() {
                vipDialog.dismiss();
            }
        });
        vipDialog.show();
    }


    private String getListenSavePath() {
        // Both paths sit in the app-specific external music folder; every play and save targets
        // this same PCM file.
        return mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator + defaultAIName;
    }

    private String getSavePath() {
        return mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator + resultAIName;
    }

    /**
     * 是否显示progressBar
     */
    private void ctrlProgress(boolean flag) {
        // Skipped when the view is missing.
        if (progressBar != null) {
            if (flag) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses speech; isPlaying keeps its value.
        pauseTransfer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁合成对象
        if (mTts != null) {
            // Stops any speech before destroy releases the synthesizer.
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
    }

    private void showTips(String tips) {
        // All user messages in this screen go through this toast helper.
        ToastHelper.showDefaultToast(tips);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN is checked, and every event is still passed on to super, so taps reach
        // their views.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(this.getCurrentFocus(), event)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText counts, using its on-screen rectangle: a field at (40, 300)
        // sized 600x120 spans x 40..640 and y 300..420, so a touch at raw (700, 350) is outside
        // and hides the keyboard; strict comparisons make a touch exactly on the border count as
        // outside.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
