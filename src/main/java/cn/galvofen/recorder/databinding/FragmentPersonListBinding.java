/*
 * Binds fragment_person_list, whose LinearLayout root is also exposed as llRoot, plus eight
 * children looked up by ID, including a SmartRefreshLayout and a RecyclerView. bind checks the IDs
 * in order and jumps to a shared throw on the first miss. Inflating always ends in bind, so every
 * public field is set once a binding exists.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPersonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileEdit;

  @NonNull
  public final ImageView ivFileImport;

  /**
   * Typed as plain View, so any view class under ID line is accepted and no cast can fail for it.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final RecyclerView personListRecyclerView;

  @NonNull
  public final TextView personTips;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  private FragmentPersonListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFileEdit, @NonNull ImageView ivFileImport, @NonNull View line,
      @NonNull LinearLayout llRoot, @NonNull FrameLayout loadingFl,
      @NonNull RecyclerView personListRecyclerView, @NonNull TextView personTips,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFileEdit = ivFileEdit;
    this.ivFileImport = ivFileImport;
    this.line = line;
    this.llRoot = llRoot;
    this.loadingFl = loadingFl;
    this.personListRecyclerView = personListRecyclerView;
    this.personTips = personTips;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_person_list, parent, false);
    if (attachToParent) {
      // The inflated root, not the parent, is what bind receives, because attaching is done
      // separately here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_file_edit;
      ImageView ivFileEdit = rootView.findViewById(id);
      if (ivFileEdit == null) {
        break missingId;
      }

      id = R.id.iv_file_import;
      ImageView ivFileImport = rootView.findViewById(id);
      if (ivFileImport == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root itself is the ll_root view.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Lookups resume after the root cast; that cast never breaks to missingId, so a root that is
      // not a LinearLayout surfaces as ClassCastException rather than a missing-ID message.
      id = R.id.loading_fl;
      FrameLayout loadingFl = rootView.findViewById(id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.person_list_recyclerView;
      RecyclerView personListRecyclerView = rootView.findViewById(id);
      if (personListRecyclerView == null) {
        break missingId;
      }

      id = R.id.person_tips;
      TextView personTips = rootView.findViewById(id);
      if (personTips == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The lookup only casts to this refresh-layout type; nothing else is called on it here.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // llRoot is passed twice, filling both the private rootView and the public llRoot field, so
      // the two always refer to one view.
      return new FragmentPersonListBinding(llRoot, ivFileEdit, ivFileImport, line,
          llRoot, loadingFl, personListRecyclerView, personTips, refreshLayout, tvTitle);
    }
    // Example: if iv_file_edit and iv_file_import exist but line does not, id is R.id.line and the
    // message names it; llRoot is never looked up by ID, so it can never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
