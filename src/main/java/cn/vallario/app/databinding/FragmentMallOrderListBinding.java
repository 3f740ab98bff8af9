/*
 * Binds the fragment_mall_order_list layout, a LinearLayout root, to four views: an ImageView, a
 * LinearLayout, a FooterListView and a SwipeRefreshLayout. inflate builds the tree and calls bind,
 * which finds the four views in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

public final class FragmentMallOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layMallOrderListEmpty;

  @NonNull
  public final FooterListView lvMallOrderList;

  @NonNull
  public final SwipeRefreshLayout swipeMallOrderList;

  private FragmentMallOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout layMallOrderListEmpty, @NonNull FooterListView lvMallOrderList,
      @NonNull SwipeRefreshLayout swipeMallOrderList) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layMallOrderListEmpty = layMallOrderListEmpty;
    this.lvMallOrderList = lvMallOrderList;
    this.swipeMallOrderList = swipeMallOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the root handed to bind is the layout's own
    // LinearLayout and not parent.
    View root = inflater.inflate(R.layout.fragment_mall_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is named imageView, like the field, so if this first lookup fails the
      // message ends in id/imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lay_mall_order_list_empty;
      LinearLayout layMallOrderListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layMallOrderListEmpty == null) {
        break missingId;
      }

      id = R.id.lv_mall_order_list;
      FooterListView lvMallOrderList = ViewBindings.findChildViewById(rootView, id);
      if (lvMallOrderList == null) {
        break missingId;
      }

      id = R.id.swipe_mall_order_list;
      SwipeRefreshLayout swipeMallOrderList = ViewBindings.findChildViewById(rootView, id);
      if (swipeMallOrderList == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other root class throws
      // ClassCastException after all four lookups succeed.
      return new FragmentMallOrderListBinding((LinearLayout) rootView, imageView, layMallOrderListEmpty,
          lvMallOrderList, swipeMallOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Even if more than one of the four ids is absent, only the first in the order above appears
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
