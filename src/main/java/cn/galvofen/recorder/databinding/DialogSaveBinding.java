/*
 * Inflates dialog_save and binds a title TextView, cancel and save Buttons, and an EditText for
 * the file name, all under a LinearLayout root. Both inflate overloads pass the root to bind. bind
 * looks up dialog_name, dig_cancelBtn, dig_edit_filename and dig_saveBtn in that order and
 * constructs the binding only if all four are present, otherwise it throws naming the first one
 * missing.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * Views are typed more narrowly than TextView where the layout uses Button or EditText, and each
 * typed lookup in bind depends on the layout keeping those view classes.
 */
public final class DialogSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogName;

  @NonNull
  public final Button digCancelBtn;

  /**
   * Typed as EditText, so the view with id dig_edit_filename must be an EditText or a subclass. A
   * plain TextView there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText digEditFilename;

  @NonNull
  public final Button digSaveBtn;

  private DialogSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogName,
      @NonNull Button digCancelBtn, @NonNull EditText digEditFilename,
      @NonNull Button digSaveBtn) {
    this.rootView = rootView;
    this.dialogName = dialogName;
    this.digCancelBtn = digCancelBtn;
    this.digEditFilename = digEditFilename;
    this.digSaveBtn = digSaveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the view has no container layout params until the caller adds
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the layout root. The branch below attaches by
    // hand and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups follow the order dialog_name, dig_cancelBtn, dig_edit_filename, dig_saveBtn. A
    // layout missing both buttons reports dig_cancelBtn, since the block exits before dig_saveBtn
    // is tried.
    missingId: {
      id = R.id.dialog_name;
      TextView dialogName = rootView.findViewById(id);
      if (dialogName == null) {
        break missingId;
      }

      id = R.id.dig_cancelBtn;
      Button digCancelBtn = rootView.findViewById(id);
      if (digCancelBtn == null) {
        break missingId;
      }

      id = R.id.dig_edit_filename;
      EditText digEditFilename = rootView.findViewById(id);
      if (digEditFilename == null) {
        break missingId;
      }

      id = R.id.dig_saveBtn;
      Button digSaveBtn = rootView.findViewById(id);
      if (digSaveBtn == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The LinearLayout cast comes last, so a
      // missing view is always reported first.
      return new DialogSaveBinding((LinearLayout) rootView, dialogName, digCancelBtn,
          digEditFilename, digSaveBtn);
    }
    // id is the failing lookup here, and its resource name makes the exception identify which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
