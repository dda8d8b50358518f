/*
 * Shows the stored recordings as a paged list with pull-to-refresh and load-more, and sends each
 * item to sharing, cropping, renaming, deletion or the speech-to-text page. Pages come from
 * RecodeFileUtil ten records at a time, and inflaterRecyclerView either replaces or extends
 * recodeFileList and switches between the list and the empty view. Opening the text page passes
 * through login, VIP, advert-unlock and free-try checks. The chosen record is held in mRecodeFile
 * and mJumpType so that onActivityResult and the limit callbacks can resume the flow. Sticky
 * events drive reloads, the advert request, batch deletion and a delayed opening of the cut page.
 */
package cn.galvofen.recorder.fragment.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.activity.tools.ImportFileListActivity;
import cn.galvofen.recorder.activity.tools.VipUnlockByAdDigAct;
import cn.galvofen.recorder.adapter.PersonListAdapter;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.entity.RecodeFileTimeEntity;
import cn.galvofen.recorder.fragment.BaseFragment;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.listener.FileSaveCallback;
import cn.galvofen.recorder.listener.FreeTryTransferCallBack;
import cn.galvofen.recorder.listener.SizeLimitedCallBack;
import cn.galvofen.recorder.listener.VipClickCallBack;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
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
import cn.galvofen.recorder.utils.recode.AudioRecoderTools;
import cn.galvofen.recorder.utils.recode.FileUtil;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;
import cn.galvofen.recorder.widgets.xpopup.RecordMoreBottomDialog;
import cn.galvofen.recorder.widgets.xpopup.RecordShareBottomDialog;
import cn.we.swipe.helper.WeSwipe;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频
 */
public class AudioPersonFragment extends BaseFragment implements UserContract.AudioPersonView , View.OnClickListener{

    private UserContract.Presenter mPresenter;

    /**
     * 1-based page index passed to RecodeFileUtil.query. Every refresh and every delete resets it
     * to 1, and only load-more raises it, and only while it is below mMaxPage.
     */
    private int mCurrentPage = 1;
    /**
     * Total page count from getItemCount: the record count divided by ten, rounded up. It is zero
     * when there are no records.
     */
    private int mMaxPage;
    /**
     * isRefresh and isLoadMore record which gesture started the load, so stopLoadView finishes
     * only that spinner. Both keep their last values between loads.
     */
    private boolean isRefresh;
    private boolean isLoadMore;


    private FrameLayout loadLayout;
    private RecyclerView recyclerView;

    private PersonListAdapter personListAdapter;

    private SmartRefreshLayout refresh_layout;

    private LinearLayout resultEmptyLLayout;

    private TextView personTips;


    /**
     * Backing list for the adapter. A first-page load makes it the same list object that is handed
     * to the adapter. Later pages are appended to it, and the whole list is set on the adapter
     * again.
     */
    private List<RecodeFile> recodeFileList =new ArrayList<>();
    /**
     * Record chosen in openDetailPage, kept together with mJumpType so that the login, VIP and
     * unlock results and the size and free-try callbacks can finish opening it.
     */
    private RecodeFile mRecodeFile;
    private int mJumpType;
    /**
     * Records ticked in edit mode and waiting for batch deletion. Entries are added and removed
     * together with their isSelect flag, and the list is cleared by a refresh or by a batch
     * delete.
     */
    private List<RecodeFile> deleteArrayList =new ArrayList<>();
    private TextView mTvTitle;
    private ImageView mIvFileImport;
    private ImageView mIvFileEdit;
    private static final int GONECHECK = 0x00;
    private static final int SHOWCHECK = 0x01;

    /**
     * Current adapter mode, either GONECHECK or SHOWCHECK. Item taps select rows only while it is
     * SHOWCHECK.
     */
    private int iSSHOW = GONECHECK;
    private boolean isListEdit = false;
    /**
     * Host activity, set only when it implements OnBatchEditListener. onAttach sets it and
     * onDetach clears it, so it is null whenever the fragment is detached.
     */
    private OnBatchEditListener batchEditListener;

    public interface OnBatchEditListener {
        /**
         * Called from onClick through batchDeal right after the edit icon toggles the mode, with
         * the value for the new mode.
         */
        void fragmentPersonChange(int isSHOW);//0:false:不显示  1：true:显示
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_person_list;
    }

