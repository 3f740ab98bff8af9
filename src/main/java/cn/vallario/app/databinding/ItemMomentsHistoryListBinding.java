/*
 * Holds direct references to the views of the item_moments_history_list layout, a LinearLayout
 * root with eight required views. inflate inflates the layout and hands its root to bind. bind
 * finds each view by id in field order and builds the binding through the private constructor. If
 * any view is absent, bind throws and names the first id it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding exposes the root through getRoot to code that works with any binding.
 */
public final class ItemMomentsHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the view found in bind for its id and never changes afterwards.
   */
  @NonNull
  public final BadgeView bvMomentsHistoryItemUnread;

  @NonNull
  public final RoundedImageView ivMomentsHistoryItemAvatar;

  @NonNull
  public final RoundedImageView ivMomentsHistoryItemPicture;

  @NonNull
  public final View layMomentsHistoryItemDivide;

  @NonNull
  public final TextView tvMomentsHistoryItemComment;

  @NonNull
  public final TextView tvMomentsHistoryItemContent;

  @NonNull
  public final TextView tvMomentsHistoryItemName;

  @NonNull
  public final TextView tvMomentsHistoryItemTime;

  /**
   * The constructor is private, so only bind can build a binding, and only after all eight views
   * are found.
   */
  private ItemMomentsHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeView bvMomentsHistoryItemUnread,
      @NonNull RoundedImageView ivMomentsHistoryItemAvatar,
      @NonNull RoundedImageView ivMomentsHistoryItemPicture, @NonNull View layMomentsHistoryItemDivide,
      @NonNull TextView tvMomentsHistoryItemComment, @NonNull TextView tvMomentsHistoryItemContent,
      @NonNull TextView tvMomentsHistoryItemName, @NonNull TextView tvMomentsHistoryItemTime) {
    this.rootView = rootView;
    this.bvMomentsHistoryItemUnread = bvMomentsHistoryItemUnread;
    this.ivMomentsHistoryItemAvatar = ivMomentsHistoryItemAvatar;
    this.ivMomentsHistoryItemPicture = ivMomentsHistoryItemPicture;
    this.layMomentsHistoryItemDivide = layMomentsHistoryItemDivide;
    this.tvMomentsHistoryItemComment = tvMomentsHistoryItemComment;
    this.tvMomentsHistoryItemContent = tvMomentsHistoryItemContent;
    this.tvMomentsHistoryItemName = tvMomentsHistoryItemName;
    this.tvMomentsHistoryItemTime = tvMomentsHistoryItemTime;
  }

  /**
   * The narrowed return type gives callers the LinearLayout root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params, and the caller must attach it.
   */
  @NonNull
  public static ItemMomentsHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is the view
    // bind must search.
    View root = inflater.inflate(R.layout.item_moments_history_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight views under rootView in field order. A view of the wrong class makes the
   * assignment throw ClassCastException.
   */
  @NonNull
  public static ItemMomentsHistoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the return inside this block leaves bind normally. Every break skips to the throw
    // below, with id still holding the failed lookup.
    missingId: {
      id = R.id.bv_moments_history_item_unread;
      BadgeView bvMomentsHistoryItemUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvMomentsHistoryItemUnread == null) {
        break missingId;
      }

      id = R.id.iv_moments_history_item_avatar;
      RoundedImageView ivMomentsHistoryItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsHistoryItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_moments_history_item_picture;
      RoundedImageView ivMomentsHistoryItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsHistoryItemPicture == null) {
        break missingId;
      }

      id = R.id.lay_moments_history_item_divide;
      View layMomentsHistoryItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsHistoryItemDivide == null) {
        break missingId;
      }

      id = R.id.tv_moments_history_item_comment;
      TextView tvMomentsHistoryItemComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsHistoryItemComment == null) {
        break missingId;
      }

      id = R.id.tv_moments_history_item_content;
      TextView tvMomentsHistoryItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsHistoryItemContent == null) {
        break missingId;
      }

      id = R.id.tv_moments_history_item_name;
      TextView tvMomentsHistoryItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsHistoryItemName == null) {
        break missingId;
      }

      id = R.id.tv_moments_history_item_time;
      TextView tvMomentsHistoryItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsHistoryItemTime == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout for this cast to succeed.
      return new ItemMomentsHistoryListBinding((LinearLayout) rootView, bvMomentsHistoryItemUnread,
          ivMomentsHistoryItemAvatar, ivMomentsHistoryItemPicture, layMomentsHistoryItemDivide,
          tvMomentsHistoryItemComment, tvMomentsHistoryItemContent, tvMomentsHistoryItemName,
          tvMomentsHistoryItemTime);
    }
    // For example, if only tv_moments_history_item_time is absent, the seven earlier lookups
    // succeed and id names that last view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
