/*
 * Binds the item_order_coach_content_other_status layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up six required child views by id and passes them,
 * with the root, to the private constructor. bind either returns a binding with every field set or
 * throws, so no caller ever sees a partly filled binding.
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

public final class ItemOrderCoachContentOtherStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * allItem is looked up as a descendant, not taken from the root, because findChildViewById
   * searches only the root's children; the root itself is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout allItem;

  @NonNull
  public final View otherStatusBottom;

  @NonNull
  public final View otherStatusUp;

  @NonNull
  public final RoundedImageView rvHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewVerticalLine;

  private ItemOrderCoachContentOtherStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allItem, @NonNull View otherStatusBottom, @NonNull View otherStatusUp,
      @NonNull RoundedImageView rvHead, @NonNull TextView tvName,
      @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.allItem = allItem;
    this.otherStatusBottom = otherStatusBottom;
    this.otherStatusUp = otherStatusUp;
    this.rvHead = rvHead;
    this.tvName = tvName;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCoachContentOtherStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCoachContentOtherStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which bind needs; the parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_order_coach_content_other_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCoachContentOtherStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.all_item;
      LinearLayout allItem = ViewBindings.findChildViewById(rootView, id);
      if (allItem == null) {
        break missingId;
      }

      id = R.id.other_status_bottom;
      View otherStatusBottom = ViewBindings.findChildViewById(rootView, id);
      if (otherStatusBottom == null) {
        break missingId;
      }

      id = R.id.other_status_up;
      View otherStatusUp = ViewBindings.findChildViewById(rootView, id);
      if (otherStatusUp == null) {
        break missingId;
      }

      id = R.id.rv_head;
      RoundedImageView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException, after all six lookups have already succeeded.
      return new ItemOrderCoachContentOtherStatusBinding((LinearLayout) rootView, allItem,
          otherStatusBottom, otherStatusUp, rvHead, tvName, viewVerticalLine);
    }
    // Example: if tv_name is absent, id still holds R.id.tv_name when the break lands here, so the
    // message ends with a name of the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
