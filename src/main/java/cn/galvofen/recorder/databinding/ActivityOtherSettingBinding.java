/*
 * Binds the activity_other_setting layout to typed fields: a RelativeLayout root and five views
 * found inside it. The two inflate overloads inflate the layout and hand the result to bind. bind
 * checks each id in turn and either builds the instance or throws, naming the first missing view.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.TitleBarView;

public final class ActivityOtherSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvLogout;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ActivityOtherSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvLogOff, @NonNull TextView tvLogout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
    this.tvLogOff = tvLogOff;
    this.tvLogout = tvLogout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and leaves nothing attached, so getRoot() must be added to a hierarchy by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_other_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first null; if both tv_logOff and tv_logout
    // are absent, only tv_logOff is reported.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_logOff;
      TextView tvLogOff = rootView.findViewById(id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the bound view to be a RelativeLayout; any other type throws ClassCastException
      // at this cast.
      return new ActivityOtherSettingBinding((RelativeLayout) rootView, mRecyclerView, titleBar,
          tvLogOff, tvLogout, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
