/*
 * Binds the fragment_mall_cart layout, whose LinearLayout root holds a list inside a swipe-refresh
 * container, two LinearLayout sections, two images and four text views. inflate builds the tree
 * and passes it to bind. bind checks ten required children in the order written, throws a
 * NullPointerException naming the first one missing, and otherwise returns an object that holds
 * them all in final fields.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class FragmentMallCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after its XML id as it stands, like textView3, so renaming either id in the layout
   * renames the field and breaks callers that use it.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivMallCartChooseAll;

  @NonNull
  public final LinearLayout layMallCartCheckout;

  @NonNull
  public final LinearLayout layMallCartEmpty;

  @NonNull
  public final ListView lvMallCart;

  @NonNull
  public final SwipeRefreshLayout swipeMallCart;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvMallCartCheckout;

  @NonNull
  public final TextView tvMallCartCount;

  @NonNull
  public final TextView tvMallCartTotalPrice;

  /**
   * Private, so instances come only from bind, with all ten views non-null.
   */
  private FragmentMallCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivMallCartChooseAll, @NonNull LinearLayout layMallCartCheckout,
      @NonNull LinearLayout layMallCartEmpty, @NonNull ListView lvMallCart,
      @NonNull SwipeRefreshLayout swipeMallCart, @NonNull TextView textView3,
      @NonNull TextView tvMallCartCheckout, @NonNull TextView tvMallCartCount,
      @NonNull TextView tvMallCartTotalPrice) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivMallCartChooseAll = ivMallCartChooseAll;
    this.layMallCartCheckout = layMallCartCheckout;
    this.layMallCartEmpty = layMallCartEmpty;
    this.lvMallCart = lvMallCart;
    this.swipeMallCart = swipeMallCart;
    this.textView3 = textView3;
    this.tvMallCartCheckout = tvMallCartCheckout;
    this.tvMallCartCount = tvMallCartCount;
    this.tvMallCartTotalPrice = tvMallCartTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null. The view is added before binding, so a
    // failed bind leaves it attached.
    View root = inflater.inflate(R.layout.fragment_mall_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallCartBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findChildViewById, so breaking out leaves id holding the
    // missing view's id. For example, if only lv_mall_cart is absent, the first four lookups pass
    // and the fifth breaks with id set to lv_mall_cart.
    missingId: {
      id = R.id.imageView;
      // The lookup result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of reporting a missing view.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_mall_cart_choose_all;
      ImageView ivMallCartChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (ivMallCartChooseAll == null) {
        break missingId;
      }

      id = R.id.lay_mall_cart_checkout;
      LinearLayout layMallCartCheckout = ViewBindings.findChildViewById(rootView, id);
      if (layMallCartCheckout == null) {
        break missingId;
      }

      id = R.id.lay_mall_cart_empty;
      LinearLayout layMallCartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layMallCartEmpty == null) {
        break missingId;
      }

      id = R.id.lv_mall_cart;
      ListView lvMallCart = ViewBindings.findChildViewById(rootView, id);
      if (lvMallCart == null) {
        break missingId;
      }

      // findChildViewById searches every descendant of the root, so swipe_mall_cart and
      // lv_mall_cart are both found wherever they sit below it, whatever their nesting.
      id = R.id.swipe_mall_cart;
      SwipeRefreshLayout swipeMallCart = ViewBindings.findChildViewById(rootView, id);
      if (swipeMallCart == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_mall_cart_checkout;
      TextView tvMallCartCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvMallCartCheckout == null) {
        break missingId;
      }

      id = R.id.tv_mall_cart_count;
      TextView tvMallCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMallCartCount == null) {
        break missingId;
      }

      id = R.id.tv_mall_cart_total_price;
      TextView tvMallCartTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMallCartTotalPrice == null) {
        break missingId;
      }

      // Arguments go in constructor order, and the adjacent ImageView, LinearLayout and TextView
      // parameters share types, so a swap would still compile. The root cast needs a LinearLayout.
      return new FragmentMallCartBinding((LinearLayout) rootView, imageView, ivMallCartChooseAll,
          layMallCartCheckout, layMallCartEmpty, lvMallCart, swipeMallCart, textView3,
          tvMallCartCheckout, tvMallCartCount, tvMallCartTotalPrice);
    }
    // Example message: "Missing required view with ID: cn.vallario.app:id/textView3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
