/*
 * Wraps the item_member_card layout so callers reach its twenty-one named child views through
 * typed final fields instead of repeated id lookups. A caller either inflates the layout through
 * one of the inflate overloads, which both end in bind, or passes an already inflated view
 * straight to bind. bind resolves every child id under the given root in a fixed order. Only when
 * all are present does it call the private constructor, so any instance it returns has every field
 * non-null. The first absent id stops the lookup and becomes the message of a
 * NullPointerException.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so a
 * binding stays tied to the view tree it was built from and must be rebuilt for each newly
 * inflated tree.
 */
public final class ItemMemberCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns it with the
   * narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivMemberCardItemBg;

  @NonNull
  public final ImageView ivMemberCardItemBoostFlag;

  /**
   * Looked up by id below the root, so it is held apart from rootView even though both are
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layMemberCardItem;

  @NonNull
  public final RelativeLayout layMemberCardItemBottom;

  @NonNull
  public final LinearLayout layMemberCardItemContent;

  /**
   * Typed as RoundedImageView despite the lay prefix, so the layout must put this id on a
   * RoundedImageView.
   */
  @NonNull
  public final RoundedImageView layMemberCardItemDisabledMask;

  @NonNull
  public final LinearLayout layMemberCardItemTitle;

  @NonNull
  public final TextView tvMemberCardDataItemRow1;

  @NonNull
  public final TextView tvMemberCardDataItemRow2;

  @NonNull
  public final TextView tvMemberCardDataItemRow3;

  @NonNull
  public final TextView tvMemberCardDataItemRow4;

  @NonNull
  public final TextView tvMemberCardItemBoostButton;

  @NonNull
  public final TextView tvMemberCardItemBoostForCount;

  @NonNull
  public final TextView tvMemberCardItemButton;

  @NonNull
  public final TextView tvMemberCardItemRenew;

  @NonNull
  public final TextView tvMemberCardItemShareToWechat;

  @NonNull
  public final TextView tvMemberCardItemStatus1;

  @NonNull
  public final TextView tvMemberCardItemStatus2;

  @NonNull
  public final TextView tvMemberCardItemStatus3;

  @NonNull
  public final TextView tvMemberCardItemTitle;

  @NonNull
  public final TextView tvMemberCardItemType;

  /**
   * Only stores the views, with no lookup or null check; it relies on bind to pass views already
   * confirmed non-null. Argument order must match the call at the end of bind, because many
   * parameters share the TextView type and a swap would still compile.
   */
  private ItemMemberCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivMemberCardItemBg, @NonNull ImageView ivMemberCardItemBoostFlag,
      @NonNull RelativeLayout layMemberCardItem, @NonNull RelativeLayout layMemberCardItemBottom,
      @NonNull LinearLayout layMemberCardItemContent,
      @NonNull RoundedImageView layMemberCardItemDisabledMask,
      @NonNull LinearLayout layMemberCardItemTitle, @NonNull TextView tvMemberCardDataItemRow1,
      @NonNull TextView tvMemberCardDataItemRow2, @NonNull TextView tvMemberCardDataItemRow3,
      @NonNull TextView tvMemberCardDataItemRow4, @NonNull TextView tvMemberCardItemBoostButton,
      @NonNull TextView tvMemberCardItemBoostForCount, @NonNull TextView tvMemberCardItemButton,
      @NonNull TextView tvMemberCardItemRenew, @NonNull TextView tvMemberCardItemShareToWechat,
      @NonNull TextView tvMemberCardItemStatus1, @NonNull TextView tvMemberCardItemStatus2,
      @NonNull TextView tvMemberCardItemStatus3, @NonNull TextView tvMemberCardItemTitle,
      @NonNull TextView tvMemberCardItemType) {
    this.rootView = rootView;
    this.ivMemberCardItemBg = ivMemberCardItemBg;
    this.ivMemberCardItemBoostFlag = ivMemberCardItemBoostFlag;
    this.layMemberCardItem = layMemberCardItem;
    this.layMemberCardItemBottom = layMemberCardItemBottom;
    this.layMemberCardItemContent = layMemberCardItemContent;
    this.layMemberCardItemDisabledMask = layMemberCardItemDisabledMask;
    this.layMemberCardItemTitle = layMemberCardItemTitle;
    this.tvMemberCardDataItemRow1 = tvMemberCardDataItemRow1;
    this.tvMemberCardDataItemRow2 = tvMemberCardDataItemRow2;
    this.tvMemberCardDataItemRow3 = tvMemberCardDataItemRow3;
    this.tvMemberCardDataItemRow4 = tvMemberCardDataItemRow4;
    this.tvMemberCardItemBoostButton = tvMemberCardItemBoostButton;
    this.tvMemberCardItemBoostForCount = tvMemberCardItemBoostForCount;
    this.tvMemberCardItemButton = tvMemberCardItemButton;
    this.tvMemberCardItemRenew = tvMemberCardItemRenew;
    this.tvMemberCardItemShareToWechat = tvMemberCardItemShareToWechat;
    this.tvMemberCardItemStatus1 = tvMemberCardItemStatus1;
    this.tvMemberCardItemStatus2 = tvMemberCardItemStatus2;
    this.tvMemberCardItemStatus3 = tvMemberCardItemStatus3;
    this.tvMemberCardItemTitle = tvMemberCardItemTitle;
    this.tvMemberCardItemType = tvMemberCardItemType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, which for the inflate overloads is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ItemMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached, so the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params and
    // returns the layout root; with true it would return parent instead, and bind would then
    // receive the wrong view.
    View root = inflater.inflate(R.layout.item_member_card, parent, false);
    // Passing true with a null parent makes parent.addView throw NullPointerException, so
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws only after the view has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, such as a reused item view. rootView must be a
   * RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemMemberCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup leave with break, which skips the constructor call
    // and falls through to the error path with id still naming the view that was not found.
    missingId: {
      // id is assigned before each lookup, so at a break it holds the failing id. For example, if
      // the background and boost flag are found but lay_member_card_item is not, the third check
      // breaks with id equal to R.id.lay_member_card_item, and the remaining eighteen lookups
      // never run.
      id = R.id.iv_member_card_item_bg;
      // The result takes its type from the assignment target, so a view with this id that is not a
      // RoundedImageView throws ClassCastException here rather than breaking to the error path.
      RoundedImageView ivMemberCardItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCardItemBg == null) {
        break missingId;
      }

      id = R.id.iv_member_card_item_boost_flag;
      ImageView ivMemberCardItemBoostFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCardItemBoostFlag == null) {
        break missingId;
      }

      id = R.id.lay_member_card_item;
      RelativeLayout layMemberCardItem = ViewBindings.findChildViewById(rootView, id);
      if (layMemberCardItem == null) {
        break missingId;
      }

      id = R.id.lay_member_card_item_bottom;
      RelativeLayout layMemberCardItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (layMemberCardItemBottom == null) {
        break missingId;
      }

      id = R.id.lay_member_card_item_content;
      LinearLayout layMemberCardItemContent = ViewBindings.findChildViewById(rootView, id);
      if (layMemberCardItemContent == null) {
        break missingId;
      }

      id = R.id.lay_member_card_item_disabled_mask;
      RoundedImageView layMemberCardItemDisabledMask = ViewBindings.findChildViewById(rootView, id);
      if (layMemberCardItemDisabledMask == null) {
        break missingId;
      }

      id = R.id.lay_member_card_item_title;
      LinearLayout layMemberCardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (layMemberCardItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_card_data_item_row1;
      TextView tvMemberCardDataItemRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardDataItemRow1 == null) {
        break missingId;
      }

      id = R.id.tv_member_card_data_item_row2;
      TextView tvMemberCardDataItemRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardDataItemRow2 == null) {
        break missingId;
      }

      id = R.id.tv_member_card_data_item_row3;
      TextView tvMemberCardDataItemRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardDataItemRow3 == null) {
        break missingId;
      }

      id = R.id.tv_member_card_data_item_row4;
      TextView tvMemberCardDataItemRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardDataItemRow4 == null) {
        break missingId;
      }

      id = R.id.tv_member_card_item_boost_button;
      TextView tvMemberCardItemBoostButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardItemBoostButton == null) {
        break missingId;
      }

      id = R.id.tv_member_card_item_boost_for_count;
      TextView tvMemberCardItemBoostForCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardItemBoostForCount == null) {
        break missingId;
      }

      id = R.id.tv_member_card_item_button;
      TextView tvMemberCardItemButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardItemButton == null) {
        break missingId;
      }

      id = R.id.tv_member_card_item_renew;
      TextView tvMemberCardItemRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardItemRenew == null) {
        break missingId;
      }

      id = R.id.tv_member_card_item_share_to_wechat;
      TextView tvMemberCardItemShareToWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardItemShareToWechat == null) {
        break missingId;
      }

      id = R.id.tv_member_card_item_status1;
      TextView tvMemberCardItemStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardItemStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_member_card_item_status2;
      TextView tvMemberCardItemStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardItemStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_member_card_item_status3;
      TextView tvMemberCardItemStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardItemStatus3 == null) {
        break missingId;
      }

      id = R.id.tv_member_card_item_title;
      TextView tvMemberCardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_card_item_type;
      TextView tvMemberCardItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardItemType == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast of rootView is the one check
      // here that the null tests do not cover.
      return new ItemMemberCardBinding((RelativeLayout) rootView, ivMemberCardItemBg,
          ivMemberCardItemBoostFlag, layMemberCardItem, layMemberCardItemBottom,
          layMemberCardItemContent, layMemberCardItemDisabledMask, layMemberCardItemTitle,
          tvMemberCardDataItemRow1, tvMemberCardDataItemRow2, tvMemberCardDataItemRow3,
          tvMemberCardDataItemRow4, tvMemberCardItemBoostButton, tvMemberCardItemBoostForCount,
          tvMemberCardItemButton, tvMemberCardItemRenew, tvMemberCardItemShareToWechat,
          tvMemberCardItemStatus1, tvMemberCardItemStatus2, tvMemberCardItemStatus3,
          tvMemberCardItemTitle, tvMemberCardItemType);
    }
    // Turns the numeric id left by the break into its full resource name, so the message names the
    // view, ending in id/lay_member_card_item in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on the @NonNull result without checking
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