    @Override
    protected void initView() {
        // The presenter object is not stored here; mPresenter is filled only through setPresenter.
        // initPersonData relies on the adapter created in initWidget, and inflaterRecyclerView
        // returns without showing anything while that adapter is null.
        new UserPresenter(this);
        initWidget();
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible, this sets a white status bar with dark icons and
        // offsets the root layout below the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(getView(R.id.ll_root))
                .init();
    }

    @Override
    protected void initData() {
        initPersonData();
    }

    @Override
    public void onResume() {
        super.onResume();
        setVipBannerVisibility();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Values passed to setDisplayLayout: TAG_EMPTY shows the empty view and TAG_RESULT shows the
     * list.
     */
    private static final int TAG_EMPTY = 0;
    private static final int TAG_RESULT = 1;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The listener is taken only from a host that implements OnBatchEditListener. Any other
        // host leaves it null, and edit-mode toggles are then not reported.
        if (activity instanceof OnBatchEditListener) {
            batchEditListener = (OnBatchEditListener) activity;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        batchEditListener = null;

    }


    private void initWidget() {
        initTitleBar();
        loadLayout = (FrameLayout) getView(R.id.loading_fl);
        resultEmptyLLayout = (LinearLayout) getView(R.id.person_empty_ll);
        personTips = (TextView) getView(R.id.person_tips);


        initRecyclerView();
    }


    /**
     * 初始化数据
     */
    private void initPersonData() {
        // The page count is read before the first query so that load-more knows when to stop; with
        // 23 records mMaxPage is 3.
        mMaxPage = getItemCount();
        LogUtils.e("maxPage=" + mMaxPage);
        List<RecodeFile> personList = requestPersonList(mCurrentPage);
        inflaterRecyclerView(personList);
    }

    private void createVip() {
        // A logged-out user gets a toast and the login page instead of the VIP page.
        if (UserModeConfig.getInstance().isLogin()){
            goVIPPage();
        }else {
            ToastHelper.showDefaultToast("请先登录");
            ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 1);
        }
    }

    /**
     * 设置vip提示的展示影藏
     */
    private void setVipBannerVisibility() {
        if (UserModeConfig.getInstance().isShowAd() && !UserModeConfig.getInstance().isVipIsValid()){
        }
    }

    private void initTitleBar() {
        //初始化头部
        mTvTitle = (TextView)getView(R.id.tv_title);
        mTvTitle.setText("文件库");
        mIvFileImport = (ImageView)getView(R.id.iv_file_import);
        mIvFileEdit = (ImageView)getView(R.id.iv_file_edit);
        mIvFileImport.setOnClickListener(this);
        mIvFileEdit.setOnClickListener(this);
    }

    private void isEditMode() {
        // Flips between GONECHECK and SHOWCHECK. The adapter mode is updated only once the adapter
        // exists.
        iSSHOW = iSSHOW == GONECHECK ? SHOWCHECK : GONECHECK;
        if (personListAdapter != null) {
            personListAdapter.setMode(iSSHOW);
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // Stores the presenter that ctrlAd uses to request adverts, after passing it through
        // BeanUtils.checkNotNull.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setAdData(List<AdContentEntity> list) {
        LogUtils.d("获取广告返回---》非空，回调数据33333" + list.size());
        // This is the answer to a getAdContent request made by ctrlAd, and an empty list shows
        // nothing. When an advert is shown, onAdShow shows the VIP advert toast.
        if (BeanUtils.isEmpty(list)){
            return;
        }
        AdManagerHolder adManagerHolder = new AdManagerHolder();
        adManagerHolder.loadAdAndShow(list, new AdCallbacks() {
            @Override
            public void onAdShow(int size) {
                super.onAdShow(size);
                showAdTips();
            }
        });
        LogUtils.d("录音保存成功- 广告回调数据----" + list.size());
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_file_edit:
                // isEditMode flips the mode first, so the check below reads the new value.
                // Entering edit mode reports 1 to the host and leaving it reports 0.
                isEditMode();
                if (iSSHOW == GONECHECK) {
                    batchDeal(0);
                } else {
                    batchDeal(1);
                }
                break;
            case R.id.iv_file_import:
                // Import opens through the activity's static Companion helper, with no context and
                // no request code from this fragment.
                ImportFileListActivity.Companion.actionStart();
                break;
            default:
                break;
        }
    }

