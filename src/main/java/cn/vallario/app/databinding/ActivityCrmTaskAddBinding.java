/*
 * Binds the activity_crm_task_add layout's sixteen looked-up views to typed fields: a
 * ShapeTextView, a ShapeEditText, three ShadowLayouts, three LinearLayouts, three ImageViews and
 * five TextViews. Callers go through inflate, which inflates the layout and delegates to bind, or
 * call bind on a root they already have. bind searches the ids in the alphabetical order of the
 * fields. It returns a binding whose fields are all non-null, or throws naming the first absent
 * id. The root must be a LinearLayout, because bind casts it.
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

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

public final class ActivityCrmTaskAddBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnAdd;

  /**
   * A ShapeEditText from com.hjq.shape. The view under et_content must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final ImageView ivDueTimeArrow;

  @NonNull
  public final ImageView ivTargetArrow;

  @NonNull
  public final ImageView ivTargetDelete;

  /**
   * layContent is a ShadowLayout found under lay_content, while layContentInner is a separate
   * LinearLayout under its own id. The due-time and target pairs follow the same split.
   */
  @NonNull
  public final ShadowLayout layContent;

  @NonNull
  public final LinearLayout layContentInner;

  @NonNull
  public final ShadowLayout layDueTime;

  @NonNull
  public final LinearLayout layDueTimeInner;

  @NonNull
  public final ShadowLayout layTarget;

  @NonNull
  public final LinearLayout layTargetInner;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDueTime;

  @NonNull
  public final TextView tvDueTimeTitle;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetTitle;

  /**
   * All seventeen references are passed by position. Several share a type (three ShadowLayouts,
   * three LinearLayouts, five TextViews), so swapping two arguments of the same type still
   * compiles but stores the wrong view in a field.
   */
  private ActivityCrmTaskAddBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btnAdd,
      @NonNull ShapeEditText etContent, @NonNull ImageView ivDueTimeArrow,
      @NonNull ImageView ivTargetArrow, @NonNull ImageView ivTargetDelete,
      @NonNull ShadowLayout layContent, @NonNull LinearLayout layContentInner,
      @NonNull ShadowLayout layDueTime, @NonNull LinearLayout layDueTimeInner,
      @NonNull ShadowLayout layTarget, @NonNull LinearLayout layTargetInner,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDueTime,
      @NonNull TextView tvDueTimeTitle, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etContent = etContent;
    this.ivDueTimeArrow = ivDueTimeArrow;
    this.ivTargetArrow = ivTargetArrow;
    this.ivTargetDelete = ivTargetDelete;
    this.layContent = layContent;
    this.layContentInner = layContentInner;
    this.layDueTime = layDueTime;
    this.layDueTimeInner = layDueTimeInner;
    this.layTarget = layTarget;
    this.layTargetInner = layTargetInner;
    this.tvContentTitle = tvContentTitle;
    this.tvDueTime = tvDueTime;
    this.tvDueTimeTitle = tvDueTimeTitle;
    this.tvTarget = tvTarget;
    this.tvTargetTitle = tvTargetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is left detached and without layout params from a container.
   */
  @NonNull
  public static ActivityCrmTaskAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only. Attaching is done afterwards by addView, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityCrmTaskAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_task_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmTaskAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // There are sixteen sequential checks, and the block exits at the first null. A layout lacking
    // both tv_due_time and tv_target therefore reports only tv_due_time, the earlier of the two.
    missingId: {
      id = R.id.btn_add;
      ShapeTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_content;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_due_time_arrow;
      ImageView ivDueTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDueTimeArrow == null) {
        break missingId;
      }

      id = R.id.iv_target_arrow;
      ImageView ivTargetArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetArrow == null) {
        break missingId;
      }

      id = R.id.iv_target_delete;
      ImageView ivTargetDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetDelete == null) {
        break missingId;
      }

      // lay_content and lay_content_inner are distinct ids. Each must resolve to its declared
      // type, ShadowLayout and LinearLayout respectively.
      id = R.id.lay_content;
      ShadowLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_content_inner;
      LinearLayout layContentInner = ViewBindings.findChildViewById(rootView, id);
      if (layContentInner == null) {
        break missingId;
      }

      id = R.id.lay_due_time;
      ShadowLayout layDueTime = ViewBindings.findChildViewById(rootView, id);
      if (layDueTime == null) {
        break missingId;
      }

      id = R.id.lay_due_time_inner;
      LinearLayout layDueTimeInner = ViewBindings.findChildViewById(rootView, id);
      if (layDueTimeInner == null) {
        break missingId;
      }

      id = R.id.lay_target;
      ShadowLayout layTarget = ViewBindings.findChildViewById(rootView, id);
      if (layTarget == null) {
        break missingId;
      }

      id = R.id.lay_target_inner;
      LinearLayout layTargetInner = ViewBindings.findChildViewById(rootView, id);
      if (layTargetInner == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_due_time;
      TextView tvDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTime == null) {
        break missingId;
      }

      id = R.id.tv_due_time_title;
      TextView tvDueTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_title;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the cast requires a
      // LinearLayout root.
      return new ActivityCrmTaskAddBinding((LinearLayout) rootView, btnAdd, etContent,
          ivDueTimeArrow, ivTargetArrow, ivTargetDelete, layContent, layContentInner, layDueTime,
          layDueTimeInner, layTarget, layTargetInner, tvContentTitle, tvDueTime, tvDueTimeTitle,
          tvTarget, tvTargetTitle);
    }
    // The message carries the full resource name, for example "cn.vallario.app:id/lay_target_inner".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the resource name of the first missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
