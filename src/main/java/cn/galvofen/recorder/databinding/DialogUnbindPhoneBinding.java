/*
 * Binds the dialog_unbind_phone layout, a LinearLayout root with two TextViews found by the ids
 * tv_cancle and tv_unbind_phone. inflate creates the tree and passes it to bind; bind returns a
 * binding only when both views are found and otherwise throws naming the missing id.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class DialogUnbindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvUnbindPhone;

  /**
   * Private, so each instance comes from bind with both views already checked for null.
   */
  private DialogUnbindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvUnbindPhone) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvUnbindPhone = tvUnbindPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching afterwards needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unbind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // tv_cancle is checked first, so if both views are missing the message names tv_cancle.
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_unbind_phone;
      TextView tvUnbindPhone = rootView.findViewById(id);
      if (tvUnbindPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogUnbindPhoneBinding((LinearLayout) rootView, tvCancle, tvUnbindPhone);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
