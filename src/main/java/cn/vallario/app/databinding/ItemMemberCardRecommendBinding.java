/*
 * Binds the item_member_card_recommend layout, a RelativeLayout root with two RoundedImageView
 * backgrounds and four TextViews, to final typed fields. Both inflate overloads build the layout
 * without attaching it, optionally add the root to the given parent, and pass it to bind. bind
 * looks up the six ids in declaration order and constructs the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemMemberCardRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivMemberCardRecommendItemBg;

  /**
   * A second RoundedImageView held separately from ivMemberCardRecommendItemBg; the layout must
   * have both, each under its own id.
   */
  @NonNull
  public final RoundedImageView ivMemberCardRecommendItemColorBg;

  @NonNull
  public final TextView tvMemberCardRecommendItemBuy;

  @NonNull
  public final TextView tvMemberCardRecommendItemDes;

  @NonNull
  public final TextView tvMemberCardRecommendItemName;

  @NonNull
  public final TextView tvMemberCardRecommendItemPrice;

  /**
   * Stores the six views as given. The order of the four TextView parameters must match the call
   * in bind, since swapping two would still compile and would bind the wrong text fields.
   */
  private ItemMemberCardRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivMemberCardRecommendItemBg,
      @NonNull RoundedImageView ivMemberCardRecommendItemColorBg,
      @NonNull TextView tvMemberCardRecommendItemBuy, @NonNull TextView tvMemberCardRecommendItemDes,
      @NonNull TextView tvMemberCardRecommendItemName,
      @NonNull TextView tvMemberCardRecommendItemPrice) {
    this.rootView = rootView;
    this.ivMemberCardRecommendItemBg = ivMemberCardRecommendItemBg;
    this.ivMemberCardRecommendItemColorBg = ivMemberCardRecommendItemColorBg;
    this.tvMemberCardRecommendItemBuy = tvMemberCardRecommendItemBuy;
    this.tvMemberCardRecommendItemDes = tvMemberCardRecommendItemDes;
    this.tvMemberCardRecommendItemName = tvMemberCardRecommendItemName;
    this.tvMemberCardRecommendItemPrice = tvMemberCardRecommendItemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCardRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCardRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps root as the layout's own root view, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.item_member_card_recommend, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCardRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_member_card_recommend_item_bg;
      RoundedImageView ivMemberCardRecommendItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCardRecommendItemBg == null) {
        break missingId;
      }

      // id is overwritten before the lookup, so if this one fails, id already equals
      // R.id.iv_member_card_recommend_item_color_bg and the four TextView lookups are skipped.
      id = R.id.iv_member_card_recommend_item_color_bg;
      RoundedImageView ivMemberCardRecommendItemColorBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCardRecommendItemColorBg == null) {
        break missingId;
      }

      id = R.id.tv_member_card_recommend_item_buy;
      TextView tvMemberCardRecommendItemBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardRecommendItemBuy == null) {
        break missingId;
      }

      id = R.id.tv_member_card_recommend_item_des;
      TextView tvMemberCardRecommendItemDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardRecommendItemDes == null) {
        break missingId;
      }

      id = R.id.tv_member_card_recommend_item_name;
      TextView tvMemberCardRecommendItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardRecommendItemName == null) {
        break missingId;
      }

      id = R.id.tv_member_card_recommend_item_price;
      TextView tvMemberCardRecommendItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardRecommendItemPrice == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemMemberCardRecommendBinding((RelativeLayout) rootView, ivMemberCardRecommendItemBg,
          ivMemberCardRecommendItemColorBg, tvMemberCardRecommendItemBuy, tvMemberCardRecommendItemDes,
          tvMemberCardRecommendItemName, tvMemberCardRecommendItemPrice);
    }
    // Converts the leftover numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
