/*
 * Binds the feedback_info_head layout: a LinearLayout root with a CircleImageView, a nested
 * LinearLayout and two TextViews, each found by id. inflate creates the tree and hands it to bind,
 * which looks up civ_headline, ll_head, tv_chat_time and tv_content in that order and builds the
 * binding only when all four exist. The first missing id aborts with a NullPointerException naming
 * it, so a returned binding never holds a null view.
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

public final class FeedbackInfoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeadline;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvChatTime;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances are created only by bind after all four views pass the null check.
   */
  private FeedbackInfoHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeadline, @NonNull LinearLayout llHead,
      @NonNull TextView tvChatTime, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.civHeadline = civHeadline;
    this.llHead = llHead;
    this.tvChatTime = tvChatTime;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root, for
    // example in a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackInfoHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.civ_headline;
      // Assigning to CircleImageView casts the generic result of findViewById; a plain ImageView
      // under this id would throw ClassCastException here rather than reach the null check.
      CircleImageView civHeadline = rootView.findViewById(id);
      if (civHeadline == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = rootView.findViewById(id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FeedbackInfoHeadBinding((LinearLayout) rootView, civHeadline, llHead, tvChatTime,
          tvContent);
    }
    // Example: if only tv_chat_time is missing, the first two lookups succeed, id stays
    // R.id.tv_chat_time and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
