/*
 * Lists stored recordings from RecodeFileUtil and sends the picked one to the audio cutting page.
 * The choice is gated on login and, in ad mode, on VIP status or a free trial flag. initView
 * builds the list, header and tips, then loads all records and shows either the list or an empty
 * view. A tap stores the record in mRecodeFile, because the login and unlock pages it may open
 * return only a result code; onActivityResult then resumes with that stored record. The right
 * header button leads to file import instead and closes this page.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.adapter.AudioCutListAdapter;
import cn.galvofen.recorder.audio.Audio;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.TxtUtil;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.widgets.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class CutAudioListActivity extends BaseActivity {

    private TextView pageNameTxt, tipsTxt;
    private Button pageRightBtn;
    private LinearLayout back;
    private RecyclerView recyclerView;
    private TitleBarView titleBarView;
    private List<Audio> dataBeanList = new ArrayList<>();
    private Activity mContext;
    private AudioCutListAdapter adapter;
    private LinearLayout resultEmptyLLayout;
    private FrameLayout loadLayout;
    /**
     * Values for setDisplayLayout: 0 shows the empty view and 1 shows the list.
     */
    private final int TAG_EMPTY = 0;
    private final int TAG_RESULT = 1;
    private List<RecodeFile> recodeFileList = new ArrayList<>();
    /**
     * Holds the record tapped most recently, kept across the login or unlock round trip so that
     * onActivityResult can open it.
     */
    private RecodeFile mRecodeFile;

    @Override
    protected void initView() {
        mContext = this;
        init();
    }

    /**
     * initRecyclerView must run before initPersonData, since rvBindData fills the adapter only
     * when it already exists.
     */
    private void init() {
        resultEmptyLLayout = (LinearLayout) (findViewById(R.id.person_empty_ll));
        loadLayout = findViewById(R.id.loading_fl);
        initRecyclerView();
        initHeadLayout();
        setSupportFormats();
        initPersonData();
    }

    private void initPersonData() {
        // 初始端数据请求
        recodeFileList = requestPersonList();
        rvBindData(recodeFileList);
    }

    /**
     * Returns whatever RecodeFileUtil.queryAll yields; rvBindData calls size() on it, so the
     * result must not be null.
     */
    private List<RecodeFile> requestPersonList() {
        return RecodeFileUtil.getInstance().queryAll();
    }

    private void rvBindData(List<RecodeFile> records) {
        // For example, 3 records go to the adapter and the list is shown, while 0 records show the
        // empty view and leave the adapter as it was. The loading overlay is hidden in both cases.
        if (records.size() > 0) {
            if (adapter != null) adapter.setData(records);
            setDisplayLayout(TAG_RESULT);
        } else {
            setDisplayLayout(TAG_EMPTY);
        }
        dismissProgress();
    }

    /**
     * 设置支持的格式在界面上显示的内容
     */
    private void setSupportFormats() {

        tipsTxt = findViewById(R.id.import_tips);
        // The tips text is built by TxtUtil.setMiddleColor from the start and middle strings, with
        // an empty third part.
        tipsTxt.setText(TxtUtil.setMiddleColor(getString(R.string.import_tips_start),
                getString(R.string.import_tips_middle), ""));
        Drawable drawE = null;
        // setCompoundDrawables draws nothing without bounds, so the icon is given a fixed box of
        // 54 by 54 pixels.
        try {
            drawE = this.getDrawable(R.mipmap.import_tips);
            drawE.setBounds(0, 0, 54, 54);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        tipsTxt.setCompoundDrawables(drawE, null, null, null);

    }

    /**
     * 设置标题内容
     */
    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageNameTxt = findViewById(R.id.page_name_tv);
        // The title is set only when the layout has a page_name_tv view.
        if (null != pageNameTxt) {
            pageNameTxt.setText("裁剪音频");
        }
        pageRightBtn = findViewById(R.id.top_right_btn);
        pageRightBtn.setText("文件库导入");
        pageRightBtn.setTextColor(getResources().getColor(R.color.txt_right));
        pageRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tap, then opens the file list importer with import_type 1 and closes
                // this page, so going back from the importer does not return here.
                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "first_Crop_folder");
                Intent intent = new Intent();
                intent.setClass(mContext, ImportByFileListActivity.class);
                intent.putExtra("import_type", 1);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 设置标题内容
     */
    private void initTitleBar() {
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

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AudioCutListAdapter(mContext);
        recyclerView.setAdapter(adapter);

        // Item taps go to onRvItemClickListener, which picks the tapped record from the list the
        // adapter passes back.
        adapter.setRecyclerItemClickListener(onRvItemClickListener);
    }

    AudioCutListAdapter.OnRecyclerItemClickListener onRvItemClickListener = new AudioCutListAdapter.OnRecyclerItemClickListener() {

        @Override
        public void onItemClick(int position, List<RecodeFile> dataList) {
            UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "first_Crop_archives");
            openDetailPage(dataList.get(position));
        }
    };

    private void openDetailPage(RecodeFile recodeFile) {
        mRecodeFile = recodeFile;
        // Users who are not logged in get a toast and the login page, and the choice resumes in
        // onActivityResult after login.
        if (UserModeConfig.getInstance().isLogin()) {  //用户如果已经登录
            dealVipOpenStatus(recodeFile);
        } else {   //未登录情况
            ToastHelper.showDefaultToast("请先登录");
            goLoginPage();
        }
    }

    /**
     * 跳转裁剪页面
     * 判断用户是否是vip，是 跳到功能详情页面，不是 跳到解锁功能弹窗页面
     */
    private void dealVipOpenStatus(RecodeFile _reocd) {
        // Outside ad mode, every logged-in user goes straight to the cutting page. In ad mode the
        // user needs a valid VIP or a stored tool_cut_audio value of exactly 1; any other value,
        // such as 0, opens the unlock dialog with type 13.
        if (UserModeConfig.getInstance().isShowAd()) {
            if (UserModeConfig.getInstance().isVipIsValid() || 1 == SharedPreferencesHelper.getInt("tool_cut_audio")) {  //vip 或者 广告模式下的免费试用
                gotoCutPage(_reocd);
            } else {
                unlockByAdVip(13);
            }
        } else {
            gotoCutPage(_reocd);
        }
    }

    /**
     * 跳转到广告解锁弹窗页面
     */
    private void unlockByAdVip(int _type) {
        Intent intent = new Intent();
        intent.setClass(mContext, VipUnlockByAdDigAct.class);
        intent.putExtra("tools_type", _type);
        // The type also serves as the request code.
        startActivityForResult(intent, _type);
    }

    /**
     * 跳转登录页面
     */
    private void goLoginPage() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Uses login_flag 9 and request code 16; onActivityResult resumes only when this page
        // returns a result code of 16.
        intent.putExtra("login_flag", 9);
        startActivityForResult(intent, 16);
    }

    /**
     * 发送事件并返回结果，关闭当前页面
     */
    private void setResult() {
        EveBusUtil.sendStickyEvent(new Eve(10100));
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * 取消加载动画
     */
    private void dismissProgress() {
        // Hides the loading overlay only if it is currently visible; a null overlay or one that is
        // already hidden is left alone.
        if (null != loadLayout && View.VISIBLE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示动画加载页面
     */
    private void showProgress() {
        if (null != loadLayout && View.GONE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换显示结果列表或空页面
     */
    private void setDisplayLayout(int _tag) {
        // Any tag other than TAG_RESULT or TAG_EMPTY leaves both views unchanged.
        if (TAG_RESULT == _tag) {
            resultEmptyLLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (_tag == TAG_EMPTY) {
            resultEmptyLLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转裁剪页面并关闭当前页面
     */
    private void gotoCutPage(RecodeFile recodeFile) {
        // Closes this page after opening the cutting page, so pressing back from there skips the
        // list.
        ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext, recodeFile);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code alone, not the request code. Results 13 and 14 open the
        // stored record in the cutting page, and 16 runs the VIP check again for it. Any other
        // result, such as a cancel, does nothing.
        if (13 == resultCode) { // 返回广告模式下，直接跳到裁剪页面
            gotoCutPage(mRecodeFile);
        } else if (14 == resultCode) {
            gotoCutPage(mRecodeFile);
        } else if (16 == resultCode) {  // 登录完成
            dealVipOpenStatus(mRecodeFile);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cut_audio_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != dataBeanList) {
            dataBeanList = null;
        }
    }
}
