/*
 * Wraps the inflated local-file-list layout, holding the loading frame and the list as typed final
 * fields. inflate builds the tree and passes it to bind, and bind can also be called on an
 * existing tree. bind checks both views in order and throws at the first one missing, so a
 * returned instance always has both set.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityLocalFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLocalFileListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loadingFl, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingFl = loadingFl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root layout parameters defined in the layout are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflater returns the new root. The parent only supplies layout
    // parameters, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_local_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalFileListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.loading_fl;
      FrameLayout loadingFl = (FrameLayout) rootView.findViewById(id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityLocalFileListBinding((LinearLayout) rootView, loadingFl, recyclerView);
    }
    // Example: if loading_fl is absent, the break happens before recycler_view is looked up, and
    // only loading_fl appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
