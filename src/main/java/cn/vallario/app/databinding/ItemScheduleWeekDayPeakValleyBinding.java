/*
 * Gives direct access to an inflated row's root LinearLayout and its title TextView. inflate
 * builds the views, optionally adds them to a parent, and passes the root to bind, which resolves
 * the title by id, checks the root type and returns the binding or throws.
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

public final class ItemScheduleWeekDayPeakValleyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set only by the constructor from bind's lookup, so it stays the same view for the
   * binding's life.
   */
  @NonNull
  public final TextView tvMainScheduleDayItemTitle;

  private ItemScheduleWeekDayPeakValleyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMainScheduleDayItemTitle) {
    this.rootView = rootView;
    this.tvMainScheduleDayItemTitle = tvMainScheduleDayItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleWeekDayPeakValleyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleWeekDayPeakValleyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; the attach flag is handled separately
    // so the result is the row, not the parent.
    View root = inflater.inflate(R.layout.item_schedule_week_day_peak_valley, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleWeekDayPeakValleyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_main_schedule_day_item_title;
      TextView tvMainScheduleDayItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainScheduleDayItemTitle == null) {
        break missingId;
      }

      return new ItemScheduleWeekDayPeakValleyBinding((LinearLayout) rootView,
          tvMainScheduleDayItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
