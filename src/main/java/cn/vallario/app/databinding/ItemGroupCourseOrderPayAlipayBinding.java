/*
 * Gives typed access to the Alipay payment row inflated from item_group_course_order_pay_alipay:
 * its root LinearLayout, two images, an inner content layout and three text views. Both inflate
 * overloads end in bind, which is the only path that builds an instance. bind looks each child up
 * by ID and either passes all six to the private constructor or throws on the first one it cannot
 * find. Callers then read the public final fields, which are set once in the constructor and never
 * reassigned.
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

public final class ItemGroupCourseOrderPayAlipayBinding implements ViewBinding {
  /**
   * The top-level view of the row, exposed through getRoot; it is the view handed to bind, not a
   * child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupCourseOrderPayAlipay;

  @NonNull
  public final ImageView ivGroupCourseOrderPayAlipayStatus;

  @NonNull
  public final LinearLayout layGroupCourseOrderPayAlipayContent;

  @NonNull
  public final TextView tvGroupCourseOrderPayAlipayBig;

  @NonNull
  public final TextView tvGroupCourseOrderPayAlipayBottom;

  @NonNull
  public final TextView tvGroupCourseOrderPayAlipayTop;

  /**
   * Private, so every instance comes from bind after each reference has passed its null check.
   */
  private ItemGroupCourseOrderPayAlipayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupCourseOrderPayAlipay,
      @NonNull ImageView ivGroupCourseOrderPayAlipayStatus,
      @NonNull LinearLayout layGroupCourseOrderPayAlipayContent,
      @NonNull TextView tvGroupCourseOrderPayAlipayBig,
      @NonNull TextView tvGroupCourseOrderPayAlipayBottom,
      @NonNull TextView tvGroupCourseOrderPayAlipayTop) {
    this.rootView = rootView;
    this.ivGroupCourseOrderPayAlipay = ivGroupCourseOrderPayAlipay;
    this.ivGroupCourseOrderPayAlipayStatus = ivGroupCourseOrderPayAlipayStatus;
    this.layGroupCourseOrderPayAlipayContent = layGroupCourseOrderPayAlipayContent;
    this.tvGroupCourseOrderPayAlipayBig = tvGroupCourseOrderPayAlipayBig;
    this.tvGroupCourseOrderPayAlipayBottom = tvGroupCourseOrderPayAlipayBottom;
    this.tvGroupCourseOrderPayAlipayTop = tvGroupCourseOrderPayAlipayTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCourseOrderPayAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCourseOrderPayAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the row while still letting parent supply
    // layout params; attaching is done by hand below. With attachToParent true, parent must not be
    // null or the addView call fails.
    View root = inflater.inflate(R.layout.item_group_course_order_pay_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCourseOrderPayAlipayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Each lookup stores its ID in id before searching, so on break id names the first absent view
    // and the later lookups never run. Example: if the status image is missing, id holds
    // iv_group_course_order_pay_alipay_status and the three text views are never searched.
    missingId: {
      id = R.id.iv_group_course_order_pay_alipay;
      ImageView ivGroupCourseOrderPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCourseOrderPayAlipay == null) {
        break missingId;
      }

      id = R.id.iv_group_course_order_pay_alipay_status;
      ImageView ivGroupCourseOrderPayAlipayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCourseOrderPayAlipayStatus == null) {
        break missingId;
      }

      id = R.id.lay_group_course_order_pay_alipay_content;
      LinearLayout layGroupCourseOrderPayAlipayContent = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseOrderPayAlipayContent == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_pay_alipay_big;
      TextView tvGroupCourseOrderPayAlipayBig = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderPayAlipayBig == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_pay_alipay_bottom;
      TextView tvGroupCourseOrderPayAlipayBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderPayAlipayBottom == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_pay_alipay_top;
      TextView tvGroupCourseOrderPayAlipayTop = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderPayAlipayTop == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root of the layout is not a LinearLayout.
      return new ItemGroupCourseOrderPayAlipayBinding((LinearLayout) rootView,
          ivGroupCourseOrderPayAlipay, ivGroupCourseOrderPayAlipayStatus,
          layGroupCourseOrderPayAlipayContent, tvGroupCourseOrderPayAlipayBig,
          tvGroupCourseOrderPayAlipayBottom, tvGroupCourseOrderPayAlipayTop);
    }
    // getResourceName turns the int ID into its full package:type/name string, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
