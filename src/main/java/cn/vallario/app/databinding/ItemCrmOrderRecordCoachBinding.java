/*
 * Gives typed access to the twelve child views of the item_crm_order_record_coach layout and to
 * its LinearLayout root. Both inflate overloads end in bind, which fetches each view by id in a
 * fixed order. bind stops at the first missing view and throws with its resource name; otherwise
 * it passes all twelve to the private constructor. The fields are final, so each binding stays
 * tied to the single view tree that bind received.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class ItemCrmOrderRecordCoachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ShapeButton in this layout, whereas the member record binding types its btn_alternate as a
   * ShapeLinearLayout, so code shared between the two cannot assume one class.
   */
  @NonNull
  public final ShapeButton btnAlternate;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final RoundedImageView ivCoach;

  @NonNull
  public final LinearLayout layCoach;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final ShapeLinearLayout layShape;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so each instance carries views that bind has already null-checked; several
   * neighbouring parameters share a type, so the order must match the call in bind exactly or
   * views land in the wrong fields without a compile error.
   */
  private ItemCrmOrderRecordCoachBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnAlternate, @NonNull RoundedImageView iv,
      @NonNull RoundedImageView ivCoach, @NonNull LinearLayout layCoach, @NonNull View layDivider,
      @NonNull ShapeLinearLayout layShape, @NonNull TextView tvCoach, @NonNull TextView tvCount,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAlternate = btnAlternate;
    this.iv = iv;
    this.ivCoach = ivCoach;
    this.layCoach = layCoach;
    this.layDivider = layDivider;
    this.layShape = layShape;
    this.tvCoach = tvCoach;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmOrderRecordCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmOrderRecordCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root; parent only informs
    // layout params here.
    View root = inflater.inflate(R.layout.item_crm_order_record_coach, parent, false);
    // Requires a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmOrderRecordCoachBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it for the error.
    int id;
    missingId: {
      // Lookups run in field order, so the id reported on failure is the earliest missing one in
      // that order, not necessarily the only one missing.
      id = R.id.btn_alternate;
      ShapeButton btnAlternate = ViewBindings.findChildViewById(rootView, id);
      if (btnAlternate == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_coach;
      RoundedImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.lay_coach;
      LinearLayout layCoach = ViewBindings.findChildViewById(rootView, id);
      if (layCoach == null) {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, which is checked only
      // after all twelve lookups succeed.
      return new ItemCrmOrderRecordCoachBinding((LinearLayout) rootView, btnAlternate, iv, ivCoach,
          layCoach, layDivider, layShape, tvCoach, tvCount, tvStatus, tvTime, tvTitle, tvType);
    }
    // Example: with btn_alternate, iv and iv_coach found but lay_coach absent, id equals
    // R.id.lay_coach and the message ends with id/lay_coach.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
