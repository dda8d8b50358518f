/*
 * Gives typed access to the views of the activity_ai layout: three image views, three SeekBars
 * each paired with a status TextView, a divider and an included title section. inflate builds the
 * tree from R.layout.activity_ai and passes its root to bind. bind resolves eleven ids in a fixed
 * order and wraps the included title view in its own ItemPageTitleLayoutBinding. It then builds
 * this object through the private constructor. The first id not found ends the lookup with a
 * NullPointerException naming it, so no partly filled binding is returned.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiListIv;

  @NonNull
  public final ImageView aiPlayIv;

  @NonNull
  public final ImageView aiSaveIv;

  @NonNull
  public final SeekBar aiSeekbarPitch;

  @NonNull
  public final TextView aiSeekbarPitchStatus;

  @NonNull
  public final SeekBar aiSeekbarSpeed;

  @NonNull
  public final TextView aiSeekbarSpeedStatus;

  @NonNull
  public final SeekBar aiSeekbarVolume;

  @NonNull
  public final TextView aiSeekbarVolumeStatus;

  @NonNull
  public final View dividerLien;

  @NonNull
  public final ItemPageTitleLayoutBinding top;

  private ActivityAiBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiListIv,
      @NonNull ImageView aiPlayIv, @NonNull ImageView aiSaveIv, @NonNull SeekBar aiSeekbarPitch,
      @NonNull TextView aiSeekbarPitchStatus, @NonNull SeekBar aiSeekbarSpeed,
      @NonNull TextView aiSeekbarSpeedStatus, @NonNull SeekBar aiSeekbarVolume,
      @NonNull TextView aiSeekbarVolumeStatus, @NonNull View dividerLien,
      @NonNull ItemPageTitleLayoutBinding top) {
    this.rootView = rootView;
    this.aiListIv = aiListIv;
    this.aiPlayIv = aiPlayIv;
    this.aiSaveIv = aiSaveIv;
    this.aiSeekbarPitch = aiSeekbarPitch;
    this.aiSeekbarPitchStatus = aiSeekbarPitchStatus;
    this.aiSeekbarSpeed = aiSeekbarSpeed;
    this.aiSeekbarSpeedStatus = aiSeekbarSpeedStatus;
    this.aiSeekbarVolume = aiSeekbarVolume;
    this.aiSeekbarVolumeStatus = aiSeekbarVolumeStatus;
    this.dividerLien = dividerLien;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is left unattached and its layout_* attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind. The parent,
    // when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_ai, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, and a true attachToParent with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ai_list_iv;
      // The assignment target sets the expected type. A view with this id that is not an ImageView
      // throws ClassCastException here rather than reaching the missing-id path.
      ImageView aiListIv = rootView.findViewById(id);
      if (aiListIv == null) {
        break missingId;
      }

      id = R.id.ai_play_iv;
      ImageView aiPlayIv = rootView.findViewById(id);
      if (aiPlayIv == null) {
        break missingId;
      }

      id = R.id.ai_save_iv;
      ImageView aiSaveIv = rootView.findViewById(id);
      if (aiSaveIv == null) {
        break missingId;
      }

      id = R.id.ai_seekbar_pitch;
      SeekBar aiSeekbarPitch = rootView.findViewById(id);
      if (aiSeekbarPitch == null) {
        break missingId;
      }

      id = R.id.ai_seekbar_pitch_status;
      TextView aiSeekbarPitchStatus = rootView.findViewById(id);
      if (aiSeekbarPitchStatus == null) {
        break missingId;
      }

      id = R.id.ai_seekbar_speed;
      SeekBar aiSeekbarSpeed = rootView.findViewById(id);
      if (aiSeekbarSpeed == null) {
        break missingId;
      }

      id = R.id.ai_seekbar_speed_status;
      TextView aiSeekbarSpeedStatus = rootView.findViewById(id);
      if (aiSeekbarSpeedStatus == null) {
        break missingId;
      }

      id = R.id.ai_seekbar_volume;
      SeekBar aiSeekbarVolume = rootView.findViewById(id);
      if (aiSeekbarVolume == null) {
        break missingId;
      }

      id = R.id.ai_seekbar_volume_status;
      TextView aiSeekbarVolumeStatus = rootView.findViewById(id);
      if (aiSeekbarVolumeStatus == null) {
        break missingId;
      }

      id = R.id.divider_lien;
      View dividerLien = rootView.findViewById(id);
      if (dividerLien == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as plain View because only the nested binding is stored. The null check runs
      // first, so the nested bind is given an existing view.
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      ItemPageTitleLayoutBinding binding_top = ItemPageTitleLayoutBinding.bind(top);

      return new ActivityAiBinding((LinearLayout) rootView, aiListIv, aiPlayIv, aiSaveIv,
          aiSeekbarPitch, aiSeekbarPitchStatus, aiSeekbarSpeed, aiSeekbarSpeedStatus,
          aiSeekbarVolume, aiSeekbarVolumeStatus, dividerLien, binding_top);
    }
    // Reached only by a break, so id still holds the lookup that failed. For example, if only
    // ai_seekbar_speed_status is absent, the first six lookups succeed and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
