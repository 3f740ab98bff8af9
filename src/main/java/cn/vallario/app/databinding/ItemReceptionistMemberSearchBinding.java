/*
 * Binds the item_receptionist_member_search row: an avatar inside a RelativeLayout head, focus and
 * gender icons, a flow layout of tags, and seven text views for name, phone, time and several tag
 * labels. Both inflate overloads inflate the layout with attachment deferred, optionally add the
 * root to parent, and then run bind. bind resolves the twelve child IDs one after another and
 * creates the binding only if every one is found. The first missing ID ends the search with a
 * NullPointerException that carries its resource name, and the root must be a LinearLayout for the
 * final cast to succeed.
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
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * Holds direct references to the row's views, so callers can fill in a row without repeated
 * findViewById calls. References are fixed at construction and never reassigned.
 */
public final class ItemReceptionistMemberSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom container from the app's widget package. bind only checks that it exists, and what
   * children it holds is up to callers.
   */
  @NonNull
  public final FlowLayout flManageMemberItemTags;

  @NonNull
  public final RoundedImageView ivManageMemberItemAvatar;

  @NonNull
  public final ImageView ivManageMemberItemFocus;

  @NonNull
  public final ImageView ivManageMemberItemMemberGenderTag;

  /**
   * Parent of the avatar in the layout. It is bound separately so callers can act on the whole
   * head area.
   */
  @NonNull
  public final RelativeLayout ryUserHead;

  @NonNull
  public final TextView tvManageMemberItemAppUserTag;

  @NonNull
  public final TextView tvManageMemberItemBirthdayTag;

  @NonNull
  public final TextView tvManageMemberItemDueTag;

  @NonNull
  public final TextView tvManageMemberItemName;

  @NonNull
  public final TextView tvManageMemberItemPhone;

  @NonNull
  public final TextView tvManageMemberItemTime;

  @NonNull
  public final TextView tvManageMemberItemTimeType;

  /**
   * Only bind invokes this constructor, after all twelve lookups succeed, so no field is ever
   * null. The argument order must line up with the return statement in bind.
   */
  private ItemReceptionistMemberSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flManageMemberItemTags,
      @NonNull RoundedImageView ivManageMemberItemAvatar,
      @NonNull ImageView ivManageMemberItemFocus,
      @NonNull ImageView ivManageMemberItemMemberGenderTag, @NonNull RelativeLayout ryUserHead,
      @NonNull TextView tvManageMemberItemAppUserTag,
      @NonNull TextView tvManageMemberItemBirthdayTag, @NonNull TextView tvManageMemberItemDueTag,
      @NonNull TextView tvManageMemberItemName, @NonNull TextView tvManageMemberItemPhone,
      @NonNull TextView tvManageMemberItemTime, @NonNull TextView tvManageMemberItemTimeType) {
    this.rootView = rootView;
    this.flManageMemberItemTags = flManageMemberItemTags;
    this.ivManageMemberItemAvatar = ivManageMemberItemAvatar;
    this.ivManageMemberItemFocus = ivManageMemberItemFocus;
    this.ivManageMemberItemMemberGenderTag = ivManageMemberItemMemberGenderTag;
    this.ryUserHead = ryUserHead;
    this.tvManageMemberItemAppUserTag = tvManageMemberItemAppUserTag;
    this.tvManageMemberItemBirthdayTag = tvManageMemberItemBirthdayTag;
    this.tvManageMemberItemDueTag = tvManageMemberItemDueTag;
    this.tvManageMemberItemName = tvManageMemberItemName;
    this.tvManageMemberItemPhone = tvManageMemberItemPhone;
    this.tvManageMemberItemTime = tvManageMemberItemTime;
    this.tvManageMemberItemTimeType = tvManageMemberItemTimeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceptionistMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; a caller such as a list adapter would normally use the
    // three-argument form with the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceptionistMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent,
    // which matters when parent is a list that attaches rows itself.
    View root = inflater.inflate(R.layout.item_receptionist_member_search, parent, false);
    if (attachToParent) {
      // Callers must not pass true when parent is null, because addView would throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceptionistMemberSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in the same order as the fields. Each assigns id first, so when a lookup
      // returns null, id identifies exactly that view.
      id = R.id.fl_manage_member_item_tags;
      // findChildViewById searches below rootView, so a child with this ID must exist somewhere
      // inside the row. The generic return is typed by the assignment, and a view of the wrong
      // class here would fail with a ClassCastException instead of a null.
      FlowLayout flManageMemberItemTags = ViewBindings.findChildViewById(rootView, id);
      if (flManageMemberItemTags == null) {
        break missingId;
      }

      id = R.id.iv_manage_member_item_avatar;
      RoundedImageView ivManageMemberItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivManageMemberItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_manage_member_item_focus;
      ImageView ivManageMemberItemFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivManageMemberItemFocus == null) {
        break missingId;
      }

      id = R.id.iv_manage_member_item_member_gender_tag;
      ImageView ivManageMemberItemMemberGenderTag = ViewBindings.findChildViewById(rootView, id);
      if (ivManageMemberItemMemberGenderTag == null) {
        break missingId;
      }

      // This lookup searches the whole subtree, so finding ryUserHead does not depend on whether
      // the avatar is nested inside it.
      id = R.id.ry_user_head;
      RelativeLayout ryUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ryUserHead == null) {
        break missingId;
      }

      id = R.id.tv_manage_member_item_app_user_tag;
      TextView tvManageMemberItemAppUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvManageMemberItemAppUserTag == null) {
        break missingId;
      }

      id = R.id.tv_manage_member_item_birthday_tag;
      TextView tvManageMemberItemBirthdayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvManageMemberItemBirthdayTag == null) {
        break missingId;
      }

      id = R.id.tv_manage_member_item_due_tag;
      TextView tvManageMemberItemDueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvManageMemberItemDueTag == null) {
        break missingId;
      }

      id = R.id.tv_manage_member_item_name;
      TextView tvManageMemberItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvManageMemberItemName == null) {
        break missingId;
      }

      id = R.id.tv_manage_member_item_phone;
      TextView tvManageMemberItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvManageMemberItemPhone == null) {
        break missingId;
      }

      id = R.id.tv_manage_member_item_time;
      TextView tvManageMemberItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvManageMemberItemTime == null) {
        break missingId;
      }

      id = R.id.tv_manage_member_item_time_type;
      TextView tvManageMemberItemTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvManageMemberItemTimeType == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded. The cast of rootView to LinearLayout
      // throws ClassCastException for any other root type.
      return new ItemReceptionistMemberSearchBinding((LinearLayout) rootView, flManageMemberItemTags,
          ivManageMemberItemAvatar, ivManageMemberItemFocus, ivManageMemberItemMemberGenderTag,
          ryUserHead, tvManageMemberItemAppUserTag, tvManageMemberItemBirthdayTag,
          tvManageMemberItemDueTag, tvManageMemberItemName, tvManageMemberItemPhone,
          tvManageMemberItemTime, tvManageMemberItemTimeType);
    }
    // If, say, the phone view is missing, the first nine lookups succeed, id holds
    // tv_manage_member_item_phone, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
