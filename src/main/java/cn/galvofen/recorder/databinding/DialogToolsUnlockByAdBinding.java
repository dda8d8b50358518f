/*
 * Binds the dialog_tools_unlock_by_ad layout, whose root is a LinearLayout, to nine typed child
 * views: a FrameLayout, a nested LinearLayout, four TextViews, an ImageButton and two Buttons.
 * inflate builds the tree from the layout resource and passes it to bind; bind can also be called
 * on a tree the caller inflated. bind resolves the ids one by one in a fixed order and constructs
 * the binding only when all nine resolve, so users of the public fields never need null checks.
 * Failure surfaces as an exception carrying the resource name of the first missing id.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class DialogToolsUnlockByAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityVipUnlockProgressFl;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  @NonNull
  public final TextView totalCountNeedPlayTxt;

  @NonNull
  public final TextView unlockNeedViewCountTv;

  @NonNull
  public final TextView unlockToolTypeTv;

  @NonNull
  public final Button vipCreate;

  @NonNull
  public final Button vipUnlockByAd;

  /**
   * Private and fed only by bind, so each argument has already passed a null check and every
   * public field is non-null for the life of the binding.
   */
  private DialogToolsUnlockByAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityVipUnlockProgressFl, @NonNull LinearLayout bottomLayout,
      @NonNull TextView progressTv, @NonNull ImageButton shareTaskCancelIvbtn,
      @NonNull TextView totalCountNeedPlayTxt, @NonNull TextView unlockNeedViewCountTv,
      @NonNull TextView unlockToolTypeTv, @NonNull Button vipCreate,
      @NonNull Button vipUnlockByAd) {
    this.rootView = rootView;
    this.activityVipUnlockProgressFl = activityVipUnlockProgressFl;
    this.bottomLayout = bottomLayout;
    this.progressTv = progressTv;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
    this.totalCountNeedPlayTxt = totalCountNeedPlayTxt;
    this.unlockNeedViewCountTv = unlockNeedViewCountTv;
    this.unlockToolTypeTv = unlockToolTypeTv;
    this.vipCreate = vipCreate;
    this.vipUnlockByAd = vipUnlockByAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolsUnlockByAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolsUnlockByAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so inflate always returns the
    // layout's own root rather than the parent, which is what bind needs to find the children.
    View root = inflater.inflate(R.layout.dialog_tools_unlock_by_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolsUnlockByAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Nine lookups in the order written; a missing view early in the list hides any later ones, so
    // fixing one missing id can reveal the next on the following run.
    missingId: {
      id = R.id.activity_vip_unlock_progress_fl;
      // Assigning to a FrameLayout casts the generic result of findViewById, so a view of another
      // class under this id throws ClassCastException rather than reaching the null check.
      FrameLayout activityVipUnlockProgressFl = rootView.findViewById(id);
      if (activityVipUnlockProgressFl == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.share_task_cancel_ivbtn;
      ImageButton shareTaskCancelIvbtn = rootView.findViewById(id);
      if (shareTaskCancelIvbtn == null) {
        break missingId;
      }

      id = R.id.total_count_need_play_txt;
      TextView totalCountNeedPlayTxt = rootView.findViewById(id);
      if (totalCountNeedPlayTxt == null) {
        break missingId;
      }

      id = R.id.unlock_need_view_count_tv;
      TextView unlockNeedViewCountTv = rootView.findViewById(id);
      if (unlockNeedViewCountTv == null) {
        break missingId;
      }

      id = R.id.unlock_tool_type_tv;
      TextView unlockToolTypeTv = rootView.findViewById(id);
      if (unlockToolTypeTv == null) {
        break missingId;
      }

      id = R.id.vip_create;
      Button vipCreate = rootView.findViewById(id);
      if (vipCreate == null) {
        break missingId;
      }

      id = R.id.vip_unlock_by_ad;
      Button vipUnlockByAd = rootView.findViewById(id);
      if (vipUnlockByAd == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here
      // even though all nine children were found.
      return new DialogToolsUnlockByAdBinding((LinearLayout) rootView,
          activityVipUnlockProgressFl, bottomLayout, progressTv, shareTaskCancelIvbtn,
          totalCountNeedPlayTxt, unlockNeedViewCountTv, unlockToolTypeTv, vipCreate, vipUnlockByAd);
    }
    // id is always set by the step that broke out, e.g. R.id.progress_tv when the first two views
    // exist but progress_tv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
