package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityAdPesonalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final CheckBox settingFloatingWindowCheckbox;

  @NonNull
  public final RelativeLayout titleBarRl;

  private ActivityAdPesonalSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView pageTitle, @NonNull CheckBox settingFloatingWindowCheckbox,
      @NonNull RelativeLayout titleBarRl) {
    this.rootView = rootView;
    this.back = back;
    this.pageTitle = pageTitle;
    this.settingFloatingWindowCheckbox = settingFloatingWindowCheckbox;
    this.titleBarRl = titleBarRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdPesonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the layout's layout_* attributes on its
    // top element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdPesonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself rather than the parent, so bind
    // always receives the view the fields belong under.
    View root = inflater.inflate(R.layout.activity_ad_pesonal_setting, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdPesonalSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById searches the root and its descendants and returns the first match. If the
      // found view is not an ImageView, assigning it throws ClassCastException.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.setting_floating_window_checkbox;
      CheckBox settingFloatingWindowCheckbox = rootView.findViewById(id);
      if (settingFloatingWindowCheckbox == null) {
        break missingId;
      }

      id = R.id.title_bar_rl;
      RelativeLayout titleBarRl = rootView.findViewById(id);
      if (titleBarRl == null) {
        break missingId;
      }

      return new ActivityAdPesonalSettingBinding((LinearLayout) rootView, back, pageTitle,
          settingFloatingWindowCheckbox, titleBarRl);
    }
    // The break leaves id at the value just looked up, so the message always names the view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
