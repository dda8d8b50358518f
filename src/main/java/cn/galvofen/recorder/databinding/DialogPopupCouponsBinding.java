/*
 * Inflates the dialog_popup_coupons layout, or wraps one already inflated, and keeps typed
 * references to its views so callers avoid repeated lookups. Both inflate overloads end in bind.
 * bind looks up each required view by id and then builds the instance through the private
 * constructor, which is the only place the final fields are set. If a view is missing, bind throws
 * instead of returning a partial binding. llRedPacketRoot is the one view not looked up, because
 * it is the root itself.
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

/**
 * Instances come only from bind, and every public field is final, so each binding stays tied to
 * the one view tree it was built from.
 */
public final class DialogPopupCouponsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as llRedPacketRoot, since bind passes the root view
   * in for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWxSelect;

  @NonNull
  public final LinearLayout llAlipayPay;

  /**
   * Not found by id: bind casts the root view to LinearLayout and stores it here, so this field
   * and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout llRedPacketRoot;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final TextView tvDayPrice;

  @NonNull
  public final TextView tvDayPrice2;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSale;

  @NonNull
  public final TextView tvVipPrice1;

  @NonNull
  public final TextView tvVipPrice2;

  private DialogPopupCouponsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivClose,
      @NonNull ImageView ivWxSelect, @NonNull LinearLayout llAlipayPay,
      @NonNull LinearLayout llRedPacketRoot, @NonNull LinearLayout llWxPay,
      @NonNull TextView tvDayPrice, @NonNull TextView tvDayPrice2, @NonNull TextView tvPayPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleSale, @NonNull TextView tvVipPrice1,
      @NonNull TextView tvVipPrice2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivClose = ivClose;
    this.ivWxSelect = ivWxSelect;
    this.llAlipayPay = llAlipayPay;
    this.llRedPacketRoot = llRedPacketRoot;
    this.llWxPay = llWxPay;
    this.tvDayPrice = tvDayPrice;
    this.tvDayPrice2 = tvDayPrice2;
    this.tvPayPrice = tvPayPrice;
    this.tvTitle = tvTitle;
    this.tvTitleSale = tvTitleSale;
    this.tvVipPrice1 = tvVipPrice1;
    this.tvVipPrice2 = tvVipPrice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_popup_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached, so bind runs the
    // same checks either way.
    return bind(root);
  }

  @NonNull
  public static DialogPopupCouponsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id holds the last resource looked up, so breaking out leaves it naming the view that was not
    // found. For example, if btn_confirm is present but iv_alipay_select is not, id is
    // iv_alipay_select when the throw below runs.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = rootView.findViewById(id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wx_select;
      ImageView ivWxSelect = rootView.findViewById(id);
      if (ivWxSelect == null) {
        break missingId;
      }

      id = R.id.ll_alipay_pay;
      LinearLayout llAlipayPay = rootView.findViewById(id);
      if (llAlipayPay == null) {
        break missingId;
      }

      // No lookup or null check here, because the root itself is this view. The cast throws
      // ClassCastException if the root is not a LinearLayout. id still names ll_alipay_pay at this
      // point, but every later lookup overwrites it before it can fail.
      LinearLayout llRedPacketRoot = (LinearLayout) rootView;

      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = rootView.findViewById(id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.tvDayPrice;
      TextView tvDayPrice = rootView.findViewById(id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tvDayPrice2;
      TextView tvDayPrice2 = rootView.findViewById(id);
      if (tvDayPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sale;
      TextView tvTitleSale = rootView.findViewById(id);
      if (tvTitleSale == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_1;
      TextView tvVipPrice1 = rootView.findViewById(id);
      if (tvVipPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_2;
      TextView tvVipPrice2 = rootView.findViewById(id);
      if (tvVipPrice2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is passed twice, as rootView
      // and as llRedPacketRoot.
      return new DialogPopupCouponsBinding((LinearLayout) rootView, btnConfirm, ivAlipaySelect,
          ivClose, ivWxSelect, llAlipayPay, llRedPacketRoot, llWxPay, tvDayPrice, tvDayPrice2,
          tvPayPrice, tvTitle, tvTitleSale, tvVipPrice1, tvVipPrice2);
    }
    // getResourceName turns the int id into its package:type/entry form for a readable message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
