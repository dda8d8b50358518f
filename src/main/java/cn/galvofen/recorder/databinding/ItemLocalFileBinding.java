/*
 * Binds the RelativeLayout root of R.layout.item_local_file to eleven child views: two
 * LinearLayouts, six TextViews, an ImageView, a Button and a nested RelativeLayout. Both inflate
 * overloads inflate the layout and delegate to bind, which can also wrap a view inflated
 * elsewhere. bind looks up the eleven IDs one after another and calls the private constructor only
 * when every lookup succeeded, so each public field is non-null on any instance.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemLocalFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout normalItemLl;

  @NonNull
  public final TextView personDelete;

  @NonNull
  public final TextView personEdit;

  @NonNull
  public final TextView personListItemDuration;

  @NonNull
  public final TextView personListItemFormat;

  @NonNull
  public final ImageView personListItemImg;

  @NonNull
  public final TextView personListItemSize;

  @NonNull
  public final TextView personListItemTitle;

  @NonNull
  public final Button personListItemTransfer;

  @NonNull
  public final LinearLayout slide;

  @NonNull
  public final RelativeLayout slideItemView;

  /**
   * Private so that instances come only from bind, after all eleven views have been checked.
   */
  private ItemLocalFileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout normalItemLl, @NonNull TextView personDelete,
      @NonNull TextView personEdit, @NonNull TextView personListItemDuration,
      @NonNull TextView personListItemFormat, @NonNull ImageView personListItemImg,
      @NonNull TextView personListItemSize, @NonNull TextView personListItemTitle,
      @NonNull Button personListItemTransfer, @NonNull LinearLayout slide,
      @NonNull RelativeLayout slideItemView) {
    this.rootView = rootView;
    this.normalItemLl = normalItemLl;
    this.personDelete = personDelete;
    this.personEdit = personEdit;
    this.personListItemDuration = personListItemDuration;
    this.personListItemFormat = personListItemFormat;
    this.personListItemImg = personListItemImg;
    this.personListItemSize = personListItemSize;
    this.personListItemTitle = personListItemTitle;
    this.personListItemTransfer = personListItemTransfer;
    this.slide = slide;
    this.slideItemView = slideItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs to cast to
    // RelativeLayout; if the inflater attached to parent, it would return parent instead. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_local_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step assigns id before searching, and the first null breaks out with id unchanged.
      // For example, if person_list_item_img is missing, the five lookups before it have
      // succeeded, the five after it never run, and the message names person_list_item_img.
      id = R.id.normal_item_ll;
      LinearLayout normalItemLl = rootView.findViewById(id);
      if (normalItemLl == null) {
        break missingId;
      }

      id = R.id.person_delete;
      TextView personDelete = rootView.findViewById(id);
      if (personDelete == null) {
        break missingId;
      }

      id = R.id.person_edit;
      TextView personEdit = rootView.findViewById(id);
      if (personEdit == null) {
        break missingId;
      }

      id = R.id.person_list_item_duration;
      TextView personListItemDuration = rootView.findViewById(id);
      if (personListItemDuration == null) {
        break missingId;
      }

      id = R.id.person_list_item_format;
      TextView personListItemFormat = rootView.findViewById(id);
      if (personListItemFormat == null) {
        break missingId;
      }

      id = R.id.person_list_item_img;
      ImageView personListItemImg = rootView.findViewById(id);
      if (personListItemImg == null) {
        break missingId;
      }

      id = R.id.person_list_item_size;
      TextView personListItemSize = rootView.findViewById(id);
      if (personListItemSize == null) {
        break missingId;
      }

      id = R.id.person_list_item_title;
      TextView personListItemTitle = rootView.findViewById(id);
      if (personListItemTitle == null) {
        break missingId;
      }

      id = R.id.person_list_item_transfer;
      Button personListItemTransfer = rootView.findViewById(id);
      if (personListItemTransfer == null) {
        break missingId;
      }

      id = R.id.slide;
      LinearLayout slide = rootView.findViewById(id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.slide_itemView;
      RelativeLayout slideItemView = rootView.findViewById(id);
      if (slideItemView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemLocalFileBinding((RelativeLayout) rootView, normalItemLl, personDelete,
          personEdit, personListItemDuration, personListItemFormat, personListItemImg,
          personListItemSize, personListItemTitle, personListItemTransfer, slide, slideItemView);
    }
    // Reached only through a break, so getResourceName receives the ID of the first missing view
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
