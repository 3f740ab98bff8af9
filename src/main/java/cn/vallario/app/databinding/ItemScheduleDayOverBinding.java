/*
 * Holds the views of the item_schedule_day_over layout: a RelativeLayout root with an ImageView
 * and TextViews for name, status and time. inflate builds the tree from that layout and passes it
 * to bind, which finds each child in a set order. A binding is constructed only when all four are
 * found; otherwise a NullPointerException carries the resource name of the first missing ID.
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

public final class ItemScheduleDayOverBinding implements ViewBinding {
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

  private ItemScheduleDayOverBinding(@NonNull RelativeLayout rootView,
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
  public static ItemScheduleDayOverBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false gets parent-suited layout params without attaching.
    // Attachment follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_day_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayOverBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out here, skipping the constructor call; the id
    // variable then holds the ID that failed.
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

      // Runs only after every lookup returned a view; a root that is not a RelativeLayout makes
      // the cast throw.
      return new ItemScheduleDayOverBinding((RelativeLayout) rootView, ivScheduleDayItemIsMember,
          tvScheduleDayItemName, tvScheduleDayItemStatus, tvScheduleDayItemTime);
    }
    // For example cn.vallario.app:id/tv_schedule_day_item_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
