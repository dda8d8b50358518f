/*
 * Binds the activity_pay_deal layout, whose root is a FrameLayout, to typed references for a back
 * button, a WebView and a progress bar. The inflate overloads inflate the layout and pass the
 * result to bind. bind resolves the three ids in order and constructs the binding only when all
 * three are found.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityPayDealBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final WebView fragmentWebview;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityPayDealBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backBtn,
      @NonNull WebView fragmentWebview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.fragmentWebview = fragmentWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayDealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it here
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_pay_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayDealBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Three lookups; the first one returning null exits the block, and the later ids are not
    // checked.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fragment_webview;
      WebView fragmentWebview = rootView.findViewById(id);
      if (fragmentWebview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a FrameLayout.
      return new ActivityPayDealBinding((FrameLayout) rootView, backBtn, fragmentWebview,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
