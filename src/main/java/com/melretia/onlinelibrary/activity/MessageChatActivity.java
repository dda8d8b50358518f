/*
 * Shows a chat list of two item kinds from one adapter: the default answer and Message entries,
 * each drawn by its own binder. onCreate shows the default answer at once and calls loadThread,
 * which fetches the first page of feedback threads and, when one exists, keeps its id and calls
 * loadInfo to rebuild the list from that thread. send posts to one of two endpoints depending on
 * whether feedbackId is still 0, and reloads the same way on success. Every request goes through
 * ChatManager, and errors end in a toast through the shared Callback.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melretia.onlinelibrary.Entities.DefaultChatEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.ToastUtils;
import com.melretia.onlinelibrary.binders.DefaultItemBinder;
import com.melretia.onlinelibrary.chatmanager.ChatManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Online service: the service's default answer (with its phone), then the user's newest feedback
 * thread from the backend (getFeedbackList, getFeedbackInfo). What the user sends opens a thread
 * (user/feedback) or is added to it (saveFeedbackReply).
 */
public class MessageChatActivity extends AppCompatActivity {
    private final BaseBinderAdapter adapter = new BaseBinderAdapter();
    private RecyclerView rvChat;
    private EditText edtInput;
    private DefaultChatEntity defaultAnswer;
    // The thread shown; 0 while the user has none.
    private int feedbackId;

    /** answer: the default answer's text; empty for the usual greeting. */
    public static void actionStart(Activity context, String servicePhone, String answer) {
        // This entry sets no wechat extra, so onCreate reads it as null; FeedChatActivity's entry
        // sets it.
        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.putExtra("phone", servicePhone);
        intent.putExtra("answer", answer);
        context.startActivity(intent);
    }

    /**
     * Subclasses override this for the header text; onCreate reads it once.
     */
    protected String getChatTitle() {
        return "在线客服";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_chat);
        ((TextView) findViewById(R.id.tv_title)).setText(getChatTitle());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        edtInput = findViewById(R.id.edt_chat_input);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
        rvChat = findViewById(R.id.rv_chat);
        rvChat.setLayoutManager(new LinearLayoutManager(this));

        final String weChat = getIntent().getStringExtra("wechat");
        String answer = getIntent().getStringExtra("answer");
        // An empty or missing answer falls back to the built-in greeting; the time is stamped
        // once, when the screen is created, in the device's locale.
        defaultAnswer = new DefaultChatEntity(0, TextUtils.isEmpty(answer) ? "您好，请问有什么可以帮您？请留言，或联系人工客服：" : answer,
                getIntent().getStringExtra("phone"), weChat,
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        // The action handed to the binder copies weChat to the clipboard and confirms with a
        // toast.
        adapter.addItemBinder(DefaultChatEntity.class, new DefaultItemBinder(weChat, () -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", weChat));
            ToastUtils.toast("微信号已复制到剪切板", this);
        }), new DefaultItemBinder.Differ());
        adapter.addItemBinder(Message.class, new MessageBinder());
        rvChat.setAdapter(adapter);
        // Added before any request, so the default answer shows even when the thread load fails or
        // the user has no thread.
        adapter.addData(defaultAnswer);
        loadThread();
    }

    private void loadThread() {
        Map<String, Object> body = new HashMap<>();
        body.put("page", 1);
        // Only page 1 is asked for and only its first entry is used; an empty or non-array answer
        // leaves feedbackId at 0, so the next send opens a new thread.
        ChatManager.getInstance().post("/api/user/getFeedbackList", null, body, new Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                // The newest thread comes first.
                if (data != null && data.isJsonArray() && data.getAsJsonArray().size() > 0) {
                    feedbackId = data.getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
                    loadInfo();
                }
            }
        });
    }

    private void loadInfo() {
        Map<String, Object> body = new HashMap<>();
        body.put("feedbackId", feedbackId);
        ChatManager.getInstance().post("/api/user/getFeedbackInfo", null, body, new Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                JsonObject info = data.getAsJsonObject();
                // The list is rebuilt from scratch: the default answer, then the thread's opening
                // text as the user's message, then each reply in the order received.
                List<Object> items = new ArrayList<>();
                items.add(defaultAnswer);
                items.add(new Message(text(info, "createdTime"), text(info, "data"), true));
                JsonArray replies = info.has("replyList") && info.get("replyList").isJsonArray()
                        ? info.getAsJsonArray("replyList") : new JsonArray();
                for (JsonElement e : replies) {
                    JsonObject reply = e.getAsJsonObject();
                    // Reply type 1 is the user's, as in the app's FeedBackInfoAdapter.
                    items.add(new Message(text(reply, "replyTime"), text(reply, "replyContent"),
                            reply.has("replyType") && reply.get("replyType").getAsInt() == 1));
                }
                // setList replaces every item, so reloading after a send never duplicates
                // messages.
                adapter.setList(items);
                // Here items holds at least the default answer and the opening message, so the
                // last index is valid.
                rvChat.scrollToPosition(items.size() - 1);
            }
        });
    }

    private void send() {
        final String content = edtInput.getText().toString();
        // Blank or whitespace-only text is refused; other text is sent untrimmed.
        if (content.trim().isEmpty()) {
            ToastUtils.toast("请输入内容", this);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // After a thread is opened its id is not yet known, so loadThread fetches it; after a
        // reply the known thread is reloaded. The input is cleared only on success, so a failed
        // send keeps the text.
        Callback sent = new Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                edtInput.setText("");
                if (feedbackId == 0) {
                    loadThread();
                } else {
                    loadInfo();
                }
            }
        };
        // A new thread sends its fields as query parameters, while a reply sends them as the JSON
        // body.
        if (feedbackId == 0) {
            params.put("data", content);
            params.put("type", "1");
            ChatManager.getInstance().post("/api/user/feedback", params, null, sent);
        } else {
            params.put("feedbackId", feedbackId);
            params.put("replyContent", content);
            ChatManager.getInstance().post("/api/user/saveFeedbackReply", null, params, sent);
        }
    }

    /**
     * A missing or JSON-null key reads as empty text, so a partial answer still yields a Message.
     */
    private static String text(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Errors are shown as a toast. */
    private abstract class Callback implements ChatManager.ChatCallback {
        @Override
        public void onError(String message) {
            // ChatManager posts its callbacks through a main-thread handler, so the toast is shown
            // from the main thread.
            ToastUtils.toast(message, MessageChatActivity.this);
        }
    }

    /** One message of the thread: the user's (right) or the service's (left). */
    static class Message {
        final String time;
        final String content;
        final boolean fromUser;

        Message(String time, String content, boolean fromUser) {
            this.time = time;
            this.content = content;
            this.fromUser = fromUser;
        }
    }

    /**
     * item_chat_message holds a left and a right text; only the side matching fromUser is filled
     * and shown.
     */
    static class MessageBinder extends QuickItemBinder<Message> {
        @Override
        public int getLayoutId() {
            return R.layout.item_chat_message;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, @NonNull Message message) {
            holder.setText(R.id.tv_chat_time, message.time);
            holder.setText(message.fromUser ? R.id.tv_chat_right : R.id.tv_chat_left, message.content);
            // Both visibilities are set on every bind because rows are recycled; otherwise a
            // reused row could keep the other side showing.
            holder.setGone(R.id.tv_chat_right, !message.fromUser);
            holder.setGone(R.id.tv_chat_left, message.fromUser);
        }
    }
}
