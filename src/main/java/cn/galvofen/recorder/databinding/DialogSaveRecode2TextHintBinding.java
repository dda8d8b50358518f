/*
 * Inflates dialog_save_recode_2_text_hint and binds its cancel and confirm Buttons under a
 * LinearLayout root. Every inflate path ends in bind, which checks btn_cancel and then btn_confirm
 * and builds the binding only when both exist.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class DialogSaveRecode2TextHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Private and reached only from bind, which guarantees both buttons are non-null before they are
   * stored.
   */
  private DialogSaveRecode2TextHintBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveRecode2TextHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached and without container layout params; the caller decides where
    // getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveRecode2TextHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root. When attachToParent is true the
    // view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_recode_2_text_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveRecode2TextHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If btn_cancel is missing the block exits at once and btn_confirm is never searched, so only
    // btn_cancel is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing button is reported ahead of
      // a wrong root type.
      return new DialogSaveRecode2TextHintBinding((LinearLayout) rootView, btnCancel, btnConfirm);
    }
    // Resolves the failing id to its resource name so the exception message names the absent
    // button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
