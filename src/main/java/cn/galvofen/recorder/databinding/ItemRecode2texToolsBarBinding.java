/*
 * Gives typed access to a toolbar row from item_recode2tex_tools_bar, made of a container and five
 * text actions. The inflate overloads pass the inflated root to bind, which uses the root itself
 * as the bar container and finds the five texts by id. A missing text makes bind throw a
 * NullPointerException with the resource name of the first one missing.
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
 * 录转文card操作工具条
 */
public final class ItemRecode2texToolsBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final LinearLayout recode2txtToolsBar;

  @NonNull
  public final TextView toolCopy;

  @NonNull
  public final TextView toolEdit;

  @NonNull
  public final TextView toolExport;

  @NonNull
  public final TextView toolTime;

  @NonNull
  public final TextView toolTranslate;

  private ItemRecode2texToolsBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recode2txtToolsBar, @NonNull TextView toolCopy,
      @NonNull TextView toolEdit, @NonNull TextView toolExport, @NonNull TextView toolTime,
      @NonNull TextView toolTranslate) {
    this.rootView = rootView;
    this.recode2txtToolsBar = recode2txtToolsBar;
    this.toolCopy = toolCopy;
    this.toolEdit = toolEdit;
    this.toolExport = toolExport;
    this.toolTime = toolTime;
    this.toolTranslate = toolTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecode2texToolsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecode2texToolsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the bar itself. addView attaches it
    // afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recode2tex_tools_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecode2texToolsBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is assigned before this step because it performs no lookup. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout recode2txtToolsBar = (LinearLayout) rootView;

      // From here each step records its id first, so a break leaves id at the failed lookup. If
      // tool_edit and tool_time are both missing, the message names tool_edit.
      id = R.id.tool_copy;
      TextView toolCopy = rootView.findViewById(id);
      if (toolCopy == null) {
        break missingId;
      }

      id = R.id.tool_edit;
      TextView toolEdit = rootView.findViewById(id);
      if (toolEdit == null) {
        break missingId;
      }

      id = R.id.tool_export;
      TextView toolExport = rootView.findViewById(id);
      if (toolExport == null) {
        break missingId;
      }

      id = R.id.tool_time;
      TextView toolTime = rootView.findViewById(id);
      if (toolTime == null) {
        break missingId;
      }

      id = R.id.tool_translate;
      TextView toolTranslate = rootView.findViewById(id);
      if (toolTranslate == null) {
        break missingId;
      }

      return new ItemRecode2texToolsBarBinding((LinearLayout) rootView, recode2txtToolsBar,
          toolCopy, toolEdit, toolExport, toolTime, toolTranslate);
    }
    // Resolves the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
