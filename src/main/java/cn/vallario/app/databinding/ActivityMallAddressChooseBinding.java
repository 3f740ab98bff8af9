/*
 * Binds the activity_mall_address_choose layout to its LinearLayout root, a SwipeFreeListView and
 * a SwipeRefreshLayout. The inflate overloads build the view tree and pass it to bind, which
 * resolves both children by ID and either returns the holder or throws naming the absent view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.SwipeFreeListView;

public final class ActivityMallAddressChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeFreeListView lvMallAddressChoose;

  @NonNull
  public final SwipeRefreshLayout swipeMallAddressChoose;

  private ActivityMallAddressChooseBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeFreeListView lvMallAddressChoose,
      @NonNull SwipeRefreshLayout swipeMallAddressChoose) {
    this.rootView = rootView;
    this.lvMallAddressChoose = lvMallAddressChoose;
    this.swipeMallAddressChoose = swipeMallAddressChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallAddressChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallAddressChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take layout params from that parent
    // without being added twice; addView below does the only attach, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mall_address_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallAddressChooseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // The list is checked before the refresh layout, so if both are absent the message names
    // lv_mall_address_choose.
    missingId: {
      id = R.id.lv_mall_address_choose;
      SwipeFreeListView lvMallAddressChoose = ViewBindings.findChildViewById(rootView, id);
      if (lvMallAddressChoose == null) {
        break missingId;
      }

      id = R.id.swipe_mall_address_choose;
      SwipeRefreshLayout swipeMallAddressChoose = ViewBindings.findChildViewById(rootView, id);
      if (swipeMallAddressChoose == null) {
        break missingId;
      }

      // Both references are non-null here; the cast fails with ClassCastException if the inflated
      // root is not a LinearLayout.
      return new ActivityMallAddressChooseBinding((LinearLayout) rootView, lvMallAddressChoose,
          swipeMallAddressChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
