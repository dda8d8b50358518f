/*
 * Binds the dialog_transfer_size_limited layout: a RelativeLayout root plus nine children, namely
 * two nested RelativeLayouts, a LinearLayout, four TextViews and two Buttons. Either inflate
 * overload builds the tree and passes it to bind; callers may also bind a tree they built. bind
 * resolves the nine ids in a fixed order and constructs the binding only if all are present, so
 * every public field is non-null once an instance exists. The first missing id becomes a
 * NullPointerException message, and a root of the wrong type becomes a ClassCastException.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class DialogTransferSizeLimitedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView, so the view found under R.id.close in this layout must be a TextView or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final Button left;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final Button right;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topTitleRl;

  /**
   * Private; only bind calls it, and only after all nine lookups returned non-null views.
   */
  private DialogTransferSizeLimitedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView close, @NonNull LinearLayout contentLl, @NonNull RelativeLayout dialog,
      @NonNull Button left, @NonNull TextView message, @NonNull TextView message2,
      @NonNull Button right, @NonNull TextView title, @NonNull RelativeLayout topTitleRl) {
    this.rootView = rootView;
    this.close = close;
    this.contentLl = contentLl;
    this.dialog = dialog;
    this.left = left;
    this.message = message;
    this.message2 = message2;
    this.right = right;
    this.title = title;
    this.topTitleRl = topTitleRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferSizeLimitedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferSizeLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the next step attaches, and attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_transfer_size_limited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferSizeLimitedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the order of the fields; if content_ll and right are both missing, only
    // content_ll is reported because the block is left at the first null.
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.dialog;
      // findViewById also tests the root view itself, so this lookup can return the root if the
      // root carries the id dialog.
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

      id = R.id.message2;
      TextView message2 = rootView.findViewById(id);
      if (message2 == null) {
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

      id = R.id.top_title_rl;
      RelativeLayout topTitleRl = rootView.findViewById(id);
      if (topTitleRl == null) {
        break missingId;
      }

      // The last step that can fail: the root cast requires a RelativeLayout.
      return new DialogTransferSizeLimitedBinding((RelativeLayout) rootView, close, contentLl,
          dialog, left, message, message2, right, title, topTitleRl);
    }
    // getResourceName maps the failed id to a name like package:id/top_title_rl, giving a readable
    // message rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
