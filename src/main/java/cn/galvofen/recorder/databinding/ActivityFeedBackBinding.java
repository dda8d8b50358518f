/*
 * Wraps the activity_feed_back layout so that two EditText fields, a TitleBarView, five TextViews
 * and the LinearLayout root become public final fields. Both inflate overloads build the tree and
 * call bind. bind looks up the eight IDs in declaration order and returns a binding only when none
 * is absent. Otherwise it throws a NullPointerException that names the missing ID.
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
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.TitleBarView;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * This is the root handed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAccountNumber;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCopyMobile;

  @NonNull
  public final TextView tvCopyWechat;

  @NonNull
  public final TextView tvServiceMobile;

  @NonNull
  public final TextView tvServiceWechat;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAccountNumber, @NonNull EditText edtContent,
      @NonNull TitleBarView titleBar, @NonNull TextView tvCopyMobile,
      @NonNull TextView tvCopyWechat, @NonNull TextView tvServiceMobile,
      @NonNull TextView tvServiceWechat, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtAccountNumber = edtAccountNumber;
    this.edtContent = edtContent;
    this.titleBar = titleBar;
    this.tvCopyMobile = tvCopyMobile;
    this.tvCopyWechat = tvCopyWechat;
    this.tvServiceMobile = tvServiceMobile;
    this.tvServiceWechat = tvServiceWechat;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params. inflate still
    // returns the root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before searching for it, so breaking out leaves id set to
    // the ID that failed.
    missingId: {
      id = R.id.edt_account_number;
      EditText edtAccountNumber = rootView.findViewById(id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      // ActivityBrowserBinding and ActivityFeedBackDetailBinding use title_bar as well. Each class
      // resolves it only within its own root, so sharing the ID across layouts does not clash.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_copy_mobile;
      TextView tvCopyMobile = rootView.findViewById(id);
      if (tvCopyMobile == null) {
        break missingId;
      }

      id = R.id.tv_copy_wechat;
      TextView tvCopyWechat = rootView.findViewById(id);
      if (tvCopyWechat == null) {
        break missingId;
      }

      id = R.id.tv_service_mobile;
      TextView tvServiceMobile = rootView.findViewById(id);
      if (tvServiceMobile == null) {
        break missingId;
      }

      id = R.id.tv_service_wechat;
      TextView tvServiceWechat = rootView.findViewById(id);
      if (tvServiceWechat == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Every lookup returned non-null, so each field of the new binding is non-null. The cast to
      // LinearLayout is the last thing that can fail.
      return new ActivityFeedBackBinding((LinearLayout) rootView, edtAccountNumber, edtContent,
          titleBar, tvCopyMobile, tvCopyWechat, tvServiceMobile, tvServiceWechat, tvSubmit);
    }
    // Turns the stored numeric ID into its resource name, so the exception says which of the eight
    // views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
