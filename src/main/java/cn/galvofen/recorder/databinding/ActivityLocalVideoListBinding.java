/*
 * Wraps the inflated local-video-list layout, holding a progress container, a list and a nested
 * title binding as typed final fields under a RelativeLayout root. inflate creates the tree and
 * delegates to bind, which looks up each child in order and throws at the first one missing. The
 * title area is located as a plain view and then wrapped by ItemPageTitleLayoutBinding.bind before
 * it is stored.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityLocalVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout progressBarLl;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding object, not a view. Its children are reached through it, and its root is the
   * top_layout child.
   */
  @NonNull
  public final ItemPageTitleLayoutBinding topLayout;

  private ActivityLocalVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout progressBarLl, @NonNull RecyclerView recyclerView,
      @NonNull ItemPageTitleLayoutBinding topLayout) {
    this.rootView = rootView;
    this.progressBarLl = progressBarLl;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout parameters on the layout's root are not applied until
    // placement.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns the new root, while a given parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_local_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar_ll;
      LinearLayout progressBarLl = (LinearLayout) rootView.findViewById(id);
      if (progressBarLl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // Fetched as a plain View and null-checked first, so a missing top layout reports its own ID
      // before the nested bind runs.
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      ItemPageTitleLayoutBinding binding_topLayout = ItemPageTitleLayoutBinding.bind(topLayout);

      // The root is cast to RelativeLayout, unlike the LinearLayout roots of several sibling
      // bindings, so this binding accepts only a tree whose root is of that type.
      return new ActivityLocalVideoListBinding((RelativeLayout) rootView, progressBarLl,
          recyclerView, binding_topLayout);
    }
    // Example: with progress_bar_ll and recycler_view found but top_layout absent, the message
    // names top_layout, and ItemPageTitleLayoutBinding.bind is not called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
