/*
 * Binds the activity_phone_login layout to a RelativeLayout root and eleven typed child views: two
 * text inputs, three images, a container, a checkbox and four text views. inflate inflates the
 * layout without attaching it through the inflater and passes it to bind. bind resolves every id
 * in a set order, so the first absent one decides the error message. Once built, an instance only
 * reads its fields, which are final and set once by the private constructor.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final TextView logo;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  /**
   * Called only from bind after all eleven lookups succeed, so every field is non-null from
   * construction on.
   */
  private ActivityPhoneLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtCode,
      @NonNull EditText edtPhone, @NonNull ImageView ivBack, @NonNull ImageView ivQq,
      @NonNull ImageView ivWx, @NonNull LinearLayout llOtherLogin, @NonNull TextView logo,
      @NonNull CheckBox mCheckBox, @NonNull TextView tvAgreement, @NonNull TextView tvGetCode,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.ivQq = ivQq;
    this.ivWx = ivWx;
    this.llOtherLogin = llOtherLogin;
    this.logo = logo;
    this.mCheckBox = mCheckBox;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If, say, ll_other_login is absent, id equals R.id.ll_other_login when the block exits, and
    // logo through tv_login are never looked up.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = rootView.findViewById(id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.logo;
      TextView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      CheckBox mCheckBox = rootView.findViewById(id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // despite all views being present.
      return new ActivityPhoneLoginBinding((RelativeLayout) rootView, edtCode, edtPhone, ivBack,
          ivQq, ivWx, llOtherLogin, logo, mCheckBox, tvAgreement, tvGetCode, tvLogin);
    }
    // The message carries the resource name of the first missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
