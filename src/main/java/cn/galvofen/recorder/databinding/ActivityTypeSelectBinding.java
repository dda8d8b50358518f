/*
 * Binds the activity_type_select layout with the same three ids and view types as
 * ActivityTxt2audioTypeSelectBinding: a RelativeLayout root, a Button, a ListView and a TextView.
 * inflate builds the tree and delegates to bind, the only place an instance is created.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityTypeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView title;

  private ActivityTypeSelectBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull ListView listView, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.listView = listView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root get layout parameters from it, while the
    // returned view remains the layout itself; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Stops at the first absent view in the order cancel, list_view, title, and id keeps that
    // view's id for the message below; a tree missing both list_view and title reports only
    // list_view.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new ActivityTypeSelectBinding((RelativeLayout) rootView, cancel, listView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
