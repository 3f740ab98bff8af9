/*
 * Binds item_group_course_calendar_text, whose RelativeLayout root holds a
 * ViewGroupCourseDateCircle and a TextView. bind finds the two children by ID and exposes the root
 * itself as layRoot. It throws a NullPointerException naming the first ID it cannot find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.order.view.ViewGroupCourseDateCircle;

public final class ItemGroupCourseCalendarTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewGroupCourseDateCircle layGroupCourseCalendarTextRemind;

  /**
   * This is the same object that getRoot returns. bind takes it from the root cast, not from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final TextView tvGroupCourseCalendarItemContent;

  private ItemGroupCourseCalendarTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewGroupCourseDateCircle layGroupCourseCalendarTextRemind,
      @NonNull RelativeLayout layRoot, @NonNull TextView tvGroupCourseCalendarItemContent) {
    this.rootView = rootView;
    this.layGroupCourseCalendarTextRemind = layGroupCourseCalendarTextRemind;
    this.layRoot = layRoot;
    this.tvGroupCourseCalendarItemContent = tvGroupCourseCalendarItemContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCourseCalendarTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters. Use the three-argument form
    // when adding the item to a list or other ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCourseCalendarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added by hand just below.
    View root = inflater.inflate(R.layout.item_group_course_calendar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCourseCalendarTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_group_course_calendar_text_remind;
      ViewGroupCourseDateCircle layGroupCourseCalendarTextRemind = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseCalendarTextRemind == null) {
        break missingId;
      }

      // No ID lookup is needed because this view is the root. The cast runs before the text view
      // is searched, so a root that is not a RelativeLayout throws ClassCastException even when
      // both children exist.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.tv_group_course_calendar_item_content;
      TextView tvGroupCourseCalendarItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseCalendarItemContent == null) {
        break missingId;
      }

      return new ItemGroupCourseCalendarTextBinding((RelativeLayout) rootView,
          layGroupCourseCalendarTextRemind, layRoot, tvGroupCourseCalendarItemContent);
    }
    // For example, a missing content view is reported as
    // "cn.vallario.app:id/tv_group_course_calendar_item_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
