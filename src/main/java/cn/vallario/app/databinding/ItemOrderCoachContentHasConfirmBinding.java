/*
 * Gives typed access to the seven child views of the item_order_coach_content_has_confirm layout
 * under a LinearLayout root, including a RoundedImageView from the app's widget package. Both
 * inflate overloads pass the tree to bind, which finds each child by id in a fixed order and
 * builds the binding only when all seven are present. Otherwise it throws, naming the first
 * missing view.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemOrderCoachContentHasConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allItem;

  @NonNull
  public final View hasConfirmBottom;

  @NonNull
  public final View hasConfirmUp;

  /**
   * Typed as the app's RoundedImageView rather than ImageView, so callers get that class's own
   * members without a cast.
   */
  @NonNull
  public final RoundedImageView rvHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final View viewVerticalLine;

  private ItemOrderCoachContentHasConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allItem, @NonNull View hasConfirmBottom, @NonNull View hasConfirmUp,
      @NonNull RoundedImageView rvHead, @NonNull TextView tvName, @NonNull TextView tvOrderStatus,
      @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.allItem = allItem;
    this.hasConfirmBottom = hasConfirmBottom;
    this.hasConfirmUp = hasConfirmUp;
    this.rvHead = rvHead;
    this.tvName = tvName;
    this.tvOrderStatus = tvOrderStatus;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCoachContentHasConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCoachContentHasConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind receives the layout root; attaching happens
    // through addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_order_coach_content_has_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCoachContentHasConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the missing view's id behind.
      // all_item is checked first and view_vertical_line last: with both missing, all_item is
      // reported.
      id = R.id.all_item;
      LinearLayout allItem = ViewBindings.findChildViewById(rootView, id);
      if (allItem == null) {
        break missingId;
      }

      id = R.id.has_confirm_bottom;
      View hasConfirmBottom = ViewBindings.findChildViewById(rootView, id);
      if (hasConfirmBottom == null) {
        break missingId;
      }

      id = R.id.has_confirm_up;
      View hasConfirmUp = ViewBindings.findChildViewById(rootView, id);
      if (hasConfirmUp == null) {
        break missingId;
      }

      id = R.id.rv_head;
      // findChildViewById returns a generic type, so if the view with id rv_head is not a
      // RoundedImageView this assignment throws ClassCastException rather than breaking out.
      RoundedImageView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ItemOrderCoachContentHasConfirmBinding((LinearLayout) rootView, allItem,
          hasConfirmBottom, hasConfirmUp, rvHead, tvName, tvOrderStatus, viewVerticalLine);
    }
    // Turns the stored int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
