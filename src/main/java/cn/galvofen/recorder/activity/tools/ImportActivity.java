/*
 * Offers three ways to bring audio into the app and reports each choice through UMReportCountUtil
 * before opening the matching page. The file and video pickers are started for a result with
 * request code 10087. When either returns RESULT_OK, this page returns RESULT_OK with an empty
 * intent and closes, passing the success on to its own caller. The guide for importing from other
 * apps is opened through ActivityOpenUtil, and its result is not handled here.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.widgets.TitleBarView;

public class ImportActivity extends BaseActivity {

    private TitleBarView titleBarView;
    private Activity mContext;

    @Override
    protected void initView() {
        mContext = this;
        init();
    }

    private void init() {
        initWidget();
    }


    private void initWidget() {
        initTitleBar();
        setWidgetClick();
    }

    /**
     * 设置标题内容
     */
    private void initTitleBar() {
        // The left title button closes this page; the right one does nothing.
        titleBarView = findViewById(R.id.title_bar);
        titleBarView.setTitle("音频文件导入");
        titleBarView.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    private void setWidgetClick() {
        findViewById(R.id.import_by_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "audio_file_local_fi");
                openFileSelectPage(ImportByFileListActivity.class);
            }
        });
        findViewById(R.id.import_by_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "audio_file_app");
                ActivityOpenUtil.getInstance().gotoPage(mContext, ImportByOtherGuideActivity.class);
            }
        });

        findViewById(R.id.import_by_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "audio_file_Video");
                openFileSelectPage(ImportByVideoListActivity.class);
            }
        });
    }

    private void openFileSelectPage(Class activityClass) {
        Intent intent = new Intent(mContext, activityClass);
        // Both pickers share request code 10087, so onActivityResult treats success from either
        // one the same way.
        startActivityForResult(intent, 10087);
    }

    private void setResult() {
        // Returns an empty intent, so callers see only RESULT_OK.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must hold: a cancel, or a result for any other request code, leaves this
        // page open.
        if (RESULT_OK == resultCode && 10087 == requestCode) {
            setResult();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inport;
    }

    @Override
    protected void initData() {

    }
}
