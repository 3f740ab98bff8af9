/*
 * Binds the item_schedule_week_day_confirming layout, exposing its LinearLayout root and one text
 * view. Each inflate path ends in bind, which resolves the view below the root and builds the
 * binding, or throws a NullPointerException with the resource name when the view is absent. It
 * shares its id and field name with ItemScheduleWeekDayConfirmedBinding, differing only in the
 * layout it inflates.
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

public final class ItemScheduleWeekDayConfirmingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMainScheduleDayItemStudentName;

  private ItemScheduleWeekDayConfirmingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMainScheduleDayItemStudentName) {
    this.rootView = rootView;
    this.tvMainScheduleDayItemStudentName = tvMainScheduleDayItemStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleWeekDayConfirmingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleWeekDayConfirmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView only when attachToParent is true, which
    // then needs parent non-null.
    View root = inflater.inflate(R.layout.item_schedule_week_day_confirming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleWeekDayConfirmingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_main_schedule_day_item_student_name;
      TextView tvMainScheduleDayItemStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainScheduleDayItemStudentName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemScheduleWeekDayConfirmingBinding((LinearLayout) rootView,
          tvMainScheduleDayItemStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
