/*
 * Binds a layout whose FrameLayout root contains a FrameLayout with ID view_content. Both inflate
 * overloads end in bind, which fails fast when that child is absent.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewContent;

  private FragmentBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and the inflater has no parent to turn the
    // root's layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the actual add to the next step.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    FrameLayout viewContent = rootView.findViewById(R.id.view_content);
    if (viewContent == null) {
      // getResourceName yields the full package:type/entry name, so the message names the exact ID
      // that was not found.
      String missingId = rootView.getResources().getResourceName(R.id.view_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentBaseBinding((FrameLayout) rootView, viewContent);
  }
}
