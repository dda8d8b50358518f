/*
 * Collects typed references to the twenty views of the activity_audio_file2txt layout. These
 * include playback texts and buttons, a SeekBar, a RecyclerView, a RotateLoading widget and an
 * included title section. inflate builds the layout and passes its root to bind. bind resolves
 * every id in a fixed order, wraps the included top_layout view in an ItemPageTitleLayoutBinding,
 * and passes everything with the root to the private constructor. The first id that findViewById
 * cannot find stops the process with a NullPointerException naming that id, so a returned binding
 * has every field set.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.RotateLoading;

public final class ActivityAudioFile2txtBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to LinearLayout. Any other root type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioEditForward;

  @NonNull
  public final TextView audioEditRewind;

  @NonNull
  public final TextView audioEditSpeed;

  @NonNull
  public final TextView audioEnd;

  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final TextView audioStart;

  @NonNull
  public final TextView audioTransfer;

  @NonNull
  public final LinearLayout audioTransferLl;

  @NonNull
  public final ImageView ivAudioFileType;

  @NonNull
  public final ImageView ivAudioTransfer;

  /**
   * Declared as ImageView, so the view under re_refresh_ll must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView reRefreshLl;

  @NonNull
  public final LinearLayout recodeFinisLayout;

  @NonNull
  public final TextView recodeTxtCount;

  @NonNull
  public final RelativeLayout rlTagRoot;

  @NonNull
  public final RecyclerView rlvContentList;

  /**
   * Typed as the app's own RotateLoading widget. The lookup only succeeds in assignment if the
   * view under rotateloading is of that class or a subclass.
   */
  @NonNull
  public final RotateLoading rotateloading;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView toolCut;

  /**
   * Stores the nested binding produced by ItemPageTitleLayoutBinding.bind for the view with id
   * top_layout, not the raw view.
   */
  @NonNull
  public final ItemPageTitleLayoutBinding topLayout;

  @NonNull
  public final TextView tvTagCount;

  /**
   * Arguments follow the same order as the lookups in bind. Swapping two of the same type, such as
   * two TextViews, would compile but bind the wrong views.
   */
  private ActivityAudioFile2txtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioEditForward, @NonNull TextView audioEditRewind,
      @NonNull TextView audioEditSpeed, @NonNull TextView audioEnd, @NonNull ImageView audioPlay,
      @NonNull TextView audioStart, @NonNull TextView audioTransfer,
      @NonNull LinearLayout audioTransferLl, @NonNull ImageView ivAudioFileType,
      @NonNull ImageView ivAudioTransfer, @NonNull ImageView reRefreshLl,
      @NonNull LinearLayout recodeFinisLayout, @NonNull TextView recodeTxtCount,
      @NonNull RelativeLayout rlTagRoot, @NonNull RecyclerView rlvContentList,
      @NonNull RotateLoading rotateloading, @NonNull SeekBar seekBar, @NonNull TextView toolCut,
      @NonNull ItemPageTitleLayoutBinding topLayout, @NonNull TextView tvTagCount) {
    this.rootView = rootView;
    this.audioEditForward = audioEditForward;
    this.audioEditRewind = audioEditRewind;
    this.audioEditSpeed = audioEditSpeed;
    this.audioEnd = audioEnd;
    this.audioPlay = audioPlay;
    this.audioStart = audioStart;
    this.audioTransfer = audioTransfer;
    this.audioTransferLl = audioTransferLl;
    this.ivAudioFileType = ivAudioFileType;
    this.ivAudioTransfer = ivAudioTransfer;
    this.reRefreshLl = reRefreshLl;
    this.recodeFinisLayout = recodeFinisLayout;
    this.recodeTxtCount = recodeTxtCount;
    this.rlTagRoot = rlTagRoot;
    this.rlvContentList = rlvContentList;
    this.rotateloading = rotateloading;
    this.seekBar = seekBar;
    this.toolCut = toolCut;
    this.topLayout = topLayout;
    this.tvTagCount = tvTagCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioFile2txtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFile2txtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind casts and stores. The
    // parent is used only to create layout params.
    View root = inflater.inflate(R.layout.activity_audio_file2txt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFile2txtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.audio_edit_forward;
      TextView audioEditForward = rootView.findViewById(id);
      if (audioEditForward == null) {
        break missingId;
      }

      id = R.id.audio_edit_rewind;
      TextView audioEditRewind = rootView.findViewById(id);
      if (audioEditRewind == null) {
        break missingId;
      }

      id = R.id.audio_edit_speed;
      TextView audioEditSpeed = rootView.findViewById(id);
      if (audioEditSpeed == null) {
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

      id = R.id.audio_transfer;
      TextView audioTransfer = rootView.findViewById(id);
      if (audioTransfer == null) {
        break missingId;
      }

      id = R.id.audio_transfer_ll;
      LinearLayout audioTransferLl = rootView.findViewById(id);
      if (audioTransferLl == null) {
        break missingId;
      }

      id = R.id.iv_audio_file_type;
      ImageView ivAudioFileType = rootView.findViewById(id);
      if (ivAudioFileType == null) {
        break missingId;
      }

      id = R.id.iv_audio_transfer;
      ImageView ivAudioTransfer = rootView.findViewById(id);
      if (ivAudioTransfer == null) {
        break missingId;
      }

      id = R.id.re_refresh_ll;
      ImageView reRefreshLl = rootView.findViewById(id);
      if (reRefreshLl == null) {
        break missingId;
      }

      id = R.id.recode_finis_layout;
      LinearLayout recodeFinisLayout = rootView.findViewById(id);
      if (recodeFinisLayout == null) {
        break missingId;
      }

      id = R.id.recode_txt_count;
      TextView recodeTxtCount = rootView.findViewById(id);
      if (recodeTxtCount == null) {
        break missingId;
      }

      id = R.id.rl_tag_root;
      RelativeLayout rlTagRoot = rootView.findViewById(id);
      if (rlTagRoot == null) {
        break missingId;
      }

      id = R.id.rlv_content_list;
      // findViewById returns the first match in the root and its descendants. A view here that is
      // not a RecyclerView throws ClassCastException on assignment.
      RecyclerView rlvContentList = rootView.findViewById(id);
      if (rlvContentList == null) {
        break missingId;
      }

      id = R.id.rotateloading;
      RotateLoading rotateloading = rootView.findViewById(id);
      if (rotateloading == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tool_cut;
      TextView toolCut = rootView.findViewById(id);
      if (toolCut == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // Built before tv_tag_count is checked, so when tv_tag_count is absent this nested binding
      // is created and then discarded as the exception is thrown.
      ItemPageTitleLayoutBinding binding_topLayout = ItemPageTitleLayoutBinding.bind(topLayout);

      id = R.id.tv_tag_count;
      TextView tvTagCount = rootView.findViewById(id);
      if (tvTagCount == null) {
        break missingId;
      }

      return new ActivityAudioFile2txtBinding((LinearLayout) rootView, audioEditForward,
          audioEditRewind, audioEditSpeed, audioEnd, audioPlay, audioStart, audioTransfer,
          audioTransferLl, ivAudioFileType, ivAudioTransfer, reRefreshLl, recodeFinisLayout,
          recodeTxtCount, rlTagRoot, rlvContentList, rotateloading, seekBar, toolCut,
          binding_topLayout, tvTagCount);
    }
    // id holds the value set just before the failing lookup. If only tool_cut and tv_tag_count
    // were absent, the message names tool_cut, since it is checked first. getResourceName throws
    // Resources.NotFoundException for an id with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
