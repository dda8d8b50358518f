/*
 * Gives typed access to the views of the item_message_notice layout: a circular avatar, a content
 * text and a time text for the customer side and for the user side, plus a read indicator view.
 * The inflate overloads create the layout and pass its root to bind. bind finds each required
 * child by id before it calls the private constructor, so a returned instance never holds a
 * missing view. If a child is missing, bind throws a NullPointerException naming that view's
 * resource.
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

public final class ItemMessageNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type ends
   * in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civCustomerHeadline;

  @NonNull
  public final CircleImageView civUserHeadline;

  @NonNull
  public final TextView tvCustomerChatContent;

  @NonNull
  public final TextView tvCustomerChatTime;

  @NonNull
  public final TextView tvUserChatContent;

  @NonNull
  public final TextView tvUserChatTime;

  @NonNull
  public final View viewRead;

  private ItemMessageNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civCustomerHeadline, @NonNull CircleImageView civUserHeadline,
      @NonNull TextView tvCustomerChatContent, @NonNull TextView tvCustomerChatTime,
      @NonNull TextView tvUserChatContent, @NonNull TextView tvUserChatTime,
      @NonNull View viewRead) {
    this.rootView = rootView;
    this.civCustomerHeadline = civCustomerHeadline;
    this.civUserHeadline = civUserHeadline;
    this.tvCustomerChatContent = tvCustomerChatContent;
    this.tvCustomerChatTime = tvCustomerChatTime;
    this.tvUserChatContent = tvUserChatContent;
    this.tvUserChatTime = tvUserChatTime;
    this.viewRead = viewRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because attaching inside the inflater would return the parent
    // instead of the layout root. Passing parent still gives the root matching layout params.
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the first view not found
    // and skips the rest. For example, if tv_user_chat_time and view_read are both absent, the
    // error names tv_user_chat_time.
    missingId: {
      id = R.id.civ_customer_headline;
      CircleImageView civCustomerHeadline = rootView.findViewById(id);
      if (civCustomerHeadline == null) {
        break missingId;
      }

      id = R.id.civ_user_headline;
      CircleImageView civUserHeadline = rootView.findViewById(id);
      if (civUserHeadline == null) {
        break missingId;
      }

      id = R.id.tv_customer_chat_content;
      TextView tvCustomerChatContent = rootView.findViewById(id);
      if (tvCustomerChatContent == null) {
        break missingId;
      }

      id = R.id.tv_customer_chat_time;
      TextView tvCustomerChatTime = rootView.findViewById(id);
      if (tvCustomerChatTime == null) {
        break missingId;
      }

      id = R.id.tv_user_chat_content;
      TextView tvUserChatContent = rootView.findViewById(id);
      if (tvUserChatContent == null) {
        break missingId;
      }

      id = R.id.tv_user_chat_time;
      TextView tvUserChatTime = rootView.findViewById(id);
      if (tvUserChatTime == null) {
        break missingId;
      }

      id = R.id.view_read;
      View viewRead = rootView.findViewById(id);
      if (viewRead == null) {
        break missingId;
      }

      return new ItemMessageNoticeBinding((LinearLayout) rootView, civCustomerHeadline,
          civUserHeadline, tvCustomerChatContent, tvCustomerChatTime, tvUserChatContent,
          tvUserChatTime, viewRead);
    }
    // Yields the full resource name, e.g. cn.galvofen.recorder:id/view_read, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
