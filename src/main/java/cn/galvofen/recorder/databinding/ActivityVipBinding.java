/*
 * Gives typed access to the activity_vip layout: a LinearLayout root and twenty-six view fields,
 * among them a Banner, a NestedScrollView, a RecyclerView, a MyGridView, Buttons, nested layouts
 * and many TextViews. inflate builds the tree and passes it to bind, which resolves every field
 * once. A returned binding holds no null view; otherwise bind throws naming the first id, in its
 * search order, that it cannot find.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.MyGridView;

import com.youth.banner.Banner;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it as a LinearLayout; llRoot below refers to
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView activityVipPayTypeGrid;

  @NonNull
  public final RecyclerView activityVipRecyclerview;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button bottomVipPay;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView btnCouponType;

  @NonNull
  public final ImageView ivLeftBack;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final RelativeLayout rlBuyCoupon;

  @NonNull
  public final RelativeLayout rlCouponRoot;

  @NonNull
  public final RelativeLayout rlPayLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvCouponDown;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPirce;

  @NonNull
  public final TextView tvCouponTypeStr;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTimeD;

  @NonNull
  public final TextView tvTimeDian1;

  @NonNull
  public final TextView tvTimeDian2;

  @NonNull
  public final TextView tvTimeH;

  @NonNull
  public final TextView tvTimeS;

  @NonNull
  public final TextView tvUserPay;

  private ActivityVipBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView activityVipPayTypeGrid, @NonNull RecyclerView activityVipRecyclerview,
      @NonNull Banner banner, @NonNull LinearLayout bottomLayout, @NonNull Button bottomVipPay,
      @NonNull Button btnConfirm, @NonNull TextView btnCouponType, @NonNull ImageView ivLeftBack,
      @NonNull LinearLayout llRoot, @NonNull NestedScrollView nestedscrollview,
      @NonNull RelativeLayout rlBuyCoupon, @NonNull RelativeLayout rlCouponRoot,
      @NonNull RelativeLayout rlPayLayout, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvAllPrice, @NonNull TextView tvCouponDown, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponPirce, @NonNull TextView tvCouponTypeStr,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvTimeD, @NonNull TextView tvTimeDian1,
      @NonNull TextView tvTimeDian2, @NonNull TextView tvTimeH, @NonNull TextView tvTimeS,
      @NonNull TextView tvUserPay) {
    this.rootView = rootView;
    this.activityVipPayTypeGrid = activityVipPayTypeGrid;
    this.activityVipRecyclerview = activityVipRecyclerview;
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.bottomVipPay = bottomVipPay;
    this.btnConfirm = btnConfirm;
    this.btnCouponType = btnCouponType;
    this.ivLeftBack = ivLeftBack;
    this.llRoot = llRoot;
    this.nestedscrollview = nestedscrollview;
    this.rlBuyCoupon = rlBuyCoupon;
    this.rlCouponRoot = rlCouponRoot;
    this.rlPayLayout = rlPayLayout;
    this.topLayout = topLayout;
    this.tvAllPrice = tvAllPrice;
    this.tvCouponDown = tvCouponDown;
    this.tvCouponName = tvCouponName;
    this.tvCouponPirce = tvCouponPirce;
    this.tvCouponTypeStr = tvCouponTypeStr;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTimeD = tvTimeD;
    this.tvTimeDian1 = tvTimeDian1;
    this.tvTimeDian2 = tvTimeDian2;
    this.tvTimeH = tvTimeH;
    this.tvTimeS = tvTimeS;
    this.tvUserPay = tvUserPay;
  }

  /**
   * Narrows the return type declared by ViewBinding to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its LayoutParams here; adding happens below, so attachToParent true
    // requires a non-null parent, while the one-argument inflate passes null and false.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-five id lookups sets id before searching, so a null result can break
    // straight out of this block to the throw with id naming the view that failed. The order of
    // checks decides which id is reported when several are absent: with both banner and
    // tv_user_pay missing, the message names banner because it is searched first.
    missingId: {
      // findViewById searches the root and its descendants, so every child is found here, once;
      // later reads of the fields cost nothing, which is why keeping the binding beats binding
      // again.
      id = R.id.activity_vip_pay_type_grid;
      MyGridView activityVipPayTypeGrid = rootView.findViewById(id);
      if (activityVipPayTypeGrid == null) {
        break missingId;
      }

      id = R.id.activity_vip_recyclerview;
      RecyclerView activityVipRecyclerview = rootView.findViewById(id);
      if (activityVipRecyclerview == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_vip_pay;
      Button bottomVipPay = rootView.findViewById(id);
      if (bottomVipPay == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_coupon_type;
      TextView btnCouponType = rootView.findViewById(id);
      if (btnCouponType == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      // The root itself fills llRoot, so no lookup or null check is needed; this cast already
      // throws ClassCastException when the root is not a LinearLayout, before any later lookup
      // runs. id still holds iv_left_back here, which does no harm because the next lookup sets it
      // again before any break.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = rootView.findViewById(id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.rl_buy_coupon;
      RelativeLayout rlBuyCoupon = rootView.findViewById(id);
      if (rlBuyCoupon == null) {
        break missingId;
      }

      id = R.id.rl_coupon_root;
      RelativeLayout rlCouponRoot = rootView.findViewById(id);
      if (rlCouponRoot == null) {
        break missingId;
      }

      id = R.id.rl_pay_layout;
      RelativeLayout rlPayLayout = rootView.findViewById(id);
      if (rlPayLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_down;
      TextView tvCouponDown = rootView.findViewById(id);
      if (tvCouponDown == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_pirce;
      TextView tvCouponPirce = rootView.findViewById(id);
      if (tvCouponPirce == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type_str;
      TextView tvCouponTypeStr = rootView.findViewById(id);
      if (tvCouponTypeStr == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_d;
      TextView tvTimeD = rootView.findViewById(id);
      if (tvTimeD == null) {
        break missingId;
      }

      id = R.id.tv_time_dian1;
      TextView tvTimeDian1 = rootView.findViewById(id);
      if (tvTimeDian1 == null) {
        break missingId;
      }

      id = R.id.tv_time_dian2;
      TextView tvTimeDian2 = rootView.findViewById(id);
      if (tvTimeDian2 == null) {
        break missingId;
      }

      id = R.id.tv_time_h;
      TextView tvTimeH = rootView.findViewById(id);
      if (tvTimeH == null) {
        break missingId;
      }

      id = R.id.tv_time_s;
      TextView tvTimeS = rootView.findViewById(id);
      if (tvTimeS == null) {
        break missingId;
      }

      id = R.id.tv_user_pay;
      TextView tvUserPay = rootView.findViewById(id);
      if (tvUserPay == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llRoot; this second cast cannot fail because
      // the one above already succeeded.
      return new ActivityVipBinding((LinearLayout) rootView, activityVipPayTypeGrid,
          activityVipRecyclerview, banner, bottomLayout, bottomVipPay, btnConfirm, btnCouponType,
          ivLeftBack, llRoot, nestedscrollview, rlBuyCoupon, rlCouponRoot, rlPayLayout, topLayout,
          tvAllPrice, tvCouponDown, tvCouponName, tvCouponPirce, tvCouponTypeStr, tvOriginalPrice,
          tvTimeD, tvTimeDian1, tvTimeDian2, tvTimeH, tvTimeS, tvUserPay);
    }
    // getResourceName turns the failed int id into its full resource name, so the message names
    // the view the same way the ids searched above do rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
