/*
 * Binds the gym type list screen to a FooterListView and a SwipeRefreshLayout under a LinearLayout
 * root. The inflate overloads build the root from activity_gym_type_list and pass it to bind. bind
 * requires both children and otherwise throws a NullPointerException naming the first one missing.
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
import cn.vallario.app.common.view.FooterListView;

/**
 *    desc:   运动场馆分类Module
 */
public final class ActivityGymTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterListView lvGymType;

  @NonNull
  public final SwipeRefreshLayout swipeGymType;

  private ActivityGymTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull FooterListView lvGymType, @NonNull SwipeRefreshLayout swipeGymType) {
    this.rootView = rootView;
    this.lvGymType = lvGymType;
    this.swipeGymType = swipeGymType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_gym_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymTypeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // The list is looked up before the swipe layout, so if both are missing the message names
    // lv_gym_type.
    missingId: {
      id = R.id.lv_gym_type;
      FooterListView lvGymType = ViewBindings.findChildViewById(rootView, id);
      if (lvGymType == null) {
        break missingId;
      }

      id = R.id.swipe_gym_type;
      SwipeRefreshLayout swipeGymType = ViewBindings.findChildViewById(rootView, id);
      if (swipeGymType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new ActivityGymTypeListBinding((LinearLayout) rootView, lvGymType, swipeGymType);
    }
    // Only a break reaches here, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
