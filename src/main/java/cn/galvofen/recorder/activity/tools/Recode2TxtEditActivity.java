/*
 * Lets the user edit a transcript passed in as a parcelable list under the data key, and hands the
 * edited list back. The list is shown in AudioFile2TextAdapter in edit mode and scrolled to the
 * first entry marked selected. The save button returns the adapter's current list with RESULT_OK
 * and closes. The toolbar back button and the hardware back key both ask for confirmation and, if
 * confirmed, close without setting a result.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.adapter.AudioFile2TextAdapter;
import cn.galvofen.recorder.entity.RecodeFileTimeEntity;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频转文字逐字稿-编辑
 */

public class Recode2TxtEditActivity extends BaseActivity {

    private Activity mContext;
    private LinearLayout back;
    private TextView pageNameTxt;
    private Button pageRightBtn;

    private RecyclerView mRlvContentList;
    private AudioFile2TextAdapter mAudioFile2TextAdapter;

    @Override
    protected void initView() {
        mContext = this;
        init();
    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        mRlvContentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAudioFile2TextAdapter = new AudioFile2TextAdapter();
        mRlvContentList.setAdapter(mAudioFile2TextAdapter);
    }

    /**
     * Widgets and the adapter are set up before initDefaultValues, which needs the adapter to
     * exist.
     */
    private void init() {
        initWidget();
        initDefaultValues();
    }

    private void initWidget() {
        mRlvContentList = findViewById(R.id.rlv_content_list);
        initHeadLayout();
        initAdapter();
        bindClickListener();
    }


    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new onClickListenerImp());
        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText("编辑文案");
        }

        pageRightBtn = findViewById(R.id.top_right_btn);
        pageRightBtn.setVisibility(View.VISIBLE);
        pageRightBtn.setText("保存");
        pageRightBtn.setTextColor(Color.parseColor("#333333"));
        pageRightBtn.setOnClickListener(new onClickListenerImp());
    }

    private void initDefaultValues() {
        try {
            // If the extra is missing, listData is null and size() throws. The catch absorbs the
            // exception, leaving the adapter with what setNewInstance received and no scroll.
            List<RecodeFileTimeEntity> listData = getIntent().getParcelableArrayListExtra("data");
            mAudioFile2TextAdapter.setEdit(true);
            mAudioFile2TextAdapter.setNewInstance(listData);
            // Example: entries 2 and 5 selected gives pos 2; with none selected pos stays -1 and
            // no scroll happens.
            int pos = -1;
            for (int i = 0, len = listData.size(); i < len; i++) {
                if (listData.get(i).getSelect()) {
                    pos = i;
                    break;
                }
            }
            if (pos != -1)
                mRlvContentList.scrollToPosition(pos);
        } catch (Exception ex) {
        }
    }

    private void bindClickListener() {

    }

    /**
     * One handler serves both toolbar buttons and dispatches by view id; each button gets its own
     * instance.
     */
    private class onClickListenerImp implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.ivBack) {
                backTips();
            } else if (viewId == R.id.top_right_btn) {
                save();
            }
        }
    }

    /**
     * Confirm dismisses the dialog and closes with no result set, while cancel only dismisses. The
     * dialog is shown only when ActivityOpenUtil accepts this activity.
     */
    private void backTips() {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setContent("放弃编辑", "确定要放弃本次文案变更吗？");
        dialog.setBtnText("放弃", "取消");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
        if (ActivityOpenUtil.getInstance().getActivity(mContext)) {
            dialog.show();
        }
    }

    /**
     * The cast needs getData to return an ArrayList of Parcelable items. The adapter's current
     * data goes back under the same data key that was read on entry.
     */
    private void save() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mAudioFile2TextAdapter.getData());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Tests the event's key code. A back press is consumed so the confirm dialog replaces the
        // default close, and other keys go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //是返回键
            backTips();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recode2txt_edit;
    }
}
