/*
 * Shows a bottom-anchored, non-cancelable dialog that uploads an audio file as a multipart POST on
 * an AsyncTask and reports the outcome through an UploadResultCallback. startUpload checks that
 * the file exists and runs AsyncTaskImp. Its doInBackground writes the form field and the file
 * parts, publishes a percentage as bytes go out, and returns either the response body or an error
 * text. onPostExecute passes that string to dealFileUploadResult, which reads the JSON code, calls
 * success, failure or timeOut, and then dismisses. The percentage drives the text and the
 * SpringProgressView; at 100 the upload panel gives way to a loading indicator while the server
 * replies.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.entity.RecognizeFile;
import cn.galvofen.recorder.listener.UploadResultCallback;
import cn.galvofen.recorder.utils.HttpHeaderUtils;
import cn.galvofen.recorder.widgets.SpringProgressView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 上传录音音频对话框
 */

public class DialogBottomUpload extends Dialog {

    private Context mContext;
    private TextView cancel;
    private TextView progressTxt;
    private SpringProgressView progressView;
    private UploadResultCallback mUploadCallback;
    private String mUMType;
    private LinearLayout mLlUploadRoot;
    private LinearLayout mLlLoadingRoot;
    private AVLoadingIndicatorView mLoadingView;
    /**
     * Initial value shown on the progress view when initView runs; later values come from the
     * upload's percentages.
     */
    private int currentProgress = 1;
    /**
     * Created once and reused. An AsyncTask can execute only once, so startUpload can be called
     * only once per dialog instance; a second call makes execute throw IllegalStateException.
     */
    private AsyncTaskImp asyncTaskImp;
    public static final String PREFIX = "--";
    public static final String LINE_END = "\r\n";
    public static final String CONTENT_TYPE = "multipart/form-data"; // 内容类型
    public static final int TIME_OUT = 100000000; // 超时时间(毫秒)
    public static final String CHARSET = "utf-8"; // 设置编码
    /**
     * 上传的BOUNDARY
     */
    public static final String BOUNDARY = UUID.randomUUID().toString(); // 边界标识

