/*
 * Binds the RelativeLayout root of R.layout.item_file_child to five child views: three TextViews,
 * an ImageView and a LinearLayout. The inflate overloads inflate the layout and delegate to bind.
 * bind resolves each child by ID and either returns a fully populated instance through the private
 * constructor or throws, naming the first ID it could not find.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemFileChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvItemDetails;

  @NonNull
  public final TextView tvItemName;

  private ItemFileChildBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llRoot, @NonNull TextView tvItemDetails,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvItemDetails = tvItemDetails;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to produce layout
    // params from, and the caller must attach the root separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_child, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Five lookups run in the order below, and the first null breaks out with id still set. A
      // layout lacking both iv_icon and ll_root therefore reports iv_icon.
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_item_details;
      TextView tvItemDetails = rootView.findViewById(id);
      if (tvItemDetails == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise it throws ClassCastException.
      return new ItemFileChildBinding((RelativeLayout) rootView, btnConfirm, ivIcon, llRoot,
          tvItemDetails, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
