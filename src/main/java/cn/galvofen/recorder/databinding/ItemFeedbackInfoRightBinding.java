/*
 * Wraps the LinearLayout root of R.layout.item_feedback_info_right and exposes its CircleImageView
 * and its two TextViews as final fields. Callers either use one of the inflate overloads, which
 * both end in bind, or call bind on an existing view. bind finds each child by ID and throws
 * instead of constructing when any is missing.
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

public final class ItemFeedbackInfoRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civFeedinfoHeadline;

  @NonNull
  public final TextView tvFeedinfoChatTime;

  @NonNull
  public final TextView tvFeedinfoContent;

  private ItemFeedbackInfoRightBinding(@NonNull LinearLayout rootView,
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
  public static ItemFeedbackInfoRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackInfoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's own root rather than parent.
    // Parent still provides the root's layout params, and the root is added to it manually
    // afterwards.
    View root = inflater.inflate(R.layout.item_feedback_info_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackInfoRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, leaving id set to that child's ID.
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemFeedbackInfoRightBinding((LinearLayout) rootView, civFeedinfoHeadline,
          tvFeedinfoChatTime, tvFeedinfoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
