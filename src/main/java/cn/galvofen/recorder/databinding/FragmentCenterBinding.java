/*
 * Binds the layout fragment_center, looking up eight required child views under a LinearLayout
 * root and keeping them in final fields. bind checks each ID in a fixed order inside a labeled
 * block. The first missing view breaks out to a shared throw, while success returns from inside
 * the block. Both inflate overloads end in bind, so a binding never exists with a null field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlMember;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipStatus;

  private FragmentCenterBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivVipStatus,
      @NonNull LinearLayout llInformation, @NonNull RecyclerView mRecyclerView,
      @NonNull RelativeLayout rlMember, @NonNull TextView tvLook, @NonNull TextView tvName,
      @NonNull TextView tvVipStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVipStatus = ivVipStatus;
    this.llInformation = llInformation;
    this.mRecyclerView = mRecyclerView;
    this.rlMember = rlMember;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvVipStatus = tvVipStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_center, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing;
    // for that reason it is assigned before each findViewById.
    int id;
    // Breaking out of this label skips the return and lands on the throw below; the block cannot
    // fall through because it ends in a return.
    missingId: {
      id = R.id.iv_avatar;
      // The typed local makes the lookup cast implicitly, so a view with this ID but another class
      // throws ClassCastException instead of the missing-ID error.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      ImageView ivVipStatus = rootView.findViewById(id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.ll_information;
      LinearLayout llInformation = rootView.findViewById(id);
      if (llInformation == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_member;
      RelativeLayout rlMember = rootView.findViewById(id);
      if (rlMember == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      TextView tvVipStatus = rootView.findViewById(id);
      if (tvVipStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root cast needs the layout's top
      // element to be a LinearLayout.
      return new FragmentCenterBinding((LinearLayout) rootView, ivAvatar, ivVipStatus,
          llInformation, mRecyclerView, rlMember, tvLook, tvName, tvVipStatus);
    }
    // Example: if iv_avatar and iv_vip_status are found but ll_information is not, id still holds
    // R.id.ll_information and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
