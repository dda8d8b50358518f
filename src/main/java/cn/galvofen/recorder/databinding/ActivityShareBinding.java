/*
 * Binds the activity_share layout, whose RelativeLayout root is also exposed as layoutGroup,
 * together with two required children, a RecyclerView and a TextView. inflate builds the tree and
 * passes it to bind, which is the only path to an instance.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns the one cast root to both.
   */
  @NonNull
  public final RelativeLayout layoutGroup;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvCancel;

  private ActivityShareBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutGroup,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.layoutGroup = layoutGroup;
    this.mRecyclerView = mRecyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so the returned root is
    // the layout itself. Calling with true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // The root view itself serves as layoutGroup.
    RelativeLayout layoutGroup = (RelativeLayout) rootView;

    int id;
    // The cast of the root has already run above, so a root of the wrong type fails with
    // ClassCastException before either lookup. Between the two lookups, the first missing one in
    // order is the one named in the exception.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivityShareBinding((RelativeLayout) rootView, layoutGroup, mRecyclerView,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
