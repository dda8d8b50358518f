/*
 * Binds one language entry into a list row: update writes the Language's name into the text view
 * and loads its drawable resource through the Activity passed in, then sets that drawable as the
 * image's background.
 */
package cn.galvofen.recorder.adapter.language;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.common.Language;

public class MemberViewHolder extends RecyclerView.ViewHolder {
    private final TextView mName;
    private final ImageView mPic;
    private Activity mContext;

    public MemberViewHolder(View view,Activity context) {
        super(view);
        mName = view.findViewById(R.id.lan_name);
        mPic = view.findViewById(R.id.lan_img);
        mContext = context;
    }

    public void update(Language lan) {
        mName.setText(lan.getName());
        mPic.setBackground(mContext.getDrawable(lan.getResId()));
    }
}