    private void batchDeal(int showStatus) {
        // Forwards the flag only when a host listener is attached.
        if (batchEditListener != null) {
            batchEditListener.fragmentPersonChange(showStatus);
        }
    }



    /**
     * 列表条目点击回调
     */
    private PersonListAdapter.OnRecyclerItemClickListener onRvItemClickListener =
            new PersonListAdapter.OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(int position, List<RecodeFile> list, RecodeFile recodeFile, int isInner) {
                    // In edit mode a tap toggles the row's isSelect between 0 and 1, keeps
                    // deleteArrayList in step, and redraws the whole list. Outside edit mode the
                    // tap opens the record through openDetailPage, using the isInner value
                    // supplied by the adapter.
                    if (iSSHOW == SHOWCHECK) {
                        RecodeFile e = list.get(position);
                        if (e.getIsSelect() == 0) {
                            e.setIsSelect(1);
                            deleteArrayList.add(e);
                        } else {
                            e.setIsSelect(0);
                            deleteArrayList.remove(e);
                        }
                        personListAdapter.notifyDataSetChanged();
                    } else {
                        openDetailPage(recodeFile, isInner);
                    }
                }

                @Override
                public void onItemChildClick(int position, int type, RecodeFile dataBean) {
                    // Child type 1 opens the share sheet. Every other type opens the more-actions
                    // sheet for crop, to-text, rename and delete.
                    if (type == 1){
                        new XPopup.Builder(getActivity())
                                .asCustom(new RecordShareBottomDialog(getActivity(), new RecordShareBottomDialog.RecordShareBottomCallBacK() {
                                    @Override
                                    public void onShareCopyText() {
                                        // Copies the recognised text, flattening timed JSON
                                        // through getAudioTextStr. Nothing is copied when the
                                        // result is empty.
                                        String audioTextStr = getAudioTextStr(dataBean.getContent());
                                        if (BeanUtils.isEmpty(audioTextStr)){
                                            ToastUtils.showLong("无识别内容！");
                                        }else {
                                            ClipboardUtils.copyText(audioTextStr);
                                            ToastUtils.showLong("文本已复制到粘贴板！");
                                        }

                                    }

                                    @Override
                                    public void onShareAudio() {
                                        // Records with id 1 or 2 are refused export before any VIP
                                        // check; the toast calls them demo audio.
                                        if (dataBean.getId() == 1 || dataBean.getId() == 2){
                                            ToastUtils.showLong("演示音頻不支持导出");
                                            return;
                                        }
                                        // checkUserVip(true) gates the export, and nothing happens
                                        // here when it returns false.
                                        boolean b = AppExtKt.checkUserVip(true);
                                        if (b) {
                                            String filePath;
                                            // Inner records keep a folder in path and the file
                                            // name separately, so the two are joined. Other
                                            // records hold the full file path in path.
                                            if (dataBean.getIsInner()) {
                                                filePath = dataBean.getPath() + File.separator + dataBean.getName();
                                            } else {
                                                filePath = dataBean.getPath();
                                            }
                                            File fileParam = new File(filePath);
                                            // The file is turned into a shareable Uri named after
                                            // displayName. Sharing starts only when a Uri comes
                                            // back, and uses result code 1001.
                                            Uri fileUri = ShareFileUtil.getFileUri(mContext,fileParam, dataBean.getDisplayName());
                                            if (fileUri != null){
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
                                        boolean b = AppExtKt.checkUserVip(true);
                                        if (b){
                                            // Text export needs a finished transcription and
                                            // non-empty text, and each failure shows its own
                                            // toast.
                                            if (dataBean.getIsTransferred()){
                                                String audioTextStr = getAudioTextStr(dataBean.getContent());
                                                if (!TextUtils.isEmpty(audioTextStr)) {
                                                    // The text is written to a .txt file under the app's
                                                    // external Music directory, and that file is then
                                                    // shared. The file name comes from fileNameTimes
                                                    // applied to the display name without its extension.
                                                    // Nothing happens when the external directory is
                                                    // unavailable.
                                                    File fileExternal = mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                                                    if (fileExternal != null) {
                                                        String displayName = FileUtils.getFileNameNoExtension(dataBean.getDisplayName());
                                                        String fileNameTextPath = AudioRecoderTools.getInstance(mContext).fileNameTimes(displayName, false)
                                                                + ".txt";
                                                        String txtFileToString = fileExternal.toString();
                                                        String mFilePath = txtFileToString + File.separator + fileNameTextPath;
                                                        FileUtil.getInstance().fileLogFlush(mFilePath, audioTextStr);
                                                        Uri fileUri = ShareFileUtil.getFileUri(mContext,null, new File(mFilePath));
                                                        if (fileUri != null){
                                                            new Share2.Builder(mContext)
                                                                    .setContentType("*/*")
                                                                    .setShareFileUri(fileUri)
                                                                    .setTitle("导出文件")
                                                                    .setOnActivityResult(1001)
                                                                    .build()
                                                                    .shareBySystem();
                                                        }

                                                    }
                                                }else {
                                                    ToastUtils.showLong("无识别内容！");
                                                }
                                            }else {
                                                ToastUtils.showLong("需要提取文本后才能导出！");
                                            }

                                        }

                                    }
                                })).show();
                    }else {

                        new XPopup.Builder(getActivity())
                                .asCustom(new RecordMoreBottomDialog(getActivity(), new RecordMoreBottomDialog.RecordMoreBottomCallBack() {
                                    @Override
                                    public void onCrop() {
                                        // Cropping is VIP-gated in the same way as export.
                                        boolean b = AppExtKt.checkUserVip(true);
                                        if (b) {
                                            ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext, dataBean);
                                        }
                                    }

                                    @Override
                                    public void onToText() {
                                        // Passes 1 as the jump type, so dealVipOpenStatus applies
                                        // the full advert and VIP checks instead of the direct
                                        // route used for 0.
                                        openDetailPage(dataBean, 1);

                                    }

                                    @Override
                                    public void onRename() {
                                        // After a successful rename the row is redrawn and sticky
                                        // event 10101 is posted. receiveStickyEvent here handles
                                        // that code by reloading and showing a toast.
                                        TipsUtil.getInstance().updateName(getActivity(), dataBean, new FileSaveCallback() {
                                            @Override
                                            public void saveFileName(String fileName) {

                                            }

                                            @Override
                                            public void saveSuccess() {
                                                personListAdapter.notifyItemChanged(position);
                                                EveBusUtil.sendStickyEvent(new Eve<RecodeFile>(10101));
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onDel() {
                                        // Deletion from the menu goes through the same
                                        // confirmation as swipe deletion.
                                        deleteTips(dataBean.getId(), position, dataBean);
                                    }
                                })).show();
                    }
                }
            };

    /**
     * 条目删除回调
     */
    private PersonListAdapter.DeletedItemListener onRvItemDeleteListener =
            new PersonListAdapter.DeletedItemListener() {
                @Override
                public void deleted(Long code, int position, RecodeFile recodeFile) {
                    // Swipe deletion hands the record id, adapter position and record to
                    // deleteTips for confirmation.
                    deleteTips(code, position, recodeFile);
                }
            };


    private void initRecyclerView() {
        refresh_layout = (SmartRefreshLayout) getView(R.id.refresh_layout);
        recyclerView = (RecyclerView) getView(R.id.person_list_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        setRefreshAndLoadMore();
        personListAdapter = new PersonListAdapter(mContext);
        if (recyclerView == null) {
            return;
        }
        recyclerView.setAdapter(personListAdapter);
        personListAdapter.setRecyclerItemClickListener(onRvItemClickListener);
        personListAdapter.setDelectedItemListener(onRvItemDeleteListener);


        // Attaches WeSwipe swipe handling to the list; the delete callback for it is registered
        // just above.
        WeSwipe.attach(recyclerView);

    }


    private void inflaterRecyclerView(List<RecodeFile> recodeFileList) {
        // Ends whichever refresh or load-more spinner started this load before the list changes.
        stopLoadView();

        // Page 1 replaces the list outright, which covers the first load, refresh and delete. Any
        // later page is appended, so with 23 records pages 1, 2 and 3 give 10, 20 and 23 rows.
        if (1 == mCurrentPage) {
            if (personListAdapter == null) {
                return;
            }
            this.recodeFileList = recodeFileList;
            personListAdapter.setData( recodeFileList);
        } else {
            if (personListAdapter == null) {
                return;
            }
            this.recodeFileList.addAll(recodeFileList);
            personListAdapter.setData( this.recodeFileList);
            personListAdapter.notifyDataSetChanged();
        }
        // The empty view is chosen from the accumulated list, not from the page just loaded.
        if (this.recodeFileList != null && this.recodeFileList.size() > 0) {
            //有数据
            setDisplayLayout(TAG_RESULT);
        } else {
            //无数据
            setDisplayLayout(TAG_EMPTY);

        }

        // Closes the BaseFragment submit dialog that showProgress opens.
        dismissProgress();

    }

    /**
     * 隐藏加载框
     */
    private void dismissProgress() {
        dismissCommonSubmiDialog();
    }

    private void showProgress() {
        showCommonSubmitDialog("");
    }

    /**
     * 设置显示的内容
     * state：0 空 1：显示列表
     */
    private void setDisplayLayout(int state) {

        // The empty state also hides the tips text. The result state leaves the tips text's
        // visibility unchanged.
        if (TAG_RESULT == state) {
            resultEmptyLLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (state == TAG_EMPTY) {
            personTips.setVisibility(View.GONE);
            resultEmptyLLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    private void setRefreshAndLoadMore() {
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets paging and the gesture flags before reloading. refreshPersonData
                // then recomputes mMaxPage from the database.
                mCurrentPage = 1;
                mMaxPage = 0;
                isRefresh = true;
                isLoadMore = false;
                refreshPersonData();
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages remain only while the current page is below mMaxPage. With mMaxPage
                // 3, loading pages 2 and 3 succeeds, and the next pull only stops the footer and
                // shows the toast.
                if (mCurrentPage < mMaxPage) {
                    mCurrentPage++;
                    isRefresh = false;
                    isLoadMore = true;
                    inflaterRecyclerView(requestPersonList(mCurrentPage));
                    return;
                }
                refreshLayout.finishLoadMore();
                showTips("已无更多.");
            }
        });
    }

    /**
     * 刷新我的页面数据
     */
    private void refreshPersonData() {
        // Clears the tick on every selected record and empties the selection, since the reload
        // starts again from page 1.
        for (RecodeFile f : deleteArrayList) {
            f.setIsSelect(0);
        }
        deleteArrayList.clear();
        mMaxPage = getItemCount();
        mCurrentPage = 1;
        inflaterRecyclerView(requestPersonList(mCurrentPage));
    }

    /**
     * 停止刷新和加载
     */
    private void stopLoadView() {
        if (isRefresh) {
            refresh_layout.finishRefresh();
        }
        if (isLoadMore) {
            refresh_layout.finishLoadMore();
        }
    }


    /**
     * 获取须分页的数据
     */
    private List<RecodeFile> requestPersonList(int currentPage) {
        // Paging is done by RecodeFileUtil.query with the 1-based page number. getItemCount
        // assumes ten records per page.
        return RecodeFileUtil.getInstance().query(currentPage);
    }

    // 每页10条，计算总页数
    private int getItemCount() {
        long count = RecodeFileUtil.getInstance().getCount();
        // Rounds up: 23 records give 2 full pages plus 1, so 3. 20 records give 2 and 0 records
        // give 0.
        int maxPage = (int) ((count % 10 == 0) ? count / 10 : count / 10 + 1);
        return maxPage;
    }


    private String getAudioTextStr(String content) {
        // Empty content yields "", which makes callers show the no-text toast.
        if (BeanUtils.isEmpty(content)){
            return "";
        }
        // Content that contains both "startTime" and "version" is read as a JSON list of timed
        // segments. The segment texts are joined, each followed by a newline, so segments "a" and
        // "b" give "a\nb\n". Any other content is returned unchanged.
        if (content.contains("startTime") && content.contains("version")){
            List<RecodeFileTimeEntity> recodeFileTimeEntityList = GsonUtils.gsonToListRecodeFileTimeEntity(content);
            StringBuffer sbContent =new StringBuffer();
            for (RecodeFileTimeEntity entity:recodeFileTimeEntityList) {
                sbContent.append(entity.getContent()).append("\n");
            }
            content =sbContent.toString();

        }
        return content;
    }

    private void deleteTips(Long recordId, int position, RecodeFile dataBean) {
        // Deletion runs only after the user confirms; cancel only closes the dialog.
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setContent("温馨提醒", "确定要删除吗？");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                delete(recordId, position, dataBean);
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
     * 删除单个
     */
    private void delete(Long recordId, int position, RecodeFile mRecodeFile) {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.show();
        if (mRecodeFile == null) {
            progressDialog.dismiss();
            return;
        }
        // Deletes the row, then reads it back. The file and the list are touched only when that
        // read returns null, so a database delete that did not take effect leaves everything in
        // place.
        RecodeFileUtil.getInstance().deleteById(recordId);
        RecodeFile recodeFile = RecodeFileUtil.getInstance().findRecodeFileById(recordId);
        if (recodeFile == null) {
            // Only inner records have their file removed from storage.
            if (mRecodeFile.getIsInner()) {
                FileTools.getInstance().deleteFile(mRecodeFile);
            }
            progressDialog.dismiss();
            // The row is removed, then paging is recomputed and page 1 is reloaded. Since
            // mCurrentPage is 1, the reload runs whenever at least one record remains. With no
            // records mMaxPage is 0, and the empty view is shown instead.
            personListAdapter.removeDataByPosition(position);
            mMaxPage = getItemCount();
            mCurrentPage = 1;
            if (mCurrentPage <= mMaxPage) {
                inflaterRecyclerView(requestPersonList(mCurrentPage));
            } else {
                setDisplayLayout(TAG_EMPTY);
            }
            showTips("删除成功");
            // Sticky event 18 is posted after each successful deletion.
            EveBusUtil.sendStickyEvent(new Eve<Integer>(18));
        } else {
            progressDialog.dismiss();
        }
    }


    private void deleteBatchTips() {
        // Batch deletion is started by sticky event 11 and refuses an empty selection. The dialog
        // states how many files will be removed.
        int size = deleteArrayList.size();
        if (size == 0) {
            showTips("至少需要选中一个文件");
            return;
        }
        final ConfirmDialog dialogDelete = new ConfirmDialog(mContext);
        dialogDelete.setContent("温馨提醒", "删除后不可恢复，请谨慎选择" + "\n\n" + "确定要删除所选中的" + size + "个文件?");
        dialogDelete.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                delete();
                dialogDelete.dismiss();
            }

            @Override
            public void doCancel() {
                dialogDelete.dismiss();
            }
        });
        dialogDelete.show();
    }

    private void delete() {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.show();
        // Each selected record goes through the same delete-then-verify steps as a single delete,
        // including the reload of page 1 and a toast per record. Records are removed from the
        // adapter by object instead of by position.
        for (int i = 0; i < deleteArrayList.size(); i++) {
            RecodeFile item = deleteArrayList.get(i);
            if (item != null) {
                RecodeFileUtil.getInstance().deleteById(item.getId());
                RecodeFile recodeFile = RecodeFileUtil.getInstance().findRecodeFileById(item.getId());
                if (recodeFile == null) {
                    if (item.getIsInner()) {
                        FileTools.getInstance().deleteFile(item);
                    }
                    progressDialog.dismiss();
                    personListAdapter.remove(item);
                    mMaxPage = getItemCount();
                    mCurrentPage = 1;
                    if (mCurrentPage <= mMaxPage) {
                        inflaterRecyclerView(requestPersonList(mCurrentPage));
                    } else {
                        setDisplayLayout(TAG_EMPTY);
                    }
                    showTips("删除成功");
                    EveBusUtil.sendStickyEvent(new Eve<Integer>(18));
                }
            } else {
                progressDialog.dismiss();
            }
        }
        progressDialog.dismiss();
        // The selection is cleared after the loop, whether or not each record was deleted.
        deleteArrayList.clear();
    }


    /**
     * 判断是否展示广告
     */
    private void isShowSaveAd() {
        // Requests the advert for the "recorder_home" slot. It is called on events 10102 and
        // 10104.
        ctrlAd("recorder_home");
    }

    private void ctrlAd(String position) {
        // Adverts are requested only when adverts are enabled and the user is not a logged-in
        // valid VIP. The result comes back through setAdData.
        if (UserModeConfig.getInstance().isShowAd()) {
            //如果开启广告状态，则直接展示
            if (UserModeConfig.getInstance().isLogin() && UserModeConfig.getInstance().isVipIsValid()) {
                //登录了并且是vip则不展示
                return;
            }
            if (mPresenter != null) {
                //开始请求数据
                mPresenter.getAdContent(position);
            }
        }
    }


    /**
     * 打开详情页面
     */
    private void openDetailPage(RecodeFile recodeFile, int isInner) {
        // The record and jump type are saved before the login check so that the login result can
        // resume with them.
        mRecodeFile = recodeFile;
        mJumpType = isInner;
        if (!UserModeConfig.getInstance().isLogin()) {
            showTips("请先登录");
            goLoginPage();
        } else {
            dealVipOpenStatus(recodeFile, isInner);
        }
    }

    private void goLoginPage() {
        // Login opens with flag 6 and request code 8. onActivityResult reacts to result code 8 by
        // running dealVipOpenStatus again on the saved record.
        Intent mIntent = new Intent(mContext, LoginActivity.class);
        mIntent.putExtra("login_flag", 6);
        startActivityForResult(mIntent, 8);
    }

    private void goVIPPage() {
        // The VIP page opens with request code 15. A result code of 10 for that request runs
        // dealVipOpenStatus again on the saved record.
        Intent intent = new Intent(mContext, VipActivity.class);
        intent.putExtra("vip_create_flag", 15);
        startActivityForResult(intent, 15);
    }

    /**
     * 跳转到转文字页
     */
    private void gotoTransferPageFree() {
        // Reached when onActivityResult sees result code 9 from the unlock page. Nothing happens
        // when no record was saved.
        if (mRecodeFile != null) {
            //设置为免费转换，进入转文字页
            RecodeFileUtil.getInstance().updateIsFreeTransfer(mRecodeFile.getId(), 1);
            ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
        }
    }


    /**
     * 处理vip和广告的开启状态
     */
    private void dealVipOpenStatus(RecodeFile recodeFile, int isInner) {
        // Jump type 0 skips every check, and with adverts off the page also opens directly. With
        // adverts on, a VIP passes a file-size check first. A non-VIP gets the one-time free try
        // when the config flag is "1" and the chance remains, and otherwise the VIP page. When the
        // flag is not "1", a record already marked free opens directly and any other record goes
        // to the unlock choice.
        if (isInner == 0){
            //转文字跳转
            ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, isInner, recodeFile);
            return;
        }
        //开启广告状态
        if (UserModeConfig.getInstance().isShowAd()) {
            //开启广告状态的逻辑：如果是VIp则直接走转文字，如果不是Vip则需要展示对应的弹窗
            if (UserModeConfig.getInstance().isVipIsValid()) {
                //是vip处理文件大小的限制
                FreeTransferLimitedUtils.getInstance().transferFileSizeLimited(mContext, recodeFile.getNumbSize(), sizeLimitedCallBack);
            } else {
                if ("1".equals(UserModeConfig.getInstance().getIsShowFreeConvertText())) {
                    // The free try is offered while its one chance is left, as on the home page.
                    if (SharedPreferencesHelper.getIsFreeTryChance()) {
                        FreeTransferLimitedUtils.getInstance().dealFreeTry(getActivity(), recodeFile, freeTryCallback);
                    } else {
                        goVIPPage();
                    }
                } else {
                    if (null != recodeFile) {
                        //非vip
                        if (1 == recodeFile.getIsFree()) {
                            //已免费转换......
                            ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, isInner, recodeFile);
                        } else {
                            unlockByAdOrVip();
                        }
                    }
                }
            }
        } else {
            //关闭广告状态
            ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, isInner, recodeFile);
        }
    }

