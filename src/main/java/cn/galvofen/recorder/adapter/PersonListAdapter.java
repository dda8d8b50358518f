/*
 * Shows a user's recording files in a RecyclerView, each row with its title, a format, size and
 * duration line, a transfer button and rename and delete actions. setData replaces the list and
 * setMode switches between the normal transfer button and a batch checkbox. onBindViewHolder draws
 * each row from its RecodeFile and from login, VIP, ad and free-trial settings. Taps go to the
 * OnRecyclerItemClickListener and DeletedItemListener the caller sets. Renames go through TipsUtil
 * and come back to fileSaveCallback, which uses the index stored in renamePosition to drop the
 * row.
 */
package cn.galvofen.recorder.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.listener.FileSaveCallback;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.TipsUtil;
import cn.we.swipe.helper.WeSwipeHelper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class PersonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<RecodeFile> mList = null;
    public int clickPosition = -1;
    /**
     * Both hold 0: inShowBatch equal to VISIBLE means normal mode, and an item's isSelect equal to
     * ISCHOOSE means unchecked.
     */
    private int VISIBLE = 0;
    private int ISCHOOSE = 0;
    /**
     * Display mode set by setMode; 0, the default, shows the transfer button, and any other value
     * shows the batch checkbox.
     */
    private int inShowBatch = 0;
    private OnRecyclerItemClickListener mOnItemClickListene;
    DeletedItemListener delectedItemListener;
    private int isSelect;
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_FLOW_AD = 3;
    /**
     * Maps each ad holder to the download listener last attached for it; a listener checks this
     * map, so one replaced by a later bind stops acting. Weak keys let holders that are gone drop
     * out of the map.
     */
    private Map<TTFlowViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();
    /**
     * Written by getItemViewType as a side effect whenever it meets an ad item.
     */
    private String mAdChannel;


    public void setRecyclerItemClickListener(PersonListAdapter.OnRecyclerItemClickListener onItemClickListene) {
        this.mOnItemClickListene = onItemClickListene;
    }

    public void setDelectedItemListener(DeletedItemListener delectedItemListener) {
        this.delectedItemListener = delectedItemListener;
    }

    /**
     * Starts with an empty list; rows appear only after setData.
     */
    public PersonListAdapter(Activity context) {
        this.context = context;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_FLOW_AD) {
            TextUtils.isEmpty(mAdChannel);
        }
        // every item, ads included, uses the normal layout
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_person_list, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            // The holder's current adapter position picks the item, and dataBean is captured by
            // the click listeners below, so they act on this item until the row is bound again. A
            // five-character duration gains a leading group, e.g. "03:25" becomes "00:03:25"; any
            // other length is shown unchanged.
            final RecodeFile dataBean = mList.get(holder.getAdapterPosition());
            //标题
            normalHolder.title.setText(dataBean.getDisplayName());
            //类型、大小、时长
            SpanUtils.with(normalHolder.itemStr)
                    .append(dataBean.getFormat() + "    ")
                    .append(dataBean.getSize() + "    ")
                    .append(dataBean.getDuration().length() == 5 ? "00:" + dataBean.getDuration() : dataBean.getDuration())
                    .create();
            //是否已经转换
            if(dataBean.getIsTransferred()){
                //已经转换
                normalHolder.iv_title_text_tag.setVisibility(View.VISIBLE);
            }else{
                normalHolder.iv_title_text_tag.setVisibility(View.GONE);
            }
            normalHolder.normalItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListene != null) {
                        mOnItemClickListene.onItemClick(holder.getAdapterPosition(), mList, dataBean, 0);
                    }
                }
            });
            normalHolder.btnShare.setOnClickListener((View v) ->{
                if (mOnItemClickListene != null) {
                    mOnItemClickListene.onItemChildClick(holder.getAdapterPosition(), 1, dataBean);
                }
            });

            normalHolder.btnMore.setOnClickListener((View v) ->{
                if (mOnItemClickListene != null) {
                    mOnItemClickListene.onItemChildClick(holder.getAdapterPosition(), 2, dataBean);
                }
            });
            //批量处理
            if (inShowBatch == VISIBLE) {
                // Normal mode hides the checkbox and shows the transfer button; any other mode
                // reverses this and draws the checkbox from the item's isSelect.
                normalHolder.mCheckBox.setVisibility(View.GONE);
                normalHolder.transfer.setVisibility(View.VISIBLE);
            } else {
                normalHolder.mCheckBox.setVisibility(View.VISIBLE);
                normalHolder.transfer.setVisibility(View.GONE);
                isSelect = dataBean.getIsSelect();
                // Any isSelect other than 0 counts as checked, e.g. 1 draws item_checked.
                if (isSelect != ISCHOOSE) {
                    normalHolder.mCheckBox.setBackground(context.getDrawable(R.mipmap.item_checked));
                } else {
                    normalHolder.mCheckBox.setBackground(context.getDrawable(R.mipmap.item_uncheck));
                }
            }
            // Reset on every bind so a recycled row does not keep the free-try GIF; only
            // isShowFreeTry turns it back on.
            normalHolder.freeTry.setVisibility(View.GONE);
            //是否已经转换
            if (dataBean.getIsTransferred()) {
                // A transferred file gets the finished icon and a disabled button, so a tap on it
                // does not reach the click listener.
                normalHolder.transfer.setImageResource(R.mipmap.recode_person_transfered);
                normalHolder.transfer.setEnabled(false);
            } else {
                normalHolder.transfer.setEnabled(true);
                // With ads off the plain transfer icon is used; with ads on, only a logged-in user
                // with a valid VIP gets it, and everyone else goes through isShowFreeTry.
                boolean isShowFreeTry = UserModeConfig.getInstance().isShowAd();
                if(isShowFreeTry){
                    String isShowFreeConvertText = UserModeConfig.getInstance().getIsShowFreeConvertText();
                    if(UserModeConfig.getInstance().isLogin()){
                        //已登录判断开通VIP --- 可用
                        boolean isVip = UserModeConfig.getInstance().isVipIsValid();
                        if(isVip){
                            normalHolder.transfer.setImageResource(R.mipmap.recode_person_transfer);
                        }else{
                            isShowFreeTry(normalHolder, isShowFreeConvertText);
                        }
                    }else{//未登录
                        isShowFreeTry(normalHolder, isShowFreeConvertText);
                    }
                }else{
                    normalHolder.transfer.setImageResource(R.mipmap.recode_person_transfer);
                }
            }
            normalHolder.transfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnItemClickListene != null) {
                        mOnItemClickListene.onItemClick(holder.getAdapterPosition(), mList, dataBean, 1);
                    }
                }
            });
            normalHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(delectedItemListener != null) {
                        // A row that is being removed or is detached reports NO_POSITION, and the
                        // tap is dropped; the id and item are read fresh from the list rather than
                        // from dataBean.
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        delectedItemListener.deleted(mList.get(pos).getId(), pos, mList.get(pos));
                    }
                }
            });

            normalHolder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored because the rename callback carries no position; saveSuccess later
                    // removes the row at this index.
                    renamePosition = holder.getAdapterPosition();
                    TipsUtil.getInstance().updateName(context, mList.get(holder
                            .getAdapterPosition()), fileSaveCallback);

                }
            });
        } else  if (holder instanceof TTFlowViewHolder) {
            final TTNativeExpressAd ttFeedAd = mList.get(position).getTtFeedAd();
            TTFlowViewHolder ttViewHolder = (TTFlowViewHolder)holder;
            if (ttFeedAd == null) return;
            bindData((TTFlowViewHolder) holder, ttFeedAd);
            View expressView = ttFeedAd.getExpressAdView();
            if (expressView != null) {
                // A View can have only one parent, so the ad view is added only while it has none,
                // after the container is cleared.
                if (ttViewHolder.ttFlowItemContainer != null && expressView.getParent() == null) {
                    ttViewHolder.ttFlowItemContainer.removeAllViews();
                    ttViewHolder.ttFlowItemContainer.addView(expressView);
                }
            }
        } else if(holder instanceof GdtFlowViewHolder) {

            NativeExpressADView gdtNativeExpressADView = mList.get(holder.getAdapterPosition()).getGdtFeedAd();
            GdtFlowViewHolder gdtViewHolder = (GdtFlowViewHolder)holder;
            ViewGroup container = gdtViewHolder.gdtFlowItemContainer;
            // If the container already holds this very ad view, the row is left as it is, so the
            // view is not re-added or rendered again.
            if (container.getChildCount() > 0 && container.getChildAt(0) == gdtNativeExpressADView) {
                return;
            }

            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            if (null != gdtNativeExpressADView) {
                LogUtils.e("ad--gdt floa 渲染成功"+"=="+"null != adView");
                if(gdtNativeExpressADView.getParent() != null) {
                    LogUtils.e("ad--gdt flow ad width="+gdtNativeExpressADView.getWidth() + "|height="+gdtNativeExpressADView.getHeight());
                    ((ViewGroup) gdtNativeExpressADView.getParent()).removeView(gdtNativeExpressADView);
                    container.addView(gdtNativeExpressADView);
                    gdtNativeExpressADView.render();
                }

            } else {
                LogUtils.e("ad--gdt floa 渲染成功"+"=="+"null ==== adView");
            }
        }
    }
    /**
     * Chooses the transfer icon for users without VIP: when the config text is "1" and the stored
     * free-try chance is unused, the plain icon plus the animated free-try badge; otherwise the
     * VIP transfer icon and no badge.
     */
    private void isShowFreeTry(NormalHolder normalHolder, String isShowFreeConvertText2) {
        boolean isFreeTryChance = SharedPreferencesHelper.getIsFreeTryChance();
        if("1".equals(isShowFreeConvertText2)){
            if(isFreeTryChance){ //未使用试用权益
                normalHolder.freeTry.setVisibility(View.VISIBLE);
                Glide.with(context).asGif().load(R.drawable.free_try).into(normalHolder.freeTry);
                normalHolder.transfer.setImageResource(R.mipmap.recode_person_transfer);
            }else{ //试用权益已用尽
                normalHolder.transfer.setImageResource(R.mipmap.recode_person_transfer_vip);
            }
        }else{ //试用权益关闭
            normalHolder.transfer.setImageResource(R.mipmap.recode_person_transfer_vip);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    private void bindData(final TTFlowViewHolder adViewHolder, TTNativeExpressAd ad) {
        // Every bound ad passes through bindDislike; only ads of that interaction type also get a
        // download listener.
        bindDislike(ad, true);
        // 4: download-type ad
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(adViewHolder, ad);
        }
    }
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {

    }
    private void bindDownloadListener(TTFlowViewHolder adViewHolder, TTNativeExpressAd ad) {
        // Each bind creates a fresh listener, and the map entry for the holder is overwritten at
        // the end, so earlier listeners for the same holder fail isValid and return early in every
        // callback.
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                // Set on the first active-download callback and kept for this listener's lifetime.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }

            private boolean isValid() {
                // Compared by identity, so only the newest listener registered for this holder
                // passes.
                return mTTAppDownloadListenerMap.get(adViewHolder) == this;
            }
        };
        //设置下载监听
        ad.setDownloadListener(downloadListener);
        mTTAppDownloadListenerMap.put(adViewHolder, downloadListener);
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10dp at density 1.25
        // gives 12.5 + 0.5 = 13.0, so 13.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemViewType(int position) {
        // Ad items are recognised by itemType 3; the channel read here is stored in mAdChannel, so
        // it holds the value of the last ad item asked about.
        if (ITEM_VIEW_TYPE_FLOW_AD == mList.get(position).getItemType()) {
            mAdChannel = mList.get(position).getAdChannel();
            return ITEM_VIEW_TYPE_FLOW_AD;

        } else {
            return ITEM_VIEW_TYPE_NORMAL;
        }
    }

    public void removeDataByPosition(int position) {
        // Out-of-range positions are ignored. After removal the rows from the removed index to the
        // end are rebound, e.g. removing index 2 of 5 items notifies range (2, 2), so their
        // captured items and positions refresh.
        if ((position >= 0) && (position < mList.size())) {
            mList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mList.size() - position);
        }
    }

    public void remove(RecodeFile file) {
        //移除一个对象
        //remove(Object o)为移除对象
        //remove(int index)为移除某个索引处的对象
        for (int i = 0; i < mList.size(); i++) {
            // indexOf and remove(Object) both match by equals, so the first equal element is
            // removed and its former index is notified.
            if (mList.contains(file)) {
                int index = mList.indexOf(file);
                mList.remove(file);//从集合（ArrayList）中删除指定的元素
                notifyItemRemoved(index);
            }
        }
    }

    /**
     * In onItemClick, type is 0 for a row tap and 1 for the transfer button; in onItemChildClick,
     * type is 1 for share and 2 for more.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<RecodeFile> empty, RecodeFile baseDate, int type);
        void onItemChildClick(int position, int type, RecodeFile baseDate);
    }

    /**
     * Redraws every row through notifyDataSetChanged.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    /**
     * Row holder for recordings; it also tells the swipe helper which view slides and how far.
     */
    class NormalHolder extends RecyclerView.ViewHolder  implements WeSwipeHelper.SwipeLayoutTypeCallBack {

        private LinearLayout normalItem;
        private TextView title;
        private ImageView img, iv_title_text_tag, btnMore, btnShare;
        private ImageView transfer, freeTry;
        private TextView size;
        private TextView duration;
        private TextView format;
        private TextView itemStr;
        private RelativeLayout slideItem;
        private TextView edit;
        private TextView delete;
        private FrameLayout mCheckBox;
        private TextView batchNo;

        public NormalHolder(View itemView) {
            super(itemView);
            normalItem = itemView.findViewById(R.id.normal_item_ll);
            title = itemView.findViewById(R.id.person_list_item_title);
            img = itemView.findViewById(R.id.person_list_item_img);
            transfer = itemView.findViewById(R.id.person_list_item_transfer);
            freeTry = itemView.findViewById(R.id.person_list_item_transfer_try);
            size = itemView.findViewById(R.id.person_list_item_size);
            duration = itemView.findViewById(R.id.person_list_item_duration);
            format = itemView.findViewById(R.id.person_list_item_format);
            itemStr = itemView.findViewById(R.id.person_list_item_str);
            slideItem = itemView.findViewById(R.id.slide_itemView);
            edit = itemView.findViewById(R.id.person_edit);
            delete = itemView.findViewById(R.id.person_delete);
            mCheckBox = itemView.findViewById(R.id.batch_deal_bg);
            batchNo = itemView.findViewById(R.id.batch_deal_no);
            btnShare = itemView.findViewById(R.id.btn_share);
            btnMore = itemView.findViewById(R.id.btn_more);
            iv_title_text_tag = itemView.findViewById(R.id.iv_title_text_tag);
        }

        /**
         * The swipe reveals 160dp converted by dip2px, e.g. 160 × 2.5 + 0.5 = 400.5, so 400 pixels
         * at density 2.5.
         */
        @Override
        public float getSwipeWidth() {
            //侧滑view的宽度
            return dip2px(context, 160);
        }

        /**
         * slideItem serves both as the layout to swipe and as the on-screen view.
         */
        @Override
        public View needSwipeLayout() {
            //侧滑view
            return slideItem;
        }

        @Override
        public View onScreenView() {
            return slideItem;
        }
    }

    private static class TTFlowViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout ttFlowItemContainer;
        TTFlowViewHolder(View itemView) {
            super(itemView);
        }
    }

    class GdtFlowViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout gdtFlowItemContainer;
        GdtFlowViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the item's id, its current position and the item itself; the adapter does not
     * remove the row on a delete tap.
     */
    public interface DeletedItemListener {
        void deleted(Long id, int position, RecodeFile recodeFile);
    }
    private int renamePosition;
    /**
     * Shared by every rename started from this adapter; only saveSuccess acts, removing the row at
     * renamePosition and posting a sticky Eve event carrying 10101.
     */
    private FileSaveCallback fileSaveCallback = new FileSaveCallback() {
        @Override
        public void saveFileName(String fileName) {

        }

        @Override
        public void saveSuccess() {
            removeDataByPosition(renamePosition);
            EveBusUtil.sendStickyEvent(new Eve<>(10101));
        }

        @Override
        public void cancel() {

        }
    };
    /**
     * Old rows are cleared first. notifyDataSetChanged runs on every call.
     */
    public void setData(List<RecodeFile> fileList) {
        if (mList != null) {
            mList.clear();
        }

        // A null or empty list leaves the adapter empty; items are copied into the existing list,
        // so the caller's list object is never kept as the backing list.
        if (fileList != null && fileList.size() > 0) {
            mList.addAll(fileList);
        }
        notifyDataSetChanged();
    }

    /**
     * Switching mode rebinds every row so checkboxes and transfer buttons swap at once.
     */
    public void setMode(int inShowBatch) {
        this.inShowBatch = inShowBatch;
        notifyDataSetChanged();
    }
}
