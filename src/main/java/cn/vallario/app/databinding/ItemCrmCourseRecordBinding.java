/*
 * Binds the views of the item_crm_course_record layout to final fields along the same path as the
 * other bindings here: inflate produces the root, bind resolves each required child by ID, and the
 * private constructor stores the results. layContent is not searched for but is the root itself,
 * so it and rootView refer to the same LinearLayout.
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
import cn.vallario.app.crm.view.ViewCrmAvatar;

public final class ItemCrmCourseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComment;

  /**
   * ViewCrmAvatar is an app view class; if the view under lay_avatar has another type, bind throws
   * ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final ViewCrmAvatar layAvatar;

  @NonNull
  public final LinearLayout layComment;

  @NonNull
  public final LinearLayout layContent;

  /**
   * Typed as plain View, so any view class under lay_divide satisfies the lookup.
   */
  @NonNull
  public final View layDivide;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final LinearLayout layRightTop;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  /**
   * When called from bind, rootView and layContent arrive as the same object.
   */
  private ItemCrmCourseRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivComment,
      @NonNull ViewCrmAvatar layAvatar, @NonNull LinearLayout layComment,
      @NonNull LinearLayout layContent, @NonNull View layDivide, @NonNull LinearLayout layRight,
      @NonNull LinearLayout layRightTop, @NonNull TextView tvCard, @NonNull TextView tvCoach,
      @NonNull TextView tvComment, @NonNull TextView tvCommentCount, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvSource, @NonNull TextView tvTime,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.layAvatar = layAvatar;
    this.layComment = layComment;
    this.layContent = layContent;
    this.layDivide = layDivide;
    this.layRight = layRight;
    this.layRightTop = layRightTop;
    this.tvCard = tvCard;
    this.tvCoach = tvCoach;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false; attachment, if requested, happens through addView afterwards.
    View root = inflater.inflate(R.layout.item_crm_course_record, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmCourseRecordBinding bind(@NonNull View rootView) {
    // Tracks the ID of the last lookup for the error message; the layContent step below performs
    // no lookup and leaves it unchanged.
    int id;
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.lay_avatar;
      ViewCrmAvatar layAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layAvatar == null) {
        break missingId;
      }

      id = R.id.lay_comment;
      LinearLayout layComment = ViewBindings.findChildViewById(rootView, id);
      if (layComment == null) {
        break missingId;
      }

      // layContent is the root view itself; the child lookup only searches beneath the root, so
      // the root is cast instead, needs no null check, and id still holds R.id.lay_comment here.
      LinearLayout layContent = (LinearLayout) rootView;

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

      id = R.id.lay_right_top;
      LinearLayout layRightTop = ViewBindings.findChildViewById(rootView, id);
      if (layRightTop == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_coach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // All 14 lookups succeeded; this second cast of rootView cannot fail, because the same cast
      // for layContent would already have thrown ClassCastException.
      return new ItemCrmCourseRecordBinding((LinearLayout) rootView, ivComment, layAvatar,
          layComment, layContent, layDivide, layRight, layRightTop, tvCard, tvCoach, tvComment,
          tvCommentCount, tvName, tvPrice, tvSource, tvTime, tvValue);
    }
    // For a layout lacking tv_card, id is R.id.tv_card at this point and the message ends in
    // id/tv_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
