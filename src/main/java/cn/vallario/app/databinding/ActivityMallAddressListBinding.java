/*
 * Binds the activity_mall_address_list layout to its LinearLayout root and five children: an
 * ImageView, a LinearLayout, a SwipeMenuListView, a SwipeRefreshLayout and a TextView. inflate
 * builds the tree and delegates to bind, which resolves the five IDs in sequence. The constructor
 * runs only after all five are found; the first ID absent from the tree is thrown as a
 * NullPointerException with its resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.mall.widget.swipemenulistview.SwipeMenuListView;

public final class ActivityMallAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the ID imageView, the first one bind checks.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layMallAddressEmpty;

  @NonNull
  public final SwipeMenuListView lvMallAddress;

  @NonNull
  public final SwipeRefreshLayout swipeMallAddressList;

  @NonNull
  public final TextView tvMallAddressAdd;

  private ActivityMallAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout layMallAddressEmpty,
      @NonNull SwipeMenuListView lvMallAddress, @NonNull SwipeRefreshLayout swipeMallAddressList,
      @NonNull TextView tvMallAddressAdd) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layMallAddressEmpty = layMallAddressEmpty;
    this.lvMallAddress = lvMallAddress;
    this.swipeMallAddressList = swipeMallAddressList;
    this.tvMallAddressAdd = tvMallAddressAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView afterwards is the single attach
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mall_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallAddressListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // Example: if the tree has every view but tv_mall_address_add, the first four lookups succeed,
    // id is left at R.id.tv_mall_address_add, and the thrown message names it.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lay_mall_address_empty;
      LinearLayout layMallAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layMallAddressEmpty == null) {
        break missingId;
      }

      id = R.id.lv_mall_address;
      SwipeMenuListView lvMallAddress = ViewBindings.findChildViewById(rootView, id);
      if (lvMallAddress == null) {
        break missingId;
      }

      id = R.id.swipe_mall_address_list;
      SwipeRefreshLayout swipeMallAddressList = ViewBindings.findChildViewById(rootView, id);
      if (swipeMallAddressList == null) {
        break missingId;
      }

      id = R.id.tv_mall_address_add;
      TextView tvMallAddressAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMallAddressAdd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMallAddressListBinding((LinearLayout) rootView, imageView,
          layMallAddressEmpty, lvMallAddress, swipeMallAddressList, tvMallAddressAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
