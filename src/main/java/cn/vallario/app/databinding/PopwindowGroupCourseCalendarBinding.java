/*
 * Binds the popwindow_group_course_calendar layout, whose children include a CalendarDateView from
 * the app's order calendar package. The inflate methods build the tree and pass its root to bind,
 * which finds two TextViews, the calendar view and a plain View frame, in that order, and then
 * builds the binding. A missing view stops bind with a NullPointerException naming the first
 * absent id, so a returned binding has all four fields non-null.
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
import cn.vallario.app.order.view.celendar.CalendarDateView;

public final class PopwindowGroupCourseCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupCourseCalendarBackToday;

  @NonNull
  public final TextView tvGroupCourseCalendarCurrentDate;

  /**
   * Declared as the app's CalendarDateView, so the view under view_group_course_calendar must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CalendarDateView viewGroupCourseCalendar;

  /**
   * A plain View, so bind accepts any view class under view_group_course_calendar_one_week_frame.
   */
  @NonNull
  public final View viewGroupCourseCalendarOneWeekFrame;

  private PopwindowGroupCourseCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupCourseCalendarBackToday,
      @NonNull TextView tvGroupCourseCalendarCurrentDate,
      @NonNull CalendarDateView viewGroupCourseCalendar,
      @NonNull View viewGroupCourseCalendarOneWeekFrame) {
    this.rootView = rootView;
    this.tvGroupCourseCalendarBackToday = tvGroupCourseCalendarBackToday;
    this.tvGroupCourseCalendarCurrentDate = tvGroupCourseCalendarCurrentDate;
    this.viewGroupCourseCalendar = viewGroupCourseCalendar;
    this.viewGroupCourseCalendarOneWeekFrame = viewGroupCourseCalendarOneWeekFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowGroupCourseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowGroupCourseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout parameters; attaching happens only through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.popwindow_group_course_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowGroupCourseCalendarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_group_course_calendar_back_today;
      TextView tvGroupCourseCalendarBackToday = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseCalendarBackToday == null) {
        break missingId;
      }

      id = R.id.tv_group_course_calendar_current_date;
      TextView tvGroupCourseCalendarCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseCalendarCurrentDate == null) {
        break missingId;
      }

      id = R.id.view_group_course_calendar;
      // The generic lookup casts to CalendarDateView at this assignment, so a view of another
      // class here throws ClassCastException instead of the NullPointerException below.
      CalendarDateView viewGroupCourseCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupCourseCalendar == null) {
        break missingId;
      }

      id = R.id.view_group_course_calendar_one_week_frame;
      View viewGroupCourseCalendarOneWeekFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupCourseCalendarOneWeekFrame == null) {
        break missingId;
      }

      return new PopwindowGroupCourseCalendarBinding((LinearLayout) rootView,
          tvGroupCourseCalendarBackToday, tvGroupCourseCalendarCurrentDate, viewGroupCourseCalendar,
          viewGroupCourseCalendarOneWeekFrame);
    }
    // The message names only the first failing id. For example, if
    // tv_group_course_calendar_current_date is missing, the calendar and frame lookups never run
    // and only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
