/*
 * Binds the LinearLayout root of R.layout.item_home_person_list to a FrameLayout, a RecyclerView
 * and a SmartRefreshLayout found inside it. The inflate overloads inflate the layout and call
 * bind, which can also wrap an already inflated view. bind checks each ID in turn and builds the
 * instance only when all three views exist.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ItemHomePersonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final RecyclerView personListRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ItemHomePersonListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loadingFl, @NonNull RecyclerView personListRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingFl = loadingFl;
    this.personListRecyclerView = personListRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root instead of parent and bind's
    // input is the same in both cases. Parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePersonListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup the block is left with id holding that view's ID. For example, a
    // missing refresh_layout yields a message naming refresh_layout after the other two were
    // found.
    missingId: {
      id = R.id.loading_fl;
      FrameLayout loadingFl = rootView.findViewById(id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.person_list_recyclerView;
      RecyclerView personListRecyclerView = rootView.findViewById(id);
      if (personListRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemHomePersonListBinding((LinearLayout) rootView, loadingFl,
          personListRecyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
