/*
 * Binds the activity_splash_guide layout: a RelativeLayout root, a Banner from the
 * com.youth.banner library, three ImageViews, a LinearLayout, a nested RelativeLayout and a
 * RecyclerView. Instances are made only through bind, called directly or after inflate builds the
 * tree, and bind rejects the tree unless all seven views are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

import com.youth.banner.Banner;

public final class ActivitySplashGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView ivVipDetails;

  @NonNull
  public final LinearLayout llVipRoot;

  /**
   * Found by id like any other child, so it is a separate object from rootView unless the root
   * itself carries rl_root, because findViewById also matches the view it is called on.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rlvStoreList;

  private ActivitySplashGuideBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnFinish, @NonNull ImageView btnNext, @NonNull ImageView ivVipDetails,
      @NonNull LinearLayout llVipRoot, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rlvStoreList) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnFinish = btnFinish;
    this.btnNext = btnNext;
    this.ivVipDetails = ivVipDetails;
    this.llVipRoot = llVipRoot;
    this.rlRoot = rlRoot;
    this.rlvStoreList = rlvStoreList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root and not the
    // parent; attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.activity_splash_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first absence. For example, with banner and
    // btn_finish present but btn_next missing, id is R.id.btn_next when the block is left, and the
    // remaining four views are never searched.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      ImageView btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_vip_details;
      ImageView ivVipDetails = rootView.findViewById(id);
      if (ivVipDetails == null) {
        break missingId;
      }

      id = R.id.ll_vip_root;
      LinearLayout llVipRoot = rootView.findViewById(id);
      if (llVipRoot == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rlv_store_list;
      RecyclerView rlvStoreList = rootView.findViewById(id);
      if (rlvStoreList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after every lookup has
      // passed.
      return new ActivitySplashGuideBinding((RelativeLayout) rootView, banner, btnFinish, btnNext,
          ivVipDetails, llVipRoot, rlRoot, rlvStoreList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
