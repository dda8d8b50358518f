/*
 * Inflates dialog_record_more_bottom and binds four TextView actions, btnCrop, btnDel, btnRename
 * and btnToText, under a LinearLayout root. Each inflate overload produces a root view and passes
 * it to bind. bind checks btn_crop, btn_del, btn_rename and btn_to_text in that order, then
 * constructs the binding only when none is missing.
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

/**
 * Holds only view references; attaching click handlers to the four buttons is left to whoever uses
 * the binding.
 */
public final class DialogRecordMoreBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCrop;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnRename;

  @NonNull
  public final TextView btnToText;

  private DialogRecordMoreBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCrop,
      @NonNull TextView btnDel, @NonNull TextView btnRename, @NonNull TextView btnToText) {
    this.rootView = rootView;
    this.btnCrop = btnCrop;
    this.btnDel = btnDel;
    this.btnRename = btnRename;
    this.btnToText = btnToText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordMoreBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is built without container layout params and must be
    // added somewhere by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordMoreBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root rather than parent. The branch
    // below adds it by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_record_more_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordMoreBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup jumps past the constructor to the throw. For example, a layout without
    // btn_rename stops after btn_del succeeds, and the message names btn_rename; btn_to_text is
    // never searched.
    missingId: {
      id = R.id.btn_crop;
      TextView btnCrop = rootView.findViewById(id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_del;
      TextView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      TextView btnRename = rootView.findViewById(id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btn_to_text;
      TextView btnToText = rootView.findViewById(id);
      if (btnToText == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all four lookups, so a layout with a missing button
      // reports that button even if its root is the wrong type.
      return new DialogRecordMoreBottomBinding((LinearLayout) rootView, btnCrop, btnDel, btnRename,
          btnToText);
    }
    // id holds the lookup that failed, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
