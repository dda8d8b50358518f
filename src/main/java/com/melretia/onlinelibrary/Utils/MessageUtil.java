package com.melretia.onlinelibrary.Utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonElement;
import com.melretia.onlinelibrary.MessageInterface;
import com.melretia.onlinelibrary.chatmanager.ChatManager;

public class MessageUtil {
    /**
     * Asks the backend for the number of unread replies (getMsgCount). The count reaches the
     * listener only while the owner is not destroyed; on an error nothing is reported.
     */
    public static void getMessageCount(final LifecycleOwner owner, final MessageInterface listener) {
        ChatManager.getInstance().post("/api/user/getMsgCount", null, null, new ChatManager.ChatCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    listener.MsgCount(data == null || data.isJsonNull() ? 0 : data.getAsInt());
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
