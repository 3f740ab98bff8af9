/*
 * Binds the item_schedule_day_move layout, a RelativeLayout root with an ImageView, a LinearLayout
 * and three TextViews for name, status and time. Compared with ItemScheduleDayConfirmedBinding, it
 * adds the LinearLayout also found in ItemScheduleDayInsertBinding. Both inflate overloads lead to
 * bind, which checks five children in turn. It builds the binding only when all are present and
 * otherwise throws with the first missing ID's resource name.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemScheduleDayMoveBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScheduleDayItemIsMember;

  @NonNull
  public final LinearLayout layScheduleDayMoveItem;

  @NonNull
  public final TextView tvScheduleDayItemName;

  @NonNull
  public final TextView tvScheduleDayItemStatus;

  @NonNull
  public final TextView tvScheduleDayItemTime;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private ItemScheduleDayMoveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScheduleDayItemIsMember, @NonNull LinearLayout layScheduleDayMoveItem,
      @NonNull TextView tvScheduleDayItemName, @NonNull TextView tvScheduleDayItemStatus,
      @NonNull TextView tvScheduleDayItemTime) {
    this.rootView = rootView;
    this.ivScheduleDayItemIsMember = ivScheduleDayItemIsMember;
    this.layScheduleDayMoveItem = layScheduleDayMoveItem;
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
  public static ItemScheduleDayMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the argument; the addView call below attaches on
    // request and throws if parent is null.
    View root = inflater.inflate(R.layout.item_schedule_day_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayMoveBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the throw after the block reports the right view.
    int id;
    missingId: {
      id = R.id.iv_schedule_day_item_is_member;
      ImageView ivScheduleDayItemIsMember = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleDayItemIsMember == null) {
        break missingId;
      }

      // Checked second, after the ImageView and before the TextViews; this order decides which ID
      // is reported when more than one is absent.
      id = R.id.lay_schedule_day_move_item;
      LinearLayout layScheduleDayMoveItem = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleDayMoveItem == null) {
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

      // All five views exist; the root must be a RelativeLayout for the cast.
      return new ItemScheduleDayMoveBinding((RelativeLayout) rootView, ivScheduleDayItemIsMember,
          layScheduleDayMoveItem, tvScheduleDayItemName, tvScheduleDayItemStatus,
          tvScheduleDayItemTime);
    }
    // The resource name reads like cn.vallario.app:id/lay_schedule_day_move_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
