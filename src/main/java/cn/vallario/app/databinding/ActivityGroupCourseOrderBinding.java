/*
 * Binds the activity_group_course_order layout. inflate builds the tree, and bind looks up seven
 * views in declaration order: a FlowLayout, a RoundedImageView, an ImageView, a FrameLayout and
 * three TextViews. An instance is created only when all seven are found and of the expected
 * classes. If any is absent, a NullPointerException names the first missing id, so a returned
 * binding never holds a null field.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * The constructor is private, so instances come only from bind after every lookup has passed.
 */
public final class ActivityGroupCourseOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's FlowLayout; bind's assignment requires the view with this id to be of
   * that class.
   */
  @NonNull
  public final FlowLayout flGroupCourseOrderCourseLabels;

  /**
   * The assignment in bind requires a RoundedImageView here, not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView ivGroupCourseOrderCoachAvatar;

  @NonNull
  public final ImageView ivGroupCourseOrderCourseType;

  /**
   * A FrameLayout found inside the tree; it is a different view from the LinearLayout root
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout layGroupCourseOrderContent;

  @NonNull
  public final TextView tvGroupCourseOrderCoachName;

  @NonNull
  public final TextView tvGroupCourseOrderCourseName;

  @NonNull
  public final TextView tvGroupCourseOrderCourseTimeLength;

  /**
   * Only stores the already checked views and does no lookups of its own.
   */
  private ActivityGroupCourseOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flGroupCourseOrderCourseLabels,
      @NonNull RoundedImageView ivGroupCourseOrderCoachAvatar,
      @NonNull ImageView ivGroupCourseOrderCourseType,
      @NonNull FrameLayout layGroupCourseOrderContent,
      @NonNull TextView tvGroupCourseOrderCoachName,
      @NonNull TextView tvGroupCourseOrderCourseName,
      @NonNull TextView tvGroupCourseOrderCourseTimeLength) {
    this.rootView = rootView;
    this.flGroupCourseOrderCourseLabels = flGroupCourseOrderCourseLabels;
    this.ivGroupCourseOrderCoachAvatar = ivGroupCourseOrderCoachAvatar;
    this.ivGroupCourseOrderCourseType = ivGroupCourseOrderCourseType;
    this.layGroupCourseOrderContent = layGroupCourseOrderContent;
    this.tvGroupCourseOrderCoachName = tvGroupCourseOrderCoachName;
    this.tvGroupCourseOrderCourseName = tvGroupCourseOrderCourseName;
    this.tvGroupCourseOrderCourseTimeLength = tvGroupCourseOrderCourseTimeLength;
  }

  /**
   * Returns the exact view that bind received, so showing it shows the views these fields point
   * to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and its XML layout parameters are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned; with
    // attachToParent true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_group_course_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCourseOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The labels layout is checked first, so if it and the coach name are both absent, the
      // message names fl_group_course_order_course_labels.
      id = R.id.fl_group_course_order_course_labels;
      FlowLayout flGroupCourseOrderCourseLabels = ViewBindings.findChildViewById(rootView, id);
      if (flGroupCourseOrderCourseLabels == null) {
        break missingId;
      }

      id = R.id.iv_group_course_order_coach_avatar;
      // A view with this id that is not a RoundedImageView throws ClassCastException here instead
      // of the missing-view message.
      RoundedImageView ivGroupCourseOrderCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCourseOrderCoachAvatar == null) {
        break missingId;
      }

      id = R.id.iv_group_course_order_course_type;
      ImageView ivGroupCourseOrderCourseType = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCourseOrderCourseType == null) {
        break missingId;
      }

      id = R.id.lay_group_course_order_content;
      FrameLayout layGroupCourseOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseOrderContent == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_coach_name;
      TextView tvGroupCourseOrderCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderCoachName == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_course_name;
      TextView tvGroupCourseOrderCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderCourseName == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_course_time_length;
      TextView tvGroupCourseOrderCourseTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderCourseTimeLength == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityGroupCourseOrderBinding((LinearLayout) rootView,
          flGroupCourseOrderCourseLabels, ivGroupCourseOrderCoachAvatar, ivGroupCourseOrderCourseType,
          layGroupCourseOrderContent, tvGroupCourseOrderCoachName, tvGroupCourseOrderCourseName,
          tvGroupCourseOrderCourseTimeLength);
    }
    // id holds the id whose lookup failed. For example, if the six earlier views are found and
    // tv_group_course_order_course_time_length is absent, the message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
