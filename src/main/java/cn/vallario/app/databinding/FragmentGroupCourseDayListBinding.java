/*
 * Binds the group-course day list layout: an empty-page view, a footer list view and a
 * swipe-refresh container under a LinearLayout root. inflate builds the hierarchy from the layout
 * resource and hands it to bind. bind looks up the three children in order and throws on the first
 * one missing, naming its id.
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

public final class FragmentGroupCourseDayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyPage layEmptyPage;

  @NonNull
  public final FooterListView lvGroupCourseDay;

  @NonNull
  public final SwipeRefreshLayout swipeGroupCourseDay;

  private FragmentGroupCourseDayListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyPage layEmptyPage, @NonNull FooterListView lvGroupCourseDay,
      @NonNull SwipeRefreshLayout swipeGroupCourseDay) {
    this.rootView = rootView;
    this.layEmptyPage = layEmptyPage;
    this.lvGroupCourseDay = lvGroupCourseDay;
    this.swipeGroupCourseDay = swipeGroupCourseDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupCourseDayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCourseDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. Attaching, if requested, happens next through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_course_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCourseDayListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run empty page, then list, then refresh layout. If the list is missing, for example,
    // id is left at lv_group_course_day and that name is reported.
    missingId: {
      id = R.id.lay_empty_page;
      EmptyPage layEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyPage == null) {
        break missingId;
      }

      id = R.id.lv_group_course_day;
      FooterListView lvGroupCourseDay = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupCourseDay == null) {
        break missingId;
      }

      id = R.id.swipe_group_course_day;
      SwipeRefreshLayout swipeGroupCourseDay = ViewBindings.findChildViewById(rootView, id);
      if (swipeGroupCourseDay == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for a layout with a different
      // root type, even when all three children exist.
      return new FragmentGroupCourseDayListBinding((LinearLayout) rootView, layEmptyPage,
          lvGroupCourseDay, swipeGroupCourseDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
