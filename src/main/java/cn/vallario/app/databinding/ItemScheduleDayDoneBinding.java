/*
 * Wraps the views of the item_schedule_day_done layout, a RelativeLayout root with an ImageView
 * and three TextViews for name, status and time. inflate creates the tree from the layout resource
 * and passes it to bind. bind finds each child by ID and stops at the first that is absent. The
 * constructor runs only once all four exist, so every public field of a returned binding is
 * non-null.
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

public final class ItemScheduleDayDoneBinding implements ViewBinding {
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

  private ItemScheduleDayDoneBinding(@NonNull RelativeLayout rootView,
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
  public static ItemScheduleDayDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; addView does it only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_day_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayDoneBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block identifies whichever view was
    // not found.
    int id;
    missingId: {
      id = R.id.iv_schedule_day_item_is_member;
      ImageView ivScheduleDayItemIsMember = ViewBindings.findChildViewById(rootView, id);
      // Breaking skips the remaining lookups and the return, landing at the resource-name lookup
      // and throw.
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

      // The root is cast to RelativeLayout, so binding a view tree whose root is another type
      // fails here.
      return new ItemScheduleDayDoneBinding((RelativeLayout) rootView, ivScheduleDayItemIsMember,
          tvScheduleDayItemName, tvScheduleDayItemStatus, tvScheduleDayItemTime);
    }
    // The result looks like cn.vallario.app:id/tv_schedule_day_item_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
