/*
 * Inflates dialog_popup_user_agreement and binds its cancel and confirm text views and the
 * tvDetailsStr text view under a RelativeLayout root. Both inflate overloads go through bind,
 * which finds tv_cancel, tv_confirm and tv_details_str in that order. bind throws at the first one
 * absent, so a returned binding has all three.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class DialogPopupUserAgreementBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type. bind casts the root to match, and a
   * layout whose root is of another type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDetailsStr;

  private DialogPopupUserAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDetailsStr) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDetailsStr = tvDetailsStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root carries no container layout params until the
    // caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root itself. If
    // attachToParent is true it is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_popup_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupUserAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_details_str;
      TextView tvDetailsStr = rootView.findViewById(id);
      if (tvDetailsStr == null) {
        break missingId;
      }

      // The cast runs only after the three lookups succeed, so a missing view is reported ahead of
      // a root type mismatch.
      return new DialogPopupUserAgreementBinding((RelativeLayout) rootView, tvCancel, tvConfirm,
          tvDetailsStr);
    }
    // id still holds the failing lookup from the block above, and its resource name makes the
    // exception point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
