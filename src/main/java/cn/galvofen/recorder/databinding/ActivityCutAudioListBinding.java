/*
 * Binds the activity_cut_audio_list layout and exposes its FrameLayout loadingFl and RecyclerView
 * alongside the LinearLayout root. inflate hands the new tree to bind, which checks both IDs
 * before building the object.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityCutAudioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCutAudioListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loadingFl, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingFl = loadingFl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attachment, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cut_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutAudioListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_fl;
      FrameLayout loadingFl = rootView.findViewById(id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded here. The root cast throws ClassCastException if the view passed to
      // bind is not a LinearLayout, even though its children were found.
      return new ActivityCutAudioListBinding((LinearLayout) rootView, loadingFl, recyclerView);
    }
    // id holds loading_fl or recycler_view, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
