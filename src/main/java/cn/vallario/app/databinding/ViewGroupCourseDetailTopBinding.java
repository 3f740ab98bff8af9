/*
 * Binds the view_group_course_detail_top layout, a LinearLayout root, to thirteen descendant
 * views. These include a FlowLayout, a RoundedImageView, a ViewGroupCourseCanCancelCountdown from
 * the app's order package and a ShapeTextView. inflate creates the tree, and bind resolves each
 * view by id in field order. The holder is built only when all thirteen exist; otherwise bind
 * throws a NullPointerException naming the first absent id. Callers then reach the views through
 * the public final fields.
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
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.order.view.ViewGroupCourseCanCancelCountdown;

import com.hjq.shape.view.ShapeTextView;

/**
 * Created only by bind through the private constructor. Every field is final, so the references
 * never change after binding.
 */
public final class ViewGroupCourseDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flLabels;

  @NonNull
  public final ImageView ivAlternate;

  @NonNull
  public final RoundedImageView ivCoach;

  @NonNull
  public final ImageView ivCourseType;

  @NonNull
  public final LinearLayout layAlternate;

  /**
   * Typed as the app's own ViewGroupCourseCanCancelCountdown. The element under lay_cancel_time
   * must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ViewGroupCourseCanCancelCountdown layCancelTime;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvAlternate;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * Typed as ShapeTextView rather than TextView, so callers get that library class's extra API
   * without a cast. The layout must declare that class under tv_status.
   */
  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ViewGroupCourseDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flLabels, @NonNull ImageView ivAlternate,
      @NonNull RoundedImageView ivCoach, @NonNull ImageView ivCourseType,
      @NonNull LinearLayout layAlternate, @NonNull ViewGroupCourseCanCancelCountdown layCancelTime,
      @NonNull LinearLayout layTime, @NonNull LinearLayout layTop, @NonNull TextView tvAlternate,
      @NonNull TextView tvCoach, @NonNull TextView tvCourseTitle, @NonNull ShapeTextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flLabels = flLabels;
    this.ivAlternate = ivAlternate;
    this.ivCoach = ivCoach;
    this.ivCourseType = ivCourseType;
    this.layAlternate = layAlternate;
    this.layCancelTime = layCancelTime;
    this.layTime = layTime;
    this.layTop = layTop;
    this.tvAlternate = tvAlternate;
    this.tvCoach = tvCoach;
    this.tvCourseTitle = tvCourseTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupCourseDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupCourseDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params, and attaching is done by the addView
    // below. A true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_group_course_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupCourseDetailTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out with id still set. For example, if fl_labels
    // through lay_cancel_time are found but lay_time is missing, id holds R.id.lay_time, and
    // lay_top and the later ids are never looked up. The message then names lay_time.
    missingId: {
      id = R.id.fl_labels;
      FlowLayout flLabels = ViewBindings.findChildViewById(rootView, id);
      if (flLabels == null) {
        break missingId;
      }

      id = R.id.iv_alternate;
      ImageView ivAlternate = ViewBindings.findChildViewById(rootView, id);
      if (ivAlternate == null) {
        break missingId;
      }

      id = R.id.iv_coach;
      RoundedImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.iv_course_type;
      ImageView ivCourseType = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseType == null) {
        break missingId;
      }

      id = R.id.lay_alternate;
      LinearLayout layAlternate = ViewBindings.findChildViewById(rootView, id);
      if (layAlternate == null) {
        break missingId;
      }

      id = R.id.lay_cancel_time;
      // The type check for this custom view happens at this assignment, because findChildViewById
      // only casts to the inferred type.
      ViewGroupCourseCanCancelCountdown layCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (layCancelTime == null) {
        break missingId;
      }

      id = R.id.lay_time;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_alternate;
      TextView tvAlternate = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternate == null) {
        break missingId;
      }

      id = R.id.tv_coach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewGroupCourseDetailTopBinding((LinearLayout) rootView, flLabels, ivAlternate,
          ivCoach, ivCourseType, layAlternate, layCancelTime, layTime, layTop, tvAlternate, tvCoach,
          tvCourseTitle, tvStatus, tvTime);
    }
    // getResourceName gives the package:id/entry form of the id that failed, and the message
    // appends it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