    private void unlockByAdOrVip() {
        // The advert-unlock page is used when adverts are on, and the VIP page otherwise. The
        // unlock page is started with request code 9, and result code 9 leads to
        // gotoTransferPageFree.
        if (isShowAdWin()) {
            Intent intent = new Intent();
            intent.setClass(mContext, VipUnlockByAdDigAct.class);
            intent.putExtra("tools_type", 9);
            startActivityForResult(intent, 9);
        } else {
            goVIPPage();
        }
    }

    /**
     * 是否显示开通vip的弹窗
     */
    private boolean isShowAdWin() {
        return UserModeConfig.getInstance().isShowAd();
    }

    /**
     * Choices in the free-try dialog: opening VIP goes through the login check in createVip,
     * trying runs gotoTransferPageFreeTry, and closing does nothing.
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

    private void gotoTransferPageFreeTry() {
        if (mRecodeFile == null) {
            return;
        }
        // freeTryDurationLimited returns true when it shows the VIP prompt for this duration. Only
        // when it returns false is the trial used up and the page opened.
        long maxDuration = mRecodeFile.getNumbDuration();
        //处理试用的大小和时长
        boolean isShowVip = FreeTransferLimitedUtils.getInstance().freeTryDurationLimited(mContext, maxDuration, new VipClickCallBack() {
            @Override
            public void vipOpenClick() {
                //超出试用时长限制（点击弹出开通会员窗）
                createVip();
            }

            @Override
            public void close() {

            }
        });
        if (isShowVip) {
            return;
        }
        // The record is marked and the single chance consumed before navigation, so the chance is
        // spent as soon as the text page is opened.
        setIsFreeTry();

        ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
    }

    //设置一次免费尝试
    private void setIsFreeTry() {
        // Requires mRecodeFile to be non-null; its only caller, gotoTransferPageFreeTry, checks
        // this before calling.
        RecodeFileUtil.getInstance().updateIsFreeTryTransfer(mRecodeFile.getId(), 1);
        SharedPreferencesHelper.setIsFreeTryChance();
    }


    /**
     * Size-limit choices for VIPs: ignore opens the text page with the saved record, and toCutPage
     * opens the cropper for it instead.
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("录音转文字---requestCode=" + requestCode + "resultCode=" + resultCode);
        // Result code 8 is checked regardless of request code, and the saved record goes through
        // dealVipOpenStatus again.
        if (8 == resultCode) {
            if (mRecodeFile != null) {
                //解析转文字逻辑
                dealVipOpenStatus(mRecodeFile, mJumpType);
                LogUtils.e("录音转文字--mJumpType:"+mJumpType +"准备转换---路径："+mRecodeFile.getPath() +"|名字："+mRecodeFile.getName() +"|展示名字："+mRecodeFile.getDisplayName());
            }
        }
        if (9 == resultCode) {
            gotoTransferPageFree();
        }
        // Only this branch matches both the request code and the result code.
        if (15 == requestCode &&
                10 == resultCode) {
            if (mRecodeFile != null) {
                dealVipOpenStatus(mRecodeFile, mJumpType);
                LogUtils.e("录音转文字--mJumpType:"+mJumpType +"准备转换---路径："+mRecodeFile.getPath() +"|名字："+mRecodeFile.getName() +"|展示名字："+mRecodeFile.getDisplayName());
            }
        }
    }


    @Override
    protected void receiveStickyEvent(Eve event) {
        super.receiveStickyEvent(event);
        // Most codes reload from page 1. 10102 and 10104 also request an advert, and codes 0, 1
        // and 3 also run setVipBannerVisibility. 10103 first selects tab 1 of MainActivity, and 11
        // starts batch deletion.
        if (10100 == event.getCode()) {//导入文件保存成功后的
            refreshPersonData();
            showTips("导入成功");
        }else if (10103 == event.getCode()){
            setScrollTo(1);
            refreshPersonData();
        } else if (10101 == event.getCode()) {
            //刷新列表
            refreshPersonData();
            showTips("修改成功");
        } else if (10102 == event.getCode()) {
            isShowSaveAd();
            refreshPersonData();
            showTips("保存成功");
        } else if (19 == event.getCode()) {
            refreshPersonData();
        } else if (10104 == event.getCode()) {
            refreshPersonData();
            isShowSaveAd();
        } else if (3 == event.getCode()) {
            refreshPersonData();
            setVipBannerVisibility();
        } else if (1 == event.getCode()) {
            refreshPersonData();
            setVipBannerVisibility();
        } else if (0 == event.getCode()) {
            refreshPersonData();
            setVipBannerVisibility();
        } else if (11 == event.getCode()) {
            deleteBatchTips();
        } else if (17 == event.getCode()) {
            // The record to crop arrives as the event data. Opening the cut page is delayed by 800
            // ms on a Handler tied to the current thread's looper.
            Object cutRecord = event.getData();
            if (null != cutRecord) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RecodeFile recodeFile = (RecodeFile) cutRecord;
                        ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext, recodeFile);
                    }
                }, 800);
            }
        }
    }

    /**
     * 显示广告提示
     */
    private void showAdTips() {
        ToastHelper.showVideoToast(mContext,getString(R.string.vip_ad_tips));
    }

    private void showTips(String msg) {
        ToastHelper.showDefaultToast(msg);
    }

    /**
     * Selects a tab only when the host is MainActivity; any other host is left unchanged.
     */
    private void setScrollTo(int position) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.setSelectItem(position);
        }
    }

}
