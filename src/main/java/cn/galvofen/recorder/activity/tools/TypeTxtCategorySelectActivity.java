/*
 * Shows a dialog-style list for picking which text the text-to-speech page should read: the
 * translation ("译 文") or the original ("原 文"). The chosen label, or "取消" from the cancel button,
 * is passed to a static SelectTypeCallback and the screen closes. The callback is used once and
 * then cleared, so a caller must register it each time it opens this picker.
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
import cn.galvofen.recorder.adapter.SelectTypeAdapter;
import cn.galvofen.recorder.listener.SelectTypeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：选择文字转语音的文案（译文或原文）
 */
public class TypeTxtCategorySelectActivity extends Activity {

    /**
     * Static so the opening activity can register itself without a reference to this screen.
     */
    private static SelectTypeCallback mCallback;
    private Context mContext;

    private Button close;
    private TextView titleTxt;
    private ListView listView;
    private SelectTypeAdapter selectTypeAdapter;

    private List<String> reportList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txt2audio_type_select);
        mContext = this;
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without notifying the callback, which stays registered.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    void initData() {
        if (reportList == null) {
            reportList = new ArrayList<String>();
        }
        if (!reportList.isEmpty()) {
            reportList.clear();
        }
        // These exact strings, including the inner space, are what
        // TranslateActivity.dealVoiceChange compares against.
        reportList.add("译 文");
        reportList.add("原 文");
    }

    //初始化控件
    private void init() {
        // The views must be found before listeners are set, and the list filled before the adapter
        // is built from it.
        initWidget();
        setOnClick();
        initData();
        listViewEvent();
    }

    //初始化组件
    private void initWidget() {
        titleTxt = findViewById(R.id.title);
        titleTxt.setText("选择文案");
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
                    report("取消");
                    break;
                default:
                    break;
            }
        }
    };

    //弹窗列表item监听
    private void listViewEvent() {
        if (selectTypeAdapter == null) {
            selectTypeAdapter = new SelectTypeAdapter(mContext, reportList);
        }
        listView.setAdapter(selectTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into reportList, so the label passed on is
                // exactly the row shown.
                String type = reportList.get(position);
                report(type);
            }
        });
    }

    private void report(String type) {
        // The callback is cleared after one call, so later picks without a new registration only
        // close the screen.
        if (mCallback != null) {
            mCallback.typeName(type);
            mCallback = null;
        }
        finish();
    }

    /**
     * Replaces any earlier callback; it must be set for each opening because report() clears it.
     */
    public static void setVoiceTypeCallback(SelectTypeCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
