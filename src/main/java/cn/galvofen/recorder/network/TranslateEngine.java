/*
 * Sends text to a remote translation HTTP API and delivers either a parsed result or an error
 * message through a TranslateResultCallback. getInstance returns one shared engine and replaces
 * the stored Context on every call. translate builds a signed GET URL from the text, the language
 * codes and a salt based on seconds, then runs it asynchronously through OkHttpUtils. The reply
 * body decides the outcome: an empty body or one containing error_code becomes a failure call, and
 * anything else is parsed by fastjson into a TranslateResult and passed to success.
 */
package cn.galvofen.recorder.network;

import android.content.Context;
import android.text.TextUtils;

import cn.galvofen.recorder.entity.TranslateResult;
import cn.galvofen.recorder.listener.TranslateResultCallback;
import cn.galvofen.recorder.utils.Md5SignUtils;
import cn.galvofen.recorder.utils.TxtUtil;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslateEngine {
    private static Context mContext;
    private static TranslateEngine instance;
    private TranslateEngine() {
    }

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static TranslateEngine getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            instance = new TranslateEngine();
        }
        return instance;
    }

    public void translate(String q, String from, String to, TranslateResultCallback callback) {

        // Dividing milliseconds by 1000 keeps whole seconds, so 12345678 ms gives the salt
        // "12345". The same salt goes into both the sign and the URL.
        String salt = String.valueOf(System.currentTimeMillis() / 1000); //这里要截掉秒后面的值
        // Newlines are removed before signing. The sign is computed over the stripped text as it
        // is, while q carries that text after TxtUtil.getUtf_8.
        String query = q.replaceAll("\n", "");
        String sign = Md5SignUtils.getMD5Sign(query, salt);
        StringBuilder stringBuilder = new StringBuilder();
        // from and to are appended exactly as given, so they must already be URL-safe language
        // codes.
        stringBuilder.append("q="+TxtUtil.getUtf_8(query)).append("&from="+from).append("&to="+to)
                .append("&appid=YOUR_APP_ID").append("&salt="+salt)
                .append("&sign=" + sign);
        // The recorder.translate system property overrides the endpoint. The default value ends in
        // "?", so the parameter string is appended directly as the query.
        String urlStr = System.getProperty("recorder.translate", "https://fanyi-api.baidu.com/api/trans/vip/translate?") + stringBuilder.toString();
        OkHttpUtils.get()
                .url(urlStr)
                .build()
                .execute(new StringCallback() {
                             // A transport failure reaches the callback with the exception's
                             // message, which may be null.
                             @Override
                             public void onError(Call request, Exception e, int id) {
                                 if (callback!=null){
                                     callback.failure(e.getMessage());
                                 }
                             }

                             // If callback is null, every outcome is dropped without any notice.
                             @Override
                             public void onResponse(String response, int id) {
                                 try {
                                     // An empty body is reported to the caller as a failure.
                                     if (TextUtils.isEmpty(response)) {
                                         if (callback != null) {
                                             callback.failure("empty response");
                                         }
                                         return;
                                     } else {
                                         if (callback != null) {
                                             // Any body that contains the substring error_code is
                                             // treated as an error reply and only error_msg is
                                             // forwarded. A missing error_code or error_msg field
                                             // throws a JSONException, which is handled below.
                                             if (response.contains("error_code")) {
                                                 JSONObject jsonObject = new JSONObject(response);
                                                 int error_code = jsonObject.getInt("error_code");
                                                 String msg = jsonObject.getString("error_msg");
                                                 callback.failure(msg);
                                             }else {
                                                 TranslateResult resultEntity = JSON.parseObject(response, TranslateResult.class);
                                                 callback.success(resultEntity);
                                             }
                                         }
                                     }
                                 } catch (JSONException e) {
                                     // A malformed error body (for example, one missing error_msg)
                                     // is printed and reported to the caller as a failure.
                                     e.printStackTrace();
                                     if (callback != null) {
                                         callback.failure(e.getMessage());
                                     }
                                 }
                             }

                         }
                );
    }
}
