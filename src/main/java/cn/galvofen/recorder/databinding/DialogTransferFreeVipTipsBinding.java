/*
 * Binds the dialog_transfer_free_vip_tips layout: a RelativeLayout root with three TextViews and
 * two Buttons. inflate creates the tree and defers to bind, which finds each child by id in the
 * order message, message2, no, title, yes. Only when all five resolve does it build the binding;
 * the first missing one aborts with a NullPointerException naming it.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class DialogTransferFreeVipTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views already
   * checked for null.
   */
  private DialogTransferFreeVipTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView message, @NonNull TextView message2, @NonNull Button no,
      @NonNull TextView title, @NonNull Button yes) {
    this.rootView = rootView;
    this.message = message;
    this.message2 = message2;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferFreeVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferFreeVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than through the inflater, so the inflated
    // root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.dialog_transfer_free_vip_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferFreeVipTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Break targets this block, so a missing view skips straight past the constructor call to the
    // throw that follows the block.
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = rootView.findViewById(id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogTransferFreeVipTipsBinding((RelativeLayout) rootView, message, message2, no,
          title, yes);
    }
    // With message2 missing, id equals R.id.message2 at this point, and getResourceName turns it
    // into a name of the form package:id/message2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
