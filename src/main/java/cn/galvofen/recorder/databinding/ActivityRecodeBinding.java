/*
 * Gives callers typed references to the views of the activity_recode layout, so they use fields
 * instead of repeated lookups. inflate builds the view tree and hands it to bind, and bind is the
 * only place an instance is created. bind requires all nine child views and a LinearLayout root;
 * the object it returns holds only these final, non-null references.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityRecodeBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, whose return type narrows the View
   * declared by ViewBinding to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView fragmentRecorderDelete;

  @NonNull
  public final TextView fragmentRecorderSave;

  @NonNull
  public final ImageButton fragmentRecorderStart;

  @NonNull
  public final ImageView recodeAnimIv;

  @NonNull
  public final ImageView recodeAnimation;

  @NonNull
  public final RelativeLayout recodeFinisLayout;

  @NonNull
  public final TextView recodeStatusTv;

  @NonNull
  public final TextView tvRecordText;

  /**
   * Private so that every instance has passed bind's presence checks; it only stores the
   * references it is given and checks nothing itself.
   */
  private ActivityRecodeBinding(@NonNull LinearLayout rootView, @NonNull Chronometer chronometer,
      @NonNull TextView fragmentRecorderDelete, @NonNull TextView fragmentRecorderSave,
      @NonNull ImageButton fragmentRecorderStart, @NonNull ImageView recodeAnimIv,
      @NonNull ImageView recodeAnimation, @NonNull RelativeLayout recodeFinisLayout,
      @NonNull TextView recodeStatusTv, @NonNull TextView tvRecordText) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.fragmentRecorderDelete = fragmentRecorderDelete;
    this.fragmentRecorderSave = fragmentRecorderSave;
    this.fragmentRecorderStart = fragmentRecorderStart;
    this.recodeAnimIv = recodeAnimIv;
    this.recodeAnimation = recodeAnimation;
    this.recodeFinisLayout = recodeFinisLayout;
    this.recodeStatusTv = recodeStatusTv;
    this.tvRecordText = tvRecordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot stays false and any attaching is done below, so root is always the inflated
    // layout and never the parent.
    View root = inflater.inflate(R.layout.activity_recode, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out past the return, leaving id set to that view's id, and only the
    // first absent view in this order is reported. Example: if chronometer is found but
    // fragment_recorder_delete is not, id holds R.id.fragment_recorder_delete and the seven later
    // lookups never run.
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.fragment_recorder_delete;
      TextView fragmentRecorderDelete = rootView.findViewById(id);
      if (fragmentRecorderDelete == null) {
        break missingId;
      }

      id = R.id.fragment_recorder_save;
      TextView fragmentRecorderSave = rootView.findViewById(id);
      if (fragmentRecorderSave == null) {
        break missingId;
      }

      id = R.id.fragment_recorder_start;
      ImageButton fragmentRecorderStart = rootView.findViewById(id);
      if (fragmentRecorderStart == null) {
        break missingId;
      }

      id = R.id.recode_anim_iv;
      ImageView recodeAnimIv = rootView.findViewById(id);
      if (recodeAnimIv == null) {
        break missingId;
      }

      id = R.id.recode_animation;
      ImageView recodeAnimation = rootView.findViewById(id);
      if (recodeAnimation == null) {
        break missingId;
      }

      id = R.id.recode_finis_layout;
      RelativeLayout recodeFinisLayout = rootView.findViewById(id);
      if (recodeFinisLayout == null) {
        break missingId;
      }

      id = R.id.recode_status_tv;
      TextView recodeStatusTv = rootView.findViewById(id);
      if (recodeStatusTv == null) {
        break missingId;
      }

      id = R.id.tv_record_text;
      TextView tvRecordText = rootView.findViewById(id);
      if (tvRecordText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, and
      // only after all nine lookups have succeeded.
      return new ActivityRecodeBinding((LinearLayout) rootView, chronometer, fragmentRecorderDelete,
          fragmentRecorderSave, fragmentRecorderStart, recodeAnimIv, recodeAnimation,
          recodeFinisLayout, recodeStatusTv, tvRecordText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the example above
    // produces a message ending in "id/fragment_recorder_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
