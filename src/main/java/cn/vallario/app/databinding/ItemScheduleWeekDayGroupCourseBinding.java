/*
 * Binds one inflated row to typed fields: the root LinearLayout and the title TextView under it.
 * Callers inflate, optionally attaching to a parent, and get back a binding from bind, which finds
 * the title by id and throws if it is absent.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemScheduleWeekDayGroupCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMainScheduleDayItemGroupCourseTitle;

  private ItemScheduleWeekDayGroupCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMainScheduleDayItemGroupCourseTitle) {
    this.rootView = rootView;
    this.tvMainScheduleDayItemGroupCourseTitle = tvMainScheduleDayItemGroupCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleWeekDayGroupCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the row is detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleWeekDayGroupCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_week_day_group_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleWeekDayGroupCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_main_schedule_day_item_group_course_title;
      TextView tvMainScheduleDayItemGroupCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainScheduleDayItemGroupCourseTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException if rootView is not a LinearLayout, such as a view from
      // another layout.
      return new ItemScheduleWeekDayGroupCourseBinding((LinearLayout) rootView,
          tvMainScheduleDayItemGroupCourseTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
