/*
 * Inflates the activity_message_notice layout, or takes a view already inflated from it, and keeps
 * typed references to seven descendant views along with the RelativeLayout root. Both inflate
 * overloads end in bind. bind looks up each view by id in a fixed order. It then either builds an
 * instance through the private constructor or throws, naming the first id it could not find. All
 * fields are final, so an instance stays tied to the one view tree it was bound against.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.TitleBarView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMessageNoticeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of the public
   * fields holds null.
   */
  private ActivityMessageNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RelativeLayout rlEmpty, @NonNull TitleBarView titleBar,
      @NonNull TextView tvNodata, @NonNull TextView tvSuggestion) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.rlEmpty = rlEmpty;
    this.titleBar = titleBar;
    this.tvNodata = tvNodata;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here and is done by the addView below instead; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_message_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failed id, so the
    // code after the block runs only on failure, while success returns from inside it.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = rootView.findViewById(id);
      if (tvSuggestion == null) {
        break missingId;
      }

      // The cast assumes the bound view is itself a RelativeLayout; any other root type throws
      // ClassCastException here, even after all lookups passed.
      return new ActivityMessageNoticeBinding((RelativeLayout) rootView, ivEmpty, mRecyclerView,
          mRefreshLayout, rlEmpty, titleBar, tvNodata, tvSuggestion);
    }
    // getResourceName gives the id in package:type/entry form, so a missing iv_empty is reported
    // by its full resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
