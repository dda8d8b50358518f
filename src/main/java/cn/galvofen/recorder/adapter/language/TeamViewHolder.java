/*
 * Keeps the title view of a language-group header row and, on each update, copies the group's
 * title field into it.
 */
package cn.galvofen.recorder.adapter.language;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.entity.LanguageTeam;

public class TeamViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTitleView;

    public TeamViewHolder(View view) {
        super(view);
        mTitleView = view.findViewById(R.id.title);
    }

    public void update(LanguageTeam team) {
        mTitleView.setText(team.title);
    }
}
