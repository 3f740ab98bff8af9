/*
 * Binds the views of the item_crm_course_record_detail_comment layout to final fields: inflate
 * builds the root, bind looks up each required child by ID in a fixed order, and the private
 * constructor stores them. layItem is the root itself rather than a looked-up child, and the first
 * absent child aborts binding with a NullPointerException naming its ID.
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
import cn.vallario.app.crm.view.ViewCrmCourseRecordCommentRank;

public final class ItemCrmCourseRecordDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout layHide;

  @NonNull
  public final LinearLayout layItem;

  /**
   * ViewCrmCourseRecordCommentRank is an app view class; a view of another type under lay_rank
   * produces ClassCastException, not the missing-ID error.
   */
  @NonNull
  public final ViewCrmCourseRecordCommentRank layRank;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvTime;

  private ItemCrmCourseRecordDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHide, @NonNull ImageView ivRecord, @NonNull LinearLayout layHide,
      @NonNull LinearLayout layItem, @NonNull ViewCrmCourseRecordCommentRank layRank,
      @NonNull TextView tvContent, @NonNull TextView tvHide, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHide = ivHide;
    this.ivRecord = ivRecord;
    this.layHide = layHide;
    this.layItem = layItem;
    this.layRank = layRank;
    this.tvContent = tvContent;
    this.tvHide = tvHide;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmCourseRecordDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-derived layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmCourseRecordDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false; parent only shapes the root's layout parameters until addView
    // runs below.
    View root = inflater.inflate(R.layout.item_crm_course_record_detail_comment, parent, false);
    // A null parent is only valid with attachToParent false, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmCourseRecordDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.lay_hide;
      LinearLayout layHide = ViewBindings.findChildViewById(rootView, id);
      if (layHide == null) {
        break missingId;
      }

      // layItem is the root itself, since the lookup only searches beneath the root; the cast
      // needs no null check and leaves id at R.id.lay_hide.
      LinearLayout layItem = (LinearLayout) rootView;

      id = R.id.lay_rank;
      ViewCrmCourseRecordCommentRank layRank = ViewBindings.findChildViewById(rootView, id);
      if (layRank == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layItem, so both fields point to the same
      // view.
      return new ItemCrmCourseRecordDetailCommentBinding((LinearLayout) rootView, ivHide, ivRecord,
          layHide, layItem, layRank, tvContent, tvHide, tvTime);
    }
    // id names the first failed lookup; with lay_rank absent the message ends in id/lay_rank and
    // the remaining text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
