/*
 * Lists the device's videos in a three-column grid and turns a tapped video into an MP3 that is
 * saved as a recording record. Once the storage permission is granted, the list is loaded from
 * VideoProvider. A tap runs dealSelect, which stores the output name, duration and path in fields
 * and starts FFmpegUtils.extractAudio. Bus events 101, 102 and 103 then show the progress dialog,
 * finish the import, or report a failure. On success, insertData reads those fields, so they must
 * come from the same tap; it then opens AudioFile2TxtActivity and finishes with RESULT_OK.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.adapter.ImportByVideoListAdapter;
import cn.galvofen.recorder.audio.Audio;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.FFmpegUtils;
import cn.galvofen.recorder.utils.FileTools;
import cn.galvofen.recorder.utils.PermissionsUtils;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.recode.AudioRecoderTools;
import cn.galvofen.recorder.video.Video;
import cn.galvofen.recorder.video.VideoProvider;
import cn.galvofen.recorder.widgets.Dialog.DialogImportProgressTips;

import com.blankj.utilcode.util.ActivityUtils;
import com.frank.ffmpeg.util.FileUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地视频列表
 */
public class ImportByVideoListActivity extends BaseActivity {

    /**
     * Folder for extracted audio, built once when the class loads from the external storage root
     * plus Recode2Txt. initFilePath creates it when it is absent, and insertData stores it as the
     * record's folder.
     */
    private static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Recode2Txt";

    /**
     * Written by dealSelect and read by insertData; it holds only the last tap, so a second tap
     * before the end event replaces the path that the insert checks.
     */
    private String extractAudio; // 提取出的音频的保存路径

    private Activity mContext;
    private RelativeLayout titleBarView;
    private LinearLayout resultEmptyLLayout;
    private LinearLayout loadLayout;
    private RecyclerView recyclerView;

    private ImportByVideoListAdapter adapter;
    private List<Audio> dataBeanList = new ArrayList<>();
    /**
     * tempName, tempDuration and duration are set on each tap by initFilePath and dealSelect, and
     * insertData reuses them as the record's name and length.
     */
    private String tempName;
    private long tempDuration;
    private String duration;
    /**
     * Byte size of the extracted file and its formatted text; both are filled only inside
     * insertData.
     */
    private long sizeLong;
    private String size;

    /**
     * Created on the first begin event and reused for every later import.
     */
    private DialogImportProgressTips mProgressTipsDig;

    @Override
    protected void initView() {
        mContext = ImportByVideoListActivity.this;
        init();
    }

    @Override
    protected void initData() {

    }

    /**
     * Views are looked up and the adapter attached before requestPermission, because the granted
     * callback fills the adapter and toggles these views.
     */
    private void init() {
        resultEmptyLLayout = findViewById(R.id.person_empty_ll);
        loadLayout = findViewById(R.id.progress_bar_ll);
        initRecyclerView();

        initHeadLayout();
        requestPermission();
    }


    /**
     * On grant the video list is loaded. On denial the loading view is hidden and a toast says
     * whether the denial is permanent (never is true) or can be retried by re-entering the screen.
     */
    public void requestPermission() {
        PermissionsUtils.INSTANCE.permissionsSD(mContext, new OnPermissionCallback() {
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
     * Queries the videos on every call. A non-empty result goes to the adapter and shows the grid,
     * while an empty one shows the empty view; in both cases the loading view is hidden.
     */
    private void importByFile() {
        List<Video> list = new VideoProvider(mContext).getList();
        if (list.size() > 0) {
            if (adapter != null) {
                adapter.setData(list);
            }
            setDisplayLayout(1);
        } else {
            setDisplayLayout(0);
        }
        dismissProgress();
    }


    private LinearLayout back;
    private TextView pageNameTxt;
    private Button pageRightBtn;

    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText("选择视频");
        }

        // The right button is hidden here; its click would open the system file chooser.
        pageRightBtn = findViewById(R.id.top_right_btn);
        pageRightBtn.setVisibility(View.GONE);
        pageRightBtn.setText("全部文件");
        pageRightBtn.setTextColor(getResources().getColor(R.color.txt_right));
        pageRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFileChooser();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);

        //grid布局
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new ImportByVideoListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Taps on any tile go to onRvItemClickListener, which passes the tapped Video to
        // dealSelect.
        adapter.setRecyclerItemClickListener(onRvItemClickListener);
    }

