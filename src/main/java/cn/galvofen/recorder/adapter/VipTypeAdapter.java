/*
 * Binds membership products into selectable price cards and forwards taps to a listener. For each
 * row, onBindViewHolder shows the name and a discounted price, shows the remark struck through
 * when it is not empty, and shows or hides an intro tag. It then builds a rounded background
 * coloured by whether the row is clickPosition. A tap only notifies the listener; the caller moves
 * the highlight with setClickPosition, which rebinds all rows.
 */
package cn.galvofen.recorder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.entity.ProductEntity;
import cn.galvofen.recorder.utils.ArithUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VipTypeAdapter extends RecyclerView.Adapter<VipTypeAdapter.ViewHolder> {
    private List<ProductEntity> mDataList;
    private Context mContext;
    /**
     * Index of the highlighted card; -1 matches no row, so initially no card is highlighted.
     */
    public int clickPosition = -1;//设置标记选中的位置
    private OnRecyclerItemClickListener onVipTypeItemClickListener;
    /**
     * Pixel sizes for the 8dp corner radius and 1dp stroke, converted once at construction from
     * the top activity.
     */
    private int dp8 = AutoSizeUtils.dp2px(ActivityUtils.getTopActivity(), 8);
    private int dp1 = AutoSizeUtils.dp2px(ActivityUtils.getTopActivity(), 1);

    public VipTypeAdapter(Context context, List<ProductEntity> dataList) {
        this.mDataList = dataList;
        this.mContext = context;
    }

    public void setOnVipTypeItemClickListener(OnRecyclerItemClickListener listener) {
        this.onVipTypeItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_vip_page_duration_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ProductEntity vipType = mDataList.get(position);
        holder.vipDurationText.setText(vipType.getName());
        // The stored discount price goes through ArithUtil.div with "100" and 2 before display.
        String nowPrice = ArithUtil.div(vipType.getDiscountPrice(), "100", 2);
        holder.vipPriceText.setTextColor(clickPosition == position ? Color.parseColor("#4866FB") : Color.parseColor("#333333"));
        // The font size applies only to the segment appended last, the price digits, leaving the
        // currency sign at normal size.
        SpanUtils.with(holder.vipPriceText).append("￥").append(nowPrice).setFontSize(24, true).create();

        // An empty remark clears the text rather than leaving the view as is, because a recycled
        // holder may still show the previous row's remark. A null remark would throw on isEmpty.
        if (vipType.getRemark().isEmpty()) {
            holder.vipAvgPrice.setText("");
        } else {
            SpanUtils.with(holder.vipAvgPrice).append(vipType.getRemark()).setStrikethrough().create();
        }
        String str = vipType.getIntro();
        // Both branches set visibility, so a tag hidden for an earlier row is shown again when
        // this row has an intro.
        if (str.isEmpty()) {
            holder.tvItemTag.setVisibility(View.GONE);
        } else {
            holder.tvItemTag.setVisibility(View.VISIBLE);
            holder.tvItemTag.setText(str);
        }
        // Rebuilt on every bind: the selected card gets a blue border and pale blue fill, the
        // others a light grey border and white fill.
        Drawable backDrawable = new DrawableCreator.Builder()
                .setCornersRadius(dp8)
                .setSolidColor(Color.parseColor(clickPosition == position ? "#F7F8FF" : "#FFFFFF"))
                .setStrokeWidth(dp1)
                .setStrokeColor(Color.parseColor(clickPosition == position ? "#4866FB" : "#EEEEEE")).build();
        holder.vipLayout.setBackground(backDrawable);
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVipTypeItemClickListener != null) {
                    // Reports the position captured at bind time plus the full list; selection is
                    // not changed here.
                    onVipTypeItemClickListener.onItemClick(position, mDataList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        TextView vipDurationText;
        TextView vipPriceText;
        TextView vipAvgPrice;
        LinearLayout vipLayout;
        TextView tvItemTag;

        public ViewHolder(View view) {
            super(view);
            itemRoot = view;
            vipDurationText = view.findViewById(R.id.vip_duration_tv);
            vipPriceText = view.findViewById(R.id.vip_price_tv);
            vipAvgPrice = view.findViewById(R.id.vip_avg_price);
            vipLayout = view.findViewById(R.id.vip_layout);
            tvItemTag = view.findViewById(R.id.tv_item_tag);

        }
    }

    public void setClickPosition(int clickPosition) {
        // Rebinding every row moves the highlight from the previous card to the new one.
        this.clickPosition = clickPosition;//更新选中下标
        notifyDataSetChanged();
    }

    //声明一个接Item点击事件的接口
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<ProductEntity> dataList);
    }
}
