/*
 * Maps an inflated row onto typed fields: the root LinearLayout and one TextView under it for a
 * student name. A binding exists only after bind has found that TextView and cast the root, so
 * every field is non-null; inflate merely supplies the views to bind.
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

public final class ItemScheduleWeekDayOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMainScheduleDayItemStudentName;

  private ItemScheduleWeekDayOverBinding(@NonNull LinearLayout rootView,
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
  public static ItemScheduleWeekDayOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleWeekDayOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_week_day_over, parent, false);
    if (attachToParent) {
      // Attaches only on request; with attachToParent true the parent must be non-null for addView
      // to succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleWeekDayOverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_main_schedule_day_item_student_name;
      TextView tvMainScheduleDayItemStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainScheduleDayItemStudentName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise ClassCastException is
      // thrown, not the NullPointerException below.
      return new ItemScheduleWeekDayOverBinding((LinearLayout) rootView,
          tvMainScheduleDayItemStudentName);
    }
    // Runs only after a failed lookup; it converts the numeric id to a readable name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
