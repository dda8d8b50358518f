/*
 * Shows a dialog-style list with two export choices. Tapping a row passes its label to a static
 * ShareTypeCallback and closes the screen; the cancel button passes "取消" instead. The caller
 * registers the callback through setShareTypeCallback. The callback stays in place after use, so
 * it keeps receiving choices until it is replaced.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.adapter.SelectExportTypeAdapter;
import cn.galvofen.recorder.listener.ShareTypeCallback;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：选择导出类型
 */
public class TypeShareSelectActivity extends Activity {

    /**
     * Static so a caller can register it without holding this activity; it persists across
     * openings until it is replaced.
     */
    private static ShareTypeCallback mCallback;
    private Context mContext;

    private Button close;
    private TextView titleTxt;
    private ListView listView;
    private SelectExportTypeAdapter selectTypeAdapter;

    private List<String> reportList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_select);
        mContext = this;
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without notifying the callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds the list from scratch, so repeated calls never duplicate rows.
     */
    void initData() {
        if (reportList == null) {
            reportList = new ArrayList<String>();
        }
        if (!reportList.isEmpty()) {
            reportList.clear();
        }
        reportList.add("导出识别文字");
        reportList.add("导出音频");
    }

    //初始化控件
    private void init() {
        // Order matters: the views must exist before listeners are set, and reportList must be
        // filled before the adapter is built from it.
        initWidget();
        setOnClick();
        initData();
        listViewEvent();
    }

    //初始化组件
    private void initWidget() {
        titleTxt = findViewById(R.id.title);
        titleTxt.setText("导出文件");
        close = findViewById(R.id.cancel);
        listView = findViewById(R.id.list_view);
    }

    private void setOnClick() {
        close.setOnClickListener(onClickListenerImp);
    }

    //按钮响应事件
    View.OnClickListener onClickListenerImp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel:
                    //关闭
                    setCallback("取消");
                    break;
                default:
                    break;
            }
        }
    };

    //弹窗列表item监听
    private void listViewEvent() {
        if (selectTypeAdapter == null) {
            selectTypeAdapter = new SelectExportTypeAdapter(mContext, reportList);
        }
        listView.setAdapter(selectTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into reportList, so the label passed on is
                // exactly the text shown.
                String type = reportList.get(position);
                setCallback(type);
            }
        });
    }

    /**
     * The callback runs before finish(); if it throws, the error is logged and the screen stays
     * open.
     */
    private void setCallback(String type) {
        try {
            if (mCallback != null) {
                mCallback.typeName(type);
            }
            finish();
        } catch (Exception e) {
            LogUtils.e("导出===============================");
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier callback; passing null silences later choices.
     */
    public static void setShareTypeCallback(ShareTypeCallback callback) {
        mCallback = callback;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
