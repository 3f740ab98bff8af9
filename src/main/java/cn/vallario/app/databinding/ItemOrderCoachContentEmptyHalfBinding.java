/*
 * Gives typed access to the three child views of the item_order_coach_content_empty_half layout
 * under a LinearLayout root. inflate creates the tree and passes it to bind, which resolves each
 * child by id, so a returned binding always holds all three views.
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

public final class ItemOrderCoachContentEmptyHalfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allItem;

  @NonNull
  public final View emptyHalfBottom;

  @NonNull
  public final View emptyHalfUp;

  private ItemOrderCoachContentEmptyHalfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allItem, @NonNull View emptyHalfBottom, @NonNull View emptyHalfUp) {
    this.rootView = rootView;
    this.allItem = allItem;
    this.emptyHalfBottom = emptyHalfBottom;
    this.emptyHalfUp = emptyHalfUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCoachContentEmptyHalfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-based layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCoachContentEmptyHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false so the inflater returns the layout root and not the parent. A
    // true flag is handled by addView, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.item_order_coach_content_empty_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCoachContentEmptyHalfBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Lookups are limited to this rootView and run in a fixed order: if all_item and
      // empty_half_up are both missing, the message names all_item.
      id = R.id.all_item;
      LinearLayout allItem = ViewBindings.findChildViewById(rootView, id);
      if (allItem == null) {
        break missingId;
      }

      id = R.id.empty_half_bottom;
      View emptyHalfBottom = ViewBindings.findChildViewById(rootView, id);
      if (emptyHalfBottom == null) {
        break missingId;
      }

      id = R.id.empty_half_up;
      View emptyHalfUp = ViewBindings.findChildViewById(rootView, id);
      if (emptyHalfUp == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout.
      return new ItemOrderCoachContentEmptyHalfBinding((LinearLayout) rootView, allItem,
          emptyHalfBottom, emptyHalfUp);
    }
    // Only reached after a break, with id naming the missing view; the name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
