/*
 * Binds the item_schedule_week_day_confirmed layout, a LinearLayout root holding one text view
 * under tv_main_schedule_day_item_student_name. bind is the only path to an instance: it finds
 * that view below the root, casts the root and throws if the view is absent. The id and field
 * match ItemScheduleWeekDayConfirmingBinding; only the layout resource differs.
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

public final class ItemScheduleWeekDayConfirmedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMainScheduleDayItemStudentName;

  private ItemScheduleWeekDayConfirmedBinding(@NonNull LinearLayout rootView,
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
  public static ItemScheduleWeekDayConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ attributes get no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleWeekDayConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_week_day_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleWeekDayConfirmedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_main_schedule_day_item_student_name;
      TextView tvMainScheduleDayItemStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainScheduleDayItemStudentName == null) {
        break missingId;
      }

      return new ItemScheduleWeekDayConfirmedBinding((LinearLayout) rootView,
          tvMainScheduleDayItemStudentName);
    }
    // Only reached on a break, with id naming the text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
