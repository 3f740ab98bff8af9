/*
 * Binds the item_group_course2 layout, whose root is a ShapeLinearLayout, to eighteen typed child
 * fields. inflate creates the views and hands the root to bind. bind looks up every child by ID in
 * a fixed order and builds an instance only once all of them are found, so the public fields are
 * never null. If any lookup fails, the labeled block is left early and a NullPointerException
 * reports the missing ID. The object only keeps references; setting text, images or visibility on
 * these views is left to the caller.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;

public final class ItemGroupCourse2Binding implements ViewBinding {
  /**
   * Kept as the concrete ShapeLinearLayout type, so getRoot returns it without a cast at the call
   * site.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final FlowLayout flLabel;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final ShapeView layCircle;

  @NonNull
  public final RelativeLayout layDivide;

  @NonNull
  public final LinearLayout layLeft;

  @NonNull
  public final View layLine;

  @NonNull
  public final LinearLayout layManage;

  @NonNull
  public final TextView tvCoachAndDuration;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvManageCount;

  @NonNull
  public final TextView tvManageLimit;

  @NonNull
  public final TextView tvManageOrdered;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemGroupCourse2Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull FlowLayout flLabel, @NonNull ImageView ivRemind, @NonNull ImageView ivStatus,
      @NonNull ImageView ivType, @NonNull LinearLayout layCenter, @NonNull ShapeView layCircle,
      @NonNull RelativeLayout layDivide, @NonNull LinearLayout layLeft, @NonNull View layLine,
      @NonNull LinearLayout layManage, @NonNull TextView tvCoachAndDuration,
      @NonNull TextView tvLabel, @NonNull TextView tvManageCount, @NonNull TextView tvManageLimit,
      @NonNull TextView tvManageOrdered, @NonNull TextView tvName, @NonNull TextView tvPercent,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.flLabel = flLabel;
    this.ivRemind = ivRemind;
    this.ivStatus = ivStatus;
    this.ivType = ivType;
    this.layCenter = layCenter;
    this.layCircle = layCircle;
    this.layDivide = layDivide;
    this.layLeft = layLeft;
    this.layLine = layLine;
    this.layManage = layManage;
    this.tvCoachAndDuration = tvCoachAndDuration;
    this.tvLabel = tvLabel;
    this.tvManageCount = tvManageCount;
    this.tvManageLimit = tvManageLimit;
    this.tvManageOrdered = tvManageOrdered;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container. The
    // three-argument form takes a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view by hand when asked. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_group_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCourse2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. After a break it still names the view that failed, and
    // the message below uses it.
    missingId: {
      id = R.id.fl_label;
      // findChildViewById is generic, and the assignment fixes the expected type. A view of
      // another class under fl_label therefore throws ClassCastException here instead of returning
      // null.
      FlowLayout flLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLabel == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.lay_center;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.lay_circle;
      // lay_circle must be a ShapeView or a subclass of it. A plain View with this ID fails the
      // cast at this assignment.
      ShapeView layCircle = ViewBindings.findChildViewById(rootView, id);
      if (layCircle == null) {
        break missingId;
      }

      id = R.id.lay_divide;
      RelativeLayout layDivide = ViewBindings.findChildViewById(rootView, id);
      if (layDivide == null) {
        break missingId;
      }

      id = R.id.lay_left;
      LinearLayout layLeft = ViewBindings.findChildViewById(rootView, id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.lay_line;
      // Declared as a plain View, so any widget type under lay_line is accepted.
      View layLine = ViewBindings.findChildViewById(rootView, id);
      if (layLine == null) {
        break missingId;
      }

      id = R.id.lay_manage;
      LinearLayout layManage = ViewBindings.findChildViewById(rootView, id);
      if (layManage == null) {
        break missingId;
      }

      id = R.id.tv_coach_and_duration;
      TextView tvCoachAndDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachAndDuration == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_manage_count;
      TextView tvManageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManageCount == null) {
        break missingId;
      }

      id = R.id.tv_manage_limit;
      TextView tvManageLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvManageLimit == null) {
        break missingId;
      }

      id = R.id.tv_manage_ordered;
      TextView tvManageOrdered = ViewBindings.findChildViewById(rootView, id);
      if (tvManageOrdered == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Arguments are positional and seven of them are TextViews. Swapping two would still compile
      // but would bind each field to the wrong view, so this order must match the constructor's
      // parameter list.
      return new ItemGroupCourse2Binding((ShapeLinearLayout) rootView, flLabel, ivRemind, ivStatus,
          ivType, layCenter, layCircle, layDivide, layLeft, layLine, layManage, tvCoachAndDuration,
          tvLabel, tvManageCount, tvManageLimit, tvManageOrdered, tvName, tvPercent, tvStartTime);
    }
    // Turns the numeric ID into a readable name, for example "cn.vallario.app:id/tv_name", so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
