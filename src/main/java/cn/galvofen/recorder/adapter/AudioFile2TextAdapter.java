/*
 * Shows text segments as editable rows with an optional start time. clickTime and setEdit change
 * flags that apply to the whole adapter, and notifyDataSetChanged rebinds every row so convert
 * picks them up. Each holder gets one TextWatcher when it is created. The watcher finds its row
 * from the holder's current position, so a reused view writes to the segment it now shows.
 */
package cn.galvofen.recorder.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.entity.RecodeFileTimeEntity;
import cn.galvofen.recorder.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per text segment. The selected segment (the one playing) is highlighted, clickTime shows
 * each timed segment's start, and setEdit makes the text editable, edits being written back to
 * the segment.
 */
public class AudioFile2TextAdapter extends BaseQuickAdapter<RecodeFileTimeEntity, BaseViewHolder> {
    /**
     * Read in convert to decide whether timed rows show their start time.
     */
    private boolean isShowTime;
    /**
     * Read in convert to enable the text field and in the watcher to allow write-back.
     */
    private boolean isEdit;

    public AudioFile2TextAdapter() {
        super(R.layout.item_audiofile_2_text);
    }

    public void clickTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
        notifyDataSetChanged();
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        EditText etContent = holder.getView(R.id.et_item_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Subtracting the header count turns the adapter position into a data index. With
                // one header, position 3 is getData() index 2. An unbound holder gives -1, which
                // the range check below rejects.
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                // convert's setText also triggers this watcher. In view mode the isEdit check
                // skips the write; in edit mode it writes back the same text.
                if (isEdit && position >= 0 && position < getData().size()) {
                    getData().get(position).setContent(s.toString());
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecodeFileTimeEntity item) {
        EditText etContent = holder.getView(R.id.et_item_content);
        // This setText also triggers the watcher added in onItemViewHolderCreated.
        etContent.setText(item.getContent());
        etContent.setEnabled(isEdit);
        // Boolean.TRUE.equals treats a null select flag as not selected.
        etContent.setTextColor(ContextCompat.getColor(getContext(),
                Boolean.TRUE.equals(item.getSelect()) ? R.color.txt_right : R.color.color_323232));
        // A start time of -1 marks a segment without timing.
        boolean showTime = isShowTime && item.getStartTime() >= 0;
        holder.setGone(R.id.tv_item_time, !showTime);
        if (showTime) {
            // The start time is formatted by TimeUtil.long2StringTime.
            holder.setText(R.id.tv_item_time, TimeUtil.getInstance().long2StringTime(item.getStartTime()));
        }
    }
}
