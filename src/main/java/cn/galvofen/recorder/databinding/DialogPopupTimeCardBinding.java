/*
 * Inflates dialog_popup_time_card and binds a confirm button and two text views, tvAvailableTime
 * and tvVipTime, under a LinearLayout root. Both inflate overloads delegate to bind. bind looks
 * the three views up in a fixed order and constructs the binding only when all of them are found,
 * otherwise it throws naming the first one missing.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class DialogPopupTimeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvAvailableTime;

  @NonNull
  public final TextView tvVipTime;

  private DialogPopupTimeCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView tvAvailableTime, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvAvailableTime = tvAvailableTime;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and a false flag: the view is created detached, with no container layout params,
    // and stays out of any hierarchy until the caller adds getRoot to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the result is always the layout root
    // rather than parent. Attaching happens only in the branch below, which calls addView on
    // parent.
    View root = inflater.inflate(R.layout.dialog_popup_time_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupTimeCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order btn_confirm, tv_available_time, tv_vip_time. For example, a layout
    // lacking both text views makes the exception name tv_available_time, because the block is
    // left before tv_vip_time is tried.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_available_time;
      TextView tvAvailableTime = rootView.findViewById(id);
      if (tvAvailableTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = rootView.findViewById(id);
      if (tvVipTime == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a missing view is reported before a
      // wrong root type would be.
      return new DialogPopupTimeCardBinding((LinearLayout) rootView, btnConfirm, tvAvailableTime,
          tvVipTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
