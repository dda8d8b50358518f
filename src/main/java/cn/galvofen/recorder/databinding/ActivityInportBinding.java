/*
 * Wraps the inflated inport layout in an object that holds its three required image buttons as
 * typed final fields. inflate creates the view tree and delegates to bind, and bind can also be
 * used on a tree inflated elsewhere. bind fails with a NullPointerException naming the first
 * button it cannot find.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityInportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton importByFile;

  @NonNull
  public final ImageButton importByOther;

  @NonNull
  public final ImageButton importByVideo;

  private ActivityInportBinding(@NonNull LinearLayout rootView, @NonNull ImageButton importByFile,
      @NonNull ImageButton importByOther, @NonNull ImageButton importByVideo) {
    this.rootView = rootView;
    this.importByFile = importByFile;
    this.importByOther = importByOther;
    this.importByVideo = importByVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout parameters from the layout are ignored until the
    // view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the new root itself. The parent, if given,
    // only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_inport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInportBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block knows which ID failed.
    int id;
    missingId: {
      id = R.id.import_by_file;
      ImageButton importByFile = (ImageButton) rootView.findViewById(id);
      if (importByFile == null) {
        break missingId;
      }

      id = R.id.import_by_other;
      ImageButton importByOther = (ImageButton) rootView.findViewById(id);
      if (importByOther == null) {
        break missingId;
      }

      id = R.id.import_by_video;
      ImageButton importByVideo = (ImageButton) rootView.findViewById(id);
      if (importByVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a differently typed root throws
      // ClassCastException even when all three buttons exist.
      return new ActivityInportBinding((LinearLayout) rootView, importByFile, importByOther,
          importByVideo);
    }
    // Example: with import_by_file present and import_by_other absent, the message names
    // import_by_other, and import_by_video is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
