// Stand-in for SmartRefreshLayout 1.x ClassicsFooter: the line of text shown below the content while more loads.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (getResources().getDisplayMetrics().density * 16);
        setPadding(0, pad, 0, pad);
        setText("正在加载...");
    }
}
