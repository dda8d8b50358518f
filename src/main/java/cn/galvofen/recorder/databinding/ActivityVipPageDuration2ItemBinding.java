/*
 * Gives typed access to the activity_vip_page_duration_2_item layout: a FrameLayout root holding a
 * LinearLayout and four TextViews. inflate builds the tree and hands it to bind, which finds each
 * child by id and either returns a binding with all fields set or throws naming the first id it
 * could not find. Its ids and fields match ActivityVipPageDurationItemBinding, which inflates a
 * different layout.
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

public final class ActivityVipPageDuration2ItemBinding implements ViewBinding {
  /**
   * Private and read through getRoot, typed as FrameLayout so callers need no cast.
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

  private ActivityVipPageDuration2ItemBinding(@NonNull FrameLayout rootView,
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
  public static ActivityVipPageDuration2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPageDuration2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; adding happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_page_duration_2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPageDuration2ItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw with id still naming the failed view; for example, if
    // tv_item_tag and vip_avg_price are found but vip_duration_tv is not, the message names
    // vip_duration_tv and the last two ids are never searched.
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

      // The cast happens after all lookups, so a root that is not a FrameLayout fails here with
      // ClassCastException rather than with the missing-id error.
      return new ActivityVipPageDuration2ItemBinding((FrameLayout) rootView, tvItemTag, vipAvgPrice,
          vipDurationTv, vipLayout, vipPriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
