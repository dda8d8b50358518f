/*
 * Gives typed access to the activity_viewpager_guid layout: its root RelativeLayout and seven
 * descendants, including a ViewPager, a RecyclerView, a MyGridView and two Buttons. inflate builds
 * the tree and hands it to bind. bind looks up each id in turn and either returns a binding whose
 * fields are all non-null or throws naming the first id it could not find.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.MyGridView;

public final class ActivityViewpagerGuidBinding implements ViewBinding {
  /**
   * Private and read through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyGridView activityVipPayTypeGrid;

  @NonNull
  public final RecyclerView activityVipRecyclerview;

  @NonNull
  public final LinearLayout llVipRoot;

  @NonNull
  public final TextView tvUserPay;

  @NonNull
  public final Button viewpagerViewBtn;

  @NonNull
  public final Button viewpagerViewFinish;

  @NonNull
  public final ViewPager viewpagerViewPager;

  private ActivityViewpagerGuidBinding(@NonNull RelativeLayout rootView,
      @NonNull MyGridView activityVipPayTypeGrid, @NonNull RecyclerView activityVipRecyclerview,
      @NonNull LinearLayout llVipRoot, @NonNull TextView tvUserPay, @NonNull Button viewpagerViewBtn,
      @NonNull Button viewpagerViewFinish, @NonNull ViewPager viewpagerViewPager) {
    this.rootView = rootView;
    this.activityVipPayTypeGrid = activityVipPayTypeGrid;
    this.activityVipRecyclerview = activityVipRecyclerview;
    this.llVipRoot = llVipRoot;
    this.tvUserPay = tvUserPay;
    this.viewpagerViewBtn = viewpagerViewBtn;
    this.viewpagerViewFinish = viewpagerViewFinish;
    this.viewpagerViewPager = viewpagerViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpagerGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpagerGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its LayoutParams size the root without adding it; the
    // add happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_viewpager_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpagerGuidBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null: if activity_vip_pay_type_grid and
    // activity_vip_recyclerview are found but ll_vip_root is not, the break leaves id at
    // ll_vip_root and the later four ids are never searched.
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

      id = R.id.ll_vip_root;
      LinearLayout llVipRoot = rootView.findViewById(id);
      if (llVipRoot == null) {
        break missingId;
      }

      id = R.id.tv_user_pay;
      TextView tvUserPay = rootView.findViewById(id);
      if (tvUserPay == null) {
        break missingId;
      }

      id = R.id.viewpager_view_btn;
      Button viewpagerViewBtn = rootView.findViewById(id);
      if (viewpagerViewBtn == null) {
        break missingId;
      }

      id = R.id.viewpager_view_finish;
      Button viewpagerViewFinish = rootView.findViewById(id);
      if (viewpagerViewFinish == null) {
        break missingId;
      }

      id = R.id.viewpager_view_pager;
      ViewPager viewpagerViewPager = rootView.findViewById(id);
      if (viewpagerViewPager == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // fails here with ClassCastException, not with the missing-id error.
      return new ActivityViewpagerGuidBinding((RelativeLayout) rootView, activityVipPayTypeGrid,
          activityVipRecyclerview, llVipRoot, tvUserPay, viewpagerViewBtn, viewpagerViewFinish,
          viewpagerViewPager);
    }
    // Turns the int id left by the failed lookup into its resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
