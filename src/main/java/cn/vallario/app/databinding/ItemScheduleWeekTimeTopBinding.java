/*
 * Holds typed references for an inflated time row: root LinearLayout, divider View and clock
 * TextView. bind is the single construction path, used directly or after inflate; it looks up
 * divider then clock by id, and a missing one stops it with an exception instead of a binding with
 * null fields.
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

public final class ItemScheduleWeekTimeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layMainScheduleDayTimeItemDivider;

  @NonNull
  public final TextView tvMainScheduleDayTimeItemClock;

  private ItemScheduleWeekTimeTopBinding(@NonNull LinearLayout rootView,
      @NonNull View layMainScheduleDayTimeItemDivider,
      @NonNull TextView tvMainScheduleDayTimeItemClock) {
    this.rootView = rootView;
    this.layMainScheduleDayTimeItemDivider = layMainScheduleDayTimeItemDivider;
    this.tvMainScheduleDayTimeItemClock = tvMainScheduleDayTimeItemClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemScheduleWeekTimeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleWeekTimeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so the method returns the row; the flag only decides the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_schedule_week_time_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleWeekTimeTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup: with divider present and clock missing, it ends as the clock
      // id, and the error names the clock.
      id = R.id.lay_main_schedule_day_time_item_divider;
      View layMainScheduleDayTimeItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (layMainScheduleDayTimeItemDivider == null) {
        break missingId;
      }

      id = R.id.tv_main_schedule_day_time_item_clock;
      TextView tvMainScheduleDayTimeItemClock = ViewBindings.findChildViewById(rootView, id);
      if (tvMainScheduleDayTimeItemClock == null) {
        break missingId;
      }

      return new ItemScheduleWeekTimeTopBinding((LinearLayout) rootView,
          layMainScheduleDayTimeItemDivider, tvMainScheduleDayTimeItemClock);
    }
    // getResourceName converts that id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
