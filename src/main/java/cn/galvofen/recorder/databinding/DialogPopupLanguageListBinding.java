/*
 * Inflates dialog_popup_language_list, whose LinearLayout root must contain a RecyclerView with id
 * rlv_list, and exposes that list as rlvList. Both inflate overloads hand the new root to bind,
 * which does the single lookup and either builds the binding or throws.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class DialogPopupLanguageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing here sets an adapter or layout manager on this list; the binding only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView rlvList;

  private DialogPopupLanguageListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes layout params. A true flag adds the view
    // afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupLanguageListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException, not later at getRoot.
      return new DialogPopupLanguageListBinding((LinearLayout) rootView, rlvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
