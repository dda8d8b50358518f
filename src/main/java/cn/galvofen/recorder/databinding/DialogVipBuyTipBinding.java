/*
 * Binds the dialog_vip_buy_tip layout: a LinearLayout root holding an ImageButton and a Button
 * found by id. inflate builds the tree and defers to bind, which checks both ids in turn and
 * constructs the binding only when both exist; a missing one ends in a NullPointerException naming
 * it.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class DialogVipBuyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton vipCancelIvbtn;

  @NonNull
  public final Button vipConfirmBtn;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogVipBuyTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton vipCancelIvbtn, @NonNull Button vipConfirmBtn) {
    this.rootView = rootView;
    this.vipCancelIvbtn = vipCancelIvbtn;
    this.vipConfirmBtn = vipConfirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBuyTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBuyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned to bind; attaching, when asked
    // for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_buy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBuyTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.vip_cancel_ivbtn;
      // Assigning to ImageButton casts the generic result, so a different view class under this id
      // throws ClassCastException before the null check.
      ImageButton vipCancelIvbtn = rootView.findViewById(id);
      if (vipCancelIvbtn == null) {
        break missingId;
      }

      id = R.id.vip_confirm_btn;
      Button vipConfirmBtn = rootView.findViewById(id);
      if (vipConfirmBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogVipBuyTipBinding((LinearLayout) rootView, vipCancelIvbtn, vipConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
