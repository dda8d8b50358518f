/*
 * Binds the LinearLayout root of R.layout.item_language to its ImageView and TextView. Both
 * inflate overloads end in bind. bind finds the two children by ID, lan_img first and then
 * lan_name, and throws NullPointerException naming the first one missing.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lanImg;

  @NonNull
  public final TextView lanName;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView lanImg,
      @NonNull TextView lanName) {
    this.rootView = rootView;
    this.lanImg = lanImg;
    this.lanName = lanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the returned view is the layout
    // root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lan_img;
      ImageView lanImg = rootView.findViewById(id);
      if (lanImg == null) {
        break missingId;
      }

      id = R.id.lan_name;
      TextView lanName = rootView.findViewById(id);
      if (lanName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemLanguageBinding((LinearLayout) rootView, lanImg, lanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
