/*
 * Binds fragment_file_child: a RelativeLayout root holding an included empty-list layout and a
 * RecyclerView. The include is wrapped in its own LayoutDefaultEmptyListBinding, so callers reach
 * its children through layoutEmpty. The RecyclerView is held directly.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class FragmentFileChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutDefaultEmptyListBinding layoutEmpty;

  @NonNull
  public final RecyclerView rlvList;

  private FragmentFileChildBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutDefaultEmptyListBinding layoutEmpty, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      // Looked up as a plain View because only the nested binding's bind consumes it.
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // This nested bind runs before rlv_list is checked, so anything it raises surfaces ahead of
      // a missing rlv_list.
      LayoutDefaultEmptyListBinding binding_layoutEmpty = LayoutDefaultEmptyListBinding.bind(layoutEmpty);

      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      return new FragmentFileChildBinding((RelativeLayout) rootView, binding_layoutEmpty, rlvList);
    }
    // Names whichever of layout_empty or rlv_list was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
