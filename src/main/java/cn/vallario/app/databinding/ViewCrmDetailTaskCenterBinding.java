/*
 * Gives typed access to the children of the view_crm_detail_task_center layout, so callers never
 * do their own findViewById calls. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each required child below the root in field order. If every child is found, bind
 * builds the instance through the private constructor; otherwise it throws a NullPointerException
 * that names the first missing id. bind can also be called on a view inflated elsewhere, and an
 * instance holds nothing beyond its final view references.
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

import com.hjq.shape.view.ShapeTextView;

public final class ViewCrmDetailTaskCenterBinding implements ViewBinding {
  /**
   * The layout's root; layTaskCenter refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final LinearLayout layContent;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final LinearLayout layMore;

  /**
   * Not found by id: bind fills this with the root itself, so it and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layTaskCenter;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ShapeTextView tvState;

  @NonNull
  public final ShapeTextView tvTaskCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each argument is
   * present.
   */
  private ViewCrmDetailTaskCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreArrow, @NonNull LinearLayout layContent, @NonNull View layDivider,
      @NonNull LinearLayout layInfo, @NonNull LinearLayout layMore,
      @NonNull LinearLayout layTaskCenter, @NonNull TextView tvContent,
      @NonNull TextView tvDeadline, @NonNull TextView tvEmpty, @NonNull TextView tvMore,
      @NonNull ShapeTextView tvState, @NonNull ShapeTextView tvTaskCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMoreArrow = ivMoreArrow;
    this.layContent = layContent;
    this.layDivider = layDivider;
    this.layInfo = layInfo;
    this.layMore = layMore;
    this.layTaskCenter = layTaskCenter;
    this.tvContent = tvContent;
    this.tvDeadline = tvDeadline;
    this.tvEmpty = tvEmpty;
    this.tvMore = tvMore;
    this.tvState = tvState;
    this.tvTaskCount = tvTaskCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmDetailTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmDetailTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return the layout's own root rather than
    // the parent, which is what bind needs. A non-null parent still supplies layout params. When
    // attachToParent is true the root is added by hand, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_detail_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmDetailTaskCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block with id still naming the view that was not found;
    // only a full pass reaches the return inside it.
    missingId: {
      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_info;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_more;
      LinearLayout layMore = ViewBindings.findChildViewById(rootView, id);
      if (layMore == null) {
        break missingId;
      }

      // The root stands in for this field, so no id is recorded here. The cast, and the one at the
      // return, throw ClassCastException if rootView is not a LinearLayout.
      LinearLayout layTaskCenter = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_state;
      // A view that exists but is not a ShapeTextView passes the null check and instead fails with
      // ClassCastException on this assignment.
      ShapeTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      ShapeTextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing the first one is reported.
      // For example, with both tv_content and tv_title absent, the exception names tv_content and
      // tv_title is never checked.
      return new ViewCrmDetailTaskCenterBinding((LinearLayout) rootView, ivMoreArrow, layContent,
          layDivider, layInfo, layMore, layTaskCenter, tvContent, tvDeadline, tvEmpty, tvMore,
          tvState, tvTaskCount, tvTitle);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message ends
    // with something like id/tv_title rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
