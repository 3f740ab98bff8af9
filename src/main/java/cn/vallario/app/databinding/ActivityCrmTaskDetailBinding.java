/*
 * Holds typed references to the views of the activity_crm_task_detail layout. Either inflate
 * overload inflates the layout, optionally adds the root to a parent, and hands the root to bind.
 * bind looks up all 36 child ids in a fixed order, casts the root to LinearLayout and passes
 * everything to the private constructor. If any id is absent, bind stops at the first one and
 * throws instead of returning, so every instance has all of its fields set. The object holds no
 * other state than these final view references.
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
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.crm.view.ViewTaskTimelines;

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

/**
 * Instances come only from bind, since the constructor is private, and every field is fixed at
 * construction; to rebind a new view tree, call bind or inflate again rather than reusing an old
 * instance.
 */
public final class ActivityCrmTaskDetailBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to LinearLayout by the cast in bind; getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnDo;

  @NonNull
  public final ShapeTextView btnFinish;

  @NonNull
  public final ShapeTextView btnReset;

  /**
   * Declared as plain View rather than ImageView, so callers get only View methods here without a
   * cast, unlike the ImageView fields that follow.
   */
  @NonNull
  public final View ivAssignFinished;

  @NonNull
  public final View ivAssignNotFinish;

  @NonNull
  public final ImageView ivDeadline;

  @NonNull
  public final ImageView ivRequest;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivStaff;

  @NonNull
  public final ImageView ivUser;

  /**
   * layAssign and layContent are ShadowLayout containers, and the matching layAssignInner and
   * layContentInner fields are separate LinearLayout lookups; each is found by its own id, not
   * through the other.
   */
  @NonNull
  public final ShadowLayout layAssign;

  @NonNull
  public final LinearLayout layAssignFinished;

  @NonNull
  public final LinearLayout layAssignInner;

  @NonNull
  public final LinearLayout layAssignNotFinish;

  @NonNull
  public final LinearLayout layButtons;

  @NonNull
  public final ShadowLayout layContent;

  @NonNull
  public final LinearLayout layContentInner;

  @NonNull
  public final LinearLayout layDeadline;

  @NonNull
  public final ViewPageStatus layPageStatus;

  @NonNull
  public final LinearLayout layRequest;

  @NonNull
  public final LinearLayout layStaff;

  @NonNull
  public final ViewTaskTimelines layTimelines;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LinearLayout layUser;

  @NonNull
  public final TextView tvAssignFinishedCount;

  @NonNull
  public final TextView tvAssignFinishedStaffs;

  @NonNull
  public final TextView tvAssignNotFinishCount;

  @NonNull
  public final TextView tvAssignNotFinishStaffs;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final ShapeTextView tvDeadlineState;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final ShapeTextView tvUserDetail;

  /**
   * Parameter order must match the argument order in bind's constructor call exactly; many
   * neighbours share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private ActivityCrmTaskDetailBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btnDo,
      @NonNull ShapeTextView btnFinish, @NonNull ShapeTextView btnReset,
      @NonNull View ivAssignFinished, @NonNull View ivAssignNotFinish, @NonNull ImageView ivDeadline,
      @NonNull ImageView ivRequest, @NonNull ImageView ivRole, @NonNull ImageView ivStaff,
      @NonNull ImageView ivUser, @NonNull ShadowLayout layAssign,
      @NonNull LinearLayout layAssignFinished, @NonNull LinearLayout layAssignInner,
      @NonNull LinearLayout layAssignNotFinish, @NonNull LinearLayout layButtons,
      @NonNull ShadowLayout layContent, @NonNull LinearLayout layContentInner,
      @NonNull LinearLayout layDeadline, @NonNull ViewPageStatus layPageStatus,
      @NonNull LinearLayout layRequest, @NonNull LinearLayout layStaff,
      @NonNull ViewTaskTimelines layTimelines, @NonNull TitleView layTitle,
      @NonNull LinearLayout layUser, @NonNull TextView tvAssignFinishedCount,
      @NonNull TextView tvAssignFinishedStaffs, @NonNull TextView tvAssignNotFinishCount,
      @NonNull TextView tvAssignNotFinishStaffs, @NonNull TextView tvContent,
      @NonNull TextView tvDeadline, @NonNull ShapeTextView tvDeadlineState,
      @NonNull TextView tvRequest, @NonNull TextView tvStaff, @NonNull TextView tvStatus,
      @NonNull TextView tvUser, @NonNull ShapeTextView tvUserDetail) {
    this.rootView = rootView;
    this.btnDo = btnDo;
    this.btnFinish = btnFinish;
    this.btnReset = btnReset;
    this.ivAssignFinished = ivAssignFinished;
    this.ivAssignNotFinish = ivAssignNotFinish;
    this.ivDeadline = ivDeadline;
    this.ivRequest = ivRequest;
    this.ivRole = ivRole;
    this.ivStaff = ivStaff;
    this.ivUser = ivUser;
    this.layAssign = layAssign;
    this.layAssignFinished = layAssignFinished;
    this.layAssignInner = layAssignInner;
    this.layAssignNotFinish = layAssignNotFinish;
    this.layButtons = layButtons;
    this.layContent = layContent;
    this.layContentInner = layContentInner;
    this.layDeadline = layDeadline;
    this.layPageStatus = layPageStatus;
    this.layRequest = layRequest;
    this.layStaff = layStaff;
    this.layTimelines = layTimelines;
    this.layTitle = layTitle;
    this.layUser = layUser;
    this.tvAssignFinishedCount = tvAssignFinishedCount;
    this.tvAssignFinishedStaffs = tvAssignFinishedStaffs;
    this.tvAssignNotFinishCount = tvAssignNotFinishCount;
    this.tvAssignNotFinishStaffs = tvAssignNotFinishStaffs;
    this.tvContent = tvContent;
    this.tvDeadline = tvDeadline;
    this.tvDeadlineState = tvDeadlineState;
    this.tvRequest = tvRequest;
    this.tvStaff = tvStaff;
    this.tvStatus = tvStatus;
    this.tvUser = tvUser;
    this.tvUserDetail = tvUserDetail;
  }

  /**
   * Returns the root as LinearLayout rather than View, so callers can use LinearLayout methods on
   * it without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is inflated detached and the root gets no layout
   * params from any parent.
   */
  @NonNull
  public static ActivityCrmTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding for the newly inflated root, never for parent, even when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityCrmTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach=false lets the inflater build the root's layout params from
    // parent while still returning the inflated root; with attach=true the inflater would return
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_crm_task_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so a missing-id
    // failure here leaves the added root in place.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout. Lookups run in the order below,
   * and the first absent id decides the error message.
   */
  @NonNull
  public static ActivityCrmTaskDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Example: if btn_do is found but btn_finish is not, id holds R.id.btn_finish when the break
      // runs, and the later checks are skipped.
      id = R.id.btn_do;
      // findChildViewById is generic, so the cast to ShapeTextView happens on assignment; a view
      // of another class under this id throws ClassCastException rather than taking the null path.
      ShapeTextView btnDo = ViewBindings.findChildViewById(rootView, id);
      if (btnDo == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      ShapeTextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      ShapeTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.iv_assign_finished;
      // Typed as View, so any view class under this id passes the assignment.
      View ivAssignFinished = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignFinished == null) {
        break missingId;
      }

      id = R.id.iv_assign_not_finish;
      View ivAssignNotFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignNotFinish == null) {
        break missingId;
      }

      id = R.id.iv_deadline;
      ImageView ivDeadline = ViewBindings.findChildViewById(rootView, id);
      if (ivDeadline == null) {
        break missingId;
      }

      id = R.id.iv_request;
      ImageView ivRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivRequest == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_staff;
      ImageView ivStaff = ViewBindings.findChildViewById(rootView, id);
      if (ivStaff == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.lay_assign;
      ShadowLayout layAssign = ViewBindings.findChildViewById(rootView, id);
      if (layAssign == null) {
        break missingId;
      }

      id = R.id.lay_assign_finished;
      LinearLayout layAssignFinished = ViewBindings.findChildViewById(rootView, id);
      if (layAssignFinished == null) {
        break missingId;
      }

      id = R.id.lay_assign_inner;
      LinearLayout layAssignInner = ViewBindings.findChildViewById(rootView, id);
      if (layAssignInner == null) {
        break missingId;
      }

      id = R.id.lay_assign_not_finish;
      LinearLayout layAssignNotFinish = ViewBindings.findChildViewById(rootView, id);
      if (layAssignNotFinish == null) {
        break missingId;
      }

      id = R.id.lay_buttons;
      LinearLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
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

      id = R.id.lay_deadline;
      LinearLayout layDeadline = ViewBindings.findChildViewById(rootView, id);
      if (layDeadline == null) {
        break missingId;
      }

      // layPageStatus and layTimelines use this app's own view classes, so their layout entries
      // must be those classes for these assignments to succeed.
      id = R.id.lay_page_status;
      ViewPageStatus layPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layPageStatus == null) {
        break missingId;
      }

      id = R.id.lay_request;
      LinearLayout layRequest = ViewBindings.findChildViewById(rootView, id);
      if (layRequest == null) {
        break missingId;
      }

      id = R.id.lay_staff;
      LinearLayout layStaff = ViewBindings.findChildViewById(rootView, id);
      if (layStaff == null) {
        break missingId;
      }

      id = R.id.lay_timelines;
      ViewTaskTimelines layTimelines = ViewBindings.findChildViewById(rootView, id);
      if (layTimelines == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_user;
      LinearLayout layUser = ViewBindings.findChildViewById(rootView, id);
      if (layUser == null) {
        break missingId;
      }

      id = R.id.tv_assign_finished_count;
      TextView tvAssignFinishedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignFinishedCount == null) {
        break missingId;
      }

      id = R.id.tv_assign_finished_staffs;
      TextView tvAssignFinishedStaffs = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignFinishedStaffs == null) {
        break missingId;
      }

      id = R.id.tv_assign_not_finish_count;
      TextView tvAssignNotFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignNotFinishCount == null) {
        break missingId;
      }

      id = R.id.tv_assign_not_finish_staffs;
      TextView tvAssignNotFinishStaffs = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignNotFinishStaffs == null) {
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

      id = R.id.tv_deadline_state;
      ShapeTextView tvDeadlineState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineState == null) {
        break missingId;
      }

      id = R.id.tv_request;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Last of the 36 lookups; getting past this check means every field is non-null.
      id = R.id.tv_user_detail;
      ShapeTextView tvUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all children were found.
      return new ActivityCrmTaskDetailBinding((LinearLayout) rootView, btnDo, btnFinish, btnReset,
          ivAssignFinished, ivAssignNotFinish, ivDeadline, ivRequest, ivRole, ivStaff, ivUser,
          layAssign, layAssignFinished, layAssignInner, layAssignNotFinish, layButtons, layContent,
          layContentInner, layDeadline, layPageStatus, layRequest, layStaff, layTimelines, layTitle,
          layUser, tvAssignFinishedCount, tvAssignFinishedStaffs, tvAssignNotFinishCount,
          tvAssignNotFinishStaffs, tvContent, tvDeadline, tvDeadlineState, tvRequest, tvStaff,
          tvStatus, tvUser, tvUserDetail);
    }
    // Reached only by a break, so id holds the first missing view's id. getResourceName returns
    // the package:type/entry form, for example a name ending in id/btn_finish.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so bind declares nothing, and no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
