/*
 * Holds direct references to the views of the activity_browser layout, so callers do not have to
 * look them up again. Callers get an instance from inflate, which builds the view tree and hands
 * it to bind, or by calling bind on a tree that already exists. bind finds each required view by
 * ID and builds the object only after all of them are found.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.TitleBarView;

public final class ActivityBrowserBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, returned by getRoot. bind casts the root to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityBrowserBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llRoot, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.line = line;
    this.llRoot = llRoot;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it. Passing false keeps
    // inflate returning the new root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityBrowserBinding((LinearLayout) rootView, line, llRoot, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
