/*
 * Holds typed references to the views of the activity_ad_feedback_setting layout: a back image, a
 * page title, a checkbox and a title bar, all under a LinearLayout root. inflate creates the tree
 * and delegates to bind. bind resolves each id with findViewById in declaration order and fails
 * fast with a NullPointerException naming the first absent id. When all four are found, the
 * private constructor stores them with the root in final fields, which getRoot and the public
 * fields expose.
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

public final class ActivityAdFeedbackSettingBinding implements ViewBinding {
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

  private ActivityAdFeedbackSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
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
  public static ActivityAdFeedbackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdFeedbackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. attaching
    // to the parent is handled separately below.
    View root = inflater.inflate(R.layout.activity_ad_feedback_setting, parent, false);
    if (attachToParent) {
      // Runs only on request, and a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdFeedbackSettingBinding bind(@NonNull View rootView) {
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

      return new ActivityAdFeedbackSettingBinding((LinearLayout) rootView, back, pageTitle,
          settingFloatingWindowCheckbox, titleBarRl);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. An id
    // with no resource entry makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
