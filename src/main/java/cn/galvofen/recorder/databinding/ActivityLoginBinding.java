/*
 * Wraps the inflated login layout in an object holding its eight required child views as typed
 * final fields under a RelativeLayout root. inflate builds the tree and passes it to bind, and
 * bind can also be called alone on an inflated tree. bind looks the children up in a fixed order,
 * casting each one to its declared type, and throws a NullPointerException naming the first ID not
 * found. Since the constructor is private and only bind calls it, every instance has all its
 * fields non-null.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvTitle;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llOtherLogin, @NonNull CheckBox mCheckBox,
      @NonNull RelativeLayout rlQq, @NonNull RelativeLayout rlWx, @NonNull TextView tvAgreement,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhone = ivPhone;
    this.llOtherLogin = llOtherLogin;
    this.mCheckBox = mCheckBox;
    this.rlQq = rlQq;
    this.rlWx = rlWx;
    this.tvAgreement = tvAgreement;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout are dropped until the caller
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the new root, not the parent, is returned. The parent only supplies
    // layout parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the code after the labeled block can turn the failing ID
    // into a name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = (ImageView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = (LinearLayout) rootView.findViewById(id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      // The cast requires the view with this ID to be a CheckBox. A view of another class throws
      // ClassCastException rather than being reported as missing.
      CheckBox mCheckBox = (CheckBox) rootView.findViewById(id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout rlQq = (RelativeLayout) rootView.findViewById(id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = (RelativeLayout) rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight checks pass, in the same order as the constructor parameters.
      return new ActivityLoginBinding((RelativeLayout) rootView, ivBack, ivPhone, llOtherLogin,
          mCheckBox, rlQq, rlWx, tvAgreement, tvTitle);
    }
    // Example: if iv_back and iv_phone are found but ll_other_login is not, id holds
    // ll_other_login's ID, its resource name ends the message, and the later five views go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
