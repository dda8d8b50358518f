/*
 * Binds the LinearLayout root of R.layout.item_local_video to an ImageView and a TextView inside
 * it. The inflate overloads inflate the layout and pass the root to bind. bind finds video_pic and
 * then video_title by ID and throws if either is absent.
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

public final class ItemLocalVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoPic;

  @NonNull
  public final TextView videoTitle;

  private ItemLocalVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView videoPic,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoPic = videoPic;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and returns the layout root. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If video_pic is missing, the block exits before video_title is searched, so only the first
    // missing ID is reported.
    missingId: {
      id = R.id.video_pic;
      ImageView videoPic = rootView.findViewById(id);
      if (videoPic == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemLocalVideoBinding((LinearLayout) rootView, videoPic, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
