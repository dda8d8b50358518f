/*
 * Collects eight views of the activity_buy_time layout, plus its RelativeLayout root, into one
 * object of final fields. inflate builds the tree and passes it to bind. bind looks up each view
 * by ID in a fixed order and builds the binding only when all eight are found, so every field is
 * non-null afterwards.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.MyGridView;

import com.youth.banner.Banner;

public final class ActivityBuyTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyGridView activityVipPayTypeGrid;

  @NonNull
  public final RecyclerView activityVipRecyclerview;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityBuyTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull MyGridView activityVipPayTypeGrid, @NonNull RecyclerView activityVipRecyclerview,
      @NonNull Banner banner, @NonNull LinearLayout bottomLayout, @NonNull ImageView ivLeftBack,
      @NonNull LinearLayout llRoot, @NonNull NestedScrollView nestedscrollview,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.activityVipPayTypeGrid = activityVipPayTypeGrid;
    this.activityVipRecyclerview = activityVipRecyclerview;
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.ivLeftBack = ivLeftBack;
    this.llRoot = llRoot;
    this.nestedscrollview = nestedscrollview;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until
    // the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_time, parent, false);
    // attachToParent needs a non-null parent. The one-argument overload skips this branch, but a
    // caller that passes null together with true gets a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all failures one exit. Each step stores its ID in id before the
    // lookup, so after a break, id names the first view that was not found.
    missingId: {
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

      id = R.id.iv_left_back;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = rootView.findViewById(id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // This point is reached only when all eight lookups returned non-null. findViewById searches
      // the whole subtree, so a view nested at any depth under the root counts as found.
      return new ActivityBuyTimeBinding((RelativeLayout) rootView, activityVipPayTypeGrid,
          activityVipRecyclerview, banner, bottomLayout, ivLeftBack, llRoot, nestedscrollview,
          topLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/topLayout, so the exception message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
