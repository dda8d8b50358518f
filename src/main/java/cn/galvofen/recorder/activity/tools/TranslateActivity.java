/*
 * Runs the text translation screen: the user types text or arrives with text to translate, picks
 * source and target languages, and the translation is shown in the result box, from which it can
 * be copied, exported as a shared .txt file or sent to the text-to-speech page. Text over 6000
 * bytes is split into segments and translated one request at a time through `callback`, which
 * appends each reply to `sb` and schedules the next segment. Shorter text goes out as a single
 * request handled by `translateResultCallback`. The language and voice-text pickers are separate
 * activities that report back through static callbacks registered when they are opened. For
 * non-VIP users, ads are requested through the presenter and shown in setAdData.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.common.Language;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.TranslateResult;
import cn.galvofen.recorder.listener.LanguageSelectCallback;
import cn.galvofen.recorder.listener.SelectTypeCallback;
import cn.galvofen.recorder.listener.TranslateResultCallback;
import cn.galvofen.recorder.network.TranslateEngine;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.Share2;
import cn.galvofen.recorder.utils.ShareFileUtil;
import cn.galvofen.recorder.utils.SystemUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.TxtUtil;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.utils.recode.AudioRecoderTools;
import cn.galvofen.recorder.utils.recode.FileUtil;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：翻译
 * 可以页面内，用户直接输入内容；然后点击翻译；可进入翻译结果；可进行导出；可进行文字转语音；可复制到剪切板操作；
 */
public class TranslateActivity extends BaseActivity implements View.OnClickListener, SelectTypeCallback, UserContract.TranslateView {

    /**
     * The activity itself, used as the context for page navigation, toasts and the translate
     * engine.
     */
    private Activity mContext = null;

    private LinearLayout translateFrom, translateTo;//切换语言
    private TextView fromTxt, toTxt;
    private TextView inputTips;
    private LinearLayout empty;
    private TextView copy, translate, export, txt2voice;
    private EditText inputEdit, resultEdit;
    FrameLayout progressLayout;
    private TextView pageNameTxt;

    /**
     * Language codes passed to TranslateEngine; they start from the display-name mapping and are
     * replaced by the codes the language picker returns.
     */
    private String from = Language.getLanguageValue("自动");
    private String to = Language.getLanguageValue("英语");
    /**
     * Both are re-read from their edit boxes before each use, so user edits to either box are
     * always picked up.
     */
    private String input, result;//存放输入、输出文本
    int cursor = 0;
    int totalLength = 0;
    private String exportFilePath = null, exportFileName = null;
    /**
     * When this is 1, initParams fills the input box and translates at once; any other value
     * leaves the page waiting for input.
     */
    private int translateTag = 0;//1:携带待翻译内容进入

