/*
 * Binds the activity_recode2txt layout: a RelativeLayout root, fourteen typed views and one nested
 * binding for the view with id top_layout. inflate inflates the layout and calls bind. bind looks
 * up the fifteen ids in a fixed order and wraps the top_layout view with
 * ItemPageTitleLayoutBinding.bind before going on to the rest. If all are found, the private
 * constructor stores them in final fields. Otherwise bind throws, naming the first id that
 * returned null.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.WaveView;

public final class ActivityRecode2txtBinding implements ViewBinding {
  /**
   * Kept private; callers get it from getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageButton durationIvbtn;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout recode2txtVipTipsLl;

  @NonNull
  public final ImageView recodeStart;

  @NonNull
  public final TextView recodeTxtCount;

  @NonNull
  public final TextView recodeTxtDelete;

  @NonNull
  public final RelativeLayout rlRecordEditBottom;

  @NonNull
  public final RelativeLayout rlTagRoot;

  /**
   * Holds a nested binding object rather than a View, so views under top_layout are reached
   * through this object instead of fields on this class.
   */
  @NonNull
  public final ItemPageTitleLayoutBinding topLayout;

  @NonNull
  public final TextView tvFreeTimeHint;

  @NonNull
  public final TextView tvRecordToTextHint;

  @NonNull
  public final TextView tvTagCount;

  @NonNull
  public final TextView voiceTypeTv;

  /**
   * Typed as the custom WaveView, so the view with id wave_line must be that class or a subclass
   * for the assignment to succeed.
   */
  @NonNull
  public final WaveView waveLine;

  /**
   * Only bind constructs instances, after every lookup has been checked against null, so no field
   * is null.
   */
  private ActivityRecode2txtBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer chronometer, @NonNull ImageButton durationIvbtn,
      @NonNull EditText inputEditText, @NonNull LinearLayout recode2txtVipTipsLl,
      @NonNull ImageView recodeStart, @NonNull TextView recodeTxtCount,
      @NonNull TextView recodeTxtDelete, @NonNull RelativeLayout rlRecordEditBottom,
      @NonNull RelativeLayout rlTagRoot, @NonNull ItemPageTitleLayoutBinding topLayout,
      @NonNull TextView tvFreeTimeHint, @NonNull TextView tvRecordToTextHint,
      @NonNull TextView tvTagCount, @NonNull TextView voiceTypeTv, @NonNull WaveView waveLine) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.durationIvbtn = durationIvbtn;
    this.inputEditText = inputEditText;
    this.recode2txtVipTipsLl = recode2txtVipTipsLl;
    this.recodeStart = recodeStart;
    this.recodeTxtCount = recodeTxtCount;
    this.recodeTxtDelete = recodeTxtDelete;
    this.rlRecordEditBottom = rlRecordEditBottom;
    this.rlTagRoot = rlTagRoot;
    this.topLayout = topLayout;
    this.tvFreeTimeHint = tvFreeTimeHint;
    this.tvRecordToTextHint = tvRecordToTextHint;
    this.tvTagCount = tvTagCount;
    this.voiceTypeTv = voiceTypeTv;
    this.waveLine = waveLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecode2txtBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attaching; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecode2txtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation; attaching happens through the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recode2txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecode2txtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null among the fifteen lookups ends the block; for example, a missing rl_tag_root
    // leaves top_layout and every later id unchecked.
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.duration_ivbtn;
      ImageButton durationIvbtn = rootView.findViewById(id);
      if (durationIvbtn == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.recode2txt_vip_tips_ll;
      LinearLayout recode2txtVipTipsLl = rootView.findViewById(id);
      if (recode2txtVipTipsLl == null) {
        break missingId;
      }

      id = R.id.recode_start;
      ImageView recodeStart = rootView.findViewById(id);
      if (recodeStart == null) {
        break missingId;
      }

      id = R.id.recode_txt_count;
      TextView recodeTxtCount = rootView.findViewById(id);
      if (recodeTxtCount == null) {
        break missingId;
      }

      id = R.id.recode_txt_delete;
      TextView recodeTxtDelete = rootView.findViewById(id);
      if (recodeTxtDelete == null) {
        break missingId;
      }

      id = R.id.rl_record_edit_bottom;
      RelativeLayout rlRecordEditBottom = rootView.findViewById(id);
      if (rlRecordEditBottom == null) {
        break missingId;
      }

      id = R.id.rl_tag_root;
      RelativeLayout rlTagRoot = rootView.findViewById(id);
      if (rlTagRoot == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // Looked up as a plain View because only its presence is checked here; what it must contain
      // is left to ItemPageTitleLayoutBinding.bind.
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // Runs only after the null check above and before tv_free_time_hint and the later lookups,
      // so anything it does happens before those ids are resolved.
      ItemPageTitleLayoutBinding binding_topLayout = ItemPageTitleLayoutBinding.bind(topLayout);

      id = R.id.tv_free_time_hint;
      TextView tvFreeTimeHint = rootView.findViewById(id);
      if (tvFreeTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_record_to_text_hint;
      TextView tvRecordToTextHint = rootView.findViewById(id);
      if (tvRecordToTextHint == null) {
        break missingId;
      }

      id = R.id.tv_tag_count;
      TextView tvTagCount = rootView.findViewById(id);
      if (tvTagCount == null) {
        break missingId;
      }

      id = R.id.voice_type_tv;
      TextView voiceTypeTv = rootView.findViewById(id);
      if (voiceTypeTv == null) {
        break missingId;
      }

      id = R.id.wave_line;
      WaveView waveLine = rootView.findViewById(id);
      if (waveLine == null) {
        break missingId;
      }

      // The nested binding, not the raw top_layout view, is what gets stored; the cast requires
      // the bound view to be a RelativeLayout, or ClassCastException is thrown.
      return new ActivityRecode2txtBinding((RelativeLayout) rootView, chronometer, durationIvbtn,
          inputEditText, recode2txtVipTipsLl, recodeStart, recodeTxtCount, recodeTxtDelete,
          rlRecordEditBottom, rlTagRoot, binding_topLayout, tvFreeTimeHint, tvRecordToTextHint,
          tvTagCount, voiceTypeTv, waveLine);
    }
    // Reports the first missing id by its full resource name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
