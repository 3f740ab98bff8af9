/*
 * Binds the activity_crm_course_record_detail layout to twenty-two typed views. They include coach
 * and member avatars with gender icons, member name and phone, course, time, pay, source and
 * insert-time texts, a comments section, dividers, a title bar and a page-status view. Both
 * inflate overloads create the tree and pass its root to bind. bind looks up every child by ID in
 * a fixed order and passes all of them, plus the root, to the private constructor. One absent
 * child stops binding with a NullPointerException naming it, so an instance never holds a null
 * view.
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
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.view.ViewCourseRecordDetailComments;

import com.lihang.ShadowLayout;

/**
 * The fields are public final and set once in the constructor. Callers read them directly, and the
 * binding keeps no state beyond these references.
 */
public final class ActivityCrmCourseRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCoachAvatar;

  @NonNull
  public final ImageView ivCoachGender;

  @NonNull
  public final RoundedImageView ivMemberAvatar;

  @NonNull
  public final ImageView ivMemberGender;

  @NonNull
  public final RelativeLayout layCoachAvatar;

  @NonNull
  public final ViewCourseRecordDetailComments layComments;

  /**
   * Both dividers are bound as plain View, so only the View API is available on them without a
   * cast.
   */
  @NonNull
  public final View layDivider1;

  @NonNull
  public final View layDivider2;

  @NonNull
  public final LinearLayout layMember;

  @NonNull
  public final RelativeLayout layMemberAvatar;

  @NonNull
  public final ViewPageStatus layPageStatus;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final ShadowLayout layTopFrame;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvInsertTime;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberPhone;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor takes twenty-three positional arguments: the root plus twenty-two children.
   * Many share a type, such as the eight TextViews and the two dividers. Swapping tvMemberName and
   * tvMemberPhone would compile and silently bind each field to the other view, so the order must
   * match the field list.
   */
  private ActivityCrmCourseRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCoachAvatar, @NonNull ImageView ivCoachGender,
      @NonNull RoundedImageView ivMemberAvatar, @NonNull ImageView ivMemberGender,
      @NonNull RelativeLayout layCoachAvatar, @NonNull ViewCourseRecordDetailComments layComments,
      @NonNull View layDivider1, @NonNull View layDivider2, @NonNull LinearLayout layMember,
      @NonNull RelativeLayout layMemberAvatar, @NonNull ViewPageStatus layPageStatus,
      @NonNull TitleView layTitle, @NonNull LinearLayout layTop,
      @NonNull ShadowLayout layTopFrame, @NonNull TextView tvCoach, @NonNull TextView tvCourseName,
      @NonNull TextView tvInsertTime, @NonNull TextView tvMemberName,
      @NonNull TextView tvMemberPhone, @NonNull TextView tvPay, @NonNull TextView tvSource,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCoachAvatar = ivCoachAvatar;
    this.ivCoachGender = ivCoachGender;
    this.ivMemberAvatar = ivMemberAvatar;
    this.ivMemberGender = ivMemberGender;
    this.layCoachAvatar = layCoachAvatar;
    this.layComments = layComments;
    this.layDivider1 = layDivider1;
    this.layDivider2 = layDivider2;
    this.layMember = layMember;
    this.layMemberAvatar = layMemberAvatar;
    this.layPageStatus = layPageStatus;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.layTopFrame = layTopFrame;
    this.tvCoach = tvCoach;
    this.tvCourseName = tvCourseName;
    this.tvInsertTime = tvInsertTime;
    this.tvMemberName = tvMemberName;
    this.tvMemberPhone = tvMemberPhone;
    this.tvPay = tvPay;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, narrowed from ViewBinding's View type.
    return rootView;
  }

  @NonNull
  public static ActivityCrmCourseRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmCourseRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because it would then return the parent.
    // Keeping false means bind always sees this layout's root.
    View root = inflater.inflate(R.layout.activity_crm_course_record_detail, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCourseRecordDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    missingId: {
      // All twenty-two lookups run in this order, and only the first failure is reported. If
      // iv_coach_avatar and tv_time are both missing, the message names iv_coach_avatar, and
      // tv_time's absence shows up only after the first is restored.
      id = R.id.iv_coach_avatar;
      // The avatar is declared as RoundedImageView, so the view under this ID must be that class
      // or a subclass. Otherwise the inferred cast throws ClassCastException before the null
      // check.
      RoundedImageView ivCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachAvatar == null) {
        break missingId;
      }

      id = R.id.iv_coach_gender;
      ImageView ivCoachGender = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachGender == null) {
        break missingId;
      }

      id = R.id.iv_member_avatar;
      RoundedImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.iv_member_gender;
      ImageView ivMemberGender = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberGender == null) {
        break missingId;
      }

      id = R.id.lay_coach_avatar;
      RelativeLayout layCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layCoachAvatar == null) {
        break missingId;
      }

      id = R.id.lay_comments;
      // A wrong view class under lay_comments fails by ClassCastException here, not through the
      // missing-view path below.
      ViewCourseRecordDetailComments layComments = ViewBindings.findChildViewById(rootView, id);
      if (layComments == null) {
        break missingId;
      }

      id = R.id.lay_divider1;
      View layDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider1 == null) {
        break missingId;
      }

      id = R.id.lay_divider2;
      View layDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider2 == null) {
        break missingId;
      }

      id = R.id.lay_member;
      LinearLayout layMember = ViewBindings.findChildViewById(rootView, id);
      if (layMember == null) {
        break missingId;
      }

      id = R.id.lay_member_avatar;
      RelativeLayout layMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layMemberAvatar == null) {
        break missingId;
      }

      id = R.id.lay_page_status;
      ViewPageStatus layPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layPageStatus == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_top_frame;
      ShadowLayout layTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (layTopFrame == null) {
        break missingId;
      }

      id = R.id.tv_coach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_insert_time;
      TextView tvInsertTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInsertTime == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_phone;
      TextView tvMemberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPhone == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException at this
      // cast, after all twenty-two children were found.
      return new ActivityCrmCourseRecordDetailBinding((LinearLayout) rootView, ivCoachAvatar,
          ivCoachGender, ivMemberAvatar, ivMemberGender, layCoachAvatar, layComments, layDivider1,
          layDivider2, layMember, layMemberAvatar, layPageStatus, layTitle, layTop, layTopFrame,
          tvCoach, tvCourseName, tvInsertTime, tvMemberName, tvMemberPhone, tvPay, tvSource,
          tvTime);
    }
    // This line runs only after a break, with id holding the first failing lookup. getResourceName
    // renders it as a package:type/entry name, such as an id/tv_pay entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
