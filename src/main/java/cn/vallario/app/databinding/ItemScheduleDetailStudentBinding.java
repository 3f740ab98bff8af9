/*
 * Binds the item_schedule_detail_student layout, a ShadowLayout root holding image, text, divider
 * and layout children. inflate creates the tree and hands its root to bind. bind resolves 24
 * children by id one after another, reuses the root itself as layItem, and builds a binding only
 * when every lookup succeeded. The first absent id stops the search and is reported in a
 * NullPointerException, so callers either get all 25 views non-null or no binding at all. Any view
 * whose class does not match its field type fails with ClassCastException instead.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

public final class ItemScheduleDetailStudentBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final ImageView ivAlternate;

  /**
   * RoundedImageView is the app's own widget class; the lookup's generic return is cast to it, so
   * a view of another type under iv_avatar fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivIsMember;

  @NonNull
  public final LinearLayout layAlternate;

  @NonNull
  public final ShapeLinearLayout layBottom;

  @NonNull
  public final LinearLayout layCall;

  @NonNull
  public final LinearLayout layChat;

  @NonNull
  public final LinearLayout layDetail;

  /**
   * layDivider1 and layDivider2 are plain View fields, so any view class under those ids binds
   * without a cast failure.
   */
  @NonNull
  public final View layDivider1;

  @NonNull
  public final View layDivider2;

  @NonNull
  public final LinearLayout layInfo;

  /**
   * Not looked up by id: holds the root view itself, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final ShadowLayout layItem;

  @NonNull
  public final LinearLayout layTags;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvAlternate;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ItemScheduleDetailStudentBinding(@NonNull ShadowLayout rootView,
      @NonNull ShapeTextView btnCancel, @NonNull ShapeTextView btnConfirm,
      @NonNull ImageView ivAlternate, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivCall, @NonNull ImageView ivChat, @NonNull ImageView ivDetail,
      @NonNull ImageView ivIsMember, @NonNull LinearLayout layAlternate,
      @NonNull ShapeLinearLayout layBottom, @NonNull LinearLayout layCall,
      @NonNull LinearLayout layChat, @NonNull LinearLayout layDetail, @NonNull View layDivider1,
      @NonNull View layDivider2, @NonNull LinearLayout layInfo, @NonNull ShadowLayout layItem,
      @NonNull LinearLayout layTags, @NonNull LinearLayout layTop, @NonNull TextView tvAlternate,
      @NonNull TextView tvCall, @NonNull TextView tvChat, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivAlternate = ivAlternate;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.ivDetail = ivDetail;
    this.ivIsMember = ivIsMember;
    this.layAlternate = layAlternate;
    this.layBottom = layBottom;
    this.layCall = layCall;
    this.layChat = layChat;
    this.layDetail = layDetail;
    this.layDivider1 = layDivider1;
    this.layDivider2 = layDivider2;
    this.layInfo = layInfo;
    this.layItem = layItem;
    this.layTags = layTags;
    this.layTop = layTop;
    this.tvAlternate = tvAlternate;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent and no attach, leaving the card root's layout_
   * attributes with no parent to resolve against.
   */
  @NonNull
  public static ItemScheduleDetailStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDetailStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root's layout attributes are resolved against parent, then attaches
    // only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_detail_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDetailStudentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and the first null one wins, e.g. with both btn_cancel and
      // tv_status absent the message names btn_cancel.
      id = R.id.btn_cancel;
      // findChildViewById searches below rootView, not rootView itself, so none of these ids can
      // be matched by the root.
      ShapeTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_alternate;
      ImageView ivAlternate = ViewBindings.findChildViewById(rootView, id);
      if (ivAlternate == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_is_member;
      ImageView ivIsMember = ViewBindings.findChildViewById(rootView, id);
      if (ivIsMember == null) {
        break missingId;
      }

      id = R.id.lay_alternate;
      LinearLayout layAlternate = ViewBindings.findChildViewById(rootView, id);
      if (layAlternate == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ShapeLinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_call;
      LinearLayout layCall = ViewBindings.findChildViewById(rootView, id);
      if (layCall == null) {
        break missingId;
      }

      id = R.id.lay_chat;
      LinearLayout layChat = ViewBindings.findChildViewById(rootView, id);
      if (layChat == null) {
        break missingId;
      }

      id = R.id.lay_detail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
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

      id = R.id.lay_info;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      // A cast rather than a lookup: the root is the item view, and a non-ShadowLayout root throws
      // ClassCastException here before the remaining lookups run.
      ShadowLayout layItem = (ShadowLayout) rootView;

      // id is not reassigned for layItem, so it still holds lay_info until this line; no break can
      // occur in between.
      id = R.id.lay_tags;
      LinearLayout layTags = ViewBindings.findChildViewById(rootView, id);
      if (layTags == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_alternate;
      TextView tvAlternate = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternate == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView and layItem receive the same object, so getRoot() and layItem refer to one
      // ShadowLayout.
      return new ItemScheduleDetailStudentBinding((ShadowLayout) rootView, btnCancel, btnConfirm,
          ivAlternate, ivAvatar, ivCall, ivChat, ivDetail, ivIsMember, layAlternate, layBottom,
          layCall, layChat, layDetail, layDivider1, layDivider2, layInfo, layItem, layTags, layTop,
          tvAlternate, tvCall, tvChat, tvDetail, tvName, tvStatus);
    }
    // The labeled block falls through here only after a break, with id set to the failed lookup;
    // getResourceName gives its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
