/*
 * Binds the activity_recode2txt_edit layout, whose root is a LinearLayout, to a RecyclerView and a
 * nested ItemPageTitleLayoutBinding for the view with id top_layout. inflate inflates the layout
 * and passes it to bind. bind resolves both ids in order, wraps the second in its own binding, and
 * then builds the instance.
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

public final class ActivityRecode2txtEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvContentList;

  /**
   * Holds the nested binding, so views under top_layout are reached through this object.
   */
  @NonNull
  public final ItemPageTitleLayoutBinding topLayout;

  private ActivityRecode2txtEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvContentList, @NonNull ItemPageTitleLayoutBinding topLayout) {
    this.rootView = rootView;
    this.rlvContentList = rlvContentList;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecode2txtEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecode2txtEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_recode2txt_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecode2txtEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rlv_content_list;
      RecyclerView rlvContentList = rootView.findViewById(id);
      if (rlvContentList == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // Only checked for presence here, as a plain View; its contents are left to
      // ItemPageTitleLayoutBinding.bind, which is reached only when this lookup is non-null.
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      ItemPageTitleLayoutBinding binding_topLayout = ItemPageTitleLayoutBinding.bind(topLayout);

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // even though both lookups succeeded.
      return new ActivityRecode2txtEditBinding((LinearLayout) rootView, rlvContentList,
          binding_topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
