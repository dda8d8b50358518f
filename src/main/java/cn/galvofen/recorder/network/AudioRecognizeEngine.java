/*
 * Sends a recognition query for a file id to the app server and turns the JSON reply into a
 * RecognizeCallback outcome. One shared instance is created lazily by getInstance. getInstance
 * also stores the context that recognize later uses to build the default request headers, so it
 * must run before recognize. Every outcome reaches the callback only when the callback is
 * non-null, and a null callback makes the request silent.
 */
package cn.galvofen.recorder.network;

import android.content.Context;
import android.text.TextUtils;

import cn.galvofen.recorder.entity.RecognizeResult;
import cn.galvofen.recorder.listener.RecognizeCallback;
import cn.galvofen.recorder.utils.HttpHeaderUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class AudioRecognizeEngine {
    /**
     * Every getInstance call overwrites this, so requests use whichever context was passed most
     * recently.
     */
    private static Context mContext;
    private static AudioRecognizeEngine instance;

    private AudioRecognizeEngine() {

    }

    /**
     * Lazy creation without locking; the context argument is stored even when the instance already
     * exists.
     */
    public static AudioRecognizeEngine getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            instance = new AudioRecognizeEngine();
        }
        return instance;
    }

    /**
     * Posts fileId as a form parameter to api/recorder/query under PostApi.HTTP_ADDRESS. The
     * result arrives later through the callback, not as a return value.
     */
    public void recognize(String fileId, final RecognizeCallback recognizeCallback) {
        Map<String, String> urlParam = new HashMap<>();
        urlParam.put("fileId", fileId);
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, null);
        LogUtils.e("文件识别请求地址：" + "http://api.app.example/api/recorder/query|fileId=" + fileId);
        OkHttpUtils.post().headers(headers).params(urlParam)
                .url(PostApi.HTTP_ADDRESS + "api/recorder/query")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (recognizeCallback != null)
                            recognizeCallback.failure(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null or empty body is reported as a failure before any JSON parsing.
                        if (TextUtils.isEmpty(response)) {
                            if (recognizeCallback != null)
                                recognizeCallback.failure("文件识别结果为空");
                            return;
                        }
                        LogUtils.e("文件识别结果--返回" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // message is read before code is checked, so a reply missing either
                            // key throws and ends in the outer catch, even when code is 0.
                            String message = jsonObject.getString("message");
                            if (code == 0) {
                                // On code 0 the whole reply, not a sub-object, is mapped onto
                                // RecognizeResult; a mapping error becomes a failure carrying the
                                // exception's message.
                                try {
                                    //文件识别成功
                                    RecognizeResult recognizeResult = JSON.parseObject(
                                            response, RecognizeResult.class);
                                    if (recognizeCallback != null) {
                                        recognizeCallback.success(recognizeResult);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (recognizeCallback != null)
                                        recognizeCallback.failure(e.getMessage());
                                }
                            } else if (recognizeCallback != null) {
                                LogUtils.e("文件识别结果--返回" + code + message);
                                recognizeCallback.failure(code + message);
                            }
                        } catch (Exception e) {
                            LogUtils.e("文件识别结果--返回" + response);
                            e.printStackTrace();
                            if (recognizeCallback != null)
                                recognizeCallback.failure(e.getMessage());
                        }
                    }
                });
    }
}
