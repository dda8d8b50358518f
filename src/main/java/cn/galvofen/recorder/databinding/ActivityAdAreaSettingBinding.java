/*
 * Gives typed access to the views of the activity_ad_area_setting layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up four views by id in a fixed order.
 * It then either hands them with the root to the private constructor or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once,
 * so a binding always points into the single tree it was built from.
 */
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

public final class ActivityAdAreaSettingBinding implements ViewBinding {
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

  private ActivityAdAreaSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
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
  public static ActivityAdAreaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the layout_* attributes of the layout's top element
    // and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies layout params, and any attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ad_area_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdAreaSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back;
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

      return new ActivityAdAreaSettingBinding((LinearLayout) rootView, back, pageTitle,
          settingFloatingWindowCheckbox, titleBarRl);
    }
    // Reached only through a break, so id holds the lookup that returned null. If page_title and
    // title_bar_rl were both absent, only page_title is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
