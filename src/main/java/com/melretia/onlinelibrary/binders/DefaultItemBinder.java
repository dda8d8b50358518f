/*
 * Renders a default chat answer row in a multi-type RecyclerView list and handles taps on its two
 * copy buttons. convert fills the title, phone, time and fixed labels from a DefaultChatEntity,
 * and hides the WeChat row when no wechatServer value was given. Tapping the phone copy button
 * puts the user's phone number on the clipboard and shows a toast, while the other copy button
 * forwards to the ZingCallback.
 */
package com.melretia.onlinelibrary.binders;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.DefaultChatEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.ToastUtils;

import org.jetbrains.annotations.NotNull;

public class DefaultItemBinder extends QuickItemBinder<DefaultChatEntity>{
    /**
     * DiffUtil matches rows by id and treats a row as changed only when its title differs, so a
     * change to only the phone or time does not rebind the row.
     */
    public static class Differ extends DiffUtil.ItemCallback<DefaultChatEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull  DefaultChatEntity oldItem, @NonNull  DefaultChatEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull  DefaultChatEntity oldItem, @NonNull  DefaultChatEntity newItem) {
            return oldItem.getTitle().equals(newItem.getTitle());
        }
    }
    private String wechatServer;
    private ZingCallback callback;

    public DefaultItemBinder(String wechatServer, ZingCallback callback) {
        this.callback = callback;
        this.wechatServer = wechatServer;
    }
    @Override
    public int getLayoutId() {
        // Registers both copy buttons so the base binder sends their taps to onChildClick.
        addChildClickViewIds(R.id.tv_wechat_copy);
        addChildClickViewIds(R.id.tv_phone_copy);
        return R.layout.default_answer_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, @NonNull DefaultChatEntity defaultChatEntity) {
        baseViewHolder.setText(R.id.tv_user_chat_content, defaultChatEntity.getTitle());
        baseViewHolder.setText(R.id.tv_wechat, "微信客服二维码");
        // An empty or null wechatServer hides both the WeChat label and its copy button on every
        // row this binder draws.
        if (TextUtils.isEmpty(wechatServer)) {
            baseViewHolder.setVisible(R.id.tv_wechat, false);
            baseViewHolder.setVisible(R.id.tv_wechat_copy, false);
        }
        baseViewHolder.setText(R.id.tv_phone_num, "手机号：" + defaultChatEntity.getUserPhone());
        baseViewHolder.setText(R.id.tv_chat_time, defaultChatEntity.getTime());
        baseViewHolder.setText(R.id.tv_chat_server, "机器人客服为您服务");
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder holder, @NonNull View view, DefaultChatEntity data, int position) {
        super.onChildClick(holder, view, data, position);
        // Only the two copy buttons are registered, so the else branch handles the WeChat copy
        // button.
        if (view.getId() == R.id.tv_phone_copy) {
            copy(data.getUserPhone());
            ToastUtils.toast("手机号已复制到剪切板", view.getContext());
        } else {
            // callback may be null, and then a WeChat tap does nothing.
            if (callback != null) {
                callback.onZing();
            }
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, DefaultChatEntity defaultChatEntity, int i) {

    }

    /**
     * Gets the system clipboard through the binder's context and replaces its primary clip with
     * the text as plain text.
     */
    private void copy(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(data);
    }

    public interface ZingCallback {
        void onZing();
    }
}
