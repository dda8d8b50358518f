/*
 * Binds the item_audio_cut_list layout, a RelativeLayout holding a Button, a LinearLayout and a
 * RelativeLayout container, an ImageView and four TextViews, so an item's views are held after one
 * set of lookups. inflate produces the tree and passes it to bind. bind fetches eight children by
 * id in a fixed order and breaks to a single error path on the first null. Otherwise it passes the
 * cast root and all children to the private constructor. The fields are final, so a binding cannot
 * be pointed at other views once built.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemAudioCutListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is non-null once constructed, because bind returns an instance only after
     * every lookup has succeeded.
     */
    @NonNull
    public final Button cutBtn;

    @NonNull
    public final LinearLayout normalItemLl;

    @NonNull
    public final TextView personListItemDuration;

    @NonNull
    public final TextView personListItemFormat;

    @NonNull
    public final ImageView personListItemImg;

    @NonNull
    public final TextView personListItemSize;

    @NonNull
    public final TextView personListItemTitle;

    @NonNull
    public final RelativeLayout slideItemView;

    private ItemAudioCutListBinding(@NonNull RelativeLayout rootView, @NonNull Button cutBtn,
            @NonNull LinearLayout normalItemLl, @NonNull TextView personListItemDuration,
            @NonNull TextView personListItemFormat, @NonNull ImageView personListItemImg,
            @NonNull TextView personListItemSize, @NonNull TextView personListItemTitle,
            @NonNull RelativeLayout slideItemView) {
        this.rootView = rootView;
        this.cutBtn = cutBtn;
        this.normalItemLl = normalItemLl;
        this.personListItemDuration = personListItemDuration;
        this.personListItemFormat = personListItemFormat;
        this.personListItemImg = personListItemImg;
        this.personListItemSize = personListItemSize;
        this.personListItemTitle = personListItemTitle;
        this.slideItemView = slideItemView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioCutListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioCutListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_audio_cut_list, parent, false);
        // A true attachToParent requires a non-null parent; the root is added only after
        // inflation, and bind then runs on the attached tree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioCutListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.cut_btn;
            // The result is cast to Button by the assignment; a view with this id that is not a
            // Button throws ClassCastException instead of reaching the null check.
            Button cutBtn = rootView.findViewById(id);
            if (cutBtn == null) {
                break missingId;
            }

            id = R.id.normal_item_ll;
            LinearLayout normalItemLl = rootView.findViewById(id);
            if (normalItemLl == null) {
                break missingId;
            }

            id = R.id.person_list_item_duration;
            TextView personListItemDuration = rootView.findViewById(id);
            if (personListItemDuration == null) {
                break missingId;
            }

            id = R.id.person_list_item_format;
            TextView personListItemFormat = rootView.findViewById(id);
            if (personListItemFormat == null) {
                break missingId;
            }

            id = R.id.person_list_item_img;
            ImageView personListItemImg = rootView.findViewById(id);
            if (personListItemImg == null) {
                break missingId;
            }

            id = R.id.person_list_item_size;
            TextView personListItemSize = rootView.findViewById(id);
            if (personListItemSize == null) {
                break missingId;
            }

            id = R.id.person_list_item_title;
            TextView personListItemTitle = rootView.findViewById(id);
            if (personListItemTitle == null) {
                break missingId;
            }

            id = R.id.slide_itemView;
            RelativeLayout slideItemView = rootView.findViewById(id);
            if (slideItemView == null) {
                break missingId;
            }

            // The root cast to RelativeLayout comes last, so a wrong root type surfaces only when
            // all eight children exist.
            return new ItemAudioCutListBinding((RelativeLayout) rootView, cutBtn, normalItemLl,
                    personListItemDuration, personListItemFormat, personListItemImg,
                    personListItemSize, personListItemTitle, slideItemView);
        }
        // Only the first missing id is reported: if person_list_item_size and cut_btn are both
        // absent, the break happens at cut_btn and the message ends in id/cut_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
