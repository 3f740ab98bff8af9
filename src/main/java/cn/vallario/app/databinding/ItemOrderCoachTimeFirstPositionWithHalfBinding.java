/*
 * Binds the item_order_coach_time_first_position_with_half layout, whose root is a RelativeLayout.
 * inflate builds the tree and returns bind's result. bind reuses the root as
 * allItemFirstPositionWithHalf, then looks up tv_time_first and tv_time_second in that order. If
 * either is missing, no binding is built and the exception names the first absent id.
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

public final class ItemOrderCoachTimeFirstPositionWithHalfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allItemFirstPositionWithHalf;

  @NonNull
  public final TextView tvTimeFirst;

  @NonNull
  public final TextView tvTimeSecond;

  private ItemOrderCoachTimeFirstPositionWithHalfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allItemFirstPositionWithHalf, @NonNull TextView tvTimeFirst,
      @NonNull TextView tvTimeSecond) {
    this.rootView = rootView;
    this.allItemFirstPositionWithHalf = allItemFirstPositionWithHalf;
    this.tvTimeFirst = tvTimeFirst;
    this.tvTimeSecond = tvTimeSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCoachTimeFirstPositionWithHalfBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCoachTimeFirstPositionWithHalfBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_coach_time_first_position_with_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCoachTimeFirstPositionWithHalfBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before either TextView is checked.
    RelativeLayout allItemFirstPositionWithHalf = (RelativeLayout) rootView;

    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_time_first;
      TextView tvTimeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFirst == null) {
        break missingId;
      }

      // Reached only once tv_time_first was found; if both TextViews are missing, the report names
      // tv_time_first, because the first break already left the block.
      id = R.id.tv_time_second;
      TextView tvTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      return new ItemOrderCoachTimeFirstPositionWithHalfBinding((RelativeLayout) rootView,
          allItemFirstPositionWithHalf, tvTimeFirst, tvTimeSecond);
    }
    // The break leaves id holding the failed lookup's constant, for example R.id.tv_time_second
    // when only the second view is absent, and getResourceName turns it into the qualified name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
