/*
 * Gives typed access to the views of the item_page_title_layout header: a back container, the page
 * name text, a relative header layout and a top-right button. Inflation goes through bind, which
 * looks up each child by id. It throws a NullPointerException with the resource name of the first
 * one it cannot find.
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

/**
 * 页面标题栏
 */
public final class ItemPageTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  /**
   * The same object as rootView; bind takes it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView pageNameTv;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final Button topRightBtn;

  private ItemPageTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull LinearLayout llHeader, @NonNull TextView pageNameTv,
      @NonNull RelativeLayout rlHead, @NonNull Button topRightBtn) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.pageNameTv = pageNameTv;
    this.rlHead = rlHead;
    this.topRightBtn = topRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. addView attaches it afterwards and needs
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_page_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // No id is set for this step because it does no lookup. If the root is another type, the
      // cast to LinearLayout fails with ClassCastException, not the missing-view error.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.page_name_tv;
      TextView pageNameTv = rootView.findViewById(id);
      if (pageNameTv == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.top_right_btn;
      Button topRightBtn = rootView.findViewById(id);
      if (topRightBtn == null) {
        break missingId;
      }

      return new ItemPageTitleLayoutBinding((LinearLayout) rootView, ivBack, llHeader, pageNameTv,
          rlHead, topRightBtn);
    }
    // id still holds the value from the failed step, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
