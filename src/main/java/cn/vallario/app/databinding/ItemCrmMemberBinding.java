/*
 * Wraps one inflated item_crm_member view tree so callers reach its nineteen named children
 * through final fields instead of repeated lookups. inflate builds the tree from the layout and
 * hands its root to bind. bind resolves each child by id in a fixed order, stops at the first one
 * that is absent, and only then calls the private constructor, so a binding never exists with a
 * null view. The fields are set once and never change, so one binding can be kept with its row and
 * reused each time the row is filled.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.view.ViewCrmAvatar;

/**
 * One member row of the CRM member list: check box, avatar, name with tags, phone and time, the
 * to-do label, and the avatars of the bound staff on the right.
 */
public final class ItemCrmMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The three staff avatar slots come first and ivStaffMore after them; all four are looked up
   * separately, so each must be present in the layout.
   */
  @NonNull
  public final RoundedImageView ivStaff1;

  @NonNull
  public final RoundedImageView ivStaff2;

  @NonNull
  public final RoundedImageView ivStaff3;

  @NonNull
  public final RoundedImageView ivStaffMore;

  /**
   * Held as the project's own ViewCrmAvatar type, so the layout view with this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final ViewCrmAvatar layAvatar;

  @NonNull
  public final LinearLayout layBind;

  @NonNull
  public final LinearLayout layContent;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View layDivide;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final RelativeLayout layRightTop;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodo;

  /**
   * Private, so bind is the only path to an instance, and it passes every argument only after its
   * null check.
   */
  private ItemCrmMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivCheck, @NonNull RoundedImageView ivStaff1,
      @NonNull RoundedImageView ivStaff2, @NonNull RoundedImageView ivStaff3,
      @NonNull RoundedImageView ivStaffMore, @NonNull ViewCrmAvatar layAvatar,
      @NonNull LinearLayout layBind, @NonNull LinearLayout layContent, @NonNull View layDivide,
      @NonNull LinearLayout layRight, @NonNull RelativeLayout layRightTop, @NonNull TextView tvBind,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTime, @NonNull TextView tvTodo) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivCheck = ivCheck;
    this.ivStaff1 = ivStaff1;
    this.ivStaff2 = ivStaff2;
    this.ivStaff3 = ivStaff3;
    this.ivStaffMore = ivStaffMore;
    this.layAvatar = layAvatar;
    this.layBind = layBind;
    this.layContent = layContent;
    this.layDivide = layDivide;
    this.layRight = layRight;
    this.layRightTop = layRightTop;
    this.tvBind = tvBind;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTime = tvTime;
    this.tvTodo = tvTodo;
  }

  /**
   * Gives the same root each time; the binding neither inflates nor detaches anything here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and nothing is attached.
   */
  @NonNull
  public static ItemCrmMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_crm_member, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root holds these ids somewhere below it, not only on
   * trees made by inflate.
   */
  @NonNull
  public static ItemCrmMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search runs below rootView only, so a root that itself carried this id would not be
      // found.
      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_staff1;
      RoundedImageView ivStaff1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaff1 == null) {
        break missingId;
      }

      id = R.id.iv_staff2;
      RoundedImageView ivStaff2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaff2 == null) {
        break missingId;
      }

      id = R.id.iv_staff3;
      RoundedImageView ivStaff3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStaff3 == null) {
        break missingId;
      }

      id = R.id.iv_staff_more;
      RoundedImageView ivStaffMore = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffMore == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to ViewCrmAvatar happens at this assignment; a
      // view of another class under this id throws ClassCastException here, not
      // NullPointerException.
      id = R.id.lay_avatar;
      ViewCrmAvatar layAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layAvatar == null) {
        break missingId;
      }

      id = R.id.lay_bind;
      LinearLayout layBind = ViewBindings.findChildViewById(rootView, id);
      if (layBind == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      // Because the field type is View, no cast here can fail; only a missing id breaks out.
      id = R.id.lay_divide;
      View layDivide = ViewBindings.findChildViewById(rootView, id);
      if (layDivide == null) {
        break missingId;
      }

      id = R.id.lay_right;
      LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      // A RelativeLayout, unlike the LinearLayout containers around it, so a caller that sets its
      // layout params must use the RelativeLayout kind.
      id = R.id.lay_right_top;
      RelativeLayout layRightTop = ViewBindings.findChildViewById(rootView, id);
      if (layRightTop == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all nineteen children were found.
      id = R.id.tv_todo;
      TextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemCrmMemberBinding((LinearLayout) rootView, ivCall, ivCheck, ivStaff1, ivStaff2,
          ivStaff3, ivStaffMore, layAvatar, layBind, layContent, layDivide, layRight, layRightTop,
          tvBind, tvName, tvPhone, tvTag1, tvTag2, tvTime, tvTodo);
    }
    // Reached only after a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_phone is absent, the first fourteen lookups succeed, id is left as
    // R.id.tv_phone, and the message ends with the full resource name, which ends in id/tv_phone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
