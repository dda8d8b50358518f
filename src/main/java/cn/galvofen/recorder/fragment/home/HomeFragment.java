/*
 * Runs the home screen: a looping banner, tool shortcuts, and a list of recordings read from the
 * local database ten rows per page. initView builds the widgets and the list adapter and checks
 * for an unsaved PCM recording. initData loads the first page and the banner images. Opening a
 * recording first requires login, then passes through VIP, free-trial and size-limit checks before
 * the transfer page. The chosen recording and jump type are kept in fields so that callbacks fired
 * later from dialogs can read them. Sticky events reload page one, and deleting a recording
 * removes its database row, possibly its file, and posts event 19.
 */
package cn.galvofen.recorder.fragment.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.activity.recoder.RecodeActivity;
import cn.galvofen.recorder.activity.tools.AIActivity;
import cn.galvofen.recorder.activity.tools.CutAudioListActivity;
import cn.galvofen.recorder.activity.tools.ImportByVideoListActivity;
import cn.galvofen.recorder.activity.tools.ImportFileListActivity;
import cn.galvofen.recorder.activity.tools.Recode2TxtRealTimeActivity;
import cn.galvofen.recorder.adapter.PersonListAdapter;
import cn.galvofen.recorder.banner.BannerAdapter;
import cn.galvofen.recorder.banner.BannerView;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.HomeBanner;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.entity.RecodeFileTimeEntity;
import cn.galvofen.recorder.fragment.BaseFragment;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.listener.FileSaveCallback;
import cn.galvofen.recorder.listener.FreeTryTransferCallBack;
import cn.galvofen.recorder.listener.LoginResultCallback;
import cn.galvofen.recorder.listener.SizeLimitedCallBack;
import cn.galvofen.recorder.listener.VipClickCallBack;
import cn.galvofen.recorder.receiver.NetBroadCastListener;
import cn.galvofen.recorder.utils.ActivityOpenUtil;
import cn.galvofen.recorder.utils.AppExtKt;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.FileTools;
import cn.galvofen.recorder.utils.FreeTransferLimitedUtils;
import cn.galvofen.recorder.utils.GsonUtils;
import cn.galvofen.recorder.utils.Share2;
import cn.galvofen.recorder.utils.ShareFileUtil;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.TipsUtil;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.UMReportCountUtil;
import cn.galvofen.recorder.utils.recode.AudioRecoderTools;
import cn.galvofen.recorder.utils.recode.FileUtil;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;
import cn.galvofen.recorder.widgets.xpopup.RecordMoreBottomDialog;
import cn.galvofen.recorder.widgets.xpopup.RecordShareBottomDialog;
import cn.we.swipe.helper.WeSwipe;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in initWidget; setupBannerView returns without doing anything while this is still
     * null, so the banner only starts after the widgets are bound.
     */
    private BannerView banner;
    private FrameLayout loadLayout;
    private LinearLayout resultEmptyLLayout;
    private RecyclerView recyclerView;
    /**
     * Passed to setDisplayLayout to show the empty placeholder and hide the list; TAG_RESULT does
     * the reverse.
     */
    private final int TAG_EMPTY = 0;
    private final int TAG_RESULT = 1;
    private PersonListAdapter personListAdapter;
    /**
     * Number of 10-row pages in the database, computed by getItemCount; for example 25 rows give 3
     * pages.
     */
    private int mMaxPage;
    /**
     * Page number passed to the database query; refresh and delete reset it to 1, and nothing in
     * this class moves it past 1.
     */
    private int mCurrentPage = 1;
    /**
     * Rebuilt by initBannerData. Both the banner adapter and dealBannerClick index into it, so its
     * size (2 or 3) decides whether position 0 is the VIP image.
     */
    private List<HomeBanner> localBannerPicList = new ArrayList<>();
    /**
     * Reuses the ImageView passed in as convertView when there is one; otherwise it creates a
     * full-size view with FIT_XY scaling.
     */
    private BannerAdapter mBannerAdapter = new BannerAdapter() {
        @Override
        public View getView(final int position, View convertView) {
            ImageView imageView = (ImageView) convertView;
            if (convertView == null) {
                imageView = new ImageView(getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);//设置缩放类型 图片的整体效果显示出来 可能显示不完整 缩放的效果 填满全屏
            }
            // The image is set on every call because a reused view may still show another
            // position's picture.
            imageView.setImageResource(localBannerPicList.get(position).getResId());
            // The listener is replaced on every bind so the captured position matches the picture
            // now shown.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealBannerClick(position);
                }
            });
            return imageView;
        }

        @Override
        public int getCount() {
            return localBannerPicList == null ? 0 : localBannerPicList.size();
        }
    };
    private ImageView mIvVipIcon;

    /**
     * A swipe-delete from the adapter goes through the same confirmation dialog as the delete
     * entry in the more menu.
     */
    PersonListAdapter.DeletedItemListener onRvItemDeleteListener = new PersonListAdapter.DeletedItemListener() {
        @Override
        public void deleted(Long id, int adapterPosition, RecodeFile recodeFile) {
            deleteTips(id, adapterPosition, recodeFile);
        }
    };

    PersonListAdapter.OnRecyclerItemClickListener onRvItemClickListener = new PersonListAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, List<RecodeFile> data, RecodeFile dataBean, final int isOtherOperation) {
            // isOtherOperation becomes the jump type; 0 skips every VIP check in
            // dealVipOpenStatus.
            openDetailPage(dataBean, isOtherOperation);
        }

        @Override
        public void onItemChildClick(final int position, final int childId, final RecodeFile dataBean) {
            // Child id 1 opens the share sheet; any other id opens the more-actions sheet.
            if (childId == 1) {
                new XPopup.Builder(getActivity())
                        .asCustom(new RecordShareBottomDialog(getActivity(), new RecordShareBottomDialog.RecordShareBottomCallBacK() {
                            @Override
                            public void onShareCopyText() {
                                String transferredContent = dataBean.getContent();
                                // getAudioTextStr turns timestamped JSON into one line per
                                // segment, so the clipboard gets plain text.
                                String content = getAudioTextStr(transferredContent);
                                if (BeanUtils.isEmpty(content)) {
                                    ToastUtils.showLong("无识别内容！");
                                    return;
                                }
                                ClipboardUtils.copyText(content);
                                ToastUtils.showLong("文本已复制到粘贴板！");
                            }

                            @Override
                            public void onShareAudio() {
                                // Records with id 1 or 2 are refused with a toast saying demo
                                // audio cannot be exported.
                                if (dataBean.getId() == 1 || dataBean.getId() == 2) {
                                    ToastUtils.showLong("演示音頻不支持导出");
                                    return;
                                }
                                // The file is shared only when checkUserVip(true) returns true.
                                if (AppExtKt.checkUserVip(true)) {
                                    String path = "";
                                    // Inner records keep the directory in path and the file name
                                    // separately; other records keep the full file path in path.
                                    if (dataBean.getIsInner()) {
                                        path = dataBean.getPath() + File.separator + dataBean.getName();
                                    } else {
                                        path = dataBean.getPath();
                                    }
                                    // If no URI can be built, nothing is shared and no message is
                                    // shown.
                                    Uri fileUri = ShareFileUtil.getFileUri(mContext, new File(path), dataBean.getDisplayName());
                                    if (fileUri != null) {
                                        new Share2.Builder(mContext)
                                                .setContentType("*/*")
                                                .setShareFileUri(fileUri)
                                                .setTitle("导出文件")
                                                .setOnActivityResult(1001)
                                                .build()
                                                .shareBySystem();
                                    }
                                }
                            }

                            @Override
                            public void onShareTxt() {
                                LogUtils.json(dataBean);
                                if (AppExtKt.checkUserVip(true)) {
                                    boolean isTransferred = dataBean.getIsTransferred();
                                    // Text export needs a finished transfer; an untransferred
                                    // record only gets a toast.
                                    if (isTransferred) {
                                        String transferredContent = dataBean.getContent();
                                        String content = getAudioTextStr(transferredContent);
                                        if (!TextUtils.isEmpty(content)) {
                                            // getExternalFilesDir returns null when shared storage
                                            // is unavailable, and in that case the export silently
                                            // stops.
                                            File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                                            if (dir != null) {
                                                String name = FileUtils.getFileNameNoExtension(dataBean.getDisplayName());
                                                // The export name is the display name without its
                                                // extension, passed through fileNameTimes, plus
                                                // ".txt".
                                                String exportFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes(name, false) + ".txt";
                                                String path = dir.toString() + File.separator + exportFileName;
                                                // The text is written to disk before the URI is
                                                // built, so the shared file already has its content.
                                                FileUtil.getInstance().fileLogFlush(path, content);
                                                Uri fileUri = ShareFileUtil.getFileUri(mContext, null, new File(path));
                                                if (fileUri != null) {
                                                    new Share2.Builder(mContext)
                                                            .setContentType("*/*")
                                                            .setShareFileUri(fileUri)
                                                            .setTitle("导出文件")
                                                            .setOnActivityResult(1001)
                                                            .build()
                                                            .shareBySystem();
                                                }
                                            }
                                        } else {
                                            ToastUtils.showLong("无识别内容！");

                                        }
                                    } else {
                                        ToastUtils.showLong("需要提取文本后才能导出！");
                                    }
                                }
                            }
                        }))
                        .show();
            } else {
                new XPopup.Builder(getActivity())
                        .asCustom(new RecordMoreBottomDialog(getActivity(), new RecordMoreBottomDialog.RecordMoreBottomCallBack() {
                            @Override
                            public void onCrop() {
                                // Cropping requires checkUserVip(true) to pass.
                                if (AppExtKt.checkUserVip(true)) {
                                    ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext, dataBean);
                                }
                            }

                            @Override
                            public void onRename() {
                                TipsUtil.getInstance().updateName(getActivity(), dataBean, new FileSaveCallback() {
                                    @Override
                                    public void saveSuccess() {
                                        // Only the renamed row is redrawn here. Sticky event 10101
                                        // is also handled by receiveStickyEvent, which then
                                        // reloads page one.
                                        personListAdapter.notifyItemChanged(position);
                                        //更新首页录音列表
                                        EveBusUtil.sendStickyEvent(new Eve<>(10101));
                                    }

                                    @Override
                                    public void saveFileName(String newFileName) {

                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            }

                            @Override
                            public void onToText() {
                                // Jump type 1 means the VIP, free-trial and size checks apply,
                                // unlike an item click that passes 0.
                                openDetailPage(dataBean, 1);
                            }

                            @Override
                            public void onDel() {
                                // Goes through the confirmation dialog rather than deleting at
                                // once.
                                deleteTips(dataBean.getId(), position, dataBean);
                            }
                        }))
                        .show();
            }
        }
    };

    /**
     * banner1 is added only when VIP is shown and the user's VIP is not valid, so the list holds 3
     * images or 2. Every entry gets type 1.
     */
    private void initBannerData() {
        localBannerPicList.clear();
        UserModeConfig userModeConfig = UserModeConfig.getInstance();
        if (userModeConfig.isShowVip()){
            if (!userModeConfig.isVipIsValid()) {
                HomeBanner homeBanner = new HomeBanner(1, R.mipmap.banner1);
                localBannerPicList.add(homeBanner);
            }

        }
        HomeBanner homeBanner = new HomeBanner(1, R.mipmap.banner2);
        localBannerPicList.add(homeBanner);
        HomeBanner homeBanner2 = new HomeBanner(1, R.mipmap.banner3);
        localBannerPicList.add(homeBanner2);
        // Does nothing if the banner view has not been bound yet.
        setupBannerView();
    }

    /**
     * 当前操作的录音文件
     */
    private RecodeFile mRecodeFile;
    /**
     * 跳转类型，传0时直接进入转写页
     */
    private int mJumpType;

    /**
     * The arguments are stored in the fields first, because sizeLimitedCallBack and the free-trial
     * callbacks read the fields later, after their dialogs close.
     */
    private void openDetailPage(RecodeFile mRecodeFile, int mJumpType) {
        this.mRecodeFile = mRecodeFile;
        this.mJumpType = mJumpType;
        if (!UserModeConfig.getInstance().isLogin()) {
            ToastHelper.showDefaultToast("请先登录");
            // onActivityResult here reacts only to request code 10089, so returning from this
            // login page with code 8 does not reopen the recording.
            goLoginPage();
        } else {
            dealVipOpenStatus(mRecodeFile, mJumpType);
        }
    }

    /**
     * Starts login with the flag 6 and request code 8.
     */
    private void goLoginPage() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("login_flag", 6);
        startActivityForResult(intent, 8);
    }


    /**
     * 根据vip状态决定进入转写页、免费试用或vip页
     */
    private void dealVipOpenStatus(RecodeFile mRecodeFile, int mJumpType) {
        // mJumpType 为0时直接进入转写页
        if (mJumpType == 0) {
            // Jump type 0 goes straight to the transfer page and skips every check below.
            ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
            return;
        }
        // The VIP, size and free-trial checks apply only when isShowAd is true; otherwise the
        // transfer page opens directly.
        if (UserModeConfig.getInstance().isShowAd()) {
            boolean vipIsValid = UserModeConfig.getInstance().isVipIsValid();
            if (vipIsValid) {
                // 是vip，检查文件大小限制
                FreeTransferLimitedUtils.getInstance().transferFileSizeLimited(mContext, mRecodeFile.getNumbSize(), sizeLimitedCallBack);
            } else {
                if (mRecodeFile != null) {
                    // A record with isFree == 1 opens directly. Otherwise a stored free-trial
                    // chance leads to the free-trial dialog, and without one the VIP page opens.
                    int isFree = mRecodeFile.getIsFree();
                    boolean isFreeTryChance = SharedPreferencesHelper.getIsFreeTryChance();
                    if (1 == isFree) {
                        ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
                    } else {
                        if (isFreeTryChance) {
                            // 免费试用
                            FreeTransferLimitedUtils.getInstance().dealFreeTry(getActivity(), mRecodeFile, freeTryCallback);
                        } else {
                            // 弹vip页
                            goVIPPage();
                        }
                    }
                }
            }
        } else {
            ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
        }
    }

    /**
     * Opens the VIP page with the flag 15 and request code 15.
     */
    private void goVIPPage() {
        Intent intent = new Intent(mContext, VipActivity.class);
        intent.putExtra("vip_create_flag", 15);
        startActivityForResult(intent, 15);
    }

    /**
     * Routes the free-trial dialog's buttons: opening VIP goes through createVip, trying the free
     * transfer goes through gotoTransferPageFreeTry, and closing does nothing.
     */
    private FreeTryTransferCallBack freeTryCallback = new FreeTryTransferCallBack() {
        @Override
        public void vipOpenClick() {
            createVip();
        }

        @Override
        public void freeTryTransfer() {
            gotoTransferPageFreeTry();
        }

        @Override
        public void close() {

        }
    };

    /**
     * Both actions use the mRecodeFile and mJumpType fields set by openDetailPage, not values
     * captured when the callback was created.
     */
    private SizeLimitedCallBack sizeLimitedCallBack = new SizeLimitedCallBack() {
        @Override
        public void ignore() {
            ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
        }

        @Override
        public void toCutPage() {
            ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext, mRecodeFile);
        }
    };

    /**
     * Login is checked again because this is reached from dialogs; a logged-out user is sent to
     * login with flag 1 instead of the VIP page.
     */
    private void createVip() {
        UserModeConfig userModeConfig = UserModeConfig.getInstance();
        if (userModeConfig.isLogin()) {
            goVIPPage();
        } else {
            ToastHelper.showDefaultToast("请先登录");
            ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 1);
        }
    }

    /**
     * 免费转写
     */
    private void gotoTransferPageFreeTry() {
        if (mRecodeFile == null) {
            return;
        }
        // When freeTryDurationLimited returns true, the method stops before setIsFreeTry, so the
        // record and the stored chance stay unchanged.
        long durationSeconds = mRecodeFile.getNumbDuration();
        boolean timeLimitedDownLoad = FreeTransferLimitedUtils.getInstance().freeTryDurationLimited(mContext, durationSeconds, new VipClickCallBack() {
            @Override
            public void vipOpenClick() {
                createVip();
            }

            @Override
            public void close() {

            }
        });
        if (timeLimitedDownLoad) {
            return;
        }
        // The trial is recorded before navigating, so the record and the shared-preference flag
        // are updated even if the transfer page is later left.
        setIsFreeTry();
        ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
    }

    /**
     * 免费试用
     */
    private void setIsFreeTry() {
        // Sets the database free-try flag on this record id to 1, then updates the
        // shared-preference flag that dealVipOpenStatus reads through getIsFreeTryChance.
        RecodeFileUtil.getInstance().updateIsFreeTryTransfer(mRecodeFile.getId(), 1);
        SharedPreferencesHelper.setIsFreeTryChance();
    }

    @Override
    protected void initView() {
        initWidget();
    }

    @Override
    protected void initData() {
        // 加载录音列表和轮播图
        initPersonData();
        // Runs after the list load; the banner only starts if initWidget has already bound the
        // banner view.
        initBannerData();
    }

    private void initWidget() {
        // Must be assigned before initBannerData, or setupBannerView returns early.
        banner = (BannerView) getView(R.id.banner_iv);
        getView(R.id.tool_ai_tv).setOnClickListener(this);
        getView(R.id.tool_audio_cut_tv).setOnClickListener(this);
        getView(R.id.tool_video2audio_tv).setOnClickListener(this);
        getView(R.id.tool_more).setOnClickListener(this);
        getView(R.id.tool_home_record).setOnClickListener(this);
        mIvVipIcon = getView(R.id.iv_vip_icon);
        mIvVipIcon.setOnClickListener(this);
        getView(R.id.home_tv_import_by_audio).setOnClickListener(this);
        getView(R.id.home_tv_recode2txt).setOnClickListener(this);
        getView(R.id.view_more).setOnClickListener(this);
        // Toggled against the RecyclerView by setDisplayLayout.
        resultEmptyLLayout = getView(R.id.person_empty_ll);
        initRecyclerView();
    }

    private void setupBannerView() {
        if (banner == null) {
            return;
        }
        //设置适配器
        banner.setAdapter(mBannerAdapter, getActivity());
        //设置滚动时长
        banner.setScrollerDuration(1000);
        // Scrolling between pages takes 1000 ms, as set just above.
        banner.startLoop();
    }

    /**
     * Only position 0 in a 3-image list does anything, because that is the banner1 VIP image. A
     * VIP user tapping it stays put; in a 2-image list every tap is ignored.
     */
    private void dealBannerClick(int position) {
        // 1是跳转到vip页面
        if (localBannerPicList.get(position).getType() == 1) {
            // 几张图
            int size = localBannerPicList.size();
            if (size == 3) {
                if (position == 0) {
                    // 第一张图为vip图
                    UserModeConfig mUserModeConfig = UserModeConfig.getInstance();
                    boolean isVipUser = mUserModeConfig.isVipUser();
                    if (isVipUser) {
                        return;
                    }
                    VipActivity.actionStart(mContext);
                }
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this fragment into event-bus delivery, which is what makes
        // receiveStickyEvent run.
        return true;
    }


    @Override
    protected void receiveStickyEvent(Eve eve) {
        super.receiveStickyEvent(eve);
        int code = eve.getCode();
        switch (code) {
            case 0:
            case 1:
            case 3:
            case 18:
            case 10100:
            case 10101:
            case 10103:
            case 10104:
                // Each of these codes reloads page one from the database.
                refreshPersonData();
                break;
            case 10102:
                /*更新文件列表，从文件移动弹窗*/
                setScrollTo(1);
                refreshPersonData();
                break;
        }
    }

    /**
     * Resets to page one and recomputes the page count, so the list always shows the newest first
     * page after an event.
     */
    private void refreshPersonData() {
        mMaxPage = getItemCount();
        mCurrentPage = 1;
        List<RecodeFile> list = requestPersonList(mCurrentPage);
        inflaterRecyclerView(list);
    }

    /**
     * Ceiling division by 10. For example, 25 rows give 25 / 10 = 2 with remainder 5, so 3 pages;
     * 20 rows give 2 pages; 0 rows give 0 pages.
     */
    private int getItemCount() {
        long itemCount = RecodeFileUtil.getInstance().getCount();
        long remainder = itemCount % 10;
        int maxPage = (int) itemCount / 10;
        maxPage = remainder == 0 ? maxPage : maxPage + 1;
        return maxPage;
    }

    /**
     * Unlike refreshPersonData, this keeps the current mCurrentPage instead of resetting it.
     */
    private void initPersonData() {
        mMaxPage = getItemCount();
        List<RecodeFile> list = requestPersonList(mCurrentPage);
        inflaterRecyclerView(list);
    }


    /**
     * 从数据库读取个人语音数据
     *
     * @param mCurrentPage 页码
     */
    private List<RecodeFile> requestPersonList(int mCurrentPage) {
        return RecodeFileUtil.getInstance().query(mCurrentPage);
    }

    /**
     * Returns without changes when the adapter is not created yet. Otherwise a non-empty list
     * shows the RecyclerView and an empty one shows the placeholder; list must not be null.
     */
    private void inflaterRecyclerView(List<RecodeFile> list) {
        if (personListAdapter == null) {
            return;
        }
        if (list.size() > 0) {
            setDisplayLayout(TAG_RESULT);
        } else {
            setDisplayLayout(TAG_EMPTY);
        }
        personListAdapter.setData(list);
    }

    /**
     * Wires the adapter, click and delete listeners and swipe support, then runs the
     * unsaved-recording check, whose cancel path removes row 0 from this adapter.
     */
    private void initRecyclerView() {
        recyclerView = getView(R.id.person_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        personListAdapter = new PersonListAdapter(mContext);
        if (recyclerView == null) {
            return;
        }
        recyclerView.setAdapter(personListAdapter);
        personListAdapter.setRecyclerItemClickListener(onRvItemClickListener);
        personListAdapter.setDelectedItemListener(onRvItemDeleteListener);
        WeSwipe.attach(recyclerView);
        checkRecodeSave();
    }

    /**
     * 删除tips
     *
     * @param id              id
     * @param adapterPosition item 位置
     * @param dataBean        item文件
     */
    private void deleteTips(final Long id, final int adapterPosition, final RecodeFile dataBean) {
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setContent("温馨提醒", "确定要删除吗？");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                // The delete runs before the dialog is dismissed.
                delete(id, adapterPosition, dataBean);
                dialog.dismiss();

            }

            @Override
            public void doCancel() {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * @param id              item id
     * @param adapterPosition item 位置
     * @param dataBean        item文件
     */
    private void delete(Long id, int adapterPosition, RecodeFile dataBean) {
        // Deletes the row, then looks the id up again; only a missing row counts as success. On
        // success the record's file is removed only for inner records, page one is reloaded, and
        // event 19 is posted. If the row still exists, the progress dialog just closes.
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.show();
        if (null == dataBean) {
            dialog.dismiss();
            return;
        }
        final RecodeFile file = dataBean;
        RecodeFileUtil.getInstance().deleteById(id);
        RecodeFile recodeFile = RecodeFileUtil.getInstance().findRecodeFileById(id);
        if (recodeFile == null) {
            if (file.getIsInner()) {
                FileTools.getInstance().deleteFile(file);
            }
            dialog.dismiss();
            // The row is removed from the adapter first, then page one is reloaded and replaces
            // the adapter data.
            personListAdapter.removeDataByPosition(adapterPosition);
            mMaxPage = getItemCount();
            //回到第一页刷新
            mCurrentPage = 1;
            // When the last record is gone, getItemCount returns 0, so 1 > 0 and the empty
            // placeholder is shown.
            if (mCurrentPage <= mMaxPage) {
                List<RecodeFile> list = requestPersonList(mCurrentPage);
                inflaterRecyclerView(list);
            } else {
                setDisplayLayout(TAG_EMPTY);
            }
            ToastHelper.showDefaultToast("删除成功");
            //删除成功，发送更新事件
            EveBusUtil.sendStickyEvent(new Eve<>(19));
        } else {
            dialog.dismiss();
        }
    }
    /**
     * Values other than TAG_RESULT and TAG_EMPTY leave both views unchanged.
     */
    private void setDisplayLayout(int result) {
        if (TAG_RESULT == result) {
            resultEmptyLLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (result == TAG_EMPTY) {
            resultEmptyLLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_ai_tv:
                openRecode2TxtPage(AIActivity.class);
                //um
                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "first_words");
                break;
            case R.id.tool_audio_cut_tv:
                // 音频剪切
                ActivityOpenUtil.getInstance().gotoPage(mContext, CutAudioListActivity.class);
                //um
                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "first_Crop");
                break;
            case R.id.tool_video2audio_tv:
                // 视频转音频
                openRecode2TxtPage(ImportByVideoListActivity.class);
                //um
                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "first_Video");
                break;
            case R.id.tool_more:
                // 更多
                ((MainActivity) getActivity()).setSelectItem(3);
                break;
            case R.id.tool_home_record:
                // 跳到录音页
                RecodeActivity.actionStart(getActivity());
                break;
            case R.id.iv_vip_icon:
                // 跳到vip页
                VipActivity.actionStart(mContext);
                break;
            case R.id.home_tv_import_by_audio:
                //um
                UMReportCountUtil.getInstance().reportUMCountNormal(mContext, "first_Video");
                //选择文件语音导入
                ImportFileListActivity.Companion.actionStart();
                break;
            case R.id.home_tv_recode2txt:
                // A logged-out user is sent to login with flag 5, and loginCallBack is registered
                // so that a successful login opens the real-time page.
                if (UserModeConfig.getInstance().isLogin()) {
                    openRecode2TxtPage(Recode2TxtRealTimeActivity.class);
                } else {
                    ToastHelper.showDefaultToast("请先登录！");
                    ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 5);
                    LoginActivity.setLoginInfoCallback(loginCallBack);
                }
                break;
            case R.id.view_more:
                // Switches the main screen to item 1, the same target used after event 10102.
                setScrollTo(1);
                break;
            default:
                break;
        }
    }

    LoginResultCallback loginCallBack = new LoginResultCallback() {
        @Override
        public void success() {
            openRecode2TxtPage(Recode2TxtRealTimeActivity.class);
        }
    };

    /**
     * Request code 10089 is the one onActivityResult checks before switching to main item 1.
     */
    private void openRecode2TxtPage(Class targetActivity) {
        Intent intent = new Intent(mContext, targetActivity);
        ActivityUtils.startActivityForResult(mContext, intent, 10089);
    }

    /**
     * 切换主页选中项
     */
    private void setScrollTo(int main_title_one) {
        // Does nothing when the host activity is not a MainActivity.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity= (MainActivity) activity;
            mainActivity.setSelectItem(main_title_one);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only a successful return from a page opened with code 10089
        // switches the main screen to item 1.
        if (-1 == resultCode && 10089 == requestCode) {
            setScrollTo(1);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Re-applied every time the fragment becomes visible: white status bar, dark icons, and a
        // top margin on title_bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(getView(R.id.title_bar))
                .init();
    }



    @Override
    protected boolean isImmersionBarEnabled() {
        // Returns false, leaving status-bar styling to the ImmersionBar call in onVisible.
        return false;
    }

    /**
     * 获取音频文本
     * 带时间信息的音频文本会按条目拼接为每行一段的纯文本
     */
    private String getAudioTextStr(String content) {
        // Empty content yields "", which callers treat as no recognised text.
        if (BeanUtils.isEmpty(content)) {
            return "";
        }
        // Content containing both "startTime" and "version" is parsed as a JSON list of segments;
        // for segments "hi" and "there" the result is "hi\nthere\n". Any other content is returned
        // unchanged.
        boolean isAudioText = content.contains("startTime") && content.contains("version");
        if (isAudioText) {
            StringBuffer buffer = new StringBuffer();
            List<RecodeFileTimeEntity> list = GsonUtils.gsonToListRecodeFileTimeEntity(content);
            for (RecodeFileTimeEntity entity : list) {
                buffer.append(entity.getContent()).append("\n");
            }
            return buffer.toString();
        }
        return content;
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // A new listener is built for the host activity just to unregister it; any exception
            // is only printed.
            NetBroadCastListener netBroadCastListener = new NetBroadCastListener(getActivity());
            netBroadCastListener.unregister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks only at the first record of page one. If its format is "pcm" and its name contains
     * ".pcm", a dialog offers to recover it.
     */
    private void checkRecodeSave() {
        List<RecodeFile> list = RecodeFileUtil.getInstance().query(1);
        if (list != null && list.size() > 0) {
            RecodeFile recodeFile = list.get(0);
            String format = recodeFile.getFormat();
            // format must not be null, since equals is called on it.
            if (format.equals("pcm")) {
                String name = recodeFile.getName();
                if (name.contains(".pcm")) {
                    // Back press and outside taps are disabled, so the user must choose one of the
                    // two buttons.
                    new XPopup.Builder(getContext())
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm("异常提醒", "检测到你异常退出！有一份未保存的录音文件，是否恢复？", "不用恢复", "恢复至文档页", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // 保存文件
                                    saveCacheRecodeFile(recodeFile);
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // 删除文件
                                    RecodeFileUtil.getInstance().deleteById(recodeFile.getId());
                                    personListAdapter.removeDataByPosition(0);
                                }
                            }, false)
                            .show();
                }

            }
        }
    }

    /**
     * Converts the PCM file to a new file on the calling thread. If the output exists, the
     * database update runs on a worker thread and the UI work is posted back; otherwise the dialog
     * closes with a failure toast.
     */
    private void saveCacheRecodeFile(RecodeFile recodeFile) {
        showCommonSubmitDialog("保存录音文件中...");
        String pcmRecodeFileName = new File(recodeFile.getPath(), recodeFile.getName()).getAbsolutePath();
        // Runs synchronously while the submit dialog is showing; the returned path is checked for
        // existence just below.
        String path = AudioRecoderTools.getInstance(getActivity()).convert(pcmRecodeFileName, recodeFile.getDisplayName());
        boolean exists = FileUtils.isFileExists(path);
        if (exists) {
            try {
                // The catch only sees exceptions from creating or starting the thread; the
                // database update itself runs later on the worker thread.
                new Thread() {
                    @Override
                    public void run() {
                        RecodeFileUtil.getInstance().upDataRecodeFileData(recodeFile, recodeFile.getDisplayName(), ".wav");
                        // The list and the dialog are touched only from the main thread, so the
                        // reload and dismissal are posted there.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reloads the current page so the recovered recording shows with
                                // its updated data.
                                initPersonData();
                                dismissCommonSubmiDialog();
                                ToastUtils.showLong("文件已恢复完成！");
                            }
                        });
                    }
                }.start();

            } catch (Exception e) {
                e.printStackTrace();
                dismissCommonSubmiDialog();
                ToastUtils.showLong("保存文件失败！" + e.getMessage());
            }
        } else {
            dismissCommonSubmiDialog();
            ToastUtils.showLong("保存文件失败！");
        }
    }
}
