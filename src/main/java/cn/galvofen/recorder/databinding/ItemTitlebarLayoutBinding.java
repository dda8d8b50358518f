/*
 * Gives typed access to the item_titlebar_layout views: a line view and a TitleBarView under a
 * LinearLayout root. The inflate overloads pass the root to bind, which finds both views by id.
 * bind throws a NullPointerException naming the first resource missing.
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

/**
 * 页面标题栏
 */
public final class ItemTitlebarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TitleBarView titleBar;

  private ItemTitlebarLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.line = line;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root is what gets bound. addView attaches it
    // afterwards, with a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_titlebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitlebarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The lookup result is cast to TitleBarView on assignment. A view of another class under
      // title_bar fails with ClassCastException instead of the missing-view error.
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ItemTitlebarLayoutBinding((LinearLayout) rootView, line, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
