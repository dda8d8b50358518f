/*
 * Wraps the inflated information layout in an object with a typed final reference to each of its
 * nine required child views. inflate builds the view tree and passes it to bind, and bind can also
 * be called alone on an existing tree. bind checks the children one by one in a fixed order and
 * throws at the first missing one, so a returned instance never has a null field. Views come both
 * from the platform and from other libraries, and each lookup is cast to its declared type.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.widgets.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlBindphone;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlSign;

  /**
   * Typed as the app's own TitleBarView class and bound directly as a view, not as a nested
   * binding.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvBindphone;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSign;

  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlBindphone, @NonNull RelativeLayout rlNickname,
      @NonNull RelativeLayout rlSign, @NonNull TitleBarView titleBar,
      @NonNull TextView tvBindphone, @NonNull TextView tvNickName, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlAvatar = rlAvatar;
    this.rlBindphone = rlBindphone;
    this.rlNickname = rlNickname;
    this.rlSign = rlSign;
    this.titleBar = titleBar;
    this.tvBindphone = tvBindphone;
    this.tvNickName = tvNickName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters from the layout's root take effect only once the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns the new root, and passes parent only so that
    // fitting layout parameters are built. Attaching happens by hand below, and that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // Each step stores the ID before its lookup, so a break out of the block leaves id pointing at
    // the first view not found.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findViewById searches rootView and all its descendants. A view with this ID but of another
      // class fails the cast with ClassCastException instead of reaching the null check.
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = (RelativeLayout) rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_bindphone;
      RelativeLayout rlBindphone = (RelativeLayout) rootView.findViewById(id);
      if (rlBindphone == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = (RelativeLayout) rootView.findViewById(id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = (RelativeLayout) rootView.findViewById(id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bindphone;
      TextView tvBindphone = (TextView) rootView.findViewById(id);
      if (tvBindphone == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The constructor is private, so bind is the
      // only way an instance is created.
      return new ActivityInformationBinding((LinearLayout) rootView, ivAvatar, rlAvatar,
          rlBindphone, rlNickname, rlSign, titleBar, tvBindphone, tvNickName, tvSign);
    }
    // Example: if every view up to tv_nickName is found and tv_sign is absent, id still holds
    // tv_sign's ID, and the NullPointerException message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
