/*
 * Gives a time row typed access to its root LinearLayout and clock TextView. Unlike the time rows
 * with a divider, bind here checks a single id; inflate builds the views and relies on bind to
 * return a complete object or throw.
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

public final class ItemScheduleWeekTimeHalfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMainScheduleDayTimeItemClock;

  private ItemScheduleWeekTimeHalfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMainScheduleDayTimeItemClock) {
    this.rootView = rootView;
    this.tvMainScheduleDayTimeItemClock = tvMainScheduleDayTimeItemClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleWeekTimeHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleWeekTimeHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attach false so the inflater returns it rather than the parent;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_schedule_week_time_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleWeekTimeHalfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the clock is required; if its lookup yields null, the break leaves id set to it for
      // the error text.
      id = R.id.tv_main_schedule_day_time_item_clock;
      TextView tvMainScheduleDayTimeItemClock = ViewBindings.findChildViewById(rootView, id);
      if (tvMainScheduleDayTimeItemClock == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemScheduleWeekTimeHalfBinding((LinearLayout) rootView,
          tvMainScheduleDayTimeItemClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
