/*
 * Gives typed access to the picture and title text of one item_type_select entry under a
 * LinearLayout root. Both inflate overloads hand the inflated root to bind, which finds the two
 * views by id before constructing the holder. An absent view makes bind throw a
 * NullPointerException with its resource name.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reportItemPic;

  @NonNull
  public final TextView videoReportItemTitle;

  private ItemTypeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView reportItemPic,
      @NonNull TextView videoReportItemTitle) {
    this.rootView = rootView;
    this.reportItemPic = reportItemPic;
    this.videoReportItemTitle = videoReportItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the entry root, not the parent, is returned. addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    // report_item_pic is searched first and recorded in id, so it is the one named when both views
    // are missing.
    missingId: {
      id = R.id.report_item_pic;
      ImageView reportItemPic = rootView.findViewById(id);
      if (reportItemPic == null) {
        break missingId;
      }

      id = R.id.video_report_item_title;
      TextView videoReportItemTitle = rootView.findViewById(id);
      if (videoReportItemTitle == null) {
        break missingId;
      }

      return new ItemTypeSelectBinding((LinearLayout) rootView, reportItemPic,
          videoReportItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
