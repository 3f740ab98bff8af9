/*
 * Wraps the fragment_system_plan_pager layout. inflate() builds the view tree, and bind() looks up
 * three required children by id and hands them, with the RelativeLayout root, to the private
 * constructor. Each instance therefore holds non-null references to a FooterListView, a
 * SwipeRefreshLayout and a RelativeLayout. A layout that lacks any of them, or whose root is not a
 * RelativeLayout, fails at bind time rather than at first use.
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

public final class FragmentSystemPlanPagerBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same view bind() was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layAddPlanPagerEmpty;

  @NonNull
  public final FooterListView lvAddPlanPager;

  @NonNull
  public final SwipeRefreshLayout swipeAddPlanPager;

  private FragmentSystemPlanPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layAddPlanPagerEmpty, @NonNull FooterListView lvAddPlanPager,
      @NonNull SwipeRefreshLayout swipeAddPlanPager) {
    this.rootView = rootView;
    this.layAddPlanPagerEmpty = layAddPlanPagerEmpty;
    this.lvAddPlanPager = lvAddPlanPager;
    this.swipeAddPlanPager = swipeAddPlanPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemPlanPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params for the root. The root
   * is then added by addView when attachToParent is true, which needs a non-null parent in that
   * case. bind() then runs on the new tree.
   */
  @NonNull
  public static FragmentSystemPlanPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_plan_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemPlanPagerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lay_add_plan_pager_empty;
      RelativeLayout layAddPlanPagerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layAddPlanPagerEmpty == null) {
        break missingId;
      }

      id = R.id.lv_add_plan_pager;
      FooterListView lvAddPlanPager = ViewBindings.findChildViewById(rootView, id);
      if (lvAddPlanPager == null) {
        break missingId;
      }

      id = R.id.swipe_add_plan_pager;
      SwipeRefreshLayout swipeAddPlanPager = ViewBindings.findChildViewById(rootView, id);
      if (swipeAddPlanPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentSystemPlanPagerBinding((RelativeLayout) rootView, layAddPlanPagerEmpty,
          lvAddPlanPager, swipeAddPlanPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
