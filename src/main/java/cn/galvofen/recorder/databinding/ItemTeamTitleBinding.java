/*
 * Wraps the item_team_title layout, whose root is a single TextView that serves as both getRoot
 * and the title field. There are no child lookups, so bind only rejects a null view and casts it.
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

import java.util.Objects;

public final class ItemTeamTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemTeamTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the TextView itself is returned. addView then needs a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamTitleBinding bind(@NonNull View rootView) {
    // On null, throws a NullPointerException with the message rootView before the cast is reached.
    // A root that is not a TextView fails the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    TextView title = (TextView) rootView;

    return new ItemTeamTitleBinding((TextView) rootView, title);
  }
}
