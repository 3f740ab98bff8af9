/*
 * Wraps the view_calendar_top_week layout, whose only element is a RecyclerView root. There are no
 * child fields; getRoot is the sole way to reach the list. The inflate methods create the view and
 * pass it to bind, which casts and wraps it.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;

public final class ViewCalendarTopWeekBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ViewCalendarTopWeekBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarTopWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarTopWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_top_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarTopWeekBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a RecyclerView; any other type throws ClassCastException here.
    return new ViewCalendarTopWeekBinding((RecyclerView) rootView);
  }
}
