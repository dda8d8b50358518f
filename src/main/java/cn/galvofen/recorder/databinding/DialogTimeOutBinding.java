/*
 * Binds the dialog_time_out layout: its RelativeLayout root, a nested RelativeLayout found by the
 * id dialog, an ImageButton, two Buttons, two TextViews and an ImageView. The tree comes from an
 * inflate overload or from a caller, and bind checks all seven ids before constructing. A missing
 * child ends in a NullPointerException naming it, and a root of another type ends in a
 * ClassCastException.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class DialogTimeOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final Button left;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button right;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topPic;

  private DialogTimeOutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton close,
      @NonNull RelativeLayout dialog, @NonNull Button left, @NonNull TextView message,
      @NonNull Button right, @NonNull TextView title, @NonNull ImageView topPic) {
    this.rootView = rootView;
    this.close = close;
    this.dialog = dialog;
    this.left = left;
    this.message = message;
    this.right = right;
    this.title = title;
    this.topPic = topPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so whichever check breaks out leaves id
      // naming the view that was not found.
      id = R.id.close;
      // findViewById returns a generic type, so assigning to ImageButton casts; a view of another
      // class under this id throws ClassCastException rather than reaching the null check.
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog;
      RelativeLayout dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.left;
      Button left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right;
      Button right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_pic;
      ImageView topPic = rootView.findViewById(id);
      if (topPic == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the root cast is the one step left that can
      // still fail.
      return new DialogTimeOutBinding((RelativeLayout) rootView, close, dialog, left, message,
          right, title, topPic);
    }
    // Example: if top_pic is the only missing view, the six earlier lookups succeed and the
    // exception names top_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
