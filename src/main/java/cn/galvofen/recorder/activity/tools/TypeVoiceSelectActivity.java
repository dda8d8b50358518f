/*
 * Shows a short list of two fixed entries and hands the chosen one back to whoever registered a
 * static callback, then closes. onCreate inflates the layout and runs init, which finds the
 * widgets, wires the cancel button, fills the list, and then attaches the adapter and item clicks.
 * Callers register the callback through setVoiceTypeCallback before this screen starts. report
 * delivers a value at most once and then clears the callback, so the cancel button sends a fixed
 * cancel label along the same path as a list pick.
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

public class TypeVoiceSelectActivity extends Activity {
	private ListView listView;
	private SelectTypeAdapter selectTypeAdapter;
	private List<String> reportList = null;
    private TextView titleTxt;
    private Button close;
	private Context mContext;
	/**
	 * Static so a caller can register it before any instance exists; it is shared by every
	 * instance and cleared after the first delivery.
	 */
	private static SelectTypeCallback mCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_select);
        mContext=this;
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TypeVoiceSelectActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Clears and refills, so repeated calls still leave exactly two entries in the list the
	 * adapter shows.
	 */
	void initData() {
		if (reportList == null) {
			reportList = new ArrayList<>();
		}
		if (!reportList.isEmpty()) {
			reportList.clear();
		}
		reportList.add("普通话");
        reportList.add("英 语");
	}

	/**
	 * initData must run before listViewEvent because the adapter is built over reportList;
	 * initWidget must run first so setOnClick and listViewEvent find non-null views.
	 */
	private void init() {
		initWidget();
		setOnClick();
		initData();
		listViewEvent();
	}

	private void initWidget() {
        titleTxt=findViewById(R.id.title);
        titleTxt.setText("语言识别");
        close=findViewById(R.id.cancel);
		listView = this.findViewById(R.id.list_view);
	}
	
	private void setOnClick() {
        close.setOnClickListener(onClickListenerImp);
	}
    View.OnClickListener onClickListenerImp=new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The cancel button reports a fixed label rather than a list entry, then finishes like
			// a normal pick.
			if (view.getId()==R.id.cancel){
				report("取消");
			}
		}
	};
	private void listViewEvent() {
		if(null == selectTypeAdapter){
			selectTypeAdapter = new SelectTypeAdapter(mContext, reportList);
		}
		
		listView.setAdapter(selectTypeAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes reportList directly, which is the same list object handed to
				// the adapter.
				String typeName = reportList.get(position);
				report(typeName);
			}
		});
	}
	
	/**
	 * Delivers at most once per registration by nulling the callback; the screen finishes even
	 * when no callback was set.
	 */
	private void report(String typeName) {
		if (null != mCallback) {
			mCallback.typeName(typeName);
			mCallback = null;
		}
		TypeVoiceSelectActivity.this.finish();
	}

	public static void setVoiceTypeCallback(SelectTypeCallback mTypeCallback) {
        TypeVoiceSelectActivity.mCallback = mTypeCallback;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
