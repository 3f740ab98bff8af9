/*
 * Binds the seventeen required child views of the activity_gym_detail layout to public fields of
 * one object. Among them are an AutoScrollBanner, a ViewGymDetailOrder, a SwipeRefreshLayout, a
 * RelativeLayout and groups of LinearLayouts and TextViews. Creation always runs through bind: the
 * inflate overloads build the tree and hand over its root, while bind can also be pointed at an
 * existing tree. bind looks the ids up in a fixed order and stops at the first absent one,
 * throwing with its name, so callers never see a binding with a null field.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.autoscrollbanner.AutoScrollBanner;
import cn.vallario.app.gym.view.ViewGymDetailOrder;

/**
 * Holds references only, with no listeners and no retained inflater, so its useful lifetime is
 * that of the view tree it points into.
 */
public final class ActivityGymDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoScrollBanner layGymDetailBanner;

  /**
   * The comment and order sections each use a container, an items layout and a list layout under
   * distinct ids. Because these fields share the LinearLayout type, only the id decides which view
   * lands in which field.
   */
  @NonNull
  public final LinearLayout layGymDetailCommentContainer;

  @NonNull
  public final LinearLayout layGymDetailCommentItems;

  @NonNull
  public final LinearLayout layGymDetailCommentList;

  @NonNull
  public final LinearLayout layGymDetailLocation;

  @NonNull
  public final ViewGymDetailOrder layGymDetailOrder;

  @NonNull
  public final LinearLayout layGymDetailOrdersContainer;

  @NonNull
  public final LinearLayout layGymDetailOrdersItems;

  @NonNull
  public final LinearLayout layGymDetailOrdersItemsContainer;

  @NonNull
  public final LinearLayout layGymDetailOrdersList;

  /**
   * Unlike the neighbouring containers, this one is a RelativeLayout, so the layout must declare
   * that type for this id or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layGymDetailPhone;

  @NonNull
  public final SwipeRefreshLayout swipeGymDetail;

  @NonNull
  public final TextView tvGymDetailCommentList;

  @NonNull
  public final TextView tvGymDetailLocation;

  @NonNull
  public final TextView tvGymDetailName;

  @NonNull
  public final TextView tvGymDetailOrdersList;

  @NonNull
  public final TextView tvGymDetailRest;

  /**
   * Reached only from bind. The eighteen parameters, the root plus seventeen children, are stored
   * as given, with no checks of their own.
   */
  private ActivityGymDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollBanner layGymDetailBanner,
      @NonNull LinearLayout layGymDetailCommentContainer,
      @NonNull LinearLayout layGymDetailCommentItems,
      @NonNull LinearLayout layGymDetailCommentList, @NonNull LinearLayout layGymDetailLocation,
      @NonNull ViewGymDetailOrder layGymDetailOrder,
      @NonNull LinearLayout layGymDetailOrdersContainer,
      @NonNull LinearLayout layGymDetailOrdersItems,
      @NonNull LinearLayout layGymDetailOrdersItemsContainer,
      @NonNull LinearLayout layGymDetailOrdersList, @NonNull RelativeLayout layGymDetailPhone,
      @NonNull SwipeRefreshLayout swipeGymDetail, @NonNull TextView tvGymDetailCommentList,
      @NonNull TextView tvGymDetailLocation, @NonNull TextView tvGymDetailName,
      @NonNull TextView tvGymDetailOrdersList, @NonNull TextView tvGymDetailRest) {
    this.rootView = rootView;
    this.layGymDetailBanner = layGymDetailBanner;
    this.layGymDetailCommentContainer = layGymDetailCommentContainer;
    this.layGymDetailCommentItems = layGymDetailCommentItems;
    this.layGymDetailCommentList = layGymDetailCommentList;
    this.layGymDetailLocation = layGymDetailLocation;
    this.layGymDetailOrder = layGymDetailOrder;
    this.layGymDetailOrdersContainer = layGymDetailOrdersContainer;
    this.layGymDetailOrdersItems = layGymDetailOrdersItems;
    this.layGymDetailOrdersItemsContainer = layGymDetailOrdersItemsContainer;
    this.layGymDetailOrdersList = layGymDetailOrdersList;
    this.layGymDetailPhone = layGymDetailPhone;
    this.swipeGymDetail = swipeGymDetail;
    this.tvGymDetailCommentList = tvGymDetailCommentList;
    this.tvGymDetailLocation = tvGymDetailLocation;
    this.tvGymDetailName = tvGymDetailName;
    this.tvGymDetailOrdersList = tvGymDetailOrdersList;
    this.tvGymDetailRest = tvGymDetailRest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the XML root are not applied, and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. With true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_gym_detail, parent, false);
    if (attachToParent) {
      // Runs only when attaching. parent must then be non-null despite its Nullable marking, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymDetailBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.lay_gym_detail_banner;
      // findChildViewById looks among the descendants of rootView, not at rootView itself, so the
      // root's own id could not satisfy any of these lookups.
      AutoScrollBanner layGymDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailBanner == null) {
        break missingId;
      }

      id = R.id.lay_gym_detail_comment_container;
      LinearLayout layGymDetailCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailCommentContainer == null) {
        break missingId;
      }

      id = R.id.lay_gym_detail_comment_items;
      LinearLayout layGymDetailCommentItems = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailCommentItems == null) {
        break missingId;
      }

      id = R.id.lay_gym_detail_comment_list;
      LinearLayout layGymDetailCommentList = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailCommentList == null) {
        break missingId;
      }

      id = R.id.lay_gym_detail_location;
      LinearLayout layGymDetailLocation = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailLocation == null) {
        break missingId;
      }

      id = R.id.lay_gym_detail_order;
      // The generic lookup casts to the declared variable type here. A view of another class under
      // this id raises ClassCastException instead of the missing-view error.
      ViewGymDetailOrder layGymDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailOrder == null) {
        break missingId;
      }

      id = R.id.lay_gym_detail_orders_container;
      LinearLayout layGymDetailOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailOrdersContainer == null) {
        break missingId;
      }

      id = R.id.lay_gym_detail_orders_items;
      LinearLayout layGymDetailOrdersItems = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailOrdersItems == null) {
        break missingId;
      }

      id = R.id.lay_gym_detail_orders_items_container;
      LinearLayout layGymDetailOrdersItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailOrdersItemsContainer == null) {
        break missingId;
      }

      id = R.id.lay_gym_detail_orders_list;
      LinearLayout layGymDetailOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailOrdersList == null) {
        break missingId;
      }

      id = R.id.lay_gym_detail_phone;
      RelativeLayout layGymDetailPhone = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailPhone == null) {
        break missingId;
      }

      id = R.id.swipe_gym_detail;
      // The pull-to-refresh container is checked like any other id; if the layout lacks it, the
      // whole bind fails.
      SwipeRefreshLayout swipeGymDetail = ViewBindings.findChildViewById(rootView, id);
      if (swipeGymDetail == null) {
        break missingId;
      }

      id = R.id.tv_gym_detail_comment_list;
      TextView tvGymDetailCommentList = ViewBindings.findChildViewById(rootView, id);
      if (tvGymDetailCommentList == null) {
        break missingId;
      }

      id = R.id.tv_gym_detail_location;
      TextView tvGymDetailLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGymDetailLocation == null) {
        break missingId;
      }

      id = R.id.tv_gym_detail_name;
      TextView tvGymDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvGymDetailName == null) {
        break missingId;
      }

      id = R.id.tv_gym_detail_orders_list;
      TextView tvGymDetailOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (tvGymDetailOrdersList == null) {
        break missingId;
      }

      id = R.id.tv_gym_detail_rest;
      TextView tvGymDetailRest = ViewBindings.findChildViewById(rootView, id);
      if (tvGymDetailRest == null) {
        break missingId;
      }

      // All seventeen children exist at this point. The root must be a LinearLayout, matching
      // getRoot's declared return type, or the cast throws.
      return new ActivityGymDetailBinding((LinearLayout) rootView, layGymDetailBanner,
          layGymDetailCommentContainer, layGymDetailCommentItems, layGymDetailCommentList,
          layGymDetailLocation, layGymDetailOrder, layGymDetailOrdersContainer, layGymDetailOrdersItems,
          layGymDetailOrdersItemsContainer, layGymDetailOrdersList, layGymDetailPhone,
          swipeGymDetail, tvGymDetailCommentList, tvGymDetailLocation, tvGymDetailName,
          tvGymDetailOrdersList, tvGymDetailRest);
    }
    // id still holds the failed lookup's value. The name reads like
    // "cn.vallario.app:id/lay_gym_detail_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; the message
    // is the only place the failing id appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
