/*
 * Binds the activity_splash_ad layout to its RelativeLayout root and two required children, a
 * FrameLayout and a TextView. inflate creates the view tree and delegates to bind, which is the
 * only route to an instance and ensures both fields are non-null.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivitySplashAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView tvIntroduce;

  private ActivitySplashAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout splashContainer, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters; attaching is done separately, so the
    // value passed to bind is always the inflated layout.
    View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If splash_container is absent, tv_introduce is never searched and the exception names
    // splash_container. A missing tv_introduce is reported only when the container was found.
    missingId: {
      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // Throws ClassCastException when the root handed to bind is not a RelativeLayout.
      return new ActivitySplashAdBinding((RelativeLayout) rootView, splashContainer, tvIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
