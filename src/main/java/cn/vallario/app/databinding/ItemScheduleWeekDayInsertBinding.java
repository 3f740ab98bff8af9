/*
 * Wraps an inflated row whose root is a RelativeLayout holding one LinearLayout, found by id, so
 * callers reach both without repeated lookups. Inflation feeds bind, which either returns a
 * complete binding or throws; nothing else is stored.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemScheduleWeekDayInsertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once the binding exists, since a missing view throws before construction.
   */
  @NonNull
  public final LinearLayout layScheduleDayMoveItem;

  private ItemScheduleWeekDayInsertBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layScheduleDayMoveItem) {
    this.rootView = rootView;
    this.layScheduleDayMoveItem = layScheduleDayMoveItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleWeekDayInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleWeekDayInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row rather than the parent; when
    // attachToParent is set the row is added to parent here instead.
    View root = inflater.inflate(R.layout.item_schedule_week_day_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleWeekDayInsertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_schedule_day_move_item;
      LinearLayout layScheduleDayMoveItem = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleDayMoveItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type throws ClassCastException here.
      return new ItemScheduleWeekDayInsertBinding((RelativeLayout) rootView, layScheduleDayMoveItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
