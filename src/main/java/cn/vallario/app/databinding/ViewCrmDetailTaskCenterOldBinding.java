/*
 * Binds the view_crm_detail_task_center_old layout to typed fields. The LinearLayout root also
 * serves as layTaskCenter, and the children include an add row (image, text and container) plus
 * content, deadline, empty, state, task-count and title views. The inflate overloads build the
 * layout and delegate to bind, which finds each child below the root in field order. bind returns
 * an instance only when all children are present and otherwise throws a NullPointerException
 * naming the first missing id. Compared with the task center binding, the add views replace the
 * more row and the divider.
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

public final class ViewCrmDetailTaskCenterOldBinding implements ViewBinding {
  /**
   * Shared with layTaskCenter; both fields point at the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final LinearLayout layTaskAdd;

  /**
   * Filled from the root by a cast, not by an id lookup, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final LinearLayout layTaskCenter;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ShapeTextView tvState;

  @NonNull
  public final ShapeTextView tvTaskCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ViewCrmDetailTaskCenterOldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivArrow, @NonNull LinearLayout layContent,
      @NonNull LinearLayout layInfo, @NonNull LinearLayout layTaskAdd,
      @NonNull LinearLayout layTaskCenter, @NonNull TextView tvAdd, @NonNull TextView tvContent,
      @NonNull TextView tvDeadline, @NonNull TextView tvEmpty, @NonNull ShapeTextView tvState,
      @NonNull ShapeTextView tvTaskCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.layContent = layContent;
    this.layInfo = layInfo;
    this.layTaskAdd = layTaskAdd;
    this.layTaskCenter = layTaskCenter;
    this.tvAdd = tvAdd;
    this.tvContent = tvContent;
    this.tvDeadline = tvDeadline;
    this.tvEmpty = tvEmpty;
    this.tvState = tvState;
    this.tvTaskCount = tvTaskCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns rootView typed as LinearLayout, narrowing ViewBinding's View type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmDetailTaskCenterOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or parent-derived layout params; callers attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmDetailTaskCenterOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false LayoutInflater returns the layout's own root, which bind requires. A
    // non-null parent still supplies layout params. attachToParent true then adds the root here,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_detail_task_center_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmDetailTaskCenterOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each failed lookup breaks to the code after this block with id naming the missing view, so
    // one exit path handles every failure.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_info;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_task_add;
      LinearLayout layTaskAdd = ViewBindings.findChildViewById(rootView, id);
      if (layTaskAdd == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException only after iv_add through lay_task_add were found; a missing earlier
      // child is reported first.
      LinearLayout layTaskCenter = (LinearLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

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

      id = R.id.tv_state;
      // tvState and tvTaskCount must be ShapeTextView in the layout. A plain TextView there passes
      // the null check and fails with ClassCastException on assignment.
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

      return new ViewCrmDetailTaskCenterOldBinding((LinearLayout) rootView, ivAdd, ivArrow,
          layContent, layInfo, layTaskAdd, layTaskCenter, tvAdd, tvContent, tvDeadline, tvEmpty,
          tvState, tvTaskCount, tvTitle);
    }
    // If tv_deadline is missing, for example, getResourceName yields a name ending in
    // id/tv_deadline, and that string follows the fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
