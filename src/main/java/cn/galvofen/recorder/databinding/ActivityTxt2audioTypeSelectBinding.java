/*
 * Binds the activity_txt2audio_type_select layout: a RelativeLayout root holding a Button, a
 * ListView and a TextView, all required. Instances come only from bind, reached directly or
 * through inflate once the tree is built.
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

public final class ActivityTxt2audioTypeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView title;

  private ActivityTxt2audioTypeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancel, @NonNull ListView listView, @NonNull TextView title) {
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
  public static ActivityTxt2audioTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxt2audioTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. addView runs only for a true flag, which then needs a
    // non-null parent, and the inflated root is what goes to bind.
    View root = inflater.inflate(R.layout.activity_txt2audio_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxt2audioTypeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The ids are checked in the order cancel, list_view, title. If cancel is absent, the other
    // two are never searched, and the exception names only cancel.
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

      // Throws ClassCastException if the root is not a RelativeLayout, after all three lookups
      // pass.
      return new ActivityTxt2audioTypeSelectBinding((RelativeLayout) rootView, cancel, listView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
