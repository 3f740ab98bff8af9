/*
 * Gives typed access to the seven child views of the item_order_coach_content_normal layout under
 * a LinearLayout root, among them a RoundedImageView from the app's widget package. inflate builds
 * the tree and hands it to bind, which looks up every child by id in a fixed order. It returns a
 * binding only when all seven are found and otherwise throws with the first missing view's name.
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

public final class ItemOrderCoachContentNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allItem;

  @NonNull
  public final View normalBottom;

  @NonNull
  public final View normalUp;

  /**
   * Declared as the app's RoundedImageView so callers can use that class's members without
   * casting.
   */
  @NonNull
  public final RoundedImageView rvHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final View viewVerticalLine;

  private ItemOrderCoachContentNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allItem, @NonNull View normalBottom, @NonNull View normalUp,
      @NonNull RoundedImageView rvHead, @NonNull TextView tvName, @NonNull TextView tvOrderStatus,
      @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.allItem = allItem;
    this.normalBottom = normalBottom;
    this.normalUp = normalUp;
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
  public static ItemOrderCoachContentNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no parent-based layout params and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCoachContentNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself for bind. The addView below does the
    // attaching when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_coach_content_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCoachContentNormalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // The search is limited to this rootView, so ids such as all_item, rv_head and tv_name,
      // which the other item_order_coach_content layouts also use, resolve only within this tree.
      id = R.id.all_item;
      LinearLayout allItem = ViewBindings.findChildViewById(rootView, id);
      if (allItem == null) {
        break missingId;
      }

      id = R.id.normal_bottom;
      View normalBottom = ViewBindings.findChildViewById(rootView, id);
      if (normalBottom == null) {
        break missingId;
      }

      id = R.id.normal_up;
      View normalUp = ViewBindings.findChildViewById(rootView, id);
      if (normalUp == null) {
        break missingId;
      }

      id = R.id.rv_head;
      // The generic result is cast on assignment, so a view with id rv_head of another class
      // throws ClassCastException here and never reaches the missing-view message.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemOrderCoachContentNormalBinding((LinearLayout) rootView, allItem, normalBottom,
          normalUp, rvHead, tvName, tvOrderStatus, viewVerticalLine);
    }
    // id holds the first view that was not found, for example normal_bottom if it and tv_name are
    // both missing, because the checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
