/*
 * Binds the activity_translate layout: a LinearLayout root with fourteen required descendants,
 * namely seven TextViews, two EditTexts, an ImageView, a ProgressBar, a FrameLayout and two
 * LinearLayouts. inflate builds the tree and passes it to bind, the only place instances are made.
 * bind walks the ids in a fixed order, and the object it returns holds nothing but these final
 * references.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ActivityTranslateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView export;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView inputTips;

  @NonNull
  public final ImageView ivTranslateConvert;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final LinearLayout recode2txtToolsBar;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView translateFrom;

  @NonNull
  public final EditText translateResultEdit;

  @NonNull
  public final LinearLayout translateResultEmpty;

  @NonNull
  public final TextView translateTo;

  @NonNull
  public final TextView txt2voice;

  /**
   * Takes fifteen parameters in the order bind passes them. Swapping two of the same type, such as
   * translateFrom and translateTo, would still compile but would attach the fields to the wrong
   * views.
   */
  private ActivityTranslateBinding(@NonNull LinearLayout rootView, @NonNull TextView copy,
      @NonNull TextView export, @NonNull EditText inputEdit, @NonNull TextView inputTips,
      @NonNull ImageView ivTranslateConvert, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressLayout, @NonNull LinearLayout recode2txtToolsBar,
      @NonNull TextView translate, @NonNull TextView translateFrom,
      @NonNull EditText translateResultEdit, @NonNull LinearLayout translateResultEmpty,
      @NonNull TextView translateTo, @NonNull TextView txt2voice) {
    this.rootView = rootView;
    this.copy = copy;
    this.export = export;
    this.inputEdit = inputEdit;
    this.inputTips = inputTips;
    this.ivTranslateConvert = ivTranslateConvert;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.recode2txtToolsBar = recode2txtToolsBar;
    this.translate = translate;
    this.translateFrom = translateFrom;
    this.translateResultEdit = translateResultEdit;
    this.translateResultEmpty = translateResultEmpty;
    this.translateTo = translateTo;
    this.txt2voice = txt2voice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, so the
    // layout attributes set on the root are not applied, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters and attachToRoot stays false, so root is the
    // layout itself. If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id still naming it; later ids are not checked.
    // Example: if the first six views are found but progress_layout is not, id is
    // R.id.progress_layout and the seven remaining lookups are skipped.
    missingId: {
      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = rootView.findViewById(id);
      if (export == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.input_tips;
      TextView inputTips = rootView.findViewById(id);
      if (inputTips == null) {
        break missingId;
      }

      id = R.id.iv_translate_convert;
      ImageView ivTranslateConvert = rootView.findViewById(id);
      if (ivTranslateConvert == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recode2txt_tools_bar;
      LinearLayout recode2txtToolsBar = rootView.findViewById(id);
      if (recode2txtToolsBar == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = rootView.findViewById(id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.translate_from;
      TextView translateFrom = rootView.findViewById(id);
      if (translateFrom == null) {
        break missingId;
      }

      id = R.id.translate_result_edit;
      EditText translateResultEdit = rootView.findViewById(id);
      if (translateResultEdit == null) {
        break missingId;
      }

      id = R.id.translate_result_empty;
      LinearLayout translateResultEmpty = rootView.findViewById(id);
      if (translateResultEmpty == null) {
        break missingId;
      }

      id = R.id.translate_to;
      TextView translateTo = rootView.findViewById(id);
      if (translateTo == null) {
        break missingId;
      }

      id = R.id.txt2voice;
      TextView txt2voice = rootView.findViewById(id);
      if (txt2voice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this check runs only after
      // all fourteen lookups succeed.
      return new ActivityTranslateBinding((LinearLayout) rootView, copy, export, inputEdit,
          inputTips, ivTranslateConvert, progressBar, progressLayout, recode2txtToolsBar, translate,
          translateFrom, translateResultEdit, translateResultEmpty, translateTo, txt2voice);
    }
    // getResourceName maps the id to its package:type/entry form, so the progress_layout case
    // above yields a message ending in "id/progress_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
