/*
 * Binds fragment_home_topview by holding only its LinearLayout root. No child views are looked up,
 * so a binding can be made from any non-null LinearLayout.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class FragmentHomeTopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentHomeTopviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_topview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopviewBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would dereference rootView, so this check is what
    // makes a null argument fail with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class throws ClassCastException here.
    return new FragmentHomeTopviewBinding((LinearLayout) rootView);
  }
}
