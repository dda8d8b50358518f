/*
 * Lists RecodeFile recordings, each row showing display name, duration, size and format, with a
 * cut button. Tapping the row and tapping its cut button both call the same listener with the
 * row's position and the backing list, so the listener gets identical arguments for either.
 * setData replaces the contents and redraws; setClickPosition stores the given position and
 * redraws. The listener is read at click time, so it can be registered before or after the data is
 * set.
 */
package cn.galvofen.recorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.entity.RecodeFile;

import java.util.ArrayList;
import java.util.List;

public class AudioCutListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Filled only by copying in setData; the caller's list is never kept, so it can be changed
     * afterwards without affecting the rows.
     */
    private List<RecodeFile> mList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnItemClickListene;
    public int clickPosition = -1;


    public AudioCutListAdapter(Context context) {
        this.context = context;
    }


    /**
     * 创建自定义监听器
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<RecodeFile> list);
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
        // Example: five recordings give view types 0 to 4, one per row.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row get layout params from the
        // RecyclerView while leaving attachment to the RecyclerView.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_audio_cut_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            NormalHolder nHolder = (NormalHolder) holder;
            // Looks the item up by the holder's adapter position, while both click handlers below
            // report the position argument.
            RecodeFile mAuditon = mList.get(holder.getAdapterPosition());
            nHolder.title.setText(mAuditon.getDisplayName());
            nHolder.duration.setText(mAuditon.getDuration());
            nHolder.size.setText(mAuditon.getSize());
            nHolder.format.setText(mAuditon.getFormat());

            // Null check lets rows be bound before any listener is registered; clicks then do
            // nothing.
            nHolder.NitemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListene != null) {
                        mOnItemClickListene.onItemClick(position, mList);
                    }
                }
            });

            // Same callback as the row click, so the cut button and the row lead to the same
            // listener action.
            nHolder.cut.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Null or empty input leaves the list cleared; otherwise every entry is copied in before one
     * full redraw.
     */
    public void setData(List<RecodeFile> dataList) {
        if (mList != null) {
            mList.clear();
        }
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
     * Finds each child view once when the holder is created, so binding does not search the view
     * tree again for recycled rows.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        private View NitemView;
        private TextView title;
        private ImageView img;
        private TextView size;
        private TextView duration;
        private TextView format;
        private Button cut;

        public NormalHolder(View itemView) {
            super(itemView);
            this.NitemView = itemView;
            title = itemView.findViewById(R.id.person_list_item_title);
            img = itemView.findViewById(R.id.person_list_item_img);
            size = itemView.findViewById(R.id.person_list_item_size);
            duration = itemView.findViewById(R.id.person_list_item_duration);
            format = itemView.findViewById(R.id.person_list_item_format);
            cut = itemView.findViewById(R.id.cut_btn);

        }
    }


}
