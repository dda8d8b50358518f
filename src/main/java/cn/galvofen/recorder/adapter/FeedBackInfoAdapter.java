/*
 * Shows a feedback conversation in one list using two row layouts, registered as item type 1 (left
 * layout) and item type 2 (right layout); BaseMultiItemQuickAdapter picks the layout from the type
 * each ReplyListBean reports. Every row gets the reply time and content, and rows whose reply type
 * is 1 also show the user's avatar loaded with Glide from the URL saved in shared preferences, or
 * a default head image when none is saved.
 */
package cn.galvofen.recorder.adapter;

import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.entity.FeedbackInfoEntity;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FeedBackInfoAdapter extends BaseMultiItemQuickAdapter<FeedbackInfoEntity.ReplyListBean, BaseViewHolder> {


    public FeedBackInfoAdapter(List<FeedbackInfoEntity.ReplyListBean> data) {
        super(data);
        addItemType(1, R.layout.item_feedback_info_left);
        addItemType(2, R.layout.item_feedback_info_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackInfoEntity.ReplyListBean item) {
        TextView tv_feedinfo_chat_time = helper.getView(R.id.tv_feedinfo_chat_time);
        CircleImageView civ_feedinfo_headline = helper.getView(R.id.civ_feedinfo_headline);
        TextView tv_feedinfo_content = helper.getView(R.id.tv_feedinfo_content);

        tv_feedinfo_chat_time.setText(item.getReplyTime());
        tv_feedinfo_content.setText(item.getReplyContent());

        // Only reply type 1 sets the avatar here; any other reply type keeps whatever image the
        // view already holds.
        switch (item.getReplyType()) {
            case 1:
                // Reads the saved avatar URL under the "user_avatar" key; an empty value falls
                // back to the bundled default image.
                if (BeanUtils.isNotEmpty(SharedPreferencesHelper.getString("user_avatar"))) {
                    Glide.with(getContext()).load(SharedPreferencesHelper.getString("user_avatar")).into(civ_feedinfo_headline);
                } else {
                    civ_feedinfo_headline.setImageResource(R.mipmap.ic_default_head);
                }
                break;
            default:
                break;
        }
    }
}
