/*
 * Binds the item_schedule_day_time_sharp layout, giving typed access to its divider view and clock
 * text view. Both inflate overloads end in bind, which finds each child beneath the root, casts
 * the root to LinearLayout and throws if either child is absent. Field names and ids match
 * ItemScheduleDayTimeHalfBinding; only the layout resource differs.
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

public final class ItemScheduleDayTimeSharpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layMainScheduleDayTimeItemDivider;

  @NonNull
  public final TextView tvMainScheduleDayTimeItemClock;

  private ItemScheduleDayTimeSharpBinding(@NonNull LinearLayout rootView,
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
  public static ItemScheduleDayTimeSharpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the inflated root are not turned into
    // LayoutParams and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayTimeSharpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching is left to addView, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_day_time_sharp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayTimeSharpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lay_main_schedule_day_time_item_divider;
      // Lookup order sets which id is reported: divider before clock.
      View layMainScheduleDayTimeItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (layMainScheduleDayTimeItemDivider == null) {
        break missingId;
      }

      id = R.id.tv_main_schedule_day_time_item_clock;
      TextView tvMainScheduleDayTimeItemClock = ViewBindings.findChildViewById(rootView, id);
      if (tvMainScheduleDayTimeItemClock == null) {
        break missingId;
      }

      return new ItemScheduleDayTimeSharpBinding((LinearLayout) rootView,
          layMainScheduleDayTimeItemDivider, tvMainScheduleDayTimeItemClock);
    }
    // Reached only by a break; id is the first lookup that returned null, which getResourceName
    // turns into a package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
