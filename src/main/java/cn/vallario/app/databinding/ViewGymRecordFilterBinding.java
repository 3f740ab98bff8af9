/*
 * Holds typed references to the twelve required children of the view_gym_record_filter layout: two
 * SearchView fields, two ShapeTextView and ImageView pairs with their LinearLayout containers, a
 * ShapeLinearLayout with two count TextViews, and one plain View. Both inflate overloads end in
 * bind, which resolves every child before calling the private constructor. As a result, a
 * constructed binding never holds a missing view. The first ID absent in lookup order stops
 * binding with a NullPointerException that names that resource.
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
import cn.vallario.app.common.view.SearchView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ViewGymRecordFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final ShapeLinearLayout layCount;

  @NonNull
  public final LinearLayout layOrderStatus;

  @NonNull
  public final LinearLayout layPayStatus;

  /**
   * Typed only as View, so a widget of any class carrying this ID passes the lookup.
   */
  @NonNull
  public final View laySearchMiddle;

  @NonNull
  public final SearchView svMemberInfo;

  @NonNull
  public final SearchView svOrderId;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final ShapeTextView tvOrderStatus;

  @NonNull
  public final ShapeTextView tvPayStatus;

  /**
   * Private, and bind is its only caller; bind passes views it has already checked for null.
   */
  private ViewGymRecordFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderStatus, @NonNull ImageView ivPayStatus,
      @NonNull ShapeLinearLayout layCount, @NonNull LinearLayout layOrderStatus,
      @NonNull LinearLayout layPayStatus, @NonNull View laySearchMiddle,
      @NonNull SearchView svMemberInfo, @NonNull SearchView svOrderId, @NonNull TextView tvCount,
      @NonNull TextView tvCountValue, @NonNull ShapeTextView tvOrderStatus,
      @NonNull ShapeTextView tvPayStatus) {
    this.rootView = rootView;
    this.ivOrderStatus = ivOrderStatus;
    this.ivPayStatus = ivPayStatus;
    this.layCount = layCount;
    this.layOrderStatus = layOrderStatus;
    this.layPayStatus = layPayStatus;
    this.laySearchMiddle = laySearchMiddle;
    this.svMemberInfo = svMemberInfo;
    this.svOrderId = svOrderId;
    this.tvCount = tvCount;
    this.tvCountValue = tvCountValue;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayStatus = tvPayStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGymRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGymRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can derive layout params for the root. The root
    // is not attached here, which keeps attaching under the control of attachToParent.
    View root = inflater.inflate(R.layout.view_gym_record_filter, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGymRecordFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and a complete set
    // returns from inside it. The code after the block therefore runs only when a child is
    // missing.
    missingId: {
      // Lookup order decides which ID is reported. If both tv_count and tv_pay_status are absent,
      // the search stops at tv_count and the message names that one.
      id = R.id.iv_order_status;
      // The generic result is cast to the declared type. A view that has this ID but a different
      // class fails with ClassCastException instead of the missing-view message.
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.iv_pay_status;
      ImageView ivPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = R.id.lay_count;
      ShapeLinearLayout layCount = ViewBindings.findChildViewById(rootView, id);
      if (layCount == null) {
        break missingId;
      }

      id = R.id.lay_order_status;
      LinearLayout layOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (layOrderStatus == null) {
        break missingId;
      }

      id = R.id.lay_pay_status;
      LinearLayout layPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (layPayStatus == null) {
        break missingId;
      }

      id = R.id.lay_search_middle;
      View laySearchMiddle = ViewBindings.findChildViewById(rootView, id);
      if (laySearchMiddle == null) {
        break missingId;
      }

      id = R.id.sv_member_info;
      SearchView svMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (svMemberInfo == null) {
        break missingId;
      }

      id = R.id.sv_order_id;
      SearchView svOrderId = ViewBindings.findChildViewById(rootView, id);
      if (svOrderId == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      ShapeTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      ShapeTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another class throws
      // ClassCastException even after every child was found.
      return new ViewGymRecordFilterBinding((LinearLayout) rootView, ivOrderStatus, ivPayStatus,
          layCount, layOrderStatus, layPayStatus, laySearchMiddle, svMemberInfo, svOrderId, tvCount,
          tvCountValue, tvOrderStatus, tvPayStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable layout ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
