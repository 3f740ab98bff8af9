/*
 * Binds the item_order_coach_time_last_position_with_half layout, a RelativeLayout root with two
 * TextViews. inflate builds the tree and passes its root to bind. bind keeps the root as
 * allItemLastPositionWithHalf and fills tvTimeFirst and tvTimeSecond by id, throwing on the first
 * one it cannot find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemOrderCoachTimeLastPositionWithHalfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allItemLastPositionWithHalf;

  @NonNull
  public final TextView tvTimeFirst;

  @NonNull
  public final TextView tvTimeSecond;

  private ItemOrderCoachTimeLastPositionWithHalfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allItemLastPositionWithHalf, @NonNull TextView tvTimeFirst,
      @NonNull TextView tvTimeSecond) {
    this.rootView = rootView;
    this.allItemLastPositionWithHalf = allItemLastPositionWithHalf;
    this.tvTimeFirst = tvTimeFirst;
    this.tvTimeSecond = tvTimeSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCoachTimeLastPositionWithHalfBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCoachTimeLastPositionWithHalfBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens separately so
    // that the returned root is this layout's RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_order_coach_time_last_position_with_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCoachTimeLastPositionWithHalfBinding bind(@NonNull View rootView) {
    // The root is cast up front and stored as allItemLastPositionWithHalf, so that field and
    // getRoot refer to one object.
    RelativeLayout allItemLastPositionWithHalf = (RelativeLayout) rootView;

    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // These are the same R.id constants used by ItemOrderCoachTimeFirstPositionWithHalfBinding;
      // each lookup is scoped to this root's children, so the two layouts resolve them
      // independently.
      id = R.id.tv_time_first;
      TextView tvTimeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFirst == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      TextView tvTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      return new ItemOrderCoachTimeLastPositionWithHalfBinding((RelativeLayout) rootView,
          allItemLastPositionWithHalf, tvTimeFirst, tvTimeSecond);
    }
    // Example: with tv_time_first present but tv_time_second absent, the second break leaves id as
    // R.id.tv_time_second, and the message ends with its package:id/tv_time_second name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
