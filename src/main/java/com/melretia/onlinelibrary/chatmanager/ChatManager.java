package com.melretia.onlinelibrary.chatmanager;

import android.os.Handler;
import android.os.Looper;

import cn.galvofen.recorder.network.PostApi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Talks to the app's backend for the chat screens and the unread count. The app hands in its
 * default headers (session and sign) before each use; every request carries them.
 */
public class ChatManager {
    private static final ChatManager instance = new ChatManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Map<String, String> headParams = new HashMap<>();

    public interface ChatCallback {
        void onSuccess(JsonElement data);

        void onError(String message);
    }

    public static ChatManager getInstance() {
        return instance;
    }

    /**
     * Each caller passes the whole default set, so it replaces the one before (a session that has
     * ended is not sent on).
     */
    public void addHeadParam(Map<String, String> params) {
        headParams = new HashMap<>(params);
    }

    /**
     * POSTs to the backend path (as in PostApiInterface): query fields in the url, body fields as
     * JSON (either may be null). The answer's data (code 0) or its message goes to the callback on
     * the main thread.
     */
    public void post(String path, Map<String, Object> query, Map<String, Object> body, final ChatCallback callback) {
        HttpUrl.Builder url = HttpUrl.get(PostApi.HTTP_ADDRESS).resolve(path).newBuilder();
        if (query != null) {
            for (Map.Entry<String, Object> e : query.entrySet()) {
                url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        String json = body == null ? "{}" : new Gson().toJson(body);
        Request request = new Request.Builder().url(url.build()).headers(Headers.of(headParams))
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                mainHandler.post(() -> {
                    JsonObject answer;
                    int code;
                    try {
                        answer = JsonParser.parseString(text).getAsJsonObject();
                        code = answer.get("code").getAsInt();
                    } catch (RuntimeException e) {
                        callback.onError("服务器返回异常");
                        return;
                    }
                    if (code == 0) {
                        callback.onSuccess(answer.get("data"));
                    } else {
                        JsonElement message = answer.get("message");
                        callback.onError(message != null && message.isJsonPrimitive()
                                ? message.getAsString() : "服务器返回异常");
                    }
                });
            }
        });
    }
}
