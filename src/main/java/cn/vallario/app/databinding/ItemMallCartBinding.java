/*
 * Holds typed references to the fourteen child views of the item_mall_cart layout: a
 * RoundedImageView, four ImageViews, a nested LinearLayout, two plain Views and six TextViews.
 * Construction goes from inflate to bind to the private constructor. bind searches the inflated
 * tree for every required id in declaration order and throws as soon as one is absent. A caller
 * that already has the inflated view can call bind on it directly, and each call repeats all
 * fourteen lookups.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemMallCartBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, separate from the nested layMallCartItemCount LinearLayout
   * that bind finds by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be the app's RoundedImageView or a subclass. A view of another class under
   * iv_mall_cart_item makes the assignment in bind throw ClassCastException instead of taking the
   * missing-id path.
   */
  @NonNull
  public final RoundedImageView ivMallCartItem;

  @NonNull
  public final ImageView ivMallCartItemAdd;

  @NonNull
  public final ImageView ivMallCartItemCheck;

  @NonNull
  public final ImageView ivMallCartItemReduce;

  @NonNull
  public final ImageView ivMallCartItemSoldOut;

  @NonNull
  public final LinearLayout layMallCartItemCount;

  @NonNull
  public final View layMallCartItemDivide;

  @NonNull
  public final View layMallCartItemDivideLast;

  @NonNull
  public final TextView tvMallCartItemCount;

  @NonNull
  public final TextView tvMallCartItemDescription;

  @NonNull
  public final TextView tvMallCartItemName;

  @NonNull
  public final TextView tvMallCartItemPrice;

  @NonNull
  public final TextView tvMallCartItemSoldOut;

  @NonNull
  public final TextView tvMallCartItemStock;

  /**
   * Private and called only from bind after all fourteen lookups succeed, so each public field
   * refers to a view found under rootView.
   */
  private ItemMallCartBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMallCartItem, @NonNull ImageView ivMallCartItemAdd,
      @NonNull ImageView ivMallCartItemCheck, @NonNull ImageView ivMallCartItemReduce,
      @NonNull ImageView ivMallCartItemSoldOut, @NonNull LinearLayout layMallCartItemCount,
      @NonNull View layMallCartItemDivide, @NonNull View layMallCartItemDivideLast,
      @NonNull TextView tvMallCartItemCount, @NonNull TextView tvMallCartItemDescription,
      @NonNull TextView tvMallCartItemName, @NonNull TextView tvMallCartItemPrice,
      @NonNull TextView tvMallCartItemSoldOut, @NonNull TextView tvMallCartItemStock) {
    this.rootView = rootView;
    this.ivMallCartItem = ivMallCartItem;
    this.ivMallCartItemAdd = ivMallCartItemAdd;
    this.ivMallCartItemCheck = ivMallCartItemCheck;
    this.ivMallCartItemReduce = ivMallCartItemReduce;
    this.ivMallCartItemSoldOut = ivMallCartItemSoldOut;
    this.layMallCartItemCount = layMallCartItemCount;
    this.layMallCartItemDivide = layMallCartItemDivide;
    this.layMallCartItemDivideLast = layMallCartItemDivideLast;
    this.tvMallCartItemCount = tvMallCartItemCount;
    this.tvMallCartItemDescription = tvMallCartItemDescription;
    this.tvMallCartItemName = tvMallCartItemName;
    this.tvMallCartItemPrice = tvMallCartItemPrice;
    this.tvMallCartItemSoldOut = tvMallCartItemSoldOut;
    this.tvMallCartItemStock = tvMallCartItemStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, which leaves the row
    // detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent is used only to
    // build layout params, and the explicit addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_mall_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCartBinding bind(@NonNull View rootView) {
    int id;
    // Each block stores id and then searches, so a break carries the first absent view's id out of
    // the labeled block. For example, if both tv_mall_cart_item_price and tv_mall_cart_item_stock
    // are missing, the price id is checked first, the break happens there, and the stock view is
    // never searched.
    missingId: {
      id = R.id.iv_mall_cart_item;
      RoundedImageView ivMallCartItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMallCartItem == null) {
        break missingId;
      }

      id = R.id.iv_mall_cart_item_add;
      ImageView ivMallCartItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMallCartItemAdd == null) {
        break missingId;
      }

      id = R.id.iv_mall_cart_item_check;
      ImageView ivMallCartItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMallCartItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_mall_cart_item_reduce;
      ImageView ivMallCartItemReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivMallCartItemReduce == null) {
        break missingId;
      }

      id = R.id.iv_mall_cart_item_sold_out;
      ImageView ivMallCartItemSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivMallCartItemSoldOut == null) {
        break missingId;
      }

      id = R.id.lay_mall_cart_item_count;
      LinearLayout layMallCartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (layMallCartItemCount == null) {
        break missingId;
      }

      id = R.id.lay_mall_cart_item_divide;
      View layMallCartItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layMallCartItemDivide == null) {
        break missingId;
      }

      id = R.id.lay_mall_cart_item_divide_last;
      View layMallCartItemDivideLast = ViewBindings.findChildViewById(rootView, id);
      if (layMallCartItemDivideLast == null) {
        break missingId;
      }

      id = R.id.tv_mall_cart_item_count;
      TextView tvMallCartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMallCartItemCount == null) {
        break missingId;
      }

      id = R.id.tv_mall_cart_item_description;
      TextView tvMallCartItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMallCartItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_mall_cart_item_name;
      TextView tvMallCartItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMallCartItemName == null) {
        break missingId;
      }

      id = R.id.tv_mall_cart_item_price;
      TextView tvMallCartItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMallCartItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_mall_cart_item_sold_out;
      TextView tvMallCartItemSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMallCartItemSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_mall_cart_item_stock;
      TextView tvMallCartItemStock = ViewBindings.findChildViewById(rootView, id);
      if (tvMallCartItemStock == null) {
        break missingId;
      }

      // Runs only after all fourteen views were found. rootView must itself be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ItemMallCartBinding((LinearLayout) rootView, ivMallCartItem, ivMallCartItemAdd,
          ivMallCartItemCheck, ivMallCartItemReduce, ivMallCartItemSoldOut, layMallCartItemCount,
          layMallCartItemDivide, layMallCartItemDivideLast, tvMallCartItemCount,
          tvMallCartItemDescription, tvMallCartItemName, tvMallCartItemPrice, tvMallCartItemSoldOut,
          tvMallCartItemStock);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its
    // package-qualified resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
