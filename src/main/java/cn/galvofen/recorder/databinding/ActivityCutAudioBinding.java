/*
 * Gives code final references to nineteen views of the activity_cut_audio layout, among them a
 * DoubleSeekBar, buttons, image buttons, text views and relative layouts, under a LinearLayout
 * root. inflate creates the tree and delegates to bind. bind resolves every ID in the order the
 * fields are declared and builds the binding only after all nineteen succeed. If any lookup fails,
 * bind throws and names the first ID it could not find.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.DoubleSeekBar;

public final class ActivityCutAudioBinding implements ViewBinding {
  /**
   * This field is private and read only through getRoot. It is the same view object that was
   * passed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioEditForward;

  @NonNull
  public final TextView audioEditRewind;

  @NonNull
  public final TextView audioEnd;

  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final TextView audioStart;

  @NonNull
  public final Button deleteSelect;

  @NonNull
  public final ImageButton deleteSelectTips;

  @NonNull
  public final DoubleSeekBar doubleSeekBar;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final RelativeLayout recodeFinisLayout;

  @NonNull
  public final RelativeLayout rlDeleteSelect;

  @NonNull
  public final RelativeLayout rlSaveSelect;

  @NonNull
  public final Button saveSelect;

  @NonNull
  public final ImageButton saveSelectTips;

  @NonNull
  public final TextView timeProgress;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final ImageView tipsLeft;

  @NonNull
  public final ImageView tipsRight;

  @NonNull
  public final TextView txtTitleName;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked every argument for null. The constructor only stores the values.
   */
  private ActivityCutAudioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioEditForward, @NonNull TextView audioEditRewind,
      @NonNull TextView audioEnd, @NonNull ImageView audioPlay, @NonNull TextView audioStart,
      @NonNull Button deleteSelect, @NonNull ImageButton deleteSelectTips,
      @NonNull DoubleSeekBar doubleSeekBar, @NonNull LinearLayout loadingLl,
      @NonNull RelativeLayout recodeFinisLayout, @NonNull RelativeLayout rlDeleteSelect,
      @NonNull RelativeLayout rlSaveSelect, @NonNull Button saveSelect,
      @NonNull ImageButton saveSelectTips, @NonNull TextView timeProgress,
      @NonNull TextView timeTotal, @NonNull ImageView tipsLeft, @NonNull ImageView tipsRight,
      @NonNull TextView txtTitleName) {
    this.rootView = rootView;
    this.audioEditForward = audioEditForward;
    this.audioEditRewind = audioEditRewind;
    this.audioEnd = audioEnd;
    this.audioPlay = audioPlay;
    this.audioStart = audioStart;
    this.deleteSelect = deleteSelect;
    this.deleteSelectTips = deleteSelectTips;
    this.doubleSeekBar = doubleSeekBar;
    this.loadingLl = loadingLl;
    this.recodeFinisLayout = recodeFinisLayout;
    this.rlDeleteSelect = rlDeleteSelect;
    this.rlSaveSelect = rlSaveSelect;
    this.saveSelect = saveSelect;
    this.saveSelectTips = saveSelectTips;
    this.timeProgress = timeProgress;
    this.timeTotal = timeTotal;
    this.tipsLeft = tipsLeft;
    this.tipsRight = tipsRight;
    this.txtTitleName = txtTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns exactly the view that was inflated or passed to bind, and the binding keeps no
    // other state about it.
    return rootView;
  }

  @NonNull
  public static ActivityCutAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Passing false makes inflate return the new root, not
    // the parent, so the cast in bind applies to the right view.
    View root = inflater.inflate(R.layout.activity_cut_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_edit_forward;
      // findViewById is generic, so this assignment casts the found view to TextView. If the
      // layout puts a different view class under this ID, bind fails with ClassCastException
      // rather than the missing-ID exception.
      TextView audioEditForward = rootView.findViewById(id);
      if (audioEditForward == null) {
        break missingId;
      }

      id = R.id.audio_edit_rewind;
      TextView audioEditRewind = rootView.findViewById(id);
      if (audioEditRewind == null) {
        break missingId;
      }

      id = R.id.audio_end;
      TextView audioEnd = rootView.findViewById(id);
      if (audioEnd == null) {
        break missingId;
      }

      id = R.id.audio_play;
      ImageView audioPlay = rootView.findViewById(id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.audio_start;
      TextView audioStart = rootView.findViewById(id);
      if (audioStart == null) {
        break missingId;
      }

      id = R.id.delete_select;
      Button deleteSelect = rootView.findViewById(id);
      if (deleteSelect == null) {
        break missingId;
      }

      id = R.id.delete_select_tips;
      ImageButton deleteSelectTips = rootView.findViewById(id);
      if (deleteSelectTips == null) {
        break missingId;
      }

      // The order of the lookups decides which ID is reported when several are absent. For
      // example, if both doubleSeekBar and txtTitleName are missing, the exception names
      // doubleSeekBar, because the block breaks at the first failure.
      id = R.id.doubleSeekBar;
      DoubleSeekBar doubleSeekBar = rootView.findViewById(id);
      if (doubleSeekBar == null) {
        break missingId;
      }

      id = R.id.loading_ll;
      LinearLayout loadingLl = rootView.findViewById(id);
      if (loadingLl == null) {
        break missingId;
      }

      id = R.id.recode_finis_layout;
      RelativeLayout recodeFinisLayout = rootView.findViewById(id);
      if (recodeFinisLayout == null) {
        break missingId;
      }

      id = R.id.rl_delete_select;
      RelativeLayout rlDeleteSelect = rootView.findViewById(id);
      if (rlDeleteSelect == null) {
        break missingId;
      }

      id = R.id.rl_save_select;
      RelativeLayout rlSaveSelect = rootView.findViewById(id);
      if (rlSaveSelect == null) {
        break missingId;
      }

      id = R.id.save_select;
      Button saveSelect = rootView.findViewById(id);
      if (saveSelect == null) {
        break missingId;
      }

      id = R.id.save_select_tips;
      ImageButton saveSelectTips = rootView.findViewById(id);
      if (saveSelectTips == null) {
        break missingId;
      }

      id = R.id.time_progress;
      TextView timeProgress = rootView.findViewById(id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = rootView.findViewById(id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.tips_left;
      ImageView tipsLeft = rootView.findViewById(id);
      if (tipsLeft == null) {
        break missingId;
      }

      id = R.id.tips_right;
      ImageView tipsRight = rootView.findViewById(id);
      if (tipsRight == null) {
        break missingId;
      }

      id = R.id.txtTitleName;
      TextView txtTitleName = rootView.findViewById(id);
      if (txtTitleName == null) {
        break missingId;
      }

      // All nineteen lookups succeeded by this point. The cast of rootView can still throw
      // ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityCutAudioBinding((LinearLayout) rootView, audioEditForward, audioEditRewind,
          audioEnd, audioPlay, audioStart, deleteSelect, deleteSelectTips, doubleSeekBar, loadingLl,
          recodeFinisLayout, rlDeleteSelect, rlSaveSelect, saveSelect, saveSelectTips, timeProgress,
          timeTotal, tipsLeft, tipsRight, txtTitleName);
    }
    // id still holds the failing ID. getResourceName gives its readable name, and concat appends
    // it to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
