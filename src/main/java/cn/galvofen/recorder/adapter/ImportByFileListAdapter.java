/*
 * Lists local Audio files, each row showing name, formatted size, formatted duration and format,
 * plus an action text whose label depends on the import type: 1 shows the cut label, any other
 * value the to-text label. Tapping the action text or the row calls the same listener with the row
 * position and the backing list. setImportType does not redraw, so it should be called before
 * setData, whose notifyDataSetChanged rebinds every row with the new label. setClickPosition
 * stores the given position and redraws.
 */
package cn.galvofen.recorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.audio.Audio;
import cn.galvofen.recorder.utils.FileTools;

import java.util.ArrayList;
import java.util.List;

public class ImportByFileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Filled only by copying in setData, so the caller's list is not kept.
     */
    private List<Audio> mList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnItemClickListene;
    public int clickPosition = -1;
    /**
     * Defaults to 0, which binds the to-text label until setImportType(1) is called.
     */
    private int mImportType;


    public ImportByFileListAdapter(Context context) {
        this.context = context;
    }


    /**
     * 创建自定义监听器
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<Audio> list);
    }

    /**
     * 暴露对外的方法，设置item的点击事件监听器
     *
     * @param listener 传递进来的自定义的监听器对象
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListene = listener;
    }


    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // RecyclerView without attaching it yet.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_local_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalHolder) {
            NormalHolder nHolder = (NormalHolder) holder;
            Audio mAuditon = mList.get(position);
            nHolder.title.setText(mAuditon.getDisplayName());
            // FileTools turns the raw size and duration values into display strings before they
            // reach the text views.
            nHolder.size.setText(FileTools.getInstance().formatFileSize(mAuditon.getSize()));
            nHolder.duration.setText(FileTools.getInstance().formatTime(mAuditon.getDuration()));
            nHolder.format.setText(mAuditon.getFormat());

            // Example: setImportType(1) followed by setData shows "裁剪" on every row; with 0 or 2
            // each row shows "转文字".
            if (1 == mImportType) {
                nHolder.transfer.setText("裁剪");
            } else {
                nHolder.transfer.setText("转文字");
            }

            // The action text and the row share one callback, so the listener cannot tell which of
            // the two was tapped.
            nHolder.transfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListene != null) {
                        mOnItemClickListene.onItemClick(position, mList);
                    }
                }
            });

            // Null check keeps clicks harmless before a listener is registered; the field is read
            // at click time, not at bind time.
            nHolder.NitemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListene != null) {
                        mOnItemClickListene.onItemClick(position, mList);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setData(List<Audio> dataList) {
        if (mList != null) {
            mList.clear();
        }
        // Null or empty input leaves the list cleared; otherwise every entry is copied in before
        // the full redraw.
        if (dataList != null && dataList.size() > 0) {
            mList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    /**
     * Only stores the value; rows already on screen keep their old label until the next rebind,
     * such as from setData or setClickPosition.
     */
    public void setImportType(int importType) {
        this.mImportType = importType;

    }


    /**
     * Looks up each child view once at creation so rebinding a recycled row skips the view-tree
     * search.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        private View NitemView;
        private TextView title;
        private ImageView img;
        private TextView transfer;
        private TextView size;
        private TextView duration;
        private TextView format;

        public NormalHolder(View itemView) {
            super(itemView);
            this.NitemView = itemView;
            title = itemView.findViewById(R.id.person_list_item_title);
            img = itemView.findViewById(R.id.person_list_item_img);
            transfer = itemView.findViewById(R.id.person_list_item_transfer);
            size = itemView.findViewById(R.id.person_list_item_size);
            duration = itemView.findViewById(R.id.person_list_item_duration);
            format = itemView.findViewById(R.id.person_list_item_format);
        }
    }
}
