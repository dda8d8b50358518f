/*
 * Gives typed access to the five views of the activity_bind_phone layout: two EditText fields, a
 * TitleBarView and two TextViews under a RelativeLayout root. inflate builds the layout and hands
 * the root to bind. bind checks each id in order and throws a NullPointerException naming the
 * first one absent. When every id resolves, the private constructor fills the final fields once,
 * so the binding stays tied to that one view tree.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout root, this layout's root must be a RelativeLayout. bind casts to it and
   * fails with ClassCastException otherwise.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  /**
   * The app's own TitleBarView type. A view under title_bar of any other class throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvGetCode;

  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtCode,
      @NonNull EditText edtPhone, @NonNull TitleBarView titleBar, @NonNull TextView tvBind,
      @NonNull TextView tvGetCode) {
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
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and skips applying the top element's layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Any attaching happens
    // below through addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.edt_code;
      // Lookups run in declaration order, so this id is the first one reported when several are
      // missing.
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

      return new ActivityBindPhoneBinding((RelativeLayout) rootView, edtCode, edtPhone, titleBar,
          tvBind, tvGetCode);
    }
    // Reached only by a break. id then names the lookup that returned null, and getResourceName
    // turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
