/*
 * Binds each CenterCategoryEntity to a menu row through BaseQuickAdapter's convert: a title, an
 * optional icon, a side text taken from getOther, and extra styling chosen by the entity's type
 * string. "mine_message" rows turn the side text into a badge when getOther has content,
 * "vip_time_vlimit" rows replace the arrow and side text with VIP status from UserModeConfig, and
 * "introduce_application" rows get a leading image on the side text. Because rows are recycled,
 * each bind first resets the side text's background, colour and visibility before type-specific
 * changes are applied.
 */
package cn.galvofen.recorder.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.CenterCategoryEntity;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CenterContentAdapter extends BaseQuickAdapter<CenterCategoryEntity, BaseViewHolder> {
    /**
     * Source of all resources read in convert, so it has to be non-null when rows are bound.
     */
    private Activity mActivity = null;

    public CenterContentAdapter(int layoutResId, @Nullable List<CenterCategoryEntity> data, Activity mActivity) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterCategoryEntity bean) {
        helper.setText(R.id.mTvContent, bean.getTitle());
        ImageView mIvImage = helper.getView(R.id.mIvImage);
        TextView tv_number = helper.getView(R.id.tv_number);
        TextView mTvVIP = helper.getView(R.id.mTvVIP);
        View view_line = helper.getView(R.id.view_line);
        TextView tvOpenVip = helper.getView(R.id.tvOpenVip);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);

        // A resource id of -1 means the row has no icon and the image view is removed from the
        // layout.
        if (bean.getResId() != -1) {
            mIvImage.setImageResource(bean.getResId());
            mIvImage.setVisibility(View.VISIBLE);
        } else {
            mIvImage.setVisibility(View.GONE);
        }

        // Clearing the text for empty values stops a recycled row from keeping the previous item's
        // number.
        if (StringUtils.isEmpty(bean.getOther())) {
            tv_number.setText("");
        } else {
            tv_number.setText(bean.getOther());
        }

        // Reset to a white background before the type checks, undoing the badge background a
        // recycled "mine_message" row may have set.
        tv_number.setBackground(mActivity.getResources().getDrawable(R.color.white));
        // The first bind stores the view's original ColorStateList as a tag keyed by
        // R.id.tv_number; later binds restore it. Example: a row reused after a "mine_message"
        // badge with white text gets its original colours back here.
        Object defaultColors = tv_number.getTag(R.id.tv_number);
        if (defaultColors == null) {
            tv_number.setTag(R.id.tv_number, tv_number.getTextColors());
        } else {
            tv_number.setTextColor((ColorStateList) defaultColors);
        }

        // getType is dereferenced directly, so every entity needs a non-null type.
        if (bean.getType().equals("mine_message")) {
            if (BeanUtils.isEmpty(bean.getOther())) {
                tv_number.setBackground(mActivity.getResources().getDrawable(R.color.white));
            } else {
                tv_number.setTextColor(mActivity.getResources().getColor(R.color.white));
                tv_number.setBackground(mActivity.getResources().getDrawable(R.drawable.stroke_corners_read));
            }
        }

        if (bean.getType().equals("vip_time_vlimit")) {
            tvOpenVip.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.GONE);
            mTvVIP.setVisibility(View.VISIBLE);
            tv_number.setVisibility(View.GONE);

            // A valid VIP shows the expiry from getVipTime with the renew label; otherwise the
            // not-opened text with the open label.
            if (UserModeConfig.getInstance().isVipIsValid()) {
                mTvVIP.setText("至" + UserModeConfig.getInstance().getVipTime());
                tvOpenVip.setText("续费");
            } else {
                mTvVIP.setText("暂未开通");
                tvOpenVip.setText("开通");
            }
        } else {
            // Non-VIP rows restore the arrow and side text, which a recycled VIP row would have
            // hidden.
            mTvVIP.setVisibility(View.GONE);
            tvOpenVip.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.VISIBLE);
            tv_number.setVisibility(View.VISIBLE);
        }

        if (bean.getType().equals("introduce_application")) {
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.user_ad_right_pic);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first, or the image would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_number.setCompoundDrawables(drawable, null, null,null);
        } else if (bean.getType().equals("current_version")) {
            // Every other type clears the compound drawables so a recycled row loses an earlier
            // leading image.
            tv_number.setCompoundDrawables(null, null, null, null);
        } else {
            tv_number.setCompoundDrawables(null, null, null, null);
        }
    }
}
