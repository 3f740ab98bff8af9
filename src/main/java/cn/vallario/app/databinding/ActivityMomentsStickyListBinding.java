/*
 * Holds typed references to the views of the activity_moments_sticky_list layout: a
 * SwipeFreeListView and a SwipeRefreshLayout under a LinearLayout root. The inflate overloads load
 * the layout and pass the result to bind, which callers may also use on a root they inflated
 * themselves. bind checks the list first, then the refresh container, and throws a
 * NullPointerException naming the first id it cannot find, so every returned binding has both
 * fields set.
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

public final class ActivityMomentsStickyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeFreeListView lvMomentsStickyList;

  @NonNull
  public final SwipeRefreshLayout swipeMomentsSticky;

  private ActivityMomentsStickyListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeFreeListView lvMomentsStickyList,
      @NonNull SwipeRefreshLayout swipeMomentsSticky) {
    this.rootView = rootView;
    this.lvMomentsStickyList = lvMomentsStickyList;
    this.swipeMomentsSticky = swipeMomentsSticky;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsStickyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsStickyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding the view is done separately when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moments_sticky_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsStickyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_moments_sticky_list;
      // If this lookup fails, the refresh container is never looked up, and the error reports
      // lv_moments_sticky_list even when both views are missing.
      SwipeFreeListView lvMomentsStickyList = ViewBindings.findChildViewById(rootView, id);
      if (lvMomentsStickyList == null) {
        break missingId;
      }

      id = R.id.swipe_moments_sticky;
      SwipeRefreshLayout swipeMomentsSticky = ViewBindings.findChildViewById(rootView, id);
      if (swipeMomentsSticky == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new ActivityMomentsStickyListBinding((LinearLayout) rootView, lvMomentsStickyList,
          swipeMomentsSticky);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
