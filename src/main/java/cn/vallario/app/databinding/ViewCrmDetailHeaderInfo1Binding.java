/*
 * Binds the view_crm_detail_header_info1 layout: inflate produces the root and hands it to bind,
 * which collects nineteen required descendants by id, takes the root itself as layInfo1, and
 * passes them all with the root to the private constructor. A lookup that comes back null stops
 * bind with a NullPointerException naming that id, while the root cast can instead fail with
 * ClassCastException. Once built, every field is final and non-null, and rootView and layInfo1
 * hold the same object.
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

import com.hjq.shape.view.ShapeTextView;

/**
 * Views of view_crm_detail_header_info1: avatar, name, time and state flags of a member, with the
 * chat, SMS and call buttons. The root is also bound as layInfo1.
 */
public final class ViewCrmDetailHeaderInfo1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final RelativeLayout layAvatar;

  @NonNull
  public final LinearLayout layCall;

  @NonNull
  public final LinearLayout layChat;

  /**
   * Same object as rootView and getRoot(); changing visibility or padding through either one
   * changes the whole header.
   */
  @NonNull
  public final LinearLayout layInfo1;

  @NonNull
  public final LinearLayout layInfo1Right;

  @NonNull
  public final LinearLayout laySms;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChat;

  /**
   * The three flag views are ShapeTextViews, and bind's assignment casts each to that type, so a
   * plain TextView under one of their ids throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final ShapeTextView tvFlagDue;

  @NonNull
  public final ShapeTextView tvFlagHasDue;

  @NonNull
  public final ShapeTextView tvFlagValid;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes rootView and layInfo1 as separate parameters though bind passes the same object for
   * both; the order of the twenty-one arguments must match the call in bind exactly, since many
   * share a type.
   */
  private ViewCrmDetailHeaderInfo1Binding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCall, @NonNull ImageView ivChat,
      @NonNull ImageView ivGender, @NonNull ImageView ivRole, @NonNull ImageView ivSms,
      @NonNull RelativeLayout layAvatar, @NonNull LinearLayout layCall,
      @NonNull LinearLayout layChat, @NonNull LinearLayout layInfo1,
      @NonNull LinearLayout layInfo1Right, @NonNull LinearLayout laySms, @NonNull TextView tvCall,
      @NonNull TextView tvChat, @NonNull ShapeTextView tvFlagDue,
      @NonNull ShapeTextView tvFlagHasDue, @NonNull ShapeTextView tvFlagValid,
      @NonNull TextView tvName, @NonNull TextView tvSms, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.ivGender = ivGender;
    this.ivRole = ivRole;
    this.ivSms = ivSms;
    this.layAvatar = layAvatar;
    this.layCall = layCall;
    this.layChat = layChat;
    this.layInfo1 = layInfo1;
    this.layInfo1Right = layInfo1Right;
    this.laySms = laySms;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.tvFlagDue = tvFlagDue;
    this.tvFlagHasDue = tvFlagHasDue;
    this.tvFlagValid = tvFlagValid;
    this.tvName = tvName;
    this.tvSms = tvSms;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root tag's layout attributes get no LayoutParams until the
   * view is added somewhere.
   */
  @NonNull
  public static ViewCrmDetailHeaderInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmDetailHeaderInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.view_crm_detail_header_info1, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      // Happens before bind, so the root is already in parent when a missing id or the root cast
      // makes bind throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmDetailHeaderInfo1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Unlike the other steps, the layInfo1 step between lay_chat and lay_info1_right cannot break
    // out; it either succeeds or throws.
    missingId: {
      // The first nine lookups, iv_avatar to lay_chat, run before the root cast, so a missing one
      // of them is reported by id even when the root is also not a LinearLayout.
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

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_sms;
      ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.lay_avatar;
      RelativeLayout layAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layAvatar == null) {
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

      // The root is not searched by ID, because the lookup only looks below it. It is cast
      // directly instead, and fails only if it is not a LinearLayout.
      LinearLayout layInfo1 = (LinearLayout) rootView;

      // Reached only after the root cast succeeded; from here a null result still reports its id,
      // and the cast in the final return can no longer throw.
      id = R.id.lay_info1_right;
      LinearLayout layInfo1Right = ViewBindings.findChildViewById(rootView, id);
      if (layInfo1Right == null) {
        break missingId;
      }

      id = R.id.lay_sms;
      LinearLayout laySms = ViewBindings.findChildViewById(rootView, id);
      if (laySms == null) {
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

      id = R.id.tv_flag_due;
      ShapeTextView tvFlagDue = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagDue == null) {
        break missingId;
      }

      id = R.id.tv_flag_has_due;
      ShapeTextView tvFlagHasDue = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagHasDue == null) {
        break missingId;
      }

      id = R.id.tv_flag_valid;
      ShapeTextView tvFlagValid = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagValid == null) {
        break missingId;
      }

      // tv_name is also the id ItemCrmMemberFilterOneBinding looks for; here it is searched only
      // below this header's root.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewCrmDetailHeaderInfo1Binding((LinearLayout) rootView, ivAvatar, ivCall, ivChat,
          ivGender, ivRole, ivSms, layAvatar, layCall, layChat, layInfo1, layInfo1Right, laySms,
          tvCall, tvChat, tvFlagDue, tvFlagHasDue, tvFlagValid, tvName, tvSms, tvTime);
    }
    // Reached only after a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A header without tv_flag_has_due, for example, gives a message ending in id/tv_flag_has_due,
    // after the checks for iv_avatar through tv_flag_due have all passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
