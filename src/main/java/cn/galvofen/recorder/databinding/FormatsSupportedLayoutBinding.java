/*
 * Wraps a layout whose root is a single TextView, exposing that one view both as the root and as
 * importTips. The inflate overloads inflate the layout and then call bind, which only checks for
 * null and casts.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class FormatsSupportedLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView importTips;

  private FormatsSupportedLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView importTips) {
    this.rootView = rootView;
    this.importTips = importTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatsSupportedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatsSupportedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.formats_supported_layout, parent, false);
    if (attachToParent) {
      // Inflation ran with attach set to false, so attaching happens here; attachToParent
      // therefore needs a non-null parent or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatsSupportedLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView importTips = (TextView) rootView;

    return new FormatsSupportedLayoutBinding((TextView) rootView, importTips);
  }
}
