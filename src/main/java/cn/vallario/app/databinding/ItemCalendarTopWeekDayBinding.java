/*
 * Inflates one layout whose root is a ShapeLinearLayout and exposes two ShapeTextView descendants.
 * The inflate overloads hand the new root to bind, which resolves both ids and returns an instance
 * only when both exist.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemCalendarTopWeekDayBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final ShapeTextView tvWeekDay;

  private ItemCalendarTopWeekDayBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvDate, @NonNull ShapeTextView tvWeekDay) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // Typed as ShapeLinearLayout so callers can use that class's members without casting.
    return rootView;
  }

  @NonNull
  public static ItemCalendarTopWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarTopWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return this root rather than the parent. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_calendar_top_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarTopWeekDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // tvDate is resolved before tvWeekDay, so if both are absent the error names the date view's
    // id.
    missingId: {
      id = R.id.tv_date;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      ShapeTextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout for this cast to succeed.
      return new ItemCalendarTopWeekDayBinding((ShapeLinearLayout) rootView, tvDate, tvWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
