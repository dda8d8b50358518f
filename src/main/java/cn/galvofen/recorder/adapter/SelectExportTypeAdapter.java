/*
 * Supplies a list of text choices to an AdapterView, inflating item_type_select for each row and
 * filling in its title. Views are recycled through a ViewHolder stored in each view's tag, and the
 * row's extra image is hidden on every bind.
 */
package cn.galvofen.recorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galvofen.recorder.R;

import java.util.ArrayList;
import java.util.List;

public class SelectExportTypeAdapter extends BaseAdapter {
    private List<String> reportList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    public SelectExportTypeAdapter(Context context, List<String> reportList) {
        this.reportList = reportList;
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }
    @Override
    public int getCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing here.
        if (reportList == null) {
            return 0;
        }
        return reportList.size();
    }

    @Override
    public Object getItem(int position) {
        return reportList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh inflation creates a ViewHolder; recycled rows reuse the one stored in their
        // tag and skip the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_type_select, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.reportTxt.setText(reportList.get(position));
        // Hidden on each bind, so the image never shows in this adapter, even on a recycled row.
        holder.vipImg.setVisibility(View.GONE);
        return convertView;
    }

    private class ViewHolder {
        private TextView reportTxt;
        private ImageView vipImg;
        public ViewHolder(View view) {
            reportTxt = view.findViewById(R.id.video_report_item_title);
            vipImg = view.findViewById(R.id.report_item_pic);
        }
    }
}
