/*
 * Binds item_group_course_detail_ordered_member, a LinearLayout root with five text views for
 * date, name, phone, status and type. inflate creates the views and delegates to bind. bind looks
 * up the five IDs in that order and builds the binding only when all of them resolve. The first
 * one missing ends binding with a NullPointerException naming it. Filling the text views is left
 * to the caller.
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

/**
 * Instances are immutable: every field is final and set once in the private constructor.
 */
public final class ItemGroupCourseDetailOrderedMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupCourseDetailOrderedItemDate;

  @NonNull
  public final TextView tvGroupCourseDetailOrderedItemName;

  @NonNull
  public final TextView tvGroupCourseDetailOrderedItemPhone;

  @NonNull
  public final TextView tvGroupCourseDetailOrderedItemStatus;

  @NonNull
  public final TextView tvGroupCourseDetailOrderedItemType;

  private ItemGroupCourseDetailOrderedMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupCourseDetailOrderedItemDate,
      @NonNull TextView tvGroupCourseDetailOrderedItemName,
      @NonNull TextView tvGroupCourseDetailOrderedItemPhone,
      @NonNull TextView tvGroupCourseDetailOrderedItemStatus,
      @NonNull TextView tvGroupCourseDetailOrderedItemType) {
    this.rootView = rootView;
    this.tvGroupCourseDetailOrderedItemDate = tvGroupCourseDetailOrderedItemDate;
    this.tvGroupCourseDetailOrderedItemName = tvGroupCourseDetailOrderedItemName;
    this.tvGroupCourseDetailOrderedItemPhone = tvGroupCourseDetailOrderedItemPhone;
    this.tvGroupCourseDetailOrderedItemStatus = tvGroupCourseDetailOrderedItemStatus;
    this.tvGroupCourseDetailOrderedItemType = tvGroupCourseDetailOrderedItemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCourseDetailOrderedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters. The three-argument
    // form takes a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCourseDetailOrderedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout parameters but not attached. Attaching happens
    // below only on request, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_group_course_detail_ordered_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCourseDetailOrderedMemberBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it identifies the first missing view in
    // the order date, name, phone, status, type.
    missingId: {
      id = R.id.tv_group_course_detail_ordered_item_date;
      // The assignment fixes the expected type. A non-TextView under this ID throws
      // ClassCastException here instead of returning null.
      TextView tvGroupCourseDetailOrderedItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseDetailOrderedItemDate == null) {
        break missingId;
      }

      id = R.id.tv_group_course_detail_ordered_item_name;
      TextView tvGroupCourseDetailOrderedItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseDetailOrderedItemName == null) {
        break missingId;
      }

      id = R.id.tv_group_course_detail_ordered_item_phone;
      TextView tvGroupCourseDetailOrderedItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseDetailOrderedItemPhone == null) {
        break missingId;
      }

      id = R.id.tv_group_course_detail_ordered_item_status;
      TextView tvGroupCourseDetailOrderedItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseDetailOrderedItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_group_course_detail_ordered_item_type;
      TextView tvGroupCourseDetailOrderedItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseDetailOrderedItemType == null) {
        break missingId;
      }

      // All five arguments are TextViews, so an order mistake would still compile but would show,
      // for example, the phone number in the name field. Keep this order in step with the
      // constructor's parameter list.
      return new ItemGroupCourseDetailOrderedMemberBinding((LinearLayout) rootView,
          tvGroupCourseDetailOrderedItemDate, tvGroupCourseDetailOrderedItemName,
          tvGroupCourseDetailOrderedItemPhone, tvGroupCourseDetailOrderedItemStatus,
          tvGroupCourseDetailOrderedItemType);
    }
    // A missing view stops binding here instead of leaving a null in a @NonNull field. The message
    // carries the full resource name, for example
    // "cn.vallario.app:id/tv_group_course_detail_ordered_item_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
