/*
 * Binds the item_dialog_calendar_month layout, whose root is itself a ViewCalendarMonth and the
 * only view this binding exposes. bind performs no child lookups: it checks for null, casts the
 * root and stores it twice.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;
import cn.vallario.app.common.view.calendar.ViewCalendarMonth;

public final class ItemDialogCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final ViewCalendarMonth rootView;

  /**
   * The same object as rootView, because the layout's root carries the lay_month ID.
   */
  @NonNull
  public final ViewCalendarMonth layMonth;

  private ItemDialogCalendarMonthBinding(@NonNull ViewCalendarMonth rootView,
      @NonNull ViewCalendarMonth layMonth) {
    this.rootView = rootView;
    this.layMonth = layMonth;
  }

  @Override
  @NonNull
  public ViewCalendarMonth getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCalendarMonthBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a ViewCalendarMonth.
    ViewCalendarMonth self = (ViewCalendarMonth) rootView;
    return new ItemDialogCalendarMonthBinding(self, self);
  }
}
