// Stand-in for GroupRecyclerAdapter: a RecyclerView adapter over groups, each shown as its group row followed by
// its child rows.
package com.githang.groundrecycleradapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_GROUP = 0, TYPE_CHILD = 1;
    private final List<G> groups;
    private OnChildClickListener childClickListener;

    public GroupRecyclerAdapter(List<G> groups) {
        this.groups = groups;
    }

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    protected abstract int getChildCount(G group);

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }

    /** {group, child} of a row; child is -1 on a group row. */
    int[] locate(int position) {
        for (int g = 0; g < groups.size(); g++) {
            if (position == 0) return new int[]{g, -1};
            int count = getChildCount(groups.get(g));
            if (position <= count) return new int[]{g, position - 1};
            position -= count + 1;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (G group : groups) n += 1 + getChildCount(group);
        return n;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) return onCreateGroupViewHolder(parent);
        RecyclerView.ViewHolder holder = onCreateChildViewHolder(parent);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (childClickListener == null || position == RecyclerView.NO_POSITION) return;
            int[] at = locate(position);
            childClickListener.onChildClick(v, at[0], at[1]);
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) onBindGroupViewHolder((GVH) holder, at[0]);
        else onBindChildViewHolder((CVH) holder, at[0], at[1]);
    }
}
