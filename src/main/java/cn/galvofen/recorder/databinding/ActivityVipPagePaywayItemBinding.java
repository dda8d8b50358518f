/*
 * Gives typed access to the activity_vip_page_payway_item layout: a LinearLayout root holding two
 * ImageViews and a TextView. inflate builds the tree and passes it to bind, which either returns a
 * binding with every field set or throws naming the first id it cannot find.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityVipPagePaywayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payTypeStatus;

  @NonNull
  public final TextView vipPayTypeNameTv;

  @NonNull
  public final ImageView vipPayTypePic;

  private ActivityVipPagePaywayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView payTypeStatus, @NonNull TextView vipPayTypeNameTv,
      @NonNull ImageView vipPayTypePic) {
    this.rootView = rootView;
    this.payTypeStatus = payTypeStatus;
    this.vipPayTypeNameTv = vipPayTypeNameTv;
    this.vipPayTypePic = vipPayTypePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams to the root; the add happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_page_payway_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding bind(@NonNull View rootView) {
    int id;
    // If pay_type_status is found but vip_pay_type_name_tv is not, the break leaves id at
    // vip_pay_type_name_tv, vip_pay_type_pic is never searched, and the message names
    // vip_pay_type_name_tv.
    missingId: {
      id = R.id.pay_type_status;
      ImageView payTypeStatus = rootView.findViewById(id);
      if (payTypeStatus == null) {
        break missingId;
      }

      id = R.id.vip_pay_type_name_tv;
      TextView vipPayTypeNameTv = rootView.findViewById(id);
      if (vipPayTypeNameTv == null) {
        break missingId;
      }

      id = R.id.vip_pay_type_pic;
      ImageView vipPayTypePic = rootView.findViewById(id);
      if (vipPayTypePic == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityVipPagePaywayItemBinding((LinearLayout) rootView, payTypeStatus,
          vipPayTypeNameTv, vipPayTypePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
