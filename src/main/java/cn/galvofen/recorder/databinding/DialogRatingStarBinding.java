/*
 * Inflates dialog_rating_star and binds a close ImageView, a ZzRatingBar and a TextView under a
 * RelativeLayout root. The inflate overloads feed their root to bind. bind looks up iv_close,
 * rating_star and tv_estimate in turn and constructs the binding only when all three resolve,
 * otherwise it throws.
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
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public final class DialogRatingStarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Assigned from findViewById's generic result in bind, so the view with id rating_star must be a
   * ZzRatingBar, or that assignment throws ClassCastException.
   */
  @NonNull
  public final ZzRatingBar ratingStar;

  @NonNull
  public final TextView tvEstimate;

  private DialogRatingStarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ZzRatingBar ratingStar, @NonNull TextView tvEstimate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ratingStar = ratingStar;
    this.tvEstimate = tvEstimate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingStarBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created without a parent and left detached, so adding getRoot to a hierarchy is
    // up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only receives parent for layout params and never attaches. Attaching happens in
    // the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_rating_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingStarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of lookups decides which id the exception names. If iv_close and tv_estimate are
    // both missing, iv_close is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rating_star;
      ZzRatingBar ratingStar = rootView.findViewById(id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.tv_estimate;
      TextView tvEstimate = rootView.findViewById(id);
      if (tvEstimate == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The RelativeLayout cast comes last, so a missing
      // view wins over a wrong root type.
      return new DialogRatingStarBinding((RelativeLayout) rootView, ivClose, ratingStar, tvEstimate);
    }
    // Runs only after a break. id is the failing lookup, shown by name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
