/*
 * Binds the LinearLayout root of R.layout.item_fragment_bottom and its Button child. Inflation
 * goes through bind, which looks up only the button by ID; the second exposed LinearLayout is the
 * root view itself.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemFragmentBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button delete;

  /**
   * Same object as rootView, so it is publicly reachable both here and through getRoot.
   */
  @NonNull
  public final LinearLayout itemFragmentPersonBottomLl;

  private ItemFragmentBottomBinding(@NonNull LinearLayout rootView, @NonNull Button delete,
      @NonNull LinearLayout itemFragmentPersonBottomLl) {
    this.rootView = rootView;
    this.delete = delete;
    this.itemFragmentPersonBottomLl = itemFragmentPersonBottomLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. The manual addView below keeps the returned root as the
    // inflated layout.
    View root = inflater.inflate(R.layout.item_fragment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only R.id.delete can be missing here, so it is the only ID the exception below can name.
    missingId: {
      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no null check is needed. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout itemFragmentPersonBottomLl = (LinearLayout) rootView;

      return new ItemFragmentBottomBinding((LinearLayout) rootView, delete,
          itemFragmentPersonBottomLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
