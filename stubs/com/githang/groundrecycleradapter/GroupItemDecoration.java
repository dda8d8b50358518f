// Stand-in for GroupRecyclerAdapter's GroupItemDecoration: draws the group divider under each group row and the
// child divider under each child row.
package com.githang.groundrecycleradapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private final GroupRecyclerAdapter<?, ?, ?> adapter;
    private Drawable groupDivider, childDivider;

    public GroupItemDecoration(GroupRecyclerAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setGroupDivider(Drawable divider) {
        groupDivider = divider;
    }

    public void setChildDivider(Drawable divider) {
        childDivider = divider;
    }

    private Drawable dividerOf(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return null;
        return adapter.getItemViewType(position) == GroupRecyclerAdapter.TYPE_GROUP ? groupDivider : childDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable d = dividerOf(view, parent);
        outRect.set(0, 0, 0, d == null ? 0 : d.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable d = dividerOf(child, parent);
            if (d == null) continue;
            int top = child.getBottom();
            d.setBounds(child.getLeft(), top, child.getRight(), top + d.getIntrinsicHeight());
            d.draw(c);
        }
    }
}
