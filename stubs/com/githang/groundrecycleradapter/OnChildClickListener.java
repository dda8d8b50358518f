// Stand-in for GroupRecyclerAdapter's OnChildClickListener: a tap on a child row.
package com.githang.groundrecycleradapter;

import android.view.View;

public interface OnChildClickListener {
    void onChildClick(View view, int groupPosition, int childPosition);
}
