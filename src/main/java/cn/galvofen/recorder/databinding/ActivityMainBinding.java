/*
 * Wraps the inflated main layout in an object holding nine required children as typed final fields
 * under a RelativeLayout root: two frames, five radio buttons, a linear container and a radio
 * group. inflate builds the tree and passes it to bind, which can also be used on an already
 * inflated tree. bind finds each child in a fixed order and throws at the first one missing, so an
 * instance exists only when all nine are present.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the tree's root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  /**
   * Like the other radio buttons, this is found by searching from the root, not from tabsRg, so it
   * binds wherever it sits in the tree.
   */
  @NonNull
  public final RadioButton filesTab;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RadioButton middleTab;

  @NonNull
  public final RadioButton oneTab;

  @NonNull
  public final RadioButton settingsTab;

  @NonNull
  public final LinearLayout tabbarLl;

  /**
   * Held next to its buttons as a separate field. bind does not check that the buttons are its
   * children.
   */
  @NonNull
  public final RadioGroup tabsRg;

  @NonNull
  public final RadioButton toolsTab;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull RadioButton filesTab,
      @NonNull FrameLayout fragmentContainer, @NonNull RadioButton middleTab,
      @NonNull RadioButton oneTab, @NonNull RadioButton settingsTab,
      @NonNull LinearLayout tabbarLl, @NonNull RadioGroup tabsRg,
      @NonNull RadioButton toolsTab) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.filesTab = filesTab;
    this.fragmentContainer = fragmentContainer;
    this.middleTab = middleTab;
    this.oneTab = oneTab;
    this.settingsTab = settingsTab;
    this.tabbarLl = tabbarLl;
    this.tabsRg = tabsRg;
    this.toolsTab = toolsTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters from the layout stay unapplied until
    // the view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns this root. The parent, when given, only supplies
    // layout parameters, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so a break out of the labeled block leaves the failing
    // ID for the error message.
    int id;
    missingId: {
      id = R.id.adFrameLayout;
      // A view with this ID that is not a FrameLayout throws ClassCastException at this cast
      // instead of reaching the null check.
      FrameLayout adFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.files_tab;
      RadioButton filesTab = (RadioButton) rootView.findViewById(id);
      if (filesTab == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.middle_tab;
      RadioButton middleTab = (RadioButton) rootView.findViewById(id);
      if (middleTab == null) {
        break missingId;
      }

      id = R.id.one_tab;
      RadioButton oneTab = (RadioButton) rootView.findViewById(id);
      if (oneTab == null) {
        break missingId;
      }

      id = R.id.settings_tab;
      RadioButton settingsTab = (RadioButton) rootView.findViewById(id);
      if (settingsTab == null) {
        break missingId;
      }

      id = R.id.tabbar_ll;
      LinearLayout tabbarLl = (LinearLayout) rootView.findViewById(id);
      if (tabbarLl == null) {
        break missingId;
      }

      id = R.id.tabs_rg;
      RadioGroup tabsRg = (RadioGroup) rootView.findViewById(id);
      if (tabsRg == null) {
        break missingId;
      }

      id = R.id.tools_tab;
      RadioButton toolsTab = (RadioButton) rootView.findViewById(id);
      if (toolsTab == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, which pairs each view with its field.
      return new ActivityMainBinding((RelativeLayout) rootView, adFrameLayout, filesTab,
          fragmentContainer, middleTab, oneTab, settingsTab, tabbarLl, tabsRg, toolsTab);
    }
    // Example: if adFrameLayout and files_tab are found but fragment_container is absent, the
    // message names fragment_container, and the six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
