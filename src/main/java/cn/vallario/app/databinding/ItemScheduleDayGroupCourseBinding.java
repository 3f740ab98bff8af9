/*
 * Binds the item_schedule_day_group_course layout, whose RelativeLayout root holds a single
 * required TextView for a title. Both inflate overloads pass the new root to bind. bind returns a
 * binding only when that TextView is found and otherwise throws with its resource name.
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

public final class ItemScheduleDayGroupCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvScheduleDayItemGroupCourseTitle;

  private ItemScheduleDayGroupCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvScheduleDayItemGroupCourseTitle) {
    this.rootView = rootView;
    this.tvScheduleDayItemGroupCourseTitle = tvScheduleDayItemGroupCourseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDayGroupCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayGroupCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_schedule_day_group_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayGroupCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so its failure is the only way to reach the throw below.
      id = R.id.tv_schedule_day_item_group_course_title;
      TextView tvScheduleDayItemGroupCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDayItemGroupCourseTitle == null) {
        break missingId;
      }

      return new ItemScheduleDayGroupCourseBinding((RelativeLayout) rootView,
          tvScheduleDayItemGroupCourseTitle);
    }
    // Turns the integer ID into a readable name, such as
    // cn.vallario.app:id/tv_schedule_day_item_group_course_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
