/*
 * Binds fragment_person, a RelativeLayout root holding an ImageView, a nested RelativeLayout and a
 * TextView with IDs iv_empty, rl_empty and tv_nodata. bind checks them in that order and throws
 * with the resource name of the first missing ID. Both inflate overloads route through bind.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class FragmentPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * A RelativeLayout inside the root, distinct from rootView even though both have that class.
   */
  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvNodata;

  private FragmentPersonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RelativeLayout rlEmpty, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rlEmpty = rlEmpty;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent fails here with NullPointerException, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the throw it holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must also be a RelativeLayout for
      // this cast.
      return new FragmentPersonBinding((RelativeLayout) rootView, ivEmpty, rlEmpty, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
