/*
 * Supplies a list of text choices to an AdapterView, inflating item_type_select for each row and
 * setting only its title. Recycled views reuse the ViewHolder stored in their tag.
 */
package cn.galvofen.recorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.galvofen.recorder.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeAdapter extends BaseAdapter {
    List<String> reportList = new ArrayList<>();
    private LayoutInflater mInflater;
    public SelectTypeAdapter(Context context, List<String> reportList) {
        this.reportList = reportList;
        mInflater = LayoutInflater.from(context);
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
        // Only a fresh inflation creates a ViewHolder; recycled rows reuse the one in their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_type_select, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the title is set; anything else in the shared layout keeps its inflated state.
        holder.reportTxt.setText(reportList.get(position));
        return convertView;
    }

    private class ViewHolder {
        private TextView reportTxt;
        public ViewHolder(View view) {
            reportTxt = view.findViewById(R.id.video_report_item_title);
        }
    }
}
