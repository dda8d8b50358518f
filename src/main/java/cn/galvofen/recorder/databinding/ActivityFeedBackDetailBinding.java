/*
 * Binds the activity_feed_back_detail layout: an EditText, a RecyclerView, a TitleBarView, a
 * TextView and a plain View, under a RelativeLayout root. inflate creates the tree and passes it
 * to bind. bind resolves the five IDs in order and builds the binding only if all are present,
 * otherwise it throws naming the first one missing.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.TitleBarView;

public final class ActivityFeedBackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtReplay;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvSend;

  /**
   * This field is typed as a plain View, so callers get no subclass methods through it. bind still
   * requires the view to exist.
   */
  @NonNull
  public final View viewLine;

  private ActivityFeedBackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtReplay, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBarView titleBar, @NonNull TextView tvSend, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtReplay = edtReplay;
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
    this.tvSend = tvSend;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. The attach step below adds it to
    // the parent only when asked.
    View root = inflater.inflate(R.layout.activity_feed_back_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_replay;
      EditText edtReplay = rootView.findViewById(id);
      if (edtReplay == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // This is the last required lookup. If the layout lacks view_line, the block exits with id
      // set to it, even after the other four were found.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityFeedBackDetailBinding((RelativeLayout) rootView, edtReplay, mRecyclerView,
          titleBar, tvSend, viewLine);
    }
    // getResourceName maps the failing numeric ID to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
