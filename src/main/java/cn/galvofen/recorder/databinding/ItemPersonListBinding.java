/*
 * Gives typed access to the nineteen child views of one item_person_list row, held under a
 * RelativeLayout root. Both inflate overloads pass the inflated root to bind, which can also wrap
 * a root inflated elsewhere. bind finds every child by id in a fixed order and only then calls the
 * private constructor, so a returned instance holds no missing view. The first child that cannot
 * be found stops the search and makes bind throw a NullPointerException carrying that view's
 * resource name.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemPersonListBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a RelativeLayout;
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout batchDealBg;

  @NonNull
  public final TextView batchDealNo;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout itemTitleRoot;

  @NonNull
  public final ImageView ivTitleTextTag;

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
  public final TextView personListItemStr;

  @NonNull
  public final TextView personListItemTitle;

  @NonNull
  public final ImageView personListItemTransfer;

  @NonNull
  public final ImageView personListItemTransferTry;

  @NonNull
  public final LinearLayout slide;

  /**
   * A field separate from rootView, filled by an id lookup rather than by casting the root.
   */
  @NonNull
  public final RelativeLayout slideItemView;

  /**
   * Private and reached only from bind, after each of the nineteen lookups has returned a view;
   * the parameter order matches the field order.
   */
  private ItemPersonListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout batchDealBg, @NonNull TextView batchDealNo, @NonNull ImageView btnMore,
      @NonNull ImageView btnShare, @NonNull LinearLayout itemTitleRoot,
      @NonNull ImageView ivTitleTextTag, @NonNull LinearLayout normalItemLl,
      @NonNull TextView personDelete, @NonNull TextView personEdit,
      @NonNull TextView personListItemDuration, @NonNull TextView personListItemFormat,
      @NonNull ImageView personListItemImg, @NonNull TextView personListItemSize,
      @NonNull TextView personListItemStr, @NonNull TextView personListItemTitle,
      @NonNull ImageView personListItemTransfer, @NonNull ImageView personListItemTransferTry,
      @NonNull LinearLayout slide, @NonNull RelativeLayout slideItemView) {
    this.rootView = rootView;
    this.batchDealBg = batchDealBg;
    this.batchDealNo = batchDealNo;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.itemTitleRoot = itemTitleRoot;
    this.ivTitleTextTag = ivTitleTextTag;
    this.normalItemLl = normalItemLl;
    this.personDelete = personDelete;
    this.personEdit = personEdit;
    this.personListItemDuration = personListItemDuration;
    this.personListItemFormat = personListItemFormat;
    this.personListItemImg = personListItemImg;
    this.personListItemSize = personListItemSize;
    this.personListItemStr = personListItemStr;
    this.personListItemTitle = personListItemTitle;
    this.personListItemTransfer = personListItemTransfer;
    this.personListItemTransferTry = personListItemTransferTry;
    this.slide = slide;
    this.slideItemView = slideItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this row's root and not the parent;
    // passing parent still lets the root take layout params from it. When attachToParent is true,
    // addView attaches the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in order, and any null breaks out with id still set to
    // the id that failed, skipping later lookups. When several views are absent, only the first in
    // this order is reported, e.g. btn_share before slide.
    missingId: {
      id = R.id.batch_deal_bg;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // of a different class under this id fails with ClassCastException rather than reaching the
      // null check.
      FrameLayout batchDealBg = rootView.findViewById(id);
      if (batchDealBg == null) {
        break missingId;
      }

      id = R.id.batch_deal_no;
      TextView batchDealNo = rootView.findViewById(id);
      if (batchDealNo == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.item_title_root;
      LinearLayout itemTitleRoot = rootView.findViewById(id);
      if (itemTitleRoot == null) {
        break missingId;
      }

      id = R.id.iv_title_text_tag;
      ImageView ivTitleTextTag = rootView.findViewById(id);
      if (ivTitleTextTag == null) {
        break missingId;
      }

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

      id = R.id.person_list_item_str;
      TextView personListItemStr = rootView.findViewById(id);
      if (personListItemStr == null) {
        break missingId;
      }

      id = R.id.person_list_item_title;
      TextView personListItemTitle = rootView.findViewById(id);
      if (personListItemTitle == null) {
        break missingId;
      }

      id = R.id.person_list_item_transfer;
      ImageView personListItemTransfer = rootView.findViewById(id);
      if (personListItemTransfer == null) {
        break missingId;
      }

      id = R.id.person_list_item_transfer_try;
      ImageView personListItemTransferTry = rootView.findViewById(id);
      if (personListItemTransferTry == null) {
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

      // Reached only when every lookup above found a view. The root is cast here, after the
      // children, so a wrongly typed root shows up only once all ids are present.
      return new ItemPersonListBinding((RelativeLayout) rootView, batchDealBg, batchDealNo, btnMore,
          btnShare, itemTitleRoot, ivTitleTextTag, normalItemLl, personDelete, personEdit,
          personListItemDuration, personListItemFormat, personListItemImg, personListItemSize,
          personListItemStr, personListItemTitle, personListItemTransfer, personListItemTransferTry,
          slide, slideItemView);
    }
    // Maps the failed numeric id to its full resource name, such as cn.galvofen.recorder:id/slide,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
