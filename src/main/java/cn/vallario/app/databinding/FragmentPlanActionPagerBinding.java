/*
 * Wraps the fragment_plan_action_pager layout, whose RelativeLayout root must contain a
 * FooterListView and a SwipeRefreshLayout with the ids looked up in bind. Callers either inflate a
 * fresh tree or bind one they already have. Both paths end in bind, which returns a binding only
 * when both views are found and otherwise throws naming the missing id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

public final class FragmentPlanActionPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FooterListView lvActionPager;

  @NonNull
  public final SwipeRefreshLayout swipeActionPager;

  private FragmentPlanActionPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull FooterListView lvActionPager, @NonNull SwipeRefreshLayout swipeActionPager) {
    this.rootView = rootView;
    this.lvActionPager = lvActionPager;
    this.swipeActionPager = swipeActionPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanActionPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanActionPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root rather than the parent because false is passed. This keeps
    // the value handed to bind the same whether or not the root is attached.
    View root = inflater.inflate(R.layout.fragment_plan_action_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanActionPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If lv_action_pager is missing, the check on swipe_action_pager never runs, and id keeps
    // R.id.lv_action_pager for the message below.
    missingId: {
      id = R.id.lv_action_pager;
      FooterListView lvActionPager = ViewBindings.findChildViewById(rootView, id);
      if (lvActionPager == null) {
        break missingId;
      }

      id = R.id.swipe_action_pager;
      SwipeRefreshLayout swipeActionPager = ViewBindings.findChildViewById(rootView, id);
      if (swipeActionPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before any
      // binding exists.
      return new FragmentPlanActionPagerBinding((RelativeLayout) rootView, lvActionPager,
          swipeActionPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
