/*
 * Gives typed access to the views of the item_schedule_day_confirmed layout, whose root is a
 * RelativeLayout holding one ImageView and three TextViews for an item's name, status and time.
 * Both inflate overloads create the view tree and hand it to bind. bind resolves each child by ID
 * and returns a binding only when all four are present. A missing child ends in a
 * NullPointerException whose message gives the resource name of the first ID not found.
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

public final class ItemScheduleDayConfirmedBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its RelativeLayout type rests on the cast in bind.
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

  private ItemScheduleDayConfirmedBinding(@NonNull RelativeLayout rootView,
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
  public static ItemScheduleDayConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent, while
    // attachment is left to addView below; when attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_schedule_day_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayConfirmedBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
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

      // Reached only when all four lookups succeeded; the cast requires the layout's top element
      // to be a RelativeLayout, or a ClassCastException is thrown.
      return new ItemScheduleDayConfirmedBinding((RelativeLayout) rootView, ivScheduleDayItemIsMember,
          tvScheduleDayItemName, tvScheduleDayItemStatus, tvScheduleDayItemTime);
    }
    // The name has the form package:id/entry, for example
    // cn.vallario.app:id/tv_schedule_day_item_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
