/*
 * Binds the item_schedule_day_time_half layout, which holds a divider view and a clock text view.
 * inflate builds the view tree and passes its root to bind. bind resolves both children in a fixed
 * order and either returns a binding holding them with the LinearLayout root, or throws naming the
 * first absent id. It uses the same two ids and field names as ItemScheduleDayTimeSharpBinding;
 * only the inflated layout resource differs.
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

public final class ItemScheduleDayTimeHalfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layMainScheduleDayTimeItemDivider;

  @NonNull
  public final TextView tvMainScheduleDayTimeItemClock;

  private ItemScheduleDayTimeHalfBinding(@NonNull LinearLayout rootView,
      @NonNull View layMainScheduleDayTimeItemDivider,
      @NonNull TextView tvMainScheduleDayTimeItemClock) {
    this.rootView = rootView;
    this.layMainScheduleDayTimeItemDivider = layMainScheduleDayTimeItemDivider;
    this.tvMainScheduleDayTimeItemClock = tvMainScheduleDayTimeItemClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDayTimeHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayTimeHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; addView below does the
    // attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_schedule_day_time_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayTimeHalfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The divider is checked first: if both views were missing, the exception would name the
      // divider id, not the clock.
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

      return new ItemScheduleDayTimeHalfBinding((LinearLayout) rootView,
          layMainScheduleDayTimeItemDivider, tvMainScheduleDayTimeItemClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
