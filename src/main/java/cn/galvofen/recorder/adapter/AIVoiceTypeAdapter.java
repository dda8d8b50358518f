/*
 * Shows a list of AIVoiceType entries, each as an image loaded from the entry's drawable resource
 * id plus a title text. Callers fill it with setData, register a listener with
 * setRecyclerItemClickListener, and call setClickPosition to mark the chosen entry and whether
 * playback is running; both setters redraw every row through notifyDataSetChanged. Tapping a row's
 * image reports that row's position and the backing list to the listener. The chosen row shows its
 * hover image, and while mIsPlay is true the images of the other rows are disabled.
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
import cn.galvofen.recorder.entity.AIVoiceType;

import java.util.ArrayList;
import java.util.List;

public class AIVoiceTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Owned by the adapter: setData copies entries into it rather than keeping the caller's list,
     * so later edits to the caller's list do not show until setData runs again.
     */
    private List<AIVoiceType> mList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnItemClickListene;
    /**
     * Position of the highlighted row; -1 matches no position, so nothing is highlighted until
     * setClickPosition is called.
     */
    public int clickPosition = -1;

    /**
     * When true, onBindViewHolder disables the image of every row except clickPosition.
     */
    public boolean mIsPlay;


    public AIVoiceTypeAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * 创建自定义监听器
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<AIVoiceType> list);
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
        // Since the recycled pool is keyed by view type, a holder created for one position is not
        // reused for another.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ai_voice_catogory, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            NormalHolder nHolder = (NormalHolder) holder;
            // getRId supplies a drawable resource id, resolved here through the stored Context.
            AIVoiceType aiVoicType = mList.get(position);
            nHolder.voiceTypePic.setImageDrawable(mContext.getDrawable(aiVoicType.getRId()));
            nHolder.title.setText(aiVoicType.getName());

            nHolder.voiceTypePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListene != null) {
                        // Passes the adapter's own list, not a copy, so the listener sees its
                        // current contents.
                        mOnItemClickListene.onItemClick(position, mList);
                    }
                }
            });

            // Example: after setClickPosition(2, true), row 2 shows hoverPic while rows 0, 1, 3
            // and on hide it and get disabled images; setClickPosition(2, false) enables those
            // images again.
            if (clickPosition == position) {
                nHolder.hoverPic.setVisibility(View.VISIBLE);
            } else {
                nHolder.hoverPic.setVisibility(View.GONE);
                if (mIsPlay) {
                    nHolder.voiceTypePic.setEnabled(false);
                } else {
                    nHolder.voiceTypePic.setEnabled(true);
                }

            }

        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Clears first, then copies only non-empty input, so null or an empty list leaves the adapter
     * empty.
     */
    public void setData(List<AIVoiceType> dataList) {
        if (mList != null) {
            mList.clear();
        }
        if (dataList != null && dataList.size() > 0) {
            mList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Both values are stored before the single redraw, so every row is rebound against the same
     * selection and play state.
     */
    public void setClickPosition(int clickPosition, boolean mIsPlay) {
        this.clickPosition = clickPosition;
        this.mIsPlay = mIsPlay;
        notifyDataSetChanged();
    }


    class NormalHolder extends RecyclerView.ViewHolder {
        private View item;
        private TextView title;
        private ImageView voiceTypePic;
        private ImageView hoverPic;

        public NormalHolder(View itemView) {
            super(itemView);
            this.item = itemView;
            voiceTypePic = itemView.findViewById(R.id.item_voice_type_pic);
            hoverPic = itemView.findViewById(R.id.item_voice_type_hover_pic);
            title = itemView.findViewById(R.id.item_voice_type_title);
        }
    }
}
