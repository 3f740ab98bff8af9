/*
 * Gives callers typed fields for the views of the item_gym_order layout instead of repeated id
 * lookups. Both inflate overloads build the tree from that layout and pass its root to bind. bind
 * finds thirteen descendant views by id, stops at the first one it cannot find, and otherwise
 * hands them and the root to the private constructor. The root must be a LinearLayout. A binding
 * holds only final references, so it stays tied to the one tree it was made from.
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

public final class ItemGymOrderBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, so the ViewBinding contract hands back the root with its
   * concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is non-null once an instance exists, because bind reaches
   * the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final RoundedImageView ivGymOrderItemGym;

  @NonNull
  public final ImageView ivGymOrderItemGymImage;

  @NonNull
  public final LinearLayout layGymOrderItemGym;

  @NonNull
  public final TextView tvGymOrderItemBtnCancel;

  @NonNull
  public final TextView tvGymOrderItemBtnComment;

  @NonNull
  public final TextView tvGymOrderItemBtnNextOrder;

  @NonNull
  public final TextView tvGymOrderItemBtnPay;

  @NonNull
  public final TextView tvGymOrderItemGymName;

  @NonNull
  public final TextView tvGymOrderItemPayStatus;

  @NonNull
  public final TextView tvGymOrderItemPrice;

  @NonNull
  public final TextView tvGymOrderItemProjectName;

  @NonNull
  public final TextView tvGymOrderItemStatus;

  @NonNull
  public final TextView tvGymOrderItemTime;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ItemGymOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivGymOrderItemGym, @NonNull ImageView ivGymOrderItemGymImage,
      @NonNull LinearLayout layGymOrderItemGym, @NonNull TextView tvGymOrderItemBtnCancel,
      @NonNull TextView tvGymOrderItemBtnComment, @NonNull TextView tvGymOrderItemBtnNextOrder,
      @NonNull TextView tvGymOrderItemBtnPay, @NonNull TextView tvGymOrderItemGymName,
      @NonNull TextView tvGymOrderItemPayStatus, @NonNull TextView tvGymOrderItemPrice,
      @NonNull TextView tvGymOrderItemProjectName, @NonNull TextView tvGymOrderItemStatus,
      @NonNull TextView tvGymOrderItemTime) {
    this.rootView = rootView;
    this.ivGymOrderItemGym = ivGymOrderItemGym;
    this.ivGymOrderItemGymImage = ivGymOrderItemGymImage;
    this.layGymOrderItemGym = layGymOrderItemGym;
    this.tvGymOrderItemBtnCancel = tvGymOrderItemBtnCancel;
    this.tvGymOrderItemBtnComment = tvGymOrderItemBtnComment;
    this.tvGymOrderItemBtnNextOrder = tvGymOrderItemBtnNextOrder;
    this.tvGymOrderItemBtnPay = tvGymOrderItemBtnPay;
    this.tvGymOrderItemGymName = tvGymOrderItemGymName;
    this.tvGymOrderItemPayStatus = tvGymOrderItemPayStatus;
    this.tvGymOrderItemPrice = tvGymOrderItemPrice;
    this.tvGymOrderItemProjectName = tvGymOrderItemProjectName;
    this.tvGymOrderItemStatus = tvGymOrderItemStatus;
    this.tvGymOrderItemTime = tvGymOrderItemTime;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the root
   * as a layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root attributes have no container to turn them into layout
   * parameters, and the root is returned unattached.
   */
  @NonNull
  public static ItemGymOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent says. With true, LayoutInflater would
    // return the parent rather than the layout root, and bind would then search the wrong tree.
    // Passing parent still lets the root get layout parameters built for that container.
    View root = inflater.inflate(R.layout.item_gym_order, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so a break leaves id naming exactly the view that was
   * absent. For example, if the third lookup fails, id holds R.id.lay_gym_order_item_gym and the
   * two views already found are dropped.
   */
  @NonNull
  public static ItemGymOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_gym_order_item_gym;
      // findChildViewById searches beneath rootView and returns null if rootView is not a
      // ViewGroup, so an id set on the root itself never matches.
      RoundedImageView ivGymOrderItemGym = ViewBindings.findChildViewById(rootView, id);
      if (ivGymOrderItemGym == null) {
        break missingId;
      }

      id = R.id.iv_gym_order_item_gym_image;
      ImageView ivGymOrderItemGymImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGymOrderItemGymImage == null) {
        break missingId;
      }

      id = R.id.lay_gym_order_item_gym;
      LinearLayout layGymOrderItemGym = ViewBindings.findChildViewById(rootView, id);
      if (layGymOrderItemGym == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_item_btn_cancel;
      TextView tvGymOrderItemBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderItemBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_item_btn_comment;
      TextView tvGymOrderItemBtnComment = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderItemBtnComment == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_item_btn_next_order;
      TextView tvGymOrderItemBtnNextOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderItemBtnNextOrder == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_item_btn_pay;
      TextView tvGymOrderItemBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderItemBtnPay == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_item_gym_name;
      TextView tvGymOrderItemGymName = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderItemGymName == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_item_pay_status;
      TextView tvGymOrderItemPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderItemPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_item_price;
      TextView tvGymOrderItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_item_project_name;
      TextView tvGymOrderItemProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderItemProjectName == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_item_status;
      TextView tvGymOrderItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_item_time;
      TextView tvGymOrderItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderItemTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ItemGymOrderBinding((LinearLayout) rootView, ivGymOrderItemGym,
          ivGymOrderItemGymImage, layGymOrderItemGym, tvGymOrderItemBtnCancel,
          tvGymOrderItemBtnComment, tvGymOrderItemBtnNextOrder, tvGymOrderItemBtnPay,
          tvGymOrderItemGymName, tvGymOrderItemPayStatus, tvGymOrderItemPrice,
          tvGymOrderItemProjectName, tvGymOrderItemStatus, tvGymOrderItemTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
