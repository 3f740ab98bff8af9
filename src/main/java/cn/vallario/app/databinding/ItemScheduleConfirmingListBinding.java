/*
 * Binds the item_schedule_confirming_list row: a BadgeView with a count and a text view with a
 * date, inside a LinearLayout root. The inflate overloads inflate the layout and hand the result
 * to bind. bind resolves the badge first and then the date, and throws a NullPointerException
 * naming whichever ID it fails to find first.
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
import cn.vallario.app.common.view.BadgeView;

public final class ItemScheduleConfirmingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeView bvScheduleConfirmingItemCount;

  @NonNull
  public final TextView tvScheduleConfirmingItemDate;

  /**
   * Private; bind is the only caller, and it passes both children only after confirming that each
   * is present.
   */
  private ItemScheduleConfirmingListBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeView bvScheduleConfirmingItemCount,
      @NonNull TextView tvScheduleConfirmingItemDate) {
    this.rootView = rootView;
    this.bvScheduleConfirmingItemCount = bvScheduleConfirmingItemCount;
    this.tvScheduleConfirmingItemDate = tvScheduleConfirmingItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleConfirmingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleConfirmingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated row root is returned and passed to bind, not parent.
    View root = inflater.inflate(R.layout.item_schedule_confirming_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleConfirmingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before the search lets the failure path report this badge if it is absent,
      // before the date is even looked up.
      id = R.id.bv_schedule_confirming_item_count;
      BadgeView bvScheduleConfirmingItemCount = ViewBindings.findChildViewById(rootView, id);
      if (bvScheduleConfirmingItemCount == null) {
        break missingId;
      }

      id = R.id.tv_schedule_confirming_item_date;
      TextView tvScheduleConfirmingItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleConfirmingItemDate == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemScheduleConfirmingListBinding((LinearLayout) rootView,
          bvScheduleConfirmingItemCount, tvScheduleConfirmingItemDate);
    }
    // For example, with the badge present but the date missing, id is
    // tv_schedule_confirming_item_date and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
