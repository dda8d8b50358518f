/*
 * Lists the audio found on the device and turns a tapped entry, or a file picked through the
 * system chooser, into a saved recording record. Storage permission is requested on start. Once it
 * is granted, the audio list is loaded into the adapter and the screen shows either the list or
 * the empty view. Each imported record is written to the database. When the launch extra
 * import_type is 1, the flow goes on to the cut-audio page through login and ad/VIP unlock checks;
 * otherwise a success dialog is shown. The last record of the cut-audio flow is kept in
 * mRecodeFile, so results from the login and unlock screens can resume with it.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.adapter.ImportByFileListAdapter;
import cn.galvofen.recorder.audio.Audio;
import cn.galvofen.recorder.audio.AudioProvider;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.ExtraImportUtils;
import cn.galvofen.recorder.utils.FileTools;
import cn.galvofen.recorder.utils.PermissionsUtils;
import cn.galvofen.recorder.utils.ShareFileUtil;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.TxtUtil;
import cn.galvofen.recorder.utils.UriUtils;
import cn.galvofen.recorder.widgets.Dialog.DialogImport;

import com.hjq.permissions.OnPermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class ImportByFileListActivity extends BaseActivity implements UserContract {
    private RelativeLayout titleBarView;
    private LinearLayout back;
    private TextView pageNameTxt;
    private LinearLayout resultEmptyLLayout;
    private RecyclerView recyclerView;
    private ImportByFileListAdapter adapter;
    private TextView tipsTxt;
    private Activity mContext;
    private List<Audio> dataBeanList = new ArrayList<>();
    private Button pageRightBtn;
    private FrameLayout loadLayout;
    /**
     * Handed to the adapter, which passes back the list the tapped position refers to; the Audio
     * at that position is imported.
     */
    ImportByFileListAdapter.OnRecyclerItemClickListener onRvItemClickListener = (position, audios) -> {
        Audio audio = audios.get(position);
        dealSelect(audio);
    };
    DialogImport importSuccessDig = null;
    /**
     * Read once from the launching intent. The value 1 selects the cut-audio flow, and any other
     * value selects the plain import flow.
     */
    private int IMPORT_TYPE;
    /**
     * Flags understood by setDisplayLayout; TAG_EMPTY shows the empty view and TAG_RESULT shows
     * the list.
     */
    private final int TAG_EMPTY = 0;
    private final int TAG_RESULT = 1;
    /**
     * The record imported in the cut-audio flow, kept so that onActivityResult can pass it on when
     * the login or unlock screens return.
     */
    private RecodeFile mRecodeFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_file_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mContext = this;
        init();
    }

    /**
     * The order matters here. The permission callback calls importByFile, which reads IMPORT_TYPE,
     * the adapter, the empty view and the loading layout, so all of these are set up before
     * requestPermission runs.
     */
    private void init() {
        initParam();
        resultEmptyLLayout = findViewById(R.id.person_empty_ll);
        loadLayout = findViewById(R.id.loading_fl);
        setSupportFormats();
        initRecyclerView();
        initHeadLayout();
        requestPermission();
    }

    private void setSupportFormats() {
        tipsTxt = findViewById(R.id.import_tips);
        String tips1 = getString(R.string.import_tips_start);
        String tips2 = getString(R.string.import_tips_middle);
        // Builds the tip from two string resources through TxtUtil, with an empty third part.
        tipsTxt.setText(TxtUtil.setMiddleColor(tips1, tips2, ""));

        Drawable drawable = null;
        try {
            drawable = getDrawable(R.mipmap.import_tips);
            // A compound drawable is drawn only once its bounds are set, so the icon is fixed at
            // 54 by 54 pixels.
            drawable.setBounds(0, 0, 54, 54);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // If the icon failed to load, null is passed here and the tip shows as text alone.
        tipsTxt.setCompoundDrawables(drawable, null, null, null);
    }

    private void initParam() {
        try {
            // getIntExtra returns the default 0 when the extra is absent, so a missing type means
            // plain import.
            IMPORT_TYPE = getIntent().getIntExtra("import_type", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestPermission() {
        // Both outcomes hide the loading layout: a grant does it through importByFile, and a
        // denial does it directly. A denial shows one of two toasts, depending on whether the user
        // refused permanently.
        PermissionsUtils.INSTANCE.permissionsSD(ImportByFileListActivity.this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                importByFile();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                OnPermissionCallback.super.onDenied(permissions, never);
                if (never) {
                    dismissProgress();
                    ToastHelper.showDefaultToast("被永久拒绝授权，请手动授予存储和录音权限");
                } else {
                    dismissProgress();
                    ToastHelper.showDefaultToast("获取权限失败,请退出页面重新进入再授权");
                }
            }
        });
    }

    /**
     * Queries device audio through AudioProvider on the calling thread. A non-empty result goes to
     * the adapter and shows the list; an empty one shows the empty view.
     */
    private void importByFile() {
        AudioProvider audioProvider = new AudioProvider(mContext);
        List<Audio> allList = audioProvider.getList();
        if (allList.size() > 0) {
            if (adapter != null) {
                // The import type is set before the data, so the rows already have it when they
                // bind.
                adapter.setImportType(IMPORT_TYPE);
                adapter.setData(allList);
            }
            setDisplayLayout(TAG_RESULT);
        } else {
            setDisplayLayout(TAG_EMPTY);
        }
        dismissProgress();
    }


    private void initHeadLayout() {
        titleBarView = findViewById(R.id.rlHead);
        setTitleBarBackgroud(titleBarView);
        back = this.findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageNameTxt = this.findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText("选择音频");
        }

        // 右边按钮
        pageRightBtn = this.findViewById(R.id.top_right_btn);
        // Opens the system file chooser, for audio files that do not appear in the scanned list.
        pageRightBtn.setText("全部文件");
        pageRightBtn.setTextColor(getResources().getColor(R.color.txt_right));
        pageRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFileChooser();
            }
        });
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // 设置RecyclerView的分隔线
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ImportByFileListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(onRvItemClickListener);
    }

    /**
     * Builds a database row from the Audio. The display name fills both name fields, the path is
     * stored as the file id and the content URI as the URL. Size and duration are stored both raw
     * and formatted as text. If insert returns null, nothing further happens and no message is
     * shown.
     */
    private void dealSelect(Audio audio) {
        if (audio == null) {
            return;
        }
        String title = audio.getDisplayName();
        String fileFormat = audio.getFormat();
        String fileId = audio.getPath();
        String fileUrl = audio.getContentUri();
        String sizeDesc = FileTools.getInstance().formatFileSize(audio.getSize());
        String durationDesc = FileTools.getInstance().formatTime(audio.getDuration());
        // 写进数据库
        RecodeFile recodeFile = RecodeFileUtil.getInstance().insert(
                null, title, title, fileId, fileUrl, audio.getDuration(), durationDesc,
                audio.getSize(), sizeDesc, fileFormat, false, "", false);
        if (recodeFile != null) {
            // The same branch as in importExtras: type 1 continues to cutting, and any other type
            // shows the success dialog.
            if (1 == IMPORT_TYPE) {
                importCutAudioSuccess(recodeFile);
            } else {
                importSuccess();
            }
        }
    }

    private void importCutAudioSuccess(RecodeFile mRecodeFile) {
        // The record is stored first, so it is still available after the login round trip returns
        // through onActivityResult.
        this.mRecodeFile = mRecodeFile;
        if (UserModeConfig.getInstance().isLogin()) {
            dealVipOpenStatus(mRecodeFile);
        } else {
            ToastHelper.showDefaultToast("请先登录");
            goLoginPage();
        }
    }

    private void goLoginPage() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("login_flag", 9);
        // The login screen receives login_flag 9 and is started for a result with request code 16.
        startActivityForResult(intent, 16);
    }

    private void dealVipOpenStatus(RecodeFile mRecodeFile) {

        // The cut page opens directly unless ads are shown and the user has neither a valid VIP
        // nor the stored preference tool_cut_audio equal to 1. For example, with ads on, an
        // expired VIP and the preference at 0, the flow goes to unlockByAdOrVip(13).
        if (UserModeConfig.getInstance().isShowAd()) {
            if (!UserModeConfig.getInstance().isVipIsValid() && 1 != SharedPreferencesHelper.getInt("tool_cut_audio")) {
                unlockByAdOrVip(13);
            } else {
                gotoCutPage(mRecodeFile);
            }
        } else {
            gotoCutPage(mRecodeFile);
        }
    }

    /**
     * The same number is used as the tools_type extra and as the request code.
     */
    private void unlockByAdOrVip(int vipOpenTypeCutAudio) {
        Intent intent = new Intent();
        intent.setClass(mContext, VipUnlockByAdDigAct.class);
        intent.putExtra("tools_type", vipOpenTypeCutAudio);
        startActivityForResult(intent, vipOpenTypeCutAudio);
    }


    private void importSuccess() {
        notifySuccess();
        showImportSuccessDig();
    }

    private void notifySuccess() {
        // The event is sent as sticky, so a subscriber that registers later still receives code
        // 10100.
        EveBusUtil.sendStickyEvent(new Eve<>(10100));
    }

    /**
     * Returns RESULT_OK with an empty intent to the caller, then closes this screen.
     */
    private void setResult() {
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The dialog is created once and reused, and its listeners are set again on each show. The
     * continue button only dismisses it, so another file can be picked; the other button finishes
     * with RESULT_OK.
     */
    private void showImportSuccessDig() {
        if (importSuccessDig == null) {
            importSuccessDig = new DialogImport(mContext, "folder_import");
        }
        importSuccessDig.setMessage(getString(R.string.import_success));
        importSuccessDig.setYesOnclickListener(getString(R.string.import_continue), new DialogImport.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                importSuccessDig.dismiss();
            }
        });
        importSuccessDig.setNoOnclickListener(getString(R.string.import_to_transfer), new DialogImport.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                setResult();
            }
        });
        importSuccessDig.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void dismissProgress() {
        // Acts only when the layout is visible, so calling it repeatedly does nothing further.
        if (loadLayout != null && loadLayout.getVisibility() == View.VISIBLE) {
            loadLayout.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        if (loadLayout != null && View.GONE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置显示View
     *
     * @param flag
     */
    private void setDisplayLayout(int flag) {
        // Any flag other than the two tags leaves both views as they are.
        if (TAG_RESULT == flag) {
            resultEmptyLLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (flag == TAG_EMPTY) {
            resultEmptyLLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataBeanList != null) {
            dataBeanList = null;
        }
        // Dismissed here so the dialog is not left attached to a window that is being destroyed.
        if (importSuccessDig != null) {
            importSuccessDig.dismiss();
        }
    }

    private void openFileChooser() {
        // Accepts any MIME type from openable sources. The audio format is checked later, in
        // importExtras, from the resolved path.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // If no app can handle the chooser intent, the exception is caught and a toast is
            // shown instead. The zero animations suppress the transition.
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file)), 1002);
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.please_install_filemanager), Toast.LENGTH_SHORT).show();
        }
    }

    Uri shareFileUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 导入音频
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (data != null) {
                shareFileUrl = data.getData();
            }
            // Two resolvers are tried. The UriUtils result is preferred, and the ShareFileUtil
            // path is used only when the first is empty. If both are empty, a toast is shown and
            // the import stops.
            String realFilePath = UriUtils.checkUri(mContext, shareFileUrl);
            String filePath = null;
            try {
                filePath = ShareFileUtil.getFileRealPath(this, shareFileUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(realFilePath)) {
                if (!TextUtils.isEmpty(filePath)) {
                    realFilePath = filePath;
                }
            }
            if (TextUtils.isEmpty(realFilePath)) {
                ToastHelper.showDefaultToast("此格式不支持");
                return;
            }
            importExtras(realFilePath);
        }

        // These checks test the resultCode sent back by the unlock and login screens. Codes 13 and
        // 14 open the cut page with the stored record, and 16 repeats the VIP check after login.
        if (13 == resultCode) {
            gotoCutPage(mRecodeFile);
        } else if (14 == resultCode) {
            gotoCutPage(mRecodeFile);
        } else if (16 == resultCode) {// 登陆
            dealVipOpenStatus(mRecodeFile);
        }
    }

    /**
     * 导入外部文件
     *
     * @param filePath
     */
    private void importExtras(String filePath) {
        // The format comes from the path through FileTools and is compared with equals against six
        // names. For example, a path whose format resolves to "mp3" is imported, while "ogg" only
        // shows a toast.
        String format = FileTools.getInstance().getFormatName(filePath);
        if ("mp3".equals(format) || "wav".equals(format) || "m4a".equals(format) || "aac".equals(format)
                || "flac".equals(format) || "ape".equals(format)) {
            // ExtraImportUtils creates the record. A null result ends the import without a
            // message.
            RecodeFile recodeFile = ExtraImportUtils.getInstance(mContext).importExtras(mContext, filePath, format);
            if (recodeFile != null) {
                if (1 == IMPORT_TYPE) {
                    importCutAudioSuccess(recodeFile);
                } else {
                    importSuccess();
                }
            }
        } else {
            ToastHelper.showDefaultToast("请导入声音文件，此格式不合法");
        }
    }

    private void gotoCutPage(RecodeFile recodeFile) {
        ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext, recodeFile);
        // Closed after launching, so going back from the cut page does not return to this list.
        finish();
    }

}
