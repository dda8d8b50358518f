/*
 * Gives typed access to the activity_vip_page_duration_item layout: a FrameLayout root holding a
 * LinearLayout and four TextViews. inflate builds the tree and passes it to bind, which either
 * returns a binding with every field set or throws naming the first id it could not find. The ids,
 * fields and checks are the same as in ActivityVipPageDuration2ItemBinding; only the inflated
 * layout differs.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityVipPageDurationItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose FrameLayout return type spares callers a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemTag;

  @NonNull
  public final TextView vipAvgPrice;

  @NonNull
  public final TextView vipDurationTv;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final TextView vipPriceTv;

  private ActivityVipPageDurationItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemTag, @NonNull TextView vipAvgPrice, @NonNull TextView vipDurationTv,
      @NonNull LinearLayout vipLayout, @NonNull TextView vipPriceTv) {
    this.rootView = rootView;
    this.tvItemTag = tvItemTag;
    this.vipAvgPrice = vipAvgPrice;
    this.vipDurationTv = vipDurationTv;
    this.vipLayout = vipLayout;
    this.vipPriceTv = vipPriceTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its LayoutParams apply to the root; the add comes
    // next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_page_duration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break carries the failed id to the throw: if the
    // first four views are found but vip_price_tv is not, the message names vip_price_tv.
    missingId: {
      id = R.id.tv_item_tag;
      TextView tvItemTag = rootView.findViewById(id);
      if (tvItemTag == null) {
        break missingId;
      }

      id = R.id.vip_avg_price;
      TextView vipAvgPrice = rootView.findViewById(id);
      if (vipAvgPrice == null) {
        break missingId;
      }

      id = R.id.vip_duration_tv;
      TextView vipDurationTv = rootView.findViewById(id);
      if (vipDurationTv == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_price_tv;
      TextView vipPriceTv = rootView.findViewById(id);
      if (vipPriceTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes every lookup above and only then fails here with
      // ClassCastException.
      return new ActivityVipPageDurationItemBinding((FrameLayout) rootView, tvItemTag, vipAvgPrice,
          vipDurationTv, vipLayout, vipPriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
