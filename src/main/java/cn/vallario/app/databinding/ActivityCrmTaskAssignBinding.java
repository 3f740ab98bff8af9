/*
 * Binds the task-assign screen's layout to typed references so callers reach its views through
 * fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which always end in bind, or hands an already inflated tree to bind directly.
 * bind resolves twenty-one views by id in a fixed order and builds the object only when every one
 * is found, so all public fields are non-null for the life of an instance. getRoot returns the top
 * LinearLayout, the view to place on screen.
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

/**
 * Instances come only from bind, since the constructor is private, so no code can hold a binding
 * whose views were not all checked first.
 */
public final class ActivityCrmTaskAssignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet ViewBinding; bind casts the passed view to
   * LinearLayout, so a tree whose top view is another type fails with ClassCastException, and only
   * after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnAdd;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final ImageView ivDueTimeArrow;

  @NonNull
  public final ImageView ivStaffsArrow;

  @NonNull
  public final ImageView ivTargetArrow;

  @NonNull
  public final ImageView ivTargetDelete;

  @NonNull
  public final ShadowLayout layContent;

  @NonNull
  public final LinearLayout layContentInner;

  @NonNull
  public final ShadowLayout layDueTime;

  @NonNull
  public final LinearLayout layDueTimeInner;

  @NonNull
  public final ShadowLayout layStaff;

  @NonNull
  public final LinearLayout layStaffsTop;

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
  public final ShapeTextView tvStaffs;

  @NonNull
  public final TextView tvStaffsTitle;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetTitle;

  /**
   * Only stores references and looks nothing up, so the non-null guarantee on the fields rests on
   * bind being the sole caller.
   */
  private ActivityCrmTaskAssignBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnAdd, @NonNull ShapeEditText etContent,
      @NonNull ImageView ivDueTimeArrow, @NonNull ImageView ivStaffsArrow,
      @NonNull ImageView ivTargetArrow, @NonNull ImageView ivTargetDelete,
      @NonNull ShadowLayout layContent, @NonNull LinearLayout layContentInner,
      @NonNull ShadowLayout layDueTime, @NonNull LinearLayout layDueTimeInner,
      @NonNull ShadowLayout layStaff, @NonNull LinearLayout layStaffsTop,
      @NonNull ShadowLayout layTarget, @NonNull LinearLayout layTargetInner,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDueTime,
      @NonNull TextView tvDueTimeTitle, @NonNull ShapeTextView tvStaffs,
      @NonNull TextView tvStaffsTitle, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etContent = etContent;
    this.ivDueTimeArrow = ivDueTimeArrow;
    this.ivStaffsArrow = ivStaffsArrow;
    this.ivTargetArrow = ivTargetArrow;
    this.ivTargetDelete = ivTargetDelete;
    this.layContent = layContent;
    this.layContentInner = layContentInner;
    this.layDueTime = layDueTime;
    this.layDueTimeInner = layDueTimeInner;
    this.layStaff = layStaff;
    this.layStaffsTop = layStaffsTop;
    this.layTarget = layTarget;
    this.layTargetInner = layTargetInner;
    this.tvContentTitle = tvContentTitle;
    this.tvDueTime = tvDueTime;
    this.tvDueTimeTitle = tvDueTimeTitle;
    this.tvStaffs = tvStaffs;
    this.tvStaffsTitle = tvStaffsTitle;
    this.tvTarget = tvTarget;
    this.tvTargetTitle = tvTargetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the top view gets no layout params from a container and is left
   * unattached; the caller must add it to a window or view itself.
   */
  @NonNull
  public static ActivityCrmTaskAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmTaskAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only lets the inflater build layout params
    // suited to it. Attaching is done separately below so that bind always receives the layout's
    // own top view, whereas attaching during inflate would make it return the parent instead.
    View root = inflater.inflate(R.layout.activity_crm_task_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order below, so the exception names the first absent one in that order:
   * if both et_content and tv_due_time were missing, the message would report et_content, because
   * its check comes second and the tv_due_time check is never reached.
   */
  @NonNull
  public static ActivityCrmTaskAssignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break; the
    // block cannot be left any other way because its last statement returns.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById returns null rather than throwing when no view with this id exists under
      // rootView, and its result is assigned to the declared type, so a view of a different class
      // under this id would fail here with ClassCastException.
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

      id = R.id.iv_staffs_arrow;
      ImageView ivStaffsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffsArrow == null) {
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

      id = R.id.lay_staff;
      ShadowLayout layStaff = ViewBindings.findChildViewById(rootView, id);
      if (layStaff == null) {
        break missingId;
      }

      id = R.id.lay_staffs_top;
      LinearLayout layStaffsTop = ViewBindings.findChildViewById(rootView, id);
      if (layStaffsTop == null) {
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

      id = R.id.tv_staffs;
      ShapeTextView tvStaffs = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffs == null) {
        break missingId;
      }

      id = R.id.tv_staffs_title;
      TextView tvStaffsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffsTitle == null) {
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

      // Reached only when all twenty-one lookups found a view.
      return new ActivityCrmTaskAssignBinding((LinearLayout) rootView, btnAdd, etContent,
          ivDueTimeArrow, ivStaffsArrow, ivTargetArrow, ivTargetDelete, layContent, layContentInner,
          layDueTime, layDueTimeInner, layStaff, layStaffsTop, layTarget, layTargetInner,
          tvContentTitle, tvDueTime, tvDueTimeTitle, tvStaffs, tvStaffsTitle, tvTarget,
          tvTargetTitle);
    }
    // Converts the numeric id into its package:type/name form for the message, so the failure
    // names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is created, so a caller never receives a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
