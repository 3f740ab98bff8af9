/*
 * Binds the item_mall_address layout to eight typed fields: one ImageView, one RelativeLayout, two
 * plain Views and four TextViews. inflate produces the tree from the layout resource and hands it
 * to bind. bind searches the tree for each required id in the order the fields are declared. It
 * constructs the binding only once all eight are found, so no instance ever holds a null field.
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

public final class ItemMallAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMallAddressItemEdit;

  @NonNull
  public final RelativeLayout layMallAddressItemBg;

  /**
   * Declared as a plain View, so the view under this id may be of any class and its assignment in
   * bind cannot fail a cast.
   */
  @NonNull
  public final View layMallAddressItemDivide;

  @NonNull
  public final View layMallAddressItemDivideLast;

  @NonNull
  public final TextView tvMallAddressItemAddress;

  @NonNull
  public final TextView tvMallAddressItemDefault;

  @NonNull
  public final TextView tvMallAddressItemName;

  @NonNull
  public final TextView tvMallAddressItemPhone;

  /**
   * Only bind calls this constructor, after every argument has been looked up and found.
   */
  private ItemMallAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMallAddressItemEdit, @NonNull RelativeLayout layMallAddressItemBg,
      @NonNull View layMallAddressItemDivide, @NonNull View layMallAddressItemDivideLast,
      @NonNull TextView tvMallAddressItemAddress, @NonNull TextView tvMallAddressItemDefault,
      @NonNull TextView tvMallAddressItemName, @NonNull TextView tvMallAddressItemPhone) {
    this.rootView = rootView;
    this.ivMallAddressItemEdit = ivMallAddressItemEdit;
    this.layMallAddressItemBg = layMallAddressItemBg;
    this.layMallAddressItemDivide = layMallAddressItemDivide;
    this.layMallAddressItemDivideLast = layMallAddressItemDivideLast;
    this.tvMallAddressItemAddress = tvMallAddressItemAddress;
    this.tvMallAddressItemDefault = tvMallAddressItemDefault;
    this.tvMallAddressItemName = tvMallAddressItemName;
    this.tvMallAddressItemPhone = tvMallAddressItemPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot stays false lets the layout's root params be built
    // from the parent without adding the view yet. The manual addView below runs only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_mall_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the search, so a break leaves the id of the first absent view.
    // If both the name and phone views are absent, bind reports tv_mall_address_item_name, since
    // it comes earlier, and never searches for the phone view.
    missingId: {
      id = R.id.iv_mall_address_item_edit;
      ImageView ivMallAddressItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMallAddressItemEdit == null) {
        break missingId;
      }

      id = R.id.lay_mall_address_item_bg;
      RelativeLayout layMallAddressItemBg = ViewBindings.findChildViewById(rootView, id);
      if (layMallAddressItemBg == null) {
        break missingId;
      }

      id = R.id.lay_mall_address_item_divide;
      View layMallAddressItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layMallAddressItemDivide == null) {
        break missingId;
      }

      id = R.id.lay_mall_address_item_divide_last;
      View layMallAddressItemDivideLast = ViewBindings.findChildViewById(rootView, id);
      if (layMallAddressItemDivideLast == null) {
        break missingId;
      }

      id = R.id.tv_mall_address_item_address;
      TextView tvMallAddressItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMallAddressItemAddress == null) {
        break missingId;
      }

      id = R.id.tv_mall_address_item_default;
      TextView tvMallAddressItemDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvMallAddressItemDefault == null) {
        break missingId;
      }

      id = R.id.tv_mall_address_item_name;
      TextView tvMallAddressItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMallAddressItemName == null) {
        break missingId;
      }

      id = R.id.tv_mall_address_item_phone;
      TextView tvMallAddressItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMallAddressItemPhone == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a LinearLayout; a different
      // root class throws ClassCastException here.
      return new ItemMallAddressBinding((LinearLayout) rootView, ivMallAddressItemEdit,
          layMallAddressItemBg, layMallAddressItemDivide, layMallAddressItemDivideLast,
          tvMallAddressItemAddress, tvMallAddressItemDefault, tvMallAddressItemName,
          tvMallAddressItemPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
