/*
 * Holds direct references to the views of the fragment_mall_home_user layout, whose root is a
 * ScrollView, so callers read fields instead of looking views up by id. Either inflate method
 * builds the view tree and hands it to bind; bind can also be called alone on a view inflated
 * elsewhere. bind looks up 22 child views in a fixed order and passes them to the private
 * constructor. If any lookup returns null, bind stops and throws a NullPointerException naming
 * that id, so a binding object exists only when every field holds a view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, since the constructor is private; every public field is final, so
 * each reference stays fixed for the life of the object.
 */
public final class FragmentMallHomeUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding interface can return the layout's
   * top view; it is the same object that was passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundedImageView ivMallHomeUserAvatar;

  @NonNull
  public final ImageView ivMallHomeUserFinishedOrders;

  @NonNull
  public final ImageView ivMallHomeUserPayingOrders;

  @NonNull
  public final ImageView ivMallHomeUserPreShippingOrders;

  @NonNull
  public final ImageView ivMallHomeUserShippingOrders;

  @NonNull
  public final LinearLayout layMallHomeUserAddressList;

  @NonNull
  public final LinearLayout layMallHomeUserAllOrders;

  @NonNull
  public final LinearLayout layMallHomeUserCollectedGoods;

  @NonNull
  public final LinearLayout layMallHomeUserContactStore;

  @NonNull
  public final RelativeLayout layMallHomeUserFinishedOrders;

  @NonNull
  public final RelativeLayout layMallHomeUserPayingOrders;

  @NonNull
  public final RelativeLayout layMallHomeUserPreShippingOrders;

  @NonNull
  public final RelativeLayout layMallHomeUserShippingOrders;

  @NonNull
  public final RelativeLayout layMallHomeUserTop;

  @NonNull
  public final TextView tvMallHomeUserFinishedOrders;

  @NonNull
  public final TextView tvMallHomeUserName;

  /**
   * One of three BadgeView fields; the layout must declare these views with that class, or the
   * assignment to the typed local in bind fails with a ClassCastException.
   */
  @NonNull
  public final BadgeView tvMallHomeUserPayingNumberLabel;

  @NonNull
  public final TextView tvMallHomeUserPayingOrders;

  @NonNull
  public final BadgeView tvMallHomeUserPreShippingNumberLabel;

  @NonNull
  public final TextView tvMallHomeUserPreShippingOrders;

  @NonNull
  public final BadgeView tvMallHomeUserShippingNumberLabel;

  @NonNull
  public final TextView tvMallHomeUserShippingOrders;

  /**
   * Only stores its arguments and performs no checks of its own; it relies on bind having rejected
   * every null before the call.
   */
  private FragmentMallHomeUserBinding(@NonNull ScrollView rootView,
      @NonNull RoundedImageView ivMallHomeUserAvatar,
      @NonNull ImageView ivMallHomeUserFinishedOrders, @NonNull ImageView ivMallHomeUserPayingOrders,
      @NonNull ImageView ivMallHomeUserPreShippingOrders,
      @NonNull ImageView ivMallHomeUserShippingOrders,
      @NonNull LinearLayout layMallHomeUserAddressList,
      @NonNull LinearLayout layMallHomeUserAllOrders,
      @NonNull LinearLayout layMallHomeUserCollectedGoods,
      @NonNull LinearLayout layMallHomeUserContactStore,
      @NonNull RelativeLayout layMallHomeUserFinishedOrders,
      @NonNull RelativeLayout layMallHomeUserPayingOrders,
      @NonNull RelativeLayout layMallHomeUserPreShippingOrders,
      @NonNull RelativeLayout layMallHomeUserShippingOrders,
      @NonNull RelativeLayout layMallHomeUserTop, @NonNull TextView tvMallHomeUserFinishedOrders,
      @NonNull TextView tvMallHomeUserName,
      @NonNull BadgeView tvMallHomeUserPayingNumberLabel,
      @NonNull TextView tvMallHomeUserPayingOrders,
      @NonNull BadgeView tvMallHomeUserPreShippingNumberLabel,
      @NonNull TextView tvMallHomeUserPreShippingOrders,
      @NonNull BadgeView tvMallHomeUserShippingNumberLabel,
      @NonNull TextView tvMallHomeUserShippingOrders) {
    this.rootView = rootView;
    this.ivMallHomeUserAvatar = ivMallHomeUserAvatar;
    this.ivMallHomeUserFinishedOrders = ivMallHomeUserFinishedOrders;
    this.ivMallHomeUserPayingOrders = ivMallHomeUserPayingOrders;
    this.ivMallHomeUserPreShippingOrders = ivMallHomeUserPreShippingOrders;
    this.ivMallHomeUserShippingOrders = ivMallHomeUserShippingOrders;
    this.layMallHomeUserAddressList = layMallHomeUserAddressList;
    this.layMallHomeUserAllOrders = layMallHomeUserAllOrders;
    this.layMallHomeUserCollectedGoods = layMallHomeUserCollectedGoods;
    this.layMallHomeUserContactStore = layMallHomeUserContactStore;
    this.layMallHomeUserFinishedOrders = layMallHomeUserFinishedOrders;
    this.layMallHomeUserPayingOrders = layMallHomeUserPayingOrders;
    this.layMallHomeUserPreShippingOrders = layMallHomeUserPreShippingOrders;
    this.layMallHomeUserShippingOrders = layMallHomeUserShippingOrders;
    this.layMallHomeUserTop = layMallHomeUserTop;
    this.tvMallHomeUserFinishedOrders = tvMallHomeUserFinishedOrders;
    this.tvMallHomeUserName = tvMallHomeUserName;
    this.tvMallHomeUserPayingNumberLabel = tvMallHomeUserPayingNumberLabel;
    this.tvMallHomeUserPayingOrders = tvMallHomeUserPayingOrders;
    this.tvMallHomeUserPreShippingNumberLabel = tvMallHomeUserPreShippingNumberLabel;
    this.tvMallHomeUserPreShippingOrders = tvMallHomeUserPreShippingOrders;
    this.tvMallHomeUserShippingNumberLabel = tvMallHomeUserShippingNumberLabel;
    this.tvMallHomeUserShippingOrders = tvMallHomeUserShippingOrders;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes get no layout params from a
    // container and the root stays detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and done separately below, so the returned view is the layout's own
    // root rather than the parent, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.fragment_mall_home_user, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // is already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMallHomeUserBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it keeps the id of the last lookup tried; after a
    // break it holds exactly the id that was not found.
    int id;
    // Lookups run in the order below, and the first null breaks out of this block and skips the
    // return. At most one missing view is reported per call, namely the earliest in this order,
    // even if several are absent.
    missingId: {
      id = R.id.iv_mall_home_user_avatar;
      // findChildViewById searches below rootView, and its result type comes from the local
      // variable, so a view with this id but another class fails here with ClassCastException.
      RoundedImageView ivMallHomeUserAvatar = ViewBindings.findChildViewById(rootView, id);
      // Every lookup follows this pattern: set id, look up, break on null. Setting id before the
      // lookup is what lets the code after the block report the right name.
      if (ivMallHomeUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mall_home_user_finished_orders;
      ImageView ivMallHomeUserFinishedOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivMallHomeUserFinishedOrders == null) {
        break missingId;
      }

      id = R.id.iv_mall_home_user_paying_orders;
      ImageView ivMallHomeUserPayingOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivMallHomeUserPayingOrders == null) {
        break missingId;
      }

      id = R.id.iv_mall_home_user_pre_shipping_orders;
      ImageView ivMallHomeUserPreShippingOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivMallHomeUserPreShippingOrders == null) {
        break missingId;
      }

      id = R.id.iv_mall_home_user_shipping_orders;
      ImageView ivMallHomeUserShippingOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivMallHomeUserShippingOrders == null) {
        break missingId;
      }

      id = R.id.lay_mall_home_user_address_list;
      LinearLayout layMallHomeUserAddressList = ViewBindings.findChildViewById(rootView, id);
      if (layMallHomeUserAddressList == null) {
        break missingId;
      }

      id = R.id.lay_mall_home_user_all_orders;
      LinearLayout layMallHomeUserAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (layMallHomeUserAllOrders == null) {
        break missingId;
      }

      id = R.id.lay_mall_home_user_collected_goods;
      LinearLayout layMallHomeUserCollectedGoods = ViewBindings.findChildViewById(rootView, id);
      if (layMallHomeUserCollectedGoods == null) {
        break missingId;
      }

      id = R.id.lay_mall_home_user_contact_store;
      LinearLayout layMallHomeUserContactStore = ViewBindings.findChildViewById(rootView, id);
      if (layMallHomeUserContactStore == null) {
        break missingId;
      }

      id = R.id.lay_mall_home_user_finished_orders;
      RelativeLayout layMallHomeUserFinishedOrders = ViewBindings.findChildViewById(rootView, id);
      if (layMallHomeUserFinishedOrders == null) {
        break missingId;
      }

      id = R.id.lay_mall_home_user_paying_orders;
      RelativeLayout layMallHomeUserPayingOrders = ViewBindings.findChildViewById(rootView, id);
      if (layMallHomeUserPayingOrders == null) {
        break missingId;
      }

      id = R.id.lay_mall_home_user_pre_shipping_orders;
      RelativeLayout layMallHomeUserPreShippingOrders = ViewBindings.findChildViewById(rootView, id);
      if (layMallHomeUserPreShippingOrders == null) {
        break missingId;
      }

      id = R.id.lay_mall_home_user_shipping_orders;
      RelativeLayout layMallHomeUserShippingOrders = ViewBindings.findChildViewById(rootView, id);
      if (layMallHomeUserShippingOrders == null) {
        break missingId;
      }

      id = R.id.lay_mall_home_user_top;
      RelativeLayout layMallHomeUserTop = ViewBindings.findChildViewById(rootView, id);
      if (layMallHomeUserTop == null) {
        break missingId;
      }

      id = R.id.tv_mall_home_user_finished_orders;
      TextView tvMallHomeUserFinishedOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvMallHomeUserFinishedOrders == null) {
        break missingId;
      }

      id = R.id.tv_mall_home_user_name;
      TextView tvMallHomeUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMallHomeUserName == null) {
        break missingId;
      }

      id = R.id.tv_mall_home_user_paying_number_label;
      BadgeView tvMallHomeUserPayingNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMallHomeUserPayingNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_mall_home_user_paying_orders;
      TextView tvMallHomeUserPayingOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvMallHomeUserPayingOrders == null) {
        break missingId;
      }

      id = R.id.tv_mall_home_user_pre_shipping_number_label;
      BadgeView tvMallHomeUserPreShippingNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMallHomeUserPreShippingNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_mall_home_user_pre_shipping_orders;
      TextView tvMallHomeUserPreShippingOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvMallHomeUserPreShippingOrders == null) {
        break missingId;
      }

      id = R.id.tv_mall_home_user_shipping_number_label;
      BadgeView tvMallHomeUserShippingNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMallHomeUserShippingNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_mall_home_user_shipping_orders;
      TextView tvMallHomeUserShippingOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvMallHomeUserShippingOrders == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned views. The cast requires rootView to be a
      // ScrollView; for example, binding a LinearLayout that contains every id passes all lookups
      // and fails only here with ClassCastException, not with the missing-view message.
      return new FragmentMallHomeUserBinding((ScrollView) rootView, ivMallHomeUserAvatar,
          ivMallHomeUserFinishedOrders, ivMallHomeUserPayingOrders, ivMallHomeUserPreShippingOrders,
          ivMallHomeUserShippingOrders, layMallHomeUserAddressList, layMallHomeUserAllOrders,
          layMallHomeUserCollectedGoods, layMallHomeUserContactStore, layMallHomeUserFinishedOrders,
          layMallHomeUserPayingOrders, layMallHomeUserPreShippingOrders, layMallHomeUserShippingOrders,
          layMallHomeUserTop, tvMallHomeUserFinishedOrders, tvMallHomeUserName,
          tvMallHomeUserPayingNumberLabel, tvMallHomeUserPayingOrders,
          tvMallHomeUserPreShippingNumberLabel, tvMallHomeUserPreShippingOrders,
          tvMallHomeUserShippingNumberLabel, tvMallHomeUserShippingOrders);
    }
    // Turns the numeric id into its resource name. For example, a failed avatar lookup yields
    // "cn.vallario.app:id/iv_mall_home_user_avatar", so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding. If, say,
    // the avatar is found but the finished-orders image is not, the message ends in
    // id/iv_mall_home_user_finished_orders. The local String named missingId does not clash with
    // the label of the same name, because Java keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
