/*
 * Shows a single checkbox page that mirrors and edits an on/off setting stored through
 * SharedPreferencesUtil. initView looks up the checkbox, attaches this activity as its click
 * listener and then sets up the title bar, which also loads the saved value into the checkbox.
 * Each later click writes the checkbox's new state back.
 */
package cn.galvofen.recorder.activity.statement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.utils.SharedPreferencesUtil;

public class ADAreaSettingActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private CheckBox checkBox;
    private TextView pageTitleTxt;

    /**
     * Starts this page from the given activity with no extras.
     */
    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, ADAreaSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mContext = this;
        initCheckBoxClick();
    }

    private void initTitleBar() {
        pageTitleTxt = findViewById(R.id.page_title);
        pageTitleTxt.setText(getString(R.string.third_info_setting_page_title));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This runs only after checkBox is assigned, because initCheckBoxClick calls this method;
        // the stored value overrides the default of true set there.
        boolean cab_set = SharedPreferencesUtil.getInstance().getAdAreaSetting(this);
        if (cab_set) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }




    private void initCheckBoxClick() {
        checkBox = findViewById(R.id.setting_floating_window_checkbox);
        checkBox.setOnClickListener(this);
        // This is only a default: initTitleBar, called next, replaces it with the saved setting.
        checkBox.setChecked(true);
        initTitleBar();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.setting_floating_window_checkbox) {
            // The click listener runs after CompoundButton has toggled, so isChecked already holds
            // the new state that gets saved.
            boolean isCheck = checkBox.isChecked();
            SharedPreferencesUtil.getInstance().setAdAreaSetting(this, isCheck);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_area_setting;
    }
}
