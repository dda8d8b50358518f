/*
 * Inflates dialog_record_share_bottom and binds four TextView actions, btnAudio, btnCopyText,
 * btnTxt and btnVideo, under a LinearLayout root. Both inflate overloads route the inflated root
 * through bind. bind looks up btn_audio, btn_copy_text, btn_txt and btn_video in sequence and
 * builds the binding only when every lookup returns a view.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * An instance exists only after bind has found all four buttons, so none of the public fields is
 * null.
 */
public final class DialogRecordShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAudio;

  @NonNull
  public final TextView btnCopyText;

  @NonNull
  public final TextView btnTxt;

  @NonNull
  public final TextView btnVideo;

  private DialogRecordShareBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAudio,
      @NonNull TextView btnCopyText, @NonNull TextView btnTxt, @NonNull TextView btnVideo) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnCopyText = btnCopyText;
    this.btnTxt = btnTxt;
    this.btnVideo = btnVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it keeps no container layout params and is not attached
    // until the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the return value is always the layout root.
    // Attaching is done separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_record_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordShareBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup overwrites id before it checks for null, so at the break id matches the missing
    // view. If btn_txt is absent, btn_audio and btn_copy_text have been found, btn_video is never
    // searched, and btn_txt is reported.
    missingId: {
      id = R.id.btn_audio;
      TextView btnAudio = rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_copy_text;
      TextView btnCopyText = rootView.findViewById(id);
      if (btnCopyText == null) {
        break missingId;
      }

      id = R.id.btn_txt;
      TextView btnTxt = rootView.findViewById(id);
      if (btnTxt == null) {
        break missingId;
      }

      id = R.id.btn_video;
      TextView btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed, so a missing button is reported before
      // any wrong root type.
      return new DialogRecordShareBottomBinding((LinearLayout) rootView, btnAudio, btnCopyText,
          btnTxt, btnVideo);
    }
    // Turns the failing int id into a package:type/entry name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
