/*
 * Binds the item_moment_detail_comment layout into one object of final typed fields. Its
 * LinearLayout root holds an avatar image, two further images, a plain View used as a divider, and
 * three text views. inflate, with or without a parent, builds the view tree and passes its root to
 * bind. bind looks up all seven children by id in a fixed order and either returns the binding or
 * throws a NullPointerException naming the first missing id. A binding holds nothing beyond these
 * references and does not query the tree again after construction.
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

public final class ItemMomentDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivMomentDetailCommentsItemAvatar;

  @NonNull
  public final ImageView ivMomentDetailCommentsItemCoach;

  @NonNull
  public final ImageView ivMomentDetailCommentsItemPicture;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View layMomentDetailCommentsItemDivide;

  @NonNull
  public final TextView tvMomentDetailCommentsItemContent;

  @NonNull
  public final TextView tvMomentDetailCommentsItemName;

  @NonNull
  public final TextView tvMomentDetailCommentsItemTime;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * left null.
   */
  private ItemMomentDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMomentDetailCommentsItemAvatar,
      @NonNull ImageView ivMomentDetailCommentsItemCoach,
      @NonNull ImageView ivMomentDetailCommentsItemPicture,
      @NonNull View layMomentDetailCommentsItemDivide,
      @NonNull TextView tvMomentDetailCommentsItemContent,
      @NonNull TextView tvMomentDetailCommentsItemName,
      @NonNull TextView tvMomentDetailCommentsItemTime) {
    this.rootView = rootView;
    this.ivMomentDetailCommentsItemAvatar = ivMomentDetailCommentsItemAvatar;
    this.ivMomentDetailCommentsItemCoach = ivMomentDetailCommentsItemCoach;
    this.ivMomentDetailCommentsItemPicture = ivMomentDetailCommentsItemPicture;
    this.layMomentDetailCommentsItemDivide = layMomentDetailCommentsItemDivide;
    this.tvMomentDetailCommentsItemContent = tvMomentDetailCommentsItemContent;
    this.tvMomentDetailCommentsItemName = tvMomentDetailCommentsItemName;
    this.tvMomentDetailCommentsItemTime = tvMomentDetailCommentsItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate receives the parent for layout params but does not attach, so it returns the item
    // root. A true attachToParent then adds that root with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moment_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentDetailCommentBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id still in "id".
    int id;
    // Seven lookups run in declaration order. For example, if the avatar, coach and picture images
    // are found but the divider is missing, id stays at
    // R.id.lay_moment_detail_comments_item_divide and the three text views are never searched.
    missingId: {
      id = R.id.iv_moment_detail_comments_item_avatar;
      RoundedImageView ivMomentDetailCommentsItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentDetailCommentsItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_moment_detail_comments_item_coach;
      ImageView ivMomentDetailCommentsItemCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentDetailCommentsItemCoach == null) {
        break missingId;
      }

      id = R.id.iv_moment_detail_comments_item_picture;
      ImageView ivMomentDetailCommentsItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentDetailCommentsItemPicture == null) {
        break missingId;
      }

      id = R.id.lay_moment_detail_comments_item_divide;
      View layMomentDetailCommentsItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layMomentDetailCommentsItemDivide == null) {
        break missingId;
      }

      id = R.id.tv_moment_detail_comments_item_content;
      TextView tvMomentDetailCommentsItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentDetailCommentsItemContent == null) {
        break missingId;
      }

      id = R.id.tv_moment_detail_comments_item_name;
      TextView tvMomentDetailCommentsItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentDetailCommentsItemName == null) {
        break missingId;
      }

      id = R.id.tv_moment_detail_comments_item_time;
      TextView tvMomentDetailCommentsItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentDetailCommentsItemTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view exception.
      return new ItemMomentDetailCommentBinding((LinearLayout) rootView,
          ivMomentDetailCommentsItemAvatar, ivMomentDetailCommentsItemCoach,
          ivMomentDetailCommentsItemPicture, layMomentDetailCommentsItemDivide,
          tvMomentDetailCommentsItemContent, tvMomentDetailCommentsItemName,
          tvMomentDetailCommentsItemTime);
    }
    // This is reached only through a break. The failing id is resolved to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