    public DialogBottomUpload(Context context, String type) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        this.mUMType = type;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_upload);
        // Not cancelable, so the system's default back and outside-touch cancels are off;
        // onKeyDown handles back explicitly.
        this.setCancelable(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        final WindowManager wmManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // 创建对象
        DisplayMetrics dm = new DisplayMetrics();
        wmManager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width with content height, anchored to the bottom by the gravity set above.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        initView();
        setOnClick();
    }

    private void initData() {

    }

    private void initView() {
        cancel = findViewById(R.id.cancel);
        progressTxt = findViewById(R.id.progress_tv);
        progressView = findViewById(R.id.spring_progress);
        mLlUploadRoot = findViewById(R.id.ll_upload_root);
        mLoadingView = findViewById(R.id.loading_view);
        mLlLoadingRoot = findViewById(R.id.ll_loading_root);

        if (progressView != null) {
            progressView.setCurrentCount(currentProgress);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Reads mLoadingView, which only initView sets, so dismiss relies on onCreate having
        // already run.
        if (mLoadingView.isShown()) {
            mLoadingView.hide();
        }
    }

    private void setOnClick() {
        cancel.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.cancel) {
                stopUpload();
                dismiss();
            }
        }
    };

    /**
     * 外部调用上传操作
     *
     * @param wavPath      上传文件路径
     * @param modelType    识别引擎模型类型
     * @param uploadResult 上传结果回调
     */
    public void startUpload(String wavPath, String modelType, UploadResultCallback uploadResult) {
        // A missing file closes the dialog without any callback, because mUploadCallback is
        // assigned only after this check.
        File uploadFile = new File(wavPath);
        if (!uploadFile.exists()) {
            dismiss();
            return;
        }
        mUploadCallback = uploadResult;
        if (asyncTaskImp == null) {
            asyncTaskImp = new AsyncTaskImp();
        }
        // The path and model type reach doInBackground as params[0] and params[1].
        asyncTaskImp.execute(wavPath, modelType);
    }

    /**
     * A null or empty fileId means failure with msg; anything else means success. With no callback
     * set, results are dropped.
     */
    private void setUploadResultCallback(String fileId, String msg) {
        if (mUploadCallback == null) {
            return;
        }
        if (TextUtils.isEmpty(fileId)) {
            mUploadCallback.failure(msg);
        } else {
            mUploadCallback.success(fileId);
        }
    }

    /**
     * 取消上传
     */
    public void stopUpload() {

        if (asyncTaskImp == null) {
            return;
        }

        try {
            // cancel(true) interrupts the worker thread. AsyncTask then calls onCancelled instead
            // of onPostExecute, so no result callback fires after a cancel.
            asyncTaskImp.cancel(true);
        } catch (Exception e) {
            LogUtils.e("upload--取消上传异常：" + e.getMessage());
            e.printStackTrace();
        }
        dismiss();
    }

    /**
     * 处理上传结果
     */
    private void dealFileUploadResult(String result) {

        // A null or empty result, as returned when the task saw it was cancelled, closes the
        // dialog with no callback.
        if (TextUtils.isEmpty(result)) {
            dismiss();
            return;
        }

        try {
            // Strings without "code" are the texts that doInBackground builds itself. The timeout
            // text goes to timeOut and any other text to failure; for example, a 503 reply yields
            // "503:…" and becomes a failure.
            if (!result.contains("code")) {
                if ("连接超时".equals(result)) {
                    if (mUploadCallback != null) {
                        mUploadCallback.timeOut();
                    }
                } else {
                    setUploadResultCallback(null, result);
                }
                dismiss();
                return;
            }

            // getInt throws if code is missing or not a number; the outer catch turns that into a
            // failure.
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");

            if (code == 0) {//上传成功
                try {
                    // Code 0 parses the whole body a second time with fastjson to read
                    // data.fileId; missing data raises an exception that becomes a failure.
                    RecognizeFile baseDto = JSON.parseObject(result, RecognizeFile.class);
                    if (baseDto != null) {
                        setUploadResultCallback(baseDto.getData().getFileId(), null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    setUploadResultCallback(null, "上传出错->" + e.getMessage());
                }
            } else {//上传失败
                // Code and message are joined with no separator: code 3 with message "bad" gives
                // "3bad".
                StringBuilder sb = new StringBuilder();
                sb.append(code);
                if (jsonObject.has("message")) {
                    sb.append(jsonObject.getString("message"));
                }
                setUploadResultCallback(null, sb.toString());
            }

        } catch (Exception e) {
            LogUtils.e(result);
            setUploadResultCallback(null, "上传出错->" + e.getMessage());
        }
        dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back only dismisses; the task keeps running, and its onPostExecute still reaches
        // dealFileUploadResult and the callback.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private class AsyncTaskImp extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            // Cancellation is checked only here, before any network work starts; later it relies
            // on the thread interrupt from cancel(true).
            if (isCancelled()) {
                return null;
            }
            String upload = params[0];
            String modelType = params[1];
            Map<String, String> map = new HashMap<>();
            map.put("engineModelType", modelType);

            // The system property "recorder.upload" can override the endpoint; otherwise the
            // built-in address is used.
            String RequestURL = System.getProperty("recorder.upload", "https://recorder.app-host.example/api/recorder/upload");
            HttpURLConnection conn = null;
            StringBuilder sb = null;
            InputStream is = null;
            StringBuffer filePartHeader = null;
            File file = new File(upload);
            LogUtils.e("文件上传结果--filePath=" + upload);

            int resCode = -1;
            try {
                URL url = new URL(RequestURL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(TIME_OUT);
                conn.setConnectTimeout(TIME_OUT);
                // Chunk length 0 selects the default chunk size, so the body length need not be
                // known in advance and the file is streamed rather than buffered whole.
                conn.setChunkedStreamingMode(0);
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Charset", CHARSET); // 设置编码
                conn.setRequestProperty("connection", "keep-alive");
                conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);

                // Extra headers come from HttpHeaderUtils; entries with empty values are skipped.
                Map<String, String> head = HttpHeaderUtils.getHeadersByDefault(mContext, null);
                if (head != null) {
                    for (String key : head.keySet()) {
                        String value = head.get(key);
                        if (!TextUtils.isEmpty(value)) {
                            conn.setRequestProperty(key, value);
                        }
                    }
                }

                conn.connect();
                OutputStream outStream = conn.getOutputStream();
                DataOutputStream ds = new DataOutputStream(outStream);

                // The body order matters: form fields, then the file part header, the file bytes,
                // a CRLF, and finally the closing "--BOUNDARY--" line.
                String params1 = getStrParams(map).toString();
                ds.writeBytes(params1);//添加内部参数
                ds.flush();

                filePartHeader = new StringBuffer();
                filePartHeader.append(PREFIX)
                        .append(BOUNDARY)
                        .append(LINE_END)
                        .append("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINE_END)
                        .append("Content-Type: application/octet-stream; charset=" + CHARSET + LINE_END)
                        .append(LINE_END);

                ds.write(filePartHeader.toString().getBytes());
                InputStream fileIn = new FileInputStream(file);
                try {
                    // available() serves as the file size for the percentage; for a 2048-byte
                    // file, the first 1024-byte chunk gives (1024/2048)*100 = 50. An empty file
                    // skips the loop and publishes nothing.
                    long available = fileIn.available();
                    byte[] buf = new byte[1024];
                    int len = 0;
                    int sum = 0;
                    while ((len = fileIn.read(buf)) != -1) {
                        ds.write(buf, 0, len);

                        sum += len;
                        int curProgress = (int) ((sum / (float) available) * 100);
                        // Published after every chunk of up to 1 KB; the value reaches exactly 100
                        // only when sum equals available.
                        publishProgress(curProgress);
                        ds.flush();
                    }
                } finally {
                    fileIn.close();
                }

                ds.write(LINE_END.getBytes());
                byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
                ds.write(end_data);
                ds.flush();

                // Blocks until the server answers or the read timeout expires.
                resCode = conn.getResponseCode();

                // Only a 200 reply's body is returned for JSON parsing. A 408 reply returns the
                // timeout text, codes of 500 and above a server-busy text, and other codes a retry
                // text carrying the code.
                if (resCode == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    is.close();
                    br.close();
                    return sb.toString();
                } else if (resCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                    return "连接超时";
                } else if (resCode >= 500) {
                    return resCode + ":服务器打盹了，请稍后再试！";
                } else {
                    return "上传出错->当前网络不稳定,请重试" + resCode;
                }

            } catch (Exception e) {
                // resCode is still -1 here if the failure happened before a response code was
                // read.
                return "上传出错->:" + resCode + ":" + e.getMessage();
            } finally {
                // Runs on every path, including the early returns inside the try.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            LogUtils.e("upload--上传结果返回--->" + s);
            dealFileUploadResult(s);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Updates that arrive after cancel(true) are ignored, so the views stop changing.
            if (isCancelled()) {
                return;
            }
            int curProgress = values[0];
            // At 100% every byte has been sent, so the progress panel is hidden and the loading
            // indicator shows while the response is awaited.
            if (curProgress == ONE_HUNDRED) {
                mLlUploadRoot.setVisibility(View.INVISIBLE);
                mLlLoadingRoot.setVisibility(View.VISIBLE);
                mLoadingView.show();
            }

            setCurrentProgress(curProgress);
        }
    }

    /**
     * 设置当前进度
     */
    private void setCurrentProgress(int curProgress) {
        if (progressTxt != null) {
            // Called on the UI thread through onProgressUpdate, so the views can be updated
            // directly.
            progressTxt.setText(curProgress + "%");
        }
        if (progressView != null) {
            progressView.setCurrentCount(curProgress);
        }

        if (curProgress == 90) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    private static final int ONE_HUNDRED = 100;

    private void report_UM(int pro) {

    }

    /**
     * Builds one text part per map entry: a boundary line, a disposition naming the key,
     * text/plain and 8bit headers, a blank line, the value and a CRLF. For example,
     * engineModelType=x becomes "--B", a name="engineModelType" line, two header lines, an empty
     * line and "x". Entries come out in the map's iteration order.
     */
    public static StringBuilder getStrParams(Map<String, String> strParams) {
        StringBuilder strSb = new StringBuilder();
        for (Map.Entry<String, String> entry : strParams.entrySet()) {
            strSb.append(PREFIX)
                    .append(BOUNDARY)
                    .append(LINE_END)
                    .append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END)
                    .append("Content-Type: text/plain; charset=utf-8" + LINE_END)
                    .append("Content-Transfer-Encoding: 8bit" + LINE_END)
                    .append(LINE_END)
                    .append(entry.getValue())
                    .append(LINE_END);
        }
        return strSb;
    }
}
