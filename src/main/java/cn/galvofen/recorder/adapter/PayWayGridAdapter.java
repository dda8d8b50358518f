/*
 * Feeds a grid of payment methods, each cell showing a name, an optional remote icon loaded with
 * Glide and a status icon. One cell at a time can be marked: setClickPosition stores the chosen
 * index and redraws the grid, and getView compares each position with it to choose the selected or
 * default status icon and text color.
 */
package cn.galvofen.recorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.entity.PayWayEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class PayWayGridAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<PayWayEntity> mDataList;
    private Context mContext;
    /**
     * Index of the marked cell; -1 matches no position, so every cell draws in the default style
     * until setClickPosition is called.
     */
    public int clickPosition = -1;

    public PayWayGridAdapter(Context context, List<PayWayEntity> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        // The list is kept as passed in, not copied, so it must be non-null and any change the
        // caller makes to it shows after the next redraw.
        this.mDataList = dataList;

    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Cells are recycled: a new view is inflated and its ViewHolder stored as the tag only
        // when none is offered, otherwise the stored holder is reused to skip the findViewById
        // lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_vip_page_payway_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayWayEntity entity = mDataList.get(position);
        holder.payWayNameTextView.setText(entity.getName());
        String imagePath = entity.getImage();
        if(!TextUtils.isEmpty(imagePath)) {
            Glide.with(mContext).load(imagePath).into(holder.payWayPic);
        }
        // Both branches set the icon and the color, so a recycled cell never keeps the selected
        // look of an earlier position.
        if (clickPosition == position) {
            holder.payWayStatusPic.setBackgroundResource(R.mipmap.pay_type_select);
            holder.payWayNameTextView.setTextColor(mContext.getResources().getColor(R.color.txt_vip_default));
        } else {
            holder.payWayStatusPic.setBackgroundResource(R.mipmap.pay_type_default);
            holder.payWayNameTextView.setTextColor(mContext.getResources().getColor(R.color.color_9e));
        }
        return convertView;
    }
    /**
     * Changing the mark redraws every cell through notifyDataSetChanged; passing -1 clears it.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }
    static class ViewHolder {
        private TextView payWayNameTextView;
        private ImageView payWayPic;
        private ImageView payWayStatusPic;
        public ViewHolder(View view) {
            payWayNameTextView = (TextView) view.findViewById(R.id.vip_pay_type_name_tv);
            payWayPic = (ImageView) view.findViewById(R.id.vip_pay_type_pic);
            payWayStatusPic = (ImageView) view.findViewById(R.id.pay_type_status);
        }
    }
}