    /**
     * ctrlAd and translateAd call this without a null check, so it must be set before either runs.
     */
    private UserContract.Presenter mPresenter;
    private int before_length;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translate;
    }

    @Override
    protected void initView() {
        mContext = this;
        // Built before init() because initParams can reach ctrlAd, which needs the presenter.
        new UserPresenter(this);
        init();
    }

    @Override
    protected void initData() {
    }

    // 初始化控件
    private void init() {
        progressLayout = findViewById(R.id.progress_layout);
        inputTips = findViewById(R.id.input_tips);
        inputEdit = findViewById(R.id.input_edit);
        // The watcher keeps the character-count label in step with the input box.
        inputEdit.addTextChangedListener(textWatcher);
        resultEdit = findViewById(R.id.translate_result_edit);
        fromTxt = findViewById(R.id.translate_from);
        toTxt = findViewById(R.id.translate_to);
        fromTxt.setOnClickListener(this);
        toTxt.setOnClickListener(this);
        empty = findViewById(R.id.translate_result_empty);

        copy = findViewById(R.id.copy);
        translate = findViewById(R.id.translate);
        export = findViewById(R.id.export);
        txt2voice = findViewById(R.id.txt2voice);

        copy.setOnClickListener(this);
        translate.setOnClickListener(this);
        export.setOnClickListener(this);
        txt2voice.setOnClickListener(this);

        initHeadLayout();
        initParams();
    }


    // 初始化入口参数
    private void initParams() {
        // Any failure while reading the extras is only printed, and the page stays as a blank
        // input screen.
        try {
            Intent intent = this.getIntent();
            translateTag = intent.getIntExtra("translate_tag", 0);
            if (1 == translateTag) {
                ctrlAd();
                input = intent.getStringExtra("translate_content");
                if (inputEdit != null) {
                    // The text is read back from the box and trimmed, so the same value reaches
                    // requestTranslate as with the translate button; this path does not check
                    // login.
                    inputEdit.setText(input);
                    this.input = inputEdit.getText().toString().trim();
                    requestTranslate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化头部信息
    private void initHeadLayout() {
        findViewById(R.id.ivBack).setOnClickListener(this);
        pageNameTxt = findViewById(R.id.page_name_tv);

        if (pageNameTxt != null) {
            pageNameTxt.setText("翻译");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.translate_from:
                //选择输入语言
                ActivityOpenUtil.getInstance().gotoPage(mContext, LanguageSelectActivity.class);
                // The callback is registered right after opening the picker; type 1 sets the
                // source language and type 2 the target, as handled in setSelectLanguageValues.
                LanguageSelectActivity.setCallback(new LanguageSelectCallbackImp(), 1);
                break;
            case R.id.translate_to:
                //选择输出语言
                ActivityOpenUtil.getInstance().gotoPage(mContext, LanguageSelectActivity.class);
                LanguageSelectActivity.setCallback(new LanguageSelectCallbackImp(), 2);
                break;
            case R.id.copy:
                //复制粘贴
                if (resultEdit != null) {
                    result = resultEdit.getText().toString();
                    if (TextUtils.isEmpty(result)) {
                        showTips("请先生成翻译内容！");
                    } else {
                        SystemUtil.copyStr(resultEdit.getText().toString());
                    }
                }
                break;
            case R.id.translate:
                // Translating needs a logged-in user; otherwise the login page opens with a toast
                // and nothing is sent.
                if (UserModeConfig.getInstance().isLogin()) {
                    if (inputEdit != null) {
                        input = inputEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(input)) {
                            showTips("请先输入内容！");
                        } else {
                            // Requests an ad first (skipped for VIP users), then starts the
                            // translation.
                            translateAd();
                            requestTranslate();
                        }
                    }
                } else {
                    ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 0);
                    showTips("请先登录！");
                }
                break;
            case R.id.export:
                //导出
                export();
                break;
            case R.id.txt2voice:
                //文字转语音
                selectTxtType();
                break;
            default:
                break;
        }
    }

    @Override
    public void typeName(String name) {
        // Receives the label picked in TypeTxtCategorySelectActivity.
        dealVoiceChange(name);
    }

    //文字转语音
    private void dealVoiceChange(String voiceType) {
        if (TextUtils.isEmpty(voiceType)) {
            return;
        }

        // The labels must match the picker's list exactly, including the inner space; "取消" or any
        // other value does nothing.
        if ("译 文".equals(voiceType)) {
            if (resultEdit == null) {
                return;
            }
            result = resultEdit.getText().toString();
            gotoTxt2voicePage(result);
        } else if ("原 文".equals(voiceType)) {
            if (inputEdit == null) {
                return;
            }
            input = inputEdit.getText().toString().trim();
            gotoTxt2voicePage(input);
        }
    }

    private void gotoTxt2voicePage(String data) {
        ActivityOpenUtil.getInstance().gotoTxt2voicePage(mContext, data);
    }

    private void selectTxtType() {
        startActivity(new Intent(mContext, TypeTxtCategorySelectActivity.class));
        // The picker clears its callback after one use, so it has to be registered again each time
        // it is opened.
        TypeTxtCategorySelectActivity.setVoiceTypeCallback(TranslateActivity.this);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            before_length = s.length();
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            cursor = start;
            // Counts UTF-16 chars of the whole text, not bytes; for example "你好" shows "2个字".
            int inPutNum = inputEdit.getText().toString().length();
            inputTips.setText(inPutNum + "个字");
        }

        public void afterTextChanged(Editable s) {
            int inPutNum = inputEdit.getText().toString().length();
            inputTips.setText(inPutNum + "个字");
        }
    };

    /**
     * Shared by requestTranslate and `callback` during segmented translation: sb accumulates the
     * replies, i is the index of the segment being answered, size is the segment count and list
     * holds the segments.
     */
    StringBuffer sb = new StringBuffer();
    int i = 0;
    int size = 0;
    List<String> list = new ArrayList<>();


    // 长文本分段翻译回调，逐段请求并拼接结果
    private TranslateResultCallback callback = new TranslateResultCallback() {
        @Override
        public void success(TranslateResult result) {
            // A null reply ends the chain without resetting i or sb; requestTranslate resets both
            // before the next run.
            if (result == null) {
                hindProgress();
                return;
            }
            List<TranslateResult.TransResultBean> data = result.getTrans_result();
            // An empty reply for any segment stops the chain and shows the empty view; text from
            // earlier segments stays in the result box.
            if (data.isEmpty()) {
                hindProgress();
                if (empty != null) {
                    empty.setVisibility(View.VISIBLE);
                }
            } else {
                String dst = data.get(0).getDst();
                // Only the first trans_result entry of each reply is appended, so the box grows as
                // replies arrive; with three segments it shows segment 1, then 1+2, then 1+2+3.
                sb = sb.append(dst);
                if (resultEdit != null) {
                    resultEdit.setText(sb);
                }
                i = i + 1;
                // With size 3: the first reply makes i 1, so list.get(1) is sent; after the third
                // reply i is 3 and the chain ends. The lambda reads i when it runs, after the
                // increment.
                if (i < size) {
                    // The next segment goes a second later without holding up the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            () -> TranslateEngine.getInstance(mContext).translate(list.get(i), from, to, callback), 1000);
                } else {
                    hindProgress();
                    // Reset for the next run; the result box keeps the text because setText copies
                    // sb into its own buffer.
                    i = 0;
                    sb.delete(0, sb.length());
                    if (translate != null) {
                        translate.setText(getString(R.string.translate_re_transfer));
                        UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "file_details_translate_again");
                    }
                }
            }
        }

        @Override
        public void failure(String msg) {
            // Only i is reset here; sb and size are reset by the next requestTranslate call.
            i = 0;
            hindProgress();
            showTips("翻译失败，请稍后再试！" + msg);
        }
    };

    private TranslateResultCallback translateResultCallback = new TranslateResultCallback() {
        @Override
        public void success(TranslateResult result) {
            // The progress layer is hidden first, so any reply, even a null one, ends the loading
            // state.
            hindProgress();
            if (result == null) {
                return;
            }
            List<TranslateResult.TransResultBean> data = result.getTrans_result();
            // Only the first trans_result entry is shown.
            if (!data.isEmpty()) {
                String dst = data.get(0).getDst();
                if (resultEdit != null) {
                    resultEdit.setText(dst);
                }
                if (translate != null) {
                    translate.setText(getString(R.string.translate_re_transfer));
                    UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "file_details_translate_again");
                }
            } else {
                if (empty != null) {
                    empty.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void failure(String msg) {
            // Unlike the segmented path, a failure here only hides the progress layer and shows no
            // message.
            hindProgress();
        }
    };

    //请求翻译
    private void requestTranslate() {
        showProgress();
        // Length is in bytes of the default charset (UTF-8 on Android), so 2,001 Chinese
        // characters (6,003 bytes) take the segmented path, while 6,000 ASCII letters do not.
        totalLength = input.getBytes().length;
        //长度判断
        if (totalLength > 6000) {
            ToastHelper.showVideoToast(mContext, "文本较长，请耐心等待...");
            // A null or empty segment list ends the request with no message.
            list = TxtUtil.subString(input);
            if (BeanUtils.isEmpty(list)) {
                hindProgress();
                return;
            }
            size = list.size();
            // Starts at the first segment with an empty buffer, however the previous one ended.
            i = 0;
            sb.delete(0, sb.length());
            TranslateEngine.getInstance(mContext).translate(list.get(i), from, to, callback);
        } else {
            TranslateEngine.getInstance(mContext).translate(input, from, to, translateResultCallback);
        }
    }


    //切换语言回调
    private class LanguageSelectCallbackImp implements LanguageSelectCallback {
        @Override
        public void languageCategory(int type, String value, String code) {
            setSelectLanguageValues(type, value, code);
        }
    }

    private void export() {//导出结果
        if (resultEdit != null) {
            result = resultEdit.getText().toString();
            if (TextUtils.isEmpty(result)) {
                showTips("请先生成翻译内容！");
            } else {
                // getExternalFilesDir returns null when shared storage is unavailable; in that
                // case nothing is exported.
                File appDir = this.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                if (appDir != null) {
                    // The result is written once under a timestamped name with no extension.
                    String fileName = AudioRecoderTools.getInstance(mContext).fileNameTimes("翻译");
                    String savePath = appDir.toString() + File.separator + fileName;//缓存文件

                    FileUtil.getInstance().fileLogFlush(savePath, result);

                    // It is written again with a separately generated name plus ".txt", and this
                    // is the file shared. Its name and folder are kept so onActivityResult can
                    // delete it.
                    exportFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes("翻译") + ".txt";
                    exportFilePath = appDir.toString();
                    savePath = appDir.toString() + File.separator + exportFileName;//待分享的导出文件
                    FileUtil.getInstance().fileLogFlush(savePath, result);

                    File shareFile = new File(savePath);
                    // If no Uri can be built for the file, the share sheet does not open.
                    Uri uri = ShareFileUtil.getFileUri(mContext, null, shareFile);
                    if (uri != null) {
                        // Request code 1001 is matched in onActivityResult to delete the exported
                        // .txt once the share sheet returns.
                        new Share2.Builder(mContext)
                                .setContentType("*/*")
                                .setShareFileUri(uri)
                                .setTitle("导出文件")
                                .setOnActivityResult(1001)
                                .build()
                                .shareBySystem();
                    }
                }
            }
        }
    }

    @Override
    public void setAdData(List<AdContentEntity> data) {
        // A null or empty ad list shows nothing.
        if (BeanUtils.isEmpty(data)) {
            return;
        }
        //显示广告信息
        new AdManagerHolder().loadAdAndShow(data, new AdCallbacks() {
            @Override
            public void onAdShow(int count) {
                super.onAdShow(count);
                // Once an ad is shown, a toast explains it.
                showAdTips();
            }
        });
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    //设置用户选择语言值回调
    private void setSelectLanguageValues(int languageType, String value, String code) {
        // Only types 1 and 2 are handled; the new code takes effect on the next translation
        // request and does not re-translate the current text.
        switch (languageType) {
            case 1:
                if (fromTxt != null) {
                    fromTxt.setText(value);
                }
                from = code;
                break;
            case 2:
                if (toTxt != null) {
                    toTxt.setText(value);
                }
                to = code;
                break;
            default:
                break;
        }
    }


    //显示加载框
    private void showProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    //关闭加载框
    private void hindProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by the share started in export().
        if (requestCode == 1001) {
            deleteExportTempFile();
        }
    }

    private void deleteExportTempFile() {
        try {
            // Clearing the path makes any later result a no-op until export runs again; delete
            // errors are only printed.
            if (exportFilePath != null) {
                FileUtil.getInstance().DeleteFile(exportFilePath, exportFileName);
                exportFilePath = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 控制广告
    private void ctrlAd() {
        // VIP users get no ad request.
        if (UserModeConfig.getInstance().isVipIsValid()) {
            return;
        }
        // "text_translation_home" is the ad placement key; translateAd sends the same key.
        mPresenter.getAdContent("text_translation_home");
    }

    // 展示广告
    private void translateAd() {
        if (UserModeConfig.getInstance().isVipIsValid()) {
            return;
        }
        mPresenter.getAdContent("text_translation_home");
    }

    //广告提示
    private void showAdTips() {
        ToastHelper.showVideoToast(mContext, getString(R.string.vip_ad_tips));
    }

    //显示提示信息
    private void showTips(String msg) {
        ToastHelper.showDefaultToast(msg);
    }

}
