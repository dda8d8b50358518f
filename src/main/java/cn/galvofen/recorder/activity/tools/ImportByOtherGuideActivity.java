/*
 * Shows a guide screen about importing audio files from other apps. The only behaviour is setting
 * the title-bar text and closing when the left title-bar button is clicked; the right button's
 * handler is empty. Everything else comes from the layout.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.widgets.TitleBarView;

public class ImportByOtherGuideActivity extends BaseActivity {
    private Activity mContext;
    private TitleBarView titleBarView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_import_by_other_guide;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        init();
    }

    private void init() {
        initTitleBar();
    }

    private void initTitleBar() {
        titleBarView = findViewById(R.id.title_bar);
        titleBarView.setTitle("从其他app导入音频文件");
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

}
