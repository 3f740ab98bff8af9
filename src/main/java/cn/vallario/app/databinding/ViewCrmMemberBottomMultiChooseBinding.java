/*
 * Gives typed access to the children of the view_crm_member_bottom_multi_choose layout, whose root
 * is a ShadowLayout from the com.lihang library. The child fields fall into four families by
 * prefix: sms, unbind, allocate and group. Each family has its own LinearLayout container plus
 * text views, and the group family also has a RecyclerView. inflate produces the view tree and
 * passes it to bind, which resolves all 25 children in field order and either builds the binding
 * or throws on the first absent one. The binding holds only final references and does no work
 * after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

public final class ViewCrmMemberBottomMultiChooseBinding implements ViewBinding {
  /**
   * The layout's root. getRoot returns it typed as ShadowLayout, and bind casts the passed view to
   * that type.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * One of two image views in this binding; like every field, it is assigned once in the
   * constructor and never replaced.
   */
  @NonNull
  public final ImageView ivSmsChooseAll;

  @NonNull
  public final ImageView ivUnbindWarning;

  @NonNull
  public final LinearLayout layAllocate;

  @NonNull
  public final LinearLayout layGroup;

  @NonNull
  public final LinearLayout laySms;

  @NonNull
  public final LinearLayout laySmsChooseAll;

  @NonNull
  public final LinearLayout layUnbind;

  /**
   * Bound here as a plain view; this class attaches no adapter, so whatever it displays is set up
   * by the caller.
   */
  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView tvAllocateCancel;

  /**
   * tvAllocateCoach and tvAllocateMembership are declared as ShapeTextView rather than TextView,
   * so the layout must use that class for them, as it must for tvSmsConfirm and tvUnbindConfirm.
   */
  @NonNull
  public final ShapeTextView tvAllocateCoach;

  @NonNull
  public final ShapeTextView tvAllocateMembership;

  @NonNull
  public final TextView tvAllocateTitle;

  @NonNull
  public final TextView tvAllocateTotal;

  @NonNull
  public final TextView tvGroupCancel;

  @NonNull
  public final TextView tvGroupTotal;

  @NonNull
  public final TextView tvGroupTotalPre;

  @NonNull
  public final TextView tvSmsCancel;

  @NonNull
  public final TextView tvSmsChooseAll;

  @NonNull
  public final ShapeTextView tvSmsConfirm;

  @NonNull
  public final TextView tvSmsRecord;

  @NonNull
  public final TextView tvSmsTotal;

  @NonNull
  public final TextView tvUnbindCancel;

  @NonNull
  public final ShapeTextView tvUnbindConfirm;

  @NonNull
  public final TextView tvUnbindTotal;

  @NonNull
  public final TextView tvUnbindWarning;

  /**
   * Called only from bind after every lookup has returned non-null. The argument order at that
   * call must match this parameter order: many parameters share the TextView type, so a swap would
   * still compile and bind the wrong views.
   */
  private ViewCrmMemberBottomMultiChooseBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivSmsChooseAll, @NonNull ImageView ivUnbindWarning,
      @NonNull LinearLayout layAllocate, @NonNull LinearLayout layGroup,
      @NonNull LinearLayout laySms, @NonNull LinearLayout laySmsChooseAll,
      @NonNull LinearLayout layUnbind, @NonNull RecyclerView rvGroups,
      @NonNull TextView tvAllocateCancel, @NonNull ShapeTextView tvAllocateCoach,
      @NonNull ShapeTextView tvAllocateMembership, @NonNull TextView tvAllocateTitle,
      @NonNull TextView tvAllocateTotal, @NonNull TextView tvGroupCancel,
      @NonNull TextView tvGroupTotal, @NonNull TextView tvGroupTotalPre,
      @NonNull TextView tvSmsCancel, @NonNull TextView tvSmsChooseAll,
      @NonNull ShapeTextView tvSmsConfirm, @NonNull TextView tvSmsRecord,
      @NonNull TextView tvSmsTotal, @NonNull TextView tvUnbindCancel,
      @NonNull ShapeTextView tvUnbindConfirm, @NonNull TextView tvUnbindTotal,
      @NonNull TextView tvUnbindWarning) {
    this.rootView = rootView;
    this.ivSmsChooseAll = ivSmsChooseAll;
    this.ivUnbindWarning = ivUnbindWarning;
    this.layAllocate = layAllocate;
    this.layGroup = layGroup;
    this.laySms = laySms;
    this.laySmsChooseAll = laySmsChooseAll;
    this.layUnbind = layUnbind;
    this.rvGroups = rvGroups;
    this.tvAllocateCancel = tvAllocateCancel;
    this.tvAllocateCoach = tvAllocateCoach;
    this.tvAllocateMembership = tvAllocateMembership;
    this.tvAllocateTitle = tvAllocateTitle;
    this.tvAllocateTotal = tvAllocateTotal;
    this.tvGroupCancel = tvGroupCancel;
    this.tvGroupTotal = tvGroupTotal;
    this.tvGroupTotalPre = tvGroupTotalPre;
    this.tvSmsCancel = tvSmsCancel;
    this.tvSmsChooseAll = tvSmsChooseAll;
    this.tvSmsConfirm = tvSmsConfirm;
    this.tvSmsRecord = tvSmsRecord;
    this.tvSmsTotal = tvSmsTotal;
    this.tvUnbindCancel = tvUnbindCancel;
    this.tvUnbindConfirm = tvUnbindConfirm;
    this.tvUnbindTotal = tvUnbindTotal;
    this.tvUnbindWarning = tvUnbindWarning;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ShadowLayout type, so no cast is needed by
   * callers.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberBottomMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberBottomMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return the layout's own root instead of the
    // parent, which is what bind receives. Attachment is then done by hand, and passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_crm_member_bottom_multi_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberBottomMultiChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The labeled block is a single exit for failures: every null result jumps past the return to
    // the exception code, carrying the id of that view in id.
    missingId: {
      id = R.id.iv_sms_choose_all;
      ImageView ivSmsChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsChooseAll == null) {
        break missingId;
      }

      id = R.id.iv_unbind_warning;
      ImageView ivUnbindWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbindWarning == null) {
        break missingId;
      }

      id = R.id.lay_allocate;
      LinearLayout layAllocate = ViewBindings.findChildViewById(rootView, id);
      if (layAllocate == null) {
        break missingId;
      }

      id = R.id.lay_group;
      LinearLayout layGroup = ViewBindings.findChildViewById(rootView, id);
      if (layGroup == null) {
        break missingId;
      }

      id = R.id.lay_sms;
      LinearLayout laySms = ViewBindings.findChildViewById(rootView, id);
      if (laySms == null) {
        break missingId;
      }

      id = R.id.lay_sms_choose_all;
      LinearLayout laySmsChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (laySmsChooseAll == null) {
        break missingId;
      }

      id = R.id.lay_unbind;
      LinearLayout layUnbind = ViewBindings.findChildViewById(rootView, id);
      if (layUnbind == null) {
        break missingId;
      }

      // findChildViewById does not check the class. If a view with this id exists but is not a
      // RecyclerView, the assignment throws ClassCastException instead of the missing-view
      // exception.
      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tv_allocate_cancel;
      TextView tvAllocateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateCancel == null) {
        break missingId;
      }

      id = R.id.tv_allocate_coach;
      ShapeTextView tvAllocateCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateCoach == null) {
        break missingId;
      }

      id = R.id.tv_allocate_membership;
      ShapeTextView tvAllocateMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateMembership == null) {
        break missingId;
      }

      id = R.id.tv_allocate_title;
      TextView tvAllocateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateTitle == null) {
        break missingId;
      }

      id = R.id.tv_allocate_total;
      TextView tvAllocateTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateTotal == null) {
        break missingId;
      }

      id = R.id.tv_group_cancel;
      TextView tvGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCancel == null) {
        break missingId;
      }

      id = R.id.tv_group_total;
      TextView tvGroupTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTotal == null) {
        break missingId;
      }

      id = R.id.tv_group_total_pre;
      TextView tvGroupTotalPre = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTotalPre == null) {
        break missingId;
      }

      id = R.id.tv_sms_cancel;
      TextView tvSmsCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCancel == null) {
        break missingId;
      }

      id = R.id.tv_sms_choose_all;
      TextView tvSmsChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsChooseAll == null) {
        break missingId;
      }

      // The three confirm-style ShapeTextView lookups follow the same rule: present but of another
      // class means ClassCastException, absent means the NullPointerException below.
      id = R.id.tv_sms_confirm;
      ShapeTextView tvSmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sms_record;
      TextView tvSmsRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsRecord == null) {
        break missingId;
      }

      id = R.id.tv_sms_total;
      TextView tvSmsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTotal == null) {
        break missingId;
      }

      id = R.id.tv_unbind_cancel;
      TextView tvUnbindCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindCancel == null) {
        break missingId;
      }

      id = R.id.tv_unbind_confirm;
      ShapeTextView tvUnbindConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindConfirm == null) {
        break missingId;
      }

      id = R.id.tv_unbind_total;
      TextView tvUnbindTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindTotal == null) {
        break missingId;
      }

      id = R.id.tv_unbind_warning;
      TextView tvUnbindWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindWarning == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The root is cast to ShadowLayout, so a root of
      // another type throws ClassCastException here even with every child present.
      return new ViewCrmMemberBottomMultiChooseBinding((ShadowLayout) rootView, ivSmsChooseAll,
          ivUnbindWarning, layAllocate, layGroup, laySms, laySmsChooseAll, layUnbind, rvGroups,
          tvAllocateCancel, tvAllocateCoach, tvAllocateMembership, tvAllocateTitle,
          tvAllocateTotal, tvGroupCancel, tvGroupTotal, tvGroupTotalPre, tvSmsCancel,
          tvSmsChooseAll, tvSmsConfirm, tvSmsRecord, tvSmsTotal, tvUnbindCancel, tvUnbindConfirm,
          tvUnbindTotal, tvUnbindWarning);
    }
    // The failed lookup's id becomes a resource name, so a missing tv_sms_confirm reads as
    // package:id/tv_sms_confirm in the message. Lookups stop at the first failure, so later ids
    // are never checked and only one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
