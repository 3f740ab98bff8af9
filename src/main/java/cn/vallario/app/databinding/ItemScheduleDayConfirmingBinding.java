/*
 * Binds the item_schedule_day_confirming layout: a RelativeLayout root with an ImageView and
 * TextViews for name, status and time. Inflation and binding are split, so a caller can either
 * inflate fresh views or bind a view tree it already has. Both paths go through bind, which checks
 * every required child before building the object and otherwise throws, naming the first absent
 * ID.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemScheduleDayConfirmingBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScheduleDayItemIsMember;

  @NonNull
  public final TextView tvScheduleDayItemName;

  @NonNull
  public final TextView tvScheduleDayItemStatus;

  @NonNull
  public final TextView tvScheduleDayItemTime;

  private ItemScheduleDayConfirmingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScheduleDayItemIsMember, @NonNull TextView tvScheduleDayItemName,
      @NonNull TextView tvScheduleDayItemStatus, @NonNull TextView tvScheduleDayItemTime) {
    this.rootView = rootView;
    this.ivScheduleDayItemIsMember = ivScheduleDayItemIsMember;
    this.tvScheduleDayItemName = tvScheduleDayItemName;
    this.tvScheduleDayItemStatus = tvScheduleDayItemStatus;
    this.tvScheduleDayItemTime = tvScheduleDayItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDayConfirmingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayConfirmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root receives layout params that suit it. The false flag
    // keeps the inflater from attaching; addView attaches only when attachToParent is true, and in
    // that case a null parent causes a NullPointerException.
    View root = inflater.inflate(R.layout.item_schedule_day_confirming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayConfirmingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Checks run image,
    // name, status, time, so when several views are absent the error reports the earliest in that
    // order.
    missingId: {
      id = R.id.iv_schedule_day_item_is_member;
      ImageView ivScheduleDayItemIsMember = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleDayItemIsMember == null) {
        break missingId;
      }

      id = R.id.tv_schedule_day_item_name;
      TextView tvScheduleDayItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDayItemName == null) {
        break missingId;
      }

      id = R.id.tv_schedule_day_item_status;
      TextView tvScheduleDayItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDayItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_schedule_day_item_time;
      TextView tvScheduleDayItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDayItemTime == null) {
        break missingId;
      }

      // Every required view was found; the root must be a RelativeLayout for this cast to succeed.
      return new ItemScheduleDayConfirmingBinding((RelativeLayout) rootView, ivScheduleDayItemIsMember,
          tvScheduleDayItemName, tvScheduleDayItemStatus, tvScheduleDayItemTime);
    }
    // Yields a name such as cn.vallario.app:id/tv_schedule_day_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
