/*
 * Wraps the view tree of the dialog_sign_update layout and gives typed access to its
 * RelativeLayout root and six child views. Either inflate overload builds the tree and hands it to
 * bind, or a caller can pass an already inflated tree to bind directly. bind looks up every child
 * by id and constructs the binding only when all six are found; otherwise it throws, so a returned
 * binding never holds a null view.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class DialogSignUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogSignUpdateBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtContent,
      @NonNull TextView tvConfirm, @NonNull TextView tvDelete, @NonNull TextView tvDes,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left detached, which
    // suits a dialog that sets its own content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout params for the root;
    // attaching is done separately below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_sign_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even after
      // every child id was found.
      return new DialogSignUpdateBinding((RelativeLayout) rootView, edtContent, tvConfirm,
          tvDelete, tvDes, tvTitle, viewLine);
    }
    // Reached only through a break, with id holding the first failed lookup: if tv_confirm and
    // tv_des are both absent, id is R.id.tv_confirm and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
