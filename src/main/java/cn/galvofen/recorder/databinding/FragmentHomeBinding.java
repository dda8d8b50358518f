/*
 * Binds fragment_home, a LinearLayout root with fourteen required children: a BannerView, three
 * ImageViews, one LinearLayout, one RecyclerView, two RelativeLayouts and six TextViews. Callers
 * either inflate, which ends in bind, or bind an existing view. bind walks the IDs in alphabetical
 * order of their names and stops at the first one not found. Field types follow the views' classes
 * rather than their names; homeTvImportByAudio and homeTvRecode2txt, for example, are ImageViews.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.banner.BannerView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView bannerIv;

  @NonNull
  public final ImageView homeTvImportByAudio;

  @NonNull
  public final ImageView homeTvRecode2txt;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout middleLl;

  @NonNull
  public final RecyclerView personListRecyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView toolAiTv;

  @NonNull
  public final TextView toolAudioCutTv;

  @NonNull
  public final TextView toolHomeRecord;

  @NonNull
  public final TextView toolMore;

  @NonNull
  public final TextView toolVideo2audioTv;

  @NonNull
  public final TextView viewMore;

  /**
   * Parameter order must match the argument order in bind; several parameters share a type, so a
   * swap still compiles but puts the wrong view in a field.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull BannerView bannerIv,
      @NonNull ImageView homeTvImportByAudio, @NonNull ImageView homeTvRecode2txt,
      @NonNull ImageView ivVipIcon, @NonNull LinearLayout middleLl,
      @NonNull RecyclerView personListRecyclerView, @NonNull RelativeLayout titleBar,
      @NonNull RelativeLayout titleLayout, @NonNull TextView toolAiTv,
      @NonNull TextView toolAudioCutTv, @NonNull TextView toolHomeRecord,
      @NonNull TextView toolMore, @NonNull TextView toolVideo2audioTv,
      @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
    this.homeTvImportByAudio = homeTvImportByAudio;
    this.homeTvRecode2txt = homeTvRecode2txt;
    this.ivVipIcon = ivVipIcon;
    this.middleLl = middleLl;
    this.personListRecyclerView = personListRecyclerView;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.toolAiTv = toolAiTv;
    this.toolAudioCutTv = toolAudioCutTv;
    this.toolHomeRecord = toolHomeRecord;
    this.toolMore = toolMore;
    this.toolVideo2audioTv = toolVideo2audioTv;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true the inflater returns the parent instead of
    // the layout's root, which bind needs; attaching is done by addView instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each step sets this before its lookup, so the throw below can name the step that failed.
    int id;
    missingId: {
      id = R.id.banner_iv;
      BannerView bannerIv = rootView.findViewById(id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.home_tv_import_by_audio;
      ImageView homeTvImportByAudio = rootView.findViewById(id);
      if (homeTvImportByAudio == null) {
        break missingId;
      }

      id = R.id.home_tv_recode2txt;
      ImageView homeTvRecode2txt = rootView.findViewById(id);
      if (homeTvRecode2txt == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.middle_ll;
      LinearLayout middleLl = rootView.findViewById(id);
      if (middleLl == null) {
        break missingId;
      }

      id = R.id.person_list_recyclerView;
      RecyclerView personListRecyclerView = rootView.findViewById(id);
      if (personListRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tool_ai_tv;
      TextView toolAiTv = rootView.findViewById(id);
      if (toolAiTv == null) {
        break missingId;
      }

      id = R.id.tool_audio_cut_tv;
      TextView toolAudioCutTv = rootView.findViewById(id);
      if (toolAudioCutTv == null) {
        break missingId;
      }

      id = R.id.tool_home_record;
      TextView toolHomeRecord = rootView.findViewById(id);
      if (toolHomeRecord == null) {
        break missingId;
      }

      id = R.id.tool_more;
      TextView toolMore = rootView.findViewById(id);
      if (toolMore == null) {
        break missingId;
      }

      id = R.id.tool_video2audio_tv;
      TextView toolVideo2audioTv = rootView.findViewById(id);
      if (toolVideo2audioTv == null) {
        break missingId;
      }

      id = R.id.view_more;
      TextView viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; a root that is not a LinearLayout would fail
      // this cast with ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerIv, homeTvImportByAudio,
          homeTvRecode2txt, ivVipIcon, middleLl, personListRecyclerView, titleBar, titleLayout,
          toolAiTv, toolAudioCutTv, toolHomeRecord, toolMore, toolVideo2audioTv, viewMore);
    }
    // Example: if banner_iv through title_layout are present but tool_ai_tv is absent, the break
    // after the ninth lookup leaves id at R.id.tool_ai_tv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
