/*
 * Binds the fragment_gym_order_list layout: an EmptyPage named lay_error, a FooterListView and a
 * SwipeRefreshLayout under a LinearLayout root. bind looks up lay_error, lv_gym_order_list and
 * swipe_gym_order_list in that order. It returns a binding with all three, or throws naming the
 * first missing ID. The inflate overloads inflate the layout and pass it to bind.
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
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.FooterListView;

public final class FragmentGymOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyPage layError;

  @NonNull
  public final FooterListView lvGymOrderList;

  @NonNull
  public final SwipeRefreshLayout swipeGymOrderList;

  private FragmentGymOrderListBinding(@NonNull LinearLayout rootView, @NonNull EmptyPage layError,
      @NonNull FooterListView lvGymOrderList, @NonNull SwipeRefreshLayout swipeGymOrderList) {
    this.rootView = rootView;
    this.layError = layError;
    this.lvGymOrderList = lvGymOrderList;
    this.swipeGymOrderList = swipeGymOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGymOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGymOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; addView does the attaching and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gym_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGymOrderListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A layout without swipe_gym_order_list passes the first two checks and then fails with
    // "Missing required view with ID: cn.vallario.app:id/swipe_gym_order_list".
    missingId: {
      id = R.id.lay_error;
      EmptyPage layError = ViewBindings.findChildViewById(rootView, id);
      if (layError == null) {
        break missingId;
      }

      id = R.id.lv_gym_order_list;
      FooterListView lvGymOrderList = ViewBindings.findChildViewById(rootView, id);
      if (lvGymOrderList == null) {
        break missingId;
      }

      id = R.id.swipe_gym_order_list;
      SwipeRefreshLayout swipeGymOrderList = ViewBindings.findChildViewById(rootView, id);
      if (swipeGymOrderList == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new FragmentGymOrderListBinding((LinearLayout) rootView, layError, lvGymOrderList,
          swipeGymOrderList);
    }
    // id is still the value assigned before the failing lookup, so the name matches the view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