    /**
     * item监听
     */
    ImportByVideoListAdapter.OnRecyclerItemClickListener onRvItemClickListener = new ImportByVideoListAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int pos, List<Video> data) {
            Video dataBean = data.get(pos);
            dealSelect(dataBean);
        }
    };


    /**
     * Sets tempName as a side effect: whatever fileNameTimes returns for the title, plus .mp3. It
     * returns PATH/tempName after creating PATH when it is absent.
     */
    private String initFilePath(String name) {
        tempName = AudioRecoderTools.getInstance(mContext).fileNameTimes(name) + ".mp3";
        File file = new File(PATH);
        if (!file.exists()) {//判断文件目录是否存在
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator + tempName;
    }

    /**
     * Ignores a null video and a path with no file behind it. The duration fields are set before
     * the existence check, so an early return still overwrites them. Nothing is inserted here; the
     * record is written later, when event 102 arrives and end calls insertData.
     */
    private void dealSelect(Video video) {
        if (video == null) {
            return;
        }

        String title = video.getTitle();
        String path = video.getPath();
        tempDuration = video.getDuration();
        duration = FileTools.getInstance().formatTime(tempDuration);

        if (!FileUtil.checkFileExist(path)) {
            return;
        }
        extractAudio = initFilePath(title);
        FFmpegUtils.getInstance().extractAudio(path, extractAudio);
    }


    private void begin() {
        showProgressTips();
    }

    /**
     * Stops the dialog count before inserting, so the count is stopped even when insertData
     * returns early or gets no record.
     */
    private void end() {
        dismissProgressTips();
        insertData();
    }

    private void transferErr() {
        dismissProgressTips();
        ToastHelper.showDefaultToast("很遗憾!\n这个视频文件异常，无法提取音频");
    }

    private void showProgressTips() {
        if (mProgressTipsDig == null) {
            mProgressTipsDig = new DialogImportProgressTips(mContext);
        }
        mProgressTipsDig.startCount();
        // The dialog is shown only when ActivityOpenUtil accepts its context; startCount runs
        // either way.
        if (ActivityOpenUtil.getInstance().getActivity(mProgressTipsDig.getContext())) {
            mProgressTipsDig.show();
        }
    }

    private void dismissProgressTips() {
        if (mProgressTipsDig != null) {
            mProgressTipsDig.stopCount();
        }
    }


    /**
     * Does nothing if the extracted file is missing. For a non-null record it sends event 10100,
     * opens AudioFile2TxtActivity with jump type 0 and the record, then returns RESULT_OK and
     * closes this screen. A null record leaves the screen open with no message.
     */
    private void insertData() {
        if (!FileUtil.checkFileExist(extractAudio)) {
            return;
        }

        sizeLong = FileTools.getInstance().getFileSize(extractAudio);
        size = FileTools.getInstance().formatFileSize(sizeLong);

        // Stores the MP3 with tempName in both name fields, PATH as the folder, the literal text
        // uri and the .mp3 extension.
        RecodeFile tempAudio = RecodeFileUtil.getInstance().insert(null, tempName, tempName, PATH,
                "uri", tempDuration, duration, sizeLong, size,
                ".mp3", false, "", true);

        if (tempAudio != null) {
            notifySuccess();
            // Built from the top activity rather than this one; the new screen is started before
            // this screen finishes.
            Intent intent = new Intent(ActivityUtils.getTopActivity(), AudioFile2TxtActivity.class);
            intent.putExtra("type_audio2txt_jump_type", 0);
            intent.putExtra("type_audio2txt", tempAudio);
            ActivityUtils.startActivity(intent);

            setResult();
        }
    }


    private void notifySuccess() {
        EveBusUtil.sendStickyEvent(new Eve<>(10100));
    }


    private void setResult() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Hides the loading view once and then drops the reference, so later calls do nothing. If the
     * view is already hidden, it stays referenced.
     */
    private void dismissProgress() {
        if (loadLayout != null) {
            if (loadLayout.getVisibility() == View.VISIBLE) {
                loadLayout.setVisibility(View.GONE);
                loadLayout = null;
            }
        }
    }


    /**
     * 1 shows the grid and hides the empty view, and 0 does the reverse; any other value leaves
     * both unchanged.
     */
    private void setDisplayLayout(int TAG) {
        if (1 == TAG) {
            resultEmptyLLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (0 == TAG) {
            resultEmptyLLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for any openable video file. If starting the chooser throws, the exception is caught
     * and a toast asks the user to install a file manager.
     */
    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");//设置视频文件
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file)), FILE_SELECT_CODE);
            overridePendingTransition(0, 0);
        } catch (Exception ex) {
            Toast.makeText(this, getString(R.string.please_install_filemanager), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_video_list;
    }


    /**
     * These match the two values that setDisplayLayout acts on.
     */
    private final int TAG_EMPTY = 0;
    private final int TAG_RESULT = 1;

    /**
     * 请求码
     */
    private static final int FILE_SELECT_CODE = 1003;


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Eve event) {
        super.receiveEvent(event);
        // 101 starts or restarts the progress dialog count, 102 completes the import, and 103
        // stops the count and shows the failure toast; other codes are ignored.
        switch (event.getCode()) {
            case 101:
                // 开始
                begin();
                break;
            case 102:
                // 结束
                end();
                break;
            case 103:
                // 加工失败
                transferErr();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list only for request code 0x400 + 1, and only if read storage is now
        // granted, whatever the result code.
        if (requestCode == 0x400 + 1) {
            if (XXPermissions.isGranted(mContext, "android.permission.READ_EXTERNAL_STORAGE")) {
                importByFile();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (dataBeanList != null) {
            dataBeanList = null;
        }
    }

}
