/*
 * Wraps the inflated language-selection layout, holding its single list view as a typed final
 * field next to the root. inflate creates the tree and passes it to bind, which fails with a
 * NullPointerException if the list is absent.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityLanguageSelecteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLanguageSelecteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelecteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout parameters stay unapplied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelecteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than the parent because attach is false. An attachToParent of
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_language_selecte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelecteBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block. A missing view throws right here
    // instead of breaking out.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires a LinearLayout root, or it throws ClassCastException.
    return new ActivityLanguageSelecteBinding((LinearLayout) rootView, recyclerView);
  }
}
