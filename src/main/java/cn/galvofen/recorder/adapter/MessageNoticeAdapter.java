/*
 * Binds each MessageNoticEntity to a conversation row: the user's message time and text, the
 * latest customer reply's time and content, the user's avatar, and an unread marker. The avatar
 * comes from the URL saved under "user_avatar" in shared preferences and is loaded with Glide
 * through the stored Activity, falling back to a default head image. Every item must return a
 * non-null getLastFeedbackReply, because its getters are called directly.
 */
package cn.galvofen.recorder.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.entity.MessageNoticEntity;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MessageNoticeAdapter extends BaseQuickAdapter<MessageNoticEntity, BaseViewHolder> {
    private Activity mActivity = null;

    public MessageNoticeAdapter(int layoutResId, @Nullable List<MessageNoticEntity> data, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNoticEntity bean) {
        helper.setText(R.id.tv_user_chat_time, bean.getDateTime());
        helper.setText(R.id.tv_user_chat_content, bean.getData());

        // Shows only the latest reply from getLastFeedbackReply, not the whole reply history.
        helper.setText(R.id.tv_customer_chat_time, bean.getLastFeedbackReply().getReplyTime());
        helper.setText(R.id.tv_customer_chat_content, bean.getLastFeedbackReply().getReplyContent());

        CircleImageView civ_user_headline = helper.getView(R.id.civ_user_headline);
        View view_read = helper.getView(R.id.view_read);

        // The same saved avatar is used for every row, because it is read from shared preferences
        // rather than from the item.
        if (BeanUtils.isNotEmpty(SharedPreferencesHelper.getString("user_avatar"))) {
            Glide.with(mActivity).load(SharedPreferencesHelper.getString("user_avatar")).into(civ_user_headline);
        } else {
            civ_user_headline.setImageResource(R.mipmap.ic_default_head);
        }

        // Only 1 shows the unread marker; since both branches set visibility, a recycled row never
        // keeps the marker from an earlier item.
        if (bean.getIsNoRead() == 1) {
            view_read.setVisibility(View.VISIBLE);
        }else {
            view_read.setVisibility(View.GONE);
        }
    }
}
