/*
 * Gives typed access to the activity_verify_phone layout: its root LinearLayout plus an EditText,
 * a TitleBarView and a TextView. Both inflate overloads build the tree and pass it to bind, which
 * can also take a tree inflated elsewhere. bind throws on the first required id it cannot find, so
 * a returned binding holds no null view.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.TitleBarView;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPhoneNum;

  private ActivityVerifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPhone,
      @NonNull TitleBarView titleBar, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.titleBar = titleBar;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams apply to the root; adding happens in the next
    // step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the id that
    // failed: if edt_phone is found but title_bar is not, the message ends with the resource name
    // of title_bar.
    missingId: {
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

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityVerifyPhoneBinding((LinearLayout) rootView, edtPhone, titleBar,
          tvPhoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
