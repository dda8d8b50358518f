/*
 * Lists local Video entries, each row showing the display name and a thumbnail that Glide loads
 * from the video's file path. Tapping a row reports its position and the backing list to the
 * listener registered with setRecyclerItemClickListener. setData replaces the contents and
 * redraws; setClickPosition stores the given position and redraws. Each position has its own view
 * type, so holders are not reused across positions.
 */
package cn.galvofen.recorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.video.Video;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ImportByVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Initialised here and never reassigned, so the null checks on it in getItemCount and setData
     * always pass.
     */
    private List<Video> mList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnItemClickListene;
    public int clickPosition = -1;


    public ImportByVideoListAdapter(Context context) {
        this.context = context;
    }


    /**
     * 创建自定义监听器
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<Video> list);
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
        // The parent is passed with attachToRoot false so the row gets layout params from the
        // RecyclerView without being attached yet.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_local_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalHolder) {
            NormalHolder nHolder = (NormalHolder) holder;
            Video mAuditon = mList.get(position);
            nHolder.title.setText(mAuditon.getDisplayName());


            // A null or empty path skips the thumbnail load, leaving the image view as it was.
            String videoPicPath = mAuditon.getPath();
            if (!TextUtils.isEmpty(videoPicPath)) {
                // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk so
                // scrolling back reuses them; centerCrop fills the view and the launcher icon
                // shows until the load finishes.
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_launcher);  //加载成功之前占位图

                // asBitmap asks for a still image; for a local video path Glide decodes one frame
                // of the video as the thumbnail.
                Glide.with(context)
                        .asBitmap()  //没有指明.asBitmap()或者.asGif()那么既支持动图也支持静态图
                        .load(videoPicPath)
                        .apply(requestOptions)
                        .into(nHolder.img);
            }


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

    /**
     * dataList must be non-null here because size() is called on it directly; an empty list leaves
     * the rows cleared.
     */
    public void setData(List<Video> dataList) {
        if (mList != null) {
            mList.clear();
            if (dataList.size() > 0) {
                mList.addAll(dataList);
            }
            notifyDataSetChanged();
        }
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }


    /**
     * Caches the title and thumbnail views once per holder so binding does not search the view
     * tree again.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        private View NitemView;
        private TextView title;
        private ImageView img;

        public NormalHolder(View itemView) {
            super(itemView);
            this.NitemView = itemView;
            title = itemView.findViewById(R.id.video_title);
            img = itemView.findViewById(R.id.video_pic);
        }
    }


}
