/*
 * Binds the item_im_history layout, a row with an unread badge, a rounded avatar, two flag images,
 * three divider views and three text views. inflate builds the tree and passes its root to bind,
 * which resolves the ten children one by one in a fixed order and keeps them in final fields next
 * to the LinearLayout root. The first lookup that returns null stops bind and turns into a
 * NullPointerException with that id's resource name, so a binding, once returned, never has a null
 * field.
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
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemImHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeView bvImHistoryItemUnread;

  @NonNull
  public final RoundedImageView ivImHistoryItemAvatar;

  @NonNull
  public final ImageView ivImHistoryItemCoachFlag;

  @NonNull
  public final ImageView ivImHistoryItemFailResend;

  @NonNull
  public final View layImHistoryItemDivide;

  /**
   * Typed as LinearLayout, so the view under this id must be one; a view of another class makes
   * bind throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout layImHistoryItemFirstConversationDivide;

  @NonNull
  public final View layImHistoryItemLastDivide;

  @NonNull
  public final TextView tvImHistoryItemContent;

  @NonNull
  public final TextView tvImHistoryItemName;

  @NonNull
  public final TextView tvImHistoryItemTime;

  /**
   * Private, so only bind can build a binding, and only from views it has already found.
   */
  private ItemImHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeView bvImHistoryItemUnread,
      @NonNull RoundedImageView ivImHistoryItemAvatar, @NonNull ImageView ivImHistoryItemCoachFlag,
      @NonNull ImageView ivImHistoryItemFailResend, @NonNull View layImHistoryItemDivide,
      @NonNull LinearLayout layImHistoryItemFirstConversationDivide,
      @NonNull View layImHistoryItemLastDivide, @NonNull TextView tvImHistoryItemContent,
      @NonNull TextView tvImHistoryItemName, @NonNull TextView tvImHistoryItemTime) {
    this.rootView = rootView;
    this.bvImHistoryItemUnread = bvImHistoryItemUnread;
    this.ivImHistoryItemAvatar = ivImHistoryItemAvatar;
    this.ivImHistoryItemCoachFlag = ivImHistoryItemCoachFlag;
    this.ivImHistoryItemFailResend = ivImHistoryItemFailResend;
    this.layImHistoryItemDivide = layImHistoryItemDivide;
    this.layImHistoryItemFirstConversationDivide = layImHistoryItemFirstConversationDivide;
    this.layImHistoryItemLastDivide = layImHistoryItemLastDivide;
    this.tvImHistoryItemContent = tvImHistoryItemContent;
    this.tvImHistoryItemName = tvImHistoryItemName;
    this.tvImHistoryItemTime = tvImHistoryItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent for layout params nor attachment; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, since attach is forced to false; adding happens next
    // and only on request, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_im_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ten lookups run in this order, and the first null skips the rest, so one call reports a
      // single missing id even when several are absent.
      id = R.id.bv_im_history_item_unread;
      BadgeView bvImHistoryItemUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvImHistoryItemUnread == null) {
        break missingId;
      }

      id = R.id.iv_im_history_item_avatar;
      RoundedImageView ivImHistoryItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivImHistoryItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_im_history_item_coach_flag;
      ImageView ivImHistoryItemCoachFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivImHistoryItemCoachFlag == null) {
        break missingId;
      }

      id = R.id.iv_im_history_item_fail_resend;
      ImageView ivImHistoryItemFailResend = ViewBindings.findChildViewById(rootView, id);
      if (ivImHistoryItemFailResend == null) {
        break missingId;
      }

      id = R.id.lay_im_history_item_divide;
      View layImHistoryItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layImHistoryItemDivide == null) {
        break missingId;
      }

      id = R.id.lay_im_history_item_first_conversation_divide;
      // The generic lookup is assigned to LinearLayout here, which is where a wrongly typed view
      // under this id fails.
      LinearLayout layImHistoryItemFirstConversationDivide = ViewBindings.findChildViewById(rootView, id);
      if (layImHistoryItemFirstConversationDivide == null) {
        break missingId;
      }

      id = R.id.lay_im_history_item_last_divide;
      View layImHistoryItemLastDivide = ViewBindings.findChildViewById(rootView, id);
      if (layImHistoryItemLastDivide == null) {
        break missingId;
      }

      id = R.id.tv_im_history_item_content;
      TextView tvImHistoryItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImHistoryItemContent == null) {
        break missingId;
      }

      id = R.id.tv_im_history_item_name;
      TextView tvImHistoryItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvImHistoryItemName == null) {
        break missingId;
      }

      id = R.id.tv_im_history_item_time;
      TextView tvImHistoryItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvImHistoryItemTime == null) {
        break missingId;
      }

      // Worked order: if both the avatar (second lookup) and the time text (tenth) are missing,
      // the avatar's id is the one reported. The cast requires a LinearLayout root.
      return new ItemImHistoryBinding((LinearLayout) rootView, bvImHistoryItemUnread,
          ivImHistoryItemAvatar, ivImHistoryItemCoachFlag, ivImHistoryItemFailResend,
          layImHistoryItemDivide, layImHistoryItemFirstConversationDivide, layImHistoryItemLastDivide,
          tvImHistoryItemContent, tvImHistoryItemName, tvImHistoryItemTime);
    }
    // getResourceName gives the full name for the message, such as
    // "cn.vallario.app:id/tv_im_history_item_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
