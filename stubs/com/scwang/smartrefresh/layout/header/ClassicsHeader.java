// Stand-in for SmartRefreshLayout 1.x ClassicsHeader: the line of text shown above the content while it refreshes.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (getResources().getDisplayMetrics().density * 16);
        setPadding(0, pad, 0, pad);
        setText("正在刷新...");
    }
}
