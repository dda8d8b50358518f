/*
 * Binds the activity_updatebind_phone layout: a RelativeLayout root, two EditTexts, a TitleBarView
 * from the app's widgets package and two TextViews, all required. inflate builds the tree and
 * hands it to bind, which is the only path to an instance and ensures every field is non-null.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.TitleBarView;

public final class ActivityUpdatebindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  /**
   * The lookup's result is converted to the declared type on assignment. A view of another class
   * under the title_bar id therefore fails with ClassCastException instead of the missing-view
   * exception, and the same holds for every field here.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvGetCode;

  private ActivityUpdatebindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtCode, @NonNull EditText edtPhone, @NonNull TitleBarView titleBar,
      @NonNull TextView tvBind, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.titleBar = titleBar;
    this.tvBind = tvBind;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatebindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatebindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; the explicit addView below does, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_updatebind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatebindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Searches edt_code, edt_phone, title_bar, tv_bind and tv_get_code in that order and leaves at
    // the first absence. For example, a missing title_bar leaves id at R.id.title_bar, and the two
    // TextViews are never searched.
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

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityUpdatebindPhoneBinding((RelativeLayout) rootView, edtCode, edtPhone,
          titleBar, tvBind, tvGetCode);
    }
    // getResourceName expands the saved id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
