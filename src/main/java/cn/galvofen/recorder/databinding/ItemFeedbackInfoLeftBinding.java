/*
 * Holds the LinearLayout root inflated from R.layout.item_feedback_info_left with its
 * CircleImageView and two TextView children as fields. Both inflate overloads inflate that layout
 * and pass the root to bind, which can also wrap a view inflated elsewhere. bind looks up each
 * child by ID and is the only caller of the private constructor, so an instance exists only if all
 * three children were found.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedbackInfoLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civFeedinfoHeadline;

  @NonNull
  public final TextView tvFeedinfoChatTime;

  @NonNull
  public final TextView tvFeedinfoContent;

  private ItemFeedbackInfoLeftBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civFeedinfoHeadline, @NonNull TextView tvFeedinfoChatTime,
      @NonNull TextView tvFeedinfoContent) {
    this.rootView = rootView;
    this.civFeedinfoHeadline = civFeedinfoHeadline;
    this.tvFeedinfoChatTime = tvFeedinfoChatTime;
    this.tvFeedinfoContent = tvFeedinfoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackInfoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackInfoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies the root's layout params here. Attaching by hand below keeps root as
    // the inflated layout rather than the parent, which is what bind needs. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_info_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackInfoLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the first child not found; for
      // example, a missing tv_feedinfo_chat_time is reported and tv_feedinfo_content is never
      // searched.
      id = R.id.civ_feedinfo_headline;
      CircleImageView civFeedinfoHeadline = rootView.findViewById(id);
      if (civFeedinfoHeadline == null) {
        break missingId;
      }

      id = R.id.tv_feedinfo_chat_time;
      TextView tvFeedinfoChatTime = rootView.findViewById(id);
      if (tvFeedinfoChatTime == null) {
        break missingId;
      }

      id = R.id.tv_feedinfo_content;
      TextView tvFeedinfoContent = rootView.findViewById(id);
      if (tvFeedinfoContent == null) {
        break missingId;
      }

      return new ItemFeedbackInfoLeftBinding((LinearLayout) rootView, civFeedinfoHeadline,
          tvFeedinfoChatTime, tvFeedinfoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
