/*
 * Holds typed references to the ten required children of the item_crm_order_record_group layout,
 * whose root is a LinearLayout, so a caller can fill in one order record entry without repeated
 * view lookups. Instances come only from the static factories. inflate builds the layout and hands
 * its root to bind, and bind can also wrap a view inflated elsewhere. bind resolves every child
 * before the private constructor runs, so a finished binding never holds a null field, and one
 * missing child aborts the whole bind with a NullPointerException naming it.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemCrmOrderRecordGroupBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final View layDivider;

  @NonNull
  public final ShapeLinearLayout layShape;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCrmOrderRecordGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull View layDivider, @NonNull ShapeLinearLayout layShape, @NonNull TextView tvCoach,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPlace, @NonNull TextView tvSeat,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.layDivider = layDivider;
    this.layShape = layShape;
    this.tvCoach = tvCoach;
    this.tvOrderTime = tvOrderTime;
    this.tvPlace = tvPlace;
    this.tvSeat = tvSeat;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmOrderRecordGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height stay unresolved until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmOrderRecordGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while still returning the layout's own root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.item_crm_order_record_group, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmOrderRecordGroupBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; breaks out with the id of the first missing one.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the id whose lookup just failed. If both tv_seat and tv_title were absent, tv_seat
    // is checked first, so it is the one reported.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_shape;
      ShapeLinearLayout layShape = ViewBindings.findChildViewById(rootView, id);
      if (layShape == null) {
        break missingId;
      }

      id = R.id.tv_coach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_seat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all ten lookups succeed; a root that is not a LinearLayout
      // would fail here with ClassCastException instead of the missing-view message.
      return new ItemCrmOrderRecordGroupBinding((LinearLayout) rootView, iv, layDivider, layShape,
          tvCoach, tvOrderTime, tvPlace, tvSeat, tvStatus, tvTime, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so for a missing tv_seat the message
    // ends in id/tv_seat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
