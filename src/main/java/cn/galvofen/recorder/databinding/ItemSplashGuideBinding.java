/*
 * Gives typed access to the title and content images of one item_splash_guide page, held under a
 * RelativeLayout root. Inflation goes through bind, which finds both images by id before
 * constructing the holder. It throws a NullPointerException naming the resource of the first image
 * missing.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemSplashGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivTitle;

  private ItemSplashGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the root is returned instead of the parent. addView does
    // the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_splash_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashGuideBinding bind(@NonNull View rootView) {
    int id;
    // iv_content is checked before iv_title, so it is the one reported when both are absent.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ItemSplashGuideBinding((RelativeLayout) rootView, ivContent, ivTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
