/*
 * Inflates the activity_order_coach_add_member layout, or wraps a view that is already inflated,
 * and returns typed references to its root LinearLayout and nine child views: one image, one wheel
 * container, five text views and two WheelView instances. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and builds the object only when every lookup
 * succeeds. The references are final and set once in the private constructor, so callers obtain an
 * instance through inflate or bind and then read the views as public fields.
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
import cn.vallario.app.common.view.WheelView;

public final class ActivityOrderCoachAddMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, cast to LinearLayout, so the layout's
   * top-level element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderCoachAddMemberAvatar;

  @NonNull
  public final LinearLayout layOrderCoachAddMemberWheelStartTime;

  @NonNull
  public final TextView tvHasChoosePersonName;

  @NonNull
  public final TextView tvOrderCoachAddMemberConfirm;

  @NonNull
  public final TextView tvOrderCoachAddMemberLatestCourse;

  @NonNull
  public final TextView tvOrderCoachAddMemberName;

  @NonNull
  public final TextView tvOrderCoachAddMemberStartTime;

  @NonNull
  public final WheelView wheelOrderDate;

  @NonNull
  public final WheelView wheelStartTime;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   * The constructor itself stores the views without checking them again.
   */
  private ActivityOrderCoachAddMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderCoachAddMemberAvatar,
      @NonNull LinearLayout layOrderCoachAddMemberWheelStartTime,
      @NonNull TextView tvHasChoosePersonName, @NonNull TextView tvOrderCoachAddMemberConfirm,
      @NonNull TextView tvOrderCoachAddMemberLatestCourse,
      @NonNull TextView tvOrderCoachAddMemberName,
      @NonNull TextView tvOrderCoachAddMemberStartTime, @NonNull WheelView wheelOrderDate,
      @NonNull WheelView wheelStartTime) {
    this.rootView = rootView;
    this.ivOrderCoachAddMemberAvatar = ivOrderCoachAddMemberAvatar;
    this.layOrderCoachAddMemberWheelStartTime = layOrderCoachAddMemberWheelStartTime;
    this.tvHasChoosePersonName = tvHasChoosePersonName;
    this.tvOrderCoachAddMemberConfirm = tvOrderCoachAddMemberConfirm;
    this.tvOrderCoachAddMemberLatestCourse = tvOrderCoachAddMemberLatestCourse;
    this.tvOrderCoachAddMemberName = tvOrderCoachAddMemberName;
    this.tvOrderCoachAddMemberStartTime = tvOrderCoachAddMemberStartTime;
    this.wheelOrderDate = wheelOrderDate;
    this.wheelStartTime = wheelStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCoachAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root therefore gets no layout params from a
    // container, and the caller decides where to place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCoachAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attaching. The inflater can then build layout params for the
    // root from parent, while adding the view stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.activity_order_coach_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCoachAddMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the view
    // that was not found. The checks run in the listed order: if both the avatar and the confirm
    // text were missing, the avatar's id would be reported.
    missingId: {
      id = R.id.iv_order_coach_add_member_avatar;
      // findChildViewById searches the descendants of rootView rather than rootView itself, and
      // yields null when none carries the id.
      ImageView ivOrderCoachAddMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCoachAddMemberAvatar == null) {
        break missingId;
      }

      id = R.id.lay_order_coach_add_member_wheel_start_time;
      LinearLayout layOrderCoachAddMemberWheelStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layOrderCoachAddMemberWheelStartTime == null) {
        break missingId;
      }

      id = R.id.tv_has_choose_person_name;
      TextView tvHasChoosePersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvHasChoosePersonName == null) {
        break missingId;
      }

      id = R.id.tv_order_coach_add_member_confirm;
      TextView tvOrderCoachAddMemberConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCoachAddMemberConfirm == null) {
        break missingId;
      }

      id = R.id.tv_order_coach_add_member_latest_course;
      TextView tvOrderCoachAddMemberLatestCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCoachAddMemberLatestCourse == null) {
        break missingId;
      }

      id = R.id.tv_order_coach_add_member_name;
      TextView tvOrderCoachAddMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCoachAddMemberName == null) {
        break missingId;
      }

      id = R.id.tv_order_coach_add_member_start_time;
      TextView tvOrderCoachAddMemberStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCoachAddMemberStartTime == null) {
        break missingId;
      }

      id = R.id.wheel_order_date;
      WheelView wheelOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelOrderDate == null) {
        break missingId;
      }

      id = R.id.wheel_start_time;
      WheelView wheelStartTime = ViewBindings.findChildViewById(rootView, id);
      if (wheelStartTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityOrderCoachAddMemberBinding((LinearLayout) rootView,
          ivOrderCoachAddMemberAvatar, layOrderCoachAddMemberWheelStartTime, tvHasChoosePersonName,
          tvOrderCoachAddMemberConfirm, tvOrderCoachAddMemberLatestCourse,
          tvOrderCoachAddMemberName, tvOrderCoachAddMemberStartTime, wheelOrderDate, wheelStartTime);
    }
    // Turns the numeric id into its full resource name, such as one ending in id/wheel_start_time,
    // so the exception message names the missing view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
