/*
 * Gives typed access to the three child views of the item_order_coach_content_coach_rest_half
 * layout under a LinearLayout root. Both inflate overloads pass the new tree to bind, which finds
 * each child by id and either builds the binding or throws for the first one missing.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemOrderCoachContentCoachRestHalfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allItem;

  @NonNull
  public final View restHalfViewBottom;

  @NonNull
  public final View restHalfViewUp;

  private ItemOrderCoachContentCoachRestHalfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allItem, @NonNull View restHalfViewBottom,
      @NonNull View restHalfViewUp) {
    this.rootView = rootView;
    this.allItem = allItem;
    this.restHalfViewBottom = restHalfViewBottom;
    this.restHalfViewUp = restHalfViewUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCoachContentCoachRestHalfBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes are dropped and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCoachContentCoachRestHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, which bind needs. The
    // addView below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_order_coach_content_coach_rest_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCoachContentCoachRestHalfBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Checks run all_item, then the bottom view, then the up view. A break leaves id set to the
      // first of these that was not found.
      id = R.id.all_item;
      LinearLayout allItem = ViewBindings.findChildViewById(rootView, id);
      if (allItem == null) {
        break missingId;
      }

      id = R.id.rest_half_view_bottom;
      View restHalfViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (restHalfViewBottom == null) {
        break missingId;
      }

      id = R.id.rest_half_view_up;
      View restHalfViewUp = ViewBindings.findChildViewById(rootView, id);
      if (restHalfViewUp == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the bound root is not a LinearLayout.
      return new ItemOrderCoachContentCoachRestHalfBinding((LinearLayout) rootView, allItem,
          restHalfViewBottom, restHalfViewUp);
    }
    // The int id is turned into its resource name so the thrown message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
