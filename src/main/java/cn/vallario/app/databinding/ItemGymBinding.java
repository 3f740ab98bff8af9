/*
 * Gives typed access to the gym list row inflated from item_gym: its root LinearLayout, a
 * RoundedImageView from the app's own widgets, a divider View and six text views. Both inflate
 * overloads end in bind, the only path that builds an instance. bind searches the eight children
 * in a fixed order and either passes them all to the private constructor or throws naming the
 * first ID it could not find. The fields are public, final and set once.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemGymBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's RoundedImageView, so the view with this ID in the layout must be that
   * widget for the binding to hold it.
   */
  @NonNull
  public final RoundedImageView ivGymItem;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View layGymItemDivide;

  @NonNull
  public final TextView tvGymItemAddress;

  @NonNull
  public final TextView tvGymItemDistance;

  @NonNull
  public final TextView tvGymItemName;

  @NonNull
  public final TextView tvGymItemOrder;

  @NonNull
  public final TextView tvGymItemPrice;

  @NonNull
  public final TextView tvGymItemRest;

  /**
   * Private, so every instance comes from bind with all eight references checked.
   */
  private ItemGymBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivGymItem,
      @NonNull View layGymItemDivide, @NonNull TextView tvGymItemAddress,
      @NonNull TextView tvGymItemDistance, @NonNull TextView tvGymItemName,
      @NonNull TextView tvGymItemOrder, @NonNull TextView tvGymItemPrice,
      @NonNull TextView tvGymItemRest) {
    this.rootView = rootView;
    this.ivGymItem = ivGymItem;
    this.layGymItemDivide = layGymItemDivide;
    this.tvGymItemAddress = tvGymItemAddress;
    this.tvGymItemDistance = tvGymItemDistance;
    this.tvGymItemName = tvGymItemName;
    this.tvGymItemOrder = tvGymItemOrder;
    this.tvGymItemPrice = tvGymItemPrice;
    this.tvGymItemRest = tvGymItemRest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here so the parent only sets layout params; the row is added by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // id is set before each search, so on break it names the first view not found and the rest are
    // skipped. Example: if the image and divider are found but the address text is absent, id ends
    // as tv_gym_item_address and the distance, name, order, price and rest texts are never
    // searched.
    missingId: {
      id = R.id.iv_gym_item;
      RoundedImageView ivGymItem = ViewBindings.findChildViewById(rootView, id);
      if (ivGymItem == null) {
        break missingId;
      }

      id = R.id.lay_gym_item_divide;
      View layGymItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layGymItemDivide == null) {
        break missingId;
      }

      id = R.id.tv_gym_item_address;
      TextView tvGymItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGymItemAddress == null) {
        break missingId;
      }

      id = R.id.tv_gym_item_distance;
      TextView tvGymItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvGymItemDistance == null) {
        break missingId;
      }

      id = R.id.tv_gym_item_name;
      TextView tvGymItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGymItemName == null) {
        break missingId;
      }

      id = R.id.tv_gym_item_order;
      TextView tvGymItemOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvGymItemOrder == null) {
        break missingId;
      }

      id = R.id.tv_gym_item_price;
      TextView tvGymItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGymItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_gym_item_rest;
      TextView tvGymItemRest = ViewBindings.findChildViewById(rootView, id);
      if (tvGymItemRest == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemGymBinding((LinearLayout) rootView, ivGymItem, layGymItemDivide,
          tvGymItemAddress, tvGymItemDistance, tvGymItemName, tvGymItemOrder, tvGymItemPrice,
          tvGymItemRest);
    }
    // Turns the int ID into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
