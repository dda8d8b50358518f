/*
 * Wraps the inflated import-file-list layout in an object that holds a typed final reference to
 * each required child view, so callers do not repeat lookups. An instance comes either from
 * inflate, which inflates the layout and hands the new tree to bind, or from calling bind directly
 * on a tree that is already inflated. bind looks up every child in a fixed order and stops at the
 * first one that is absent, so it returns an instance only when all fields are found. The title
 * area is kept as its own nested binding rather than as a plain view.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.galvofen.recorder.R;

import com.flyco.tablayout.CommonTabLayout;

public final class ActivityImportFileListBinding implements ViewBinding {
  /**
   * The outermost view of the tree, returned by getRoot. bind casts it to LinearLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpenSystemFile;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rlvSearchList;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Holds the nested binding built from the title_layout child, not the child view itself. Its
   * views are reached through this object.
   */
  @NonNull
  public final ItemTitlebarLayoutBinding titleLayout;

  @NonNull
  public final TextView tvImportHint;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityImportFileListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOpenSystemFile, @NonNull EditText etInput,
      @NonNull RecyclerView rlvSearchList, @NonNull CommonTabLayout tabLayout,
      @NonNull ItemTitlebarLayoutBinding titleLayout, @NonNull TextView tvImportHint,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnOpenSystemFile = btnOpenSystemFile;
    this.etInput = etInput;
    this.rlvSearchList = rlvSearchList;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvImportHint = tvImportHint;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout parameters declared on the layout's root are not applied
    // until the caller places the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the inflater returns the new root and not the
    // parent. The parent is still passed so that matching layout parameters are created. With
    // attachToParent true and a null parent, the call to addView fails.
    View root = inflater.inflate(R.layout.activity_import_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportFileListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a check breaks out of the labeled block, id still
    // names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_open_system_file;
      TextView btnOpenSystemFile = (TextView) rootView.findViewById(id);
      if (btnOpenSystemFile == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rlv_search_list;
      RecyclerView rlvSearchList = (RecyclerView) rootView.findViewById(id);
      if (rlvSearchList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = (CommonTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a plain View and null-checked before the nested bind, so a missing title layout
      // is reported under its own ID.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      ItemTitlebarLayoutBinding binding_titleLayout = ItemTitlebarLayoutBinding.bind(titleLayout);

      id = R.id.tv_import_hint;
      TextView tvImportHint = (TextView) rootView.findViewById(id);
      if (tvImportHint == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityImportFileListBinding((LinearLayout) rootView, btnOpenSystemFile, etInput,
          rlvSearchList, tabLayout, binding_titleLayout, tvImportHint, viewpager);
    }
    // Example: if btn_open_system_file is found but et_input is not, the break leaves id holding
    // et_input's ID, and the message ends with its package:type/entry resource name. Only the
    // first missing view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
