/*
 * Gives typed access to the sixteen child views of a group-course item layout whose root is a
 * RelativeLayout, among them a FlowLayout for labels and a ViewGroupCourseDateCircle. An instance
 * comes from inflate, which inflates item_group_course and passes the result to bind, or from bind
 * on a view that already holds that hierarchy. bind checks each id in the order the fields are
 * declared and builds the object only when all sixteen are present. The first missing one is
 * reported by resource name in a NullPointerException. Every field is final, so a binding stays
 * tied to the single row view it was built from.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.order.view.ViewGroupCourseDateCircle;

public final class ItemGroupCourseBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout, so getRoot returns it with that type rather than as a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flGroupCourseItemLabel;

  @NonNull
  public final TextView ivGroupCourseItemName;

  @NonNull
  public final ImageView ivGroupCourseItemRemindSetting;

  @NonNull
  public final ImageView ivGroupCourseItemStatus;

  @NonNull
  public final ImageView ivGroupCourseItemType;

  @NonNull
  public final ViewGroupCourseDateCircle layGroupCourseItemCircle;

  @NonNull
  public final LinearLayout layGroupCourseItemOrdered;

  @NonNull
  public final LinearLayout layGroupCourseItemRoot;

  @NonNull
  public final View layGroupCourseItemTopBlank;

  @NonNull
  public final TextView tvGroupCourseItemCoachName;

  @NonNull
  public final TextView tvGroupCourseItemDuration;

  @NonNull
  public final TextView tvGroupCourseItemOrderedCount;

  @NonNull
  public final TextView tvGroupCourseItemOrderedLimit;

  @NonNull
  public final TextView tvGroupCourseItemOrderedStatus;

  @NonNull
  public final TextView tvGroupCourseItemPercent;

  @NonNull
  public final TextView tvGroupCourseItemStartTime;

  /**
   * Takes the found views in the same order bind checks them. Every argument is non-null because
   * bind calls this only after all sixteen lookups succeed.
   */
  private ItemGroupCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flGroupCourseItemLabel, @NonNull TextView ivGroupCourseItemName,
      @NonNull ImageView ivGroupCourseItemRemindSetting, @NonNull ImageView ivGroupCourseItemStatus,
      @NonNull ImageView ivGroupCourseItemType,
      @NonNull ViewGroupCourseDateCircle layGroupCourseItemCircle,
      @NonNull LinearLayout layGroupCourseItemOrdered,
      @NonNull LinearLayout layGroupCourseItemRoot, @NonNull View layGroupCourseItemTopBlank,
      @NonNull TextView tvGroupCourseItemCoachName, @NonNull TextView tvGroupCourseItemDuration,
      @NonNull TextView tvGroupCourseItemOrderedCount,
      @NonNull TextView tvGroupCourseItemOrderedLimit,
      @NonNull TextView tvGroupCourseItemOrderedStatus,
      @NonNull TextView tvGroupCourseItemPercent, @NonNull TextView tvGroupCourseItemStartTime) {
    this.rootView = rootView;
    this.flGroupCourseItemLabel = flGroupCourseItemLabel;
    this.ivGroupCourseItemName = ivGroupCourseItemName;
    this.ivGroupCourseItemRemindSetting = ivGroupCourseItemRemindSetting;
    this.ivGroupCourseItemStatus = ivGroupCourseItemStatus;
    this.ivGroupCourseItemType = ivGroupCourseItemType;
    this.layGroupCourseItemCircle = layGroupCourseItemCircle;
    this.layGroupCourseItemOrdered = layGroupCourseItemOrdered;
    this.layGroupCourseItemRoot = layGroupCourseItemRoot;
    this.layGroupCourseItemTopBlank = layGroupCourseItemTopBlank;
    this.tvGroupCourseItemCoachName = tvGroupCourseItemCoachName;
    this.tvGroupCourseItemDuration = tvGroupCourseItemDuration;
    this.tvGroupCourseItemOrderedCount = tvGroupCourseItemOrderedCount;
    this.tvGroupCourseItemOrderedLimit = tvGroupCourseItemOrderedLimit;
    this.tvGroupCourseItemOrderedStatus = tvGroupCourseItemOrderedStatus;
    this.tvGroupCourseItemPercent = tvGroupCourseItemPercent;
    this.tvGroupCourseItemStartTime = tvGroupCourseItemStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row root gets no layout params from a container until it is added to one.
   */
  @NonNull
  public static ItemGroupCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the row root itself. Passing a parent
    // still gives that root layout params matching the parent's type.
    View root = inflater.inflate(R.layout.item_group_course, parent, false);
    // The row is added by hand only on request. A null parent with attachToParent true makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that failed. If
    // tv_group_course_item_duration is absent, for instance, the ten views before it are found,
    // the break skips the rest, and the message names that id.
    missingId: {
      id = R.id.fl_group_course_item_label;
      FlowLayout flGroupCourseItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (flGroupCourseItemLabel == null) {
        break missingId;
      }

      id = R.id.iv_group_course_item_name;
      TextView ivGroupCourseItemName = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCourseItemName == null) {
        break missingId;
      }

      id = R.id.iv_group_course_item_remind_setting;
      ImageView ivGroupCourseItemRemindSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCourseItemRemindSetting == null) {
        break missingId;
      }

      id = R.id.iv_group_course_item_status;
      ImageView ivGroupCourseItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCourseItemStatus == null) {
        break missingId;
      }

      id = R.id.iv_group_course_item_type;
      ImageView ivGroupCourseItemType = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCourseItemType == null) {
        break missingId;
      }

      id = R.id.lay_group_course_item_circle;
      // The generic lookup result is cast to the declared type on assignment. If the layout has a
      // view of another class under this id, bind fails with ClassCastException instead of the
      // missing-view message.
      ViewGroupCourseDateCircle layGroupCourseItemCircle = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseItemCircle == null) {
        break missingId;
      }

      id = R.id.lay_group_course_item_ordered;
      LinearLayout layGroupCourseItemOrdered = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseItemOrdered == null) {
        break missingId;
      }

      id = R.id.lay_group_course_item_root;
      LinearLayout layGroupCourseItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseItemRoot == null) {
        break missingId;
      }

      id = R.id.lay_group_course_item_top_blank;
      View layGroupCourseItemTopBlank = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseItemTopBlank == null) {
        break missingId;
      }

      id = R.id.tv_group_course_item_coach_name;
      TextView tvGroupCourseItemCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseItemCoachName == null) {
        break missingId;
      }

      id = R.id.tv_group_course_item_duration;
      TextView tvGroupCourseItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseItemDuration == null) {
        break missingId;
      }

      id = R.id.tv_group_course_item_ordered_count;
      TextView tvGroupCourseItemOrderedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseItemOrderedCount == null) {
        break missingId;
      }

      id = R.id.tv_group_course_item_ordered_limit;
      TextView tvGroupCourseItemOrderedLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseItemOrderedLimit == null) {
        break missingId;
      }

      id = R.id.tv_group_course_item_ordered_status;
      TextView tvGroupCourseItemOrderedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseItemOrderedStatus == null) {
        break missingId;
      }

      id = R.id.tv_group_course_item_percent;
      TextView tvGroupCourseItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseItemPercent == null) {
        break missingId;
      }

      id = R.id.tv_group_course_item_start_time;
      TextView tvGroupCourseItemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseItemStartTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose root has another type throws
      // ClassCastException here, after all sixteen children were found.
      return new ItemGroupCourseBinding((RelativeLayout) rootView, flGroupCourseItemLabel,
          ivGroupCourseItemName, ivGroupCourseItemRemindSetting, ivGroupCourseItemStatus,
          ivGroupCourseItemType, layGroupCourseItemCircle, layGroupCourseItemOrdered,
          layGroupCourseItemRoot, layGroupCourseItemTopBlank, tvGroupCourseItemCoachName,
          tvGroupCourseItemDuration, tvGroupCourseItemOrderedCount, tvGroupCourseItemOrderedLimit,
          tvGroupCourseItemOrderedStatus, tvGroupCourseItemPercent, tvGroupCourseItemStartTime);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the
    // failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
