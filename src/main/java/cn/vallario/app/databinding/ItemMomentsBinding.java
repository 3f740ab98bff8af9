/*
 * Holds direct references to the views of the item_moments layout so that callers can reach them
 * without repeating id lookups. Instances come only from bind. inflate reaches bind after it
 * inflates the layout. bind looks up each required view under the root in a fixed order and hands
 * them all to the private constructor. The root must be a LinearLayout, and all twenty-four
 * looked-up views must be present, or bind throws before any binding exists. After construction
 * the binding only hands out the views it was given and never looks them up again.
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
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.moments.view.CollapsableTextView;

import com.lihang.ShadowLayout;

/**
 * Implementing ViewBinding lets code that accepts any binding take this one and reach its root
 * through getRoot.
 */
public final class ItemMomentsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object that bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found for the matching layout id. Every field is
   * final and set once in the constructor, so it never changes or becomes null for the life of the
   * binding.
   */
  @NonNull
  public final RoundedImageView ivMomentsItemAvatar;

  @NonNull
  public final ImageView ivMomentsItemChat;

  @NonNull
  public final ImageView ivMomentsItemCoach;

  @NonNull
  public final ImageView ivMomentsItemDelete;

  @NonNull
  public final ImageView ivMomentsItemLike;

  @NonNull
  public final ImageView ivMomentsItemUrl;

  @NonNull
  public final ShadowLayout layMomentsItemChatLiking;

  @NonNull
  public final LinearLayout layMomentsItemCommentCount;

  @NonNull
  public final LinearLayout layMomentsItemComments;

  @NonNull
  public final LinearLayout layMomentsItemCommentsItems;

  @NonNull
  public final View layMomentsItemDivide;

  @NonNull
  public final View layMomentsItemImageDivide;

  @NonNull
  public final FlowLayout layMomentsItemImages;

  @NonNull
  public final LinearLayout layMomentsItemLikeCount;

  @NonNull
  public final LinearLayout layMomentsItemUrl;

  @NonNull
  public final View layMomentsItemUrlDivide;

  @NonNull
  public final TextView tvMomentsItemCommentCount;

  /**
   * The declared type is a CollapsableTextView rather than a plain TextView, so the view with this
   * id in the layout must be that class for bind to succeed.
   */
  @NonNull
  public final CollapsableTextView tvMomentsItemContent;

  @NonNull
  public final TextView tvMomentsItemLike;

  @NonNull
  public final TextView tvMomentsItemLocation;

  @NonNull
  public final TextView tvMomentsItemName;

  @NonNull
  public final TextView tvMomentsItemTextExpandBtn;

  @NonNull
  public final TextView tvMomentsItemTime;

  @NonNull
  public final TextView tvMomentsItemUrl;

  /**
   * The constructor is private, so a binding can only be built by bind after every view is found.
   * It stores the arguments in field order without checking them, and relies on bind having
   * rejected nulls.
   */
  private ItemMomentsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMomentsItemAvatar, @NonNull ImageView ivMomentsItemChat,
      @NonNull ImageView ivMomentsItemCoach, @NonNull ImageView ivMomentsItemDelete,
      @NonNull ImageView ivMomentsItemLike, @NonNull ImageView ivMomentsItemUrl,
      @NonNull ShadowLayout layMomentsItemChatLiking,
      @NonNull LinearLayout layMomentsItemCommentCount, @NonNull LinearLayout layMomentsItemComments,
      @NonNull LinearLayout layMomentsItemCommentsItems, @NonNull View layMomentsItemDivide,
      @NonNull View layMomentsItemImageDivide, @NonNull FlowLayout layMomentsItemImages,
      @NonNull LinearLayout layMomentsItemLikeCount, @NonNull LinearLayout layMomentsItemUrl,
      @NonNull View layMomentsItemUrlDivide, @NonNull TextView tvMomentsItemCommentCount,
      @NonNull CollapsableTextView tvMomentsItemContent, @NonNull TextView tvMomentsItemLike,
      @NonNull TextView tvMomentsItemLocation, @NonNull TextView tvMomentsItemName,
      @NonNull TextView tvMomentsItemTextExpandBtn, @NonNull TextView tvMomentsItemTime,
      @NonNull TextView tvMomentsItemUrl) {
    this.rootView = rootView;
    this.ivMomentsItemAvatar = ivMomentsItemAvatar;
    this.ivMomentsItemChat = ivMomentsItemChat;
    this.ivMomentsItemCoach = ivMomentsItemCoach;
    this.ivMomentsItemDelete = ivMomentsItemDelete;
    this.ivMomentsItemLike = ivMomentsItemLike;
    this.ivMomentsItemUrl = ivMomentsItemUrl;
    this.layMomentsItemChatLiking = layMomentsItemChatLiking;
    this.layMomentsItemCommentCount = layMomentsItemCommentCount;
    this.layMomentsItemComments = layMomentsItemComments;
    this.layMomentsItemCommentsItems = layMomentsItemCommentsItems;
    this.layMomentsItemDivide = layMomentsItemDivide;
    this.layMomentsItemImageDivide = layMomentsItemImageDivide;
    this.layMomentsItemImages = layMomentsItemImages;
    this.layMomentsItemLikeCount = layMomentsItemLikeCount;
    this.layMomentsItemUrl = layMomentsItemUrl;
    this.layMomentsItemUrlDivide = layMomentsItemUrlDivide;
    this.tvMomentsItemCommentCount = tvMomentsItemCommentCount;
    this.tvMomentsItemContent = tvMomentsItemContent;
    this.tvMomentsItemLike = tvMomentsItemLike;
    this.tvMomentsItemLocation = tvMomentsItemLocation;
    this.tvMomentsItemName = tvMomentsItemName;
    this.tvMomentsItemTextExpandBtn = tvMomentsItemTextExpandBtn;
    this.tvMomentsItemTime = tvMomentsItemTime;
    this.tvMomentsItemUrl = tvMomentsItemUrl;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the layout's root type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent, and the caller must
   * attach it wherever it is used.
   */
  @NonNull
  public static ItemMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root from that parent, even
   * when attachToParent is false. Attaching is left to the caller, which suits list items that the
   * list adds itself.
   */
  @NonNull
  public static ItemMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root itself. Passing true would make it
    // return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_moments, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw if the inflated layout lacks any required id, so a layout edit that drops or
    // renames an id fails here, at inflation time.
    return bind(root);
  }

  /**
   * Works on any already-inflated item_moments view, for example one that a list recycles. The
   * result depends only on the views under rootView, and each call makes a new binding.
   */
  @NonNull
  public static ItemMomentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every successful path ends with the return inside the block. Each break skips the rest of
    // the lookups and falls through to the throw, with id naming the view that was not found.
    missingId: {
      id = R.id.iv_moments_item_avatar;
      // findChildViewById is generic, so assigning its result here adds a cast. If a view with
      // this id has another class, bind fails with ClassCastException instead of the missing-view
      // exception.
      RoundedImageView ivMomentsItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_moments_item_chat;
      ImageView ivMomentsItemChat = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsItemChat == null) {
        break missingId;
      }

      id = R.id.iv_moments_item_coach;
      ImageView ivMomentsItemCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsItemCoach == null) {
        break missingId;
      }

      id = R.id.iv_moments_item_delete;
      ImageView ivMomentsItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_moments_item_like;
      ImageView ivMomentsItemLike = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsItemLike == null) {
        break missingId;
      }

      id = R.id.iv_moments_item_url;
      ImageView ivMomentsItemUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsItemUrl == null) {
        break missingId;
      }

      id = R.id.lay_moments_item_chat_liking;
      ShadowLayout layMomentsItemChatLiking = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsItemChatLiking == null) {
        break missingId;
      }

      id = R.id.lay_moments_item_comment_count;
      LinearLayout layMomentsItemCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsItemCommentCount == null) {
        break missingId;
      }

      id = R.id.lay_moments_item_comments;
      LinearLayout layMomentsItemComments = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsItemComments == null) {
        break missingId;
      }

      id = R.id.lay_moments_item_comments_items;
      LinearLayout layMomentsItemCommentsItems = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsItemCommentsItems == null) {
        break missingId;
      }

      id = R.id.lay_moments_item_divide;
      View layMomentsItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsItemDivide == null) {
        break missingId;
      }

      id = R.id.lay_moments_item_image_divide;
      View layMomentsItemImageDivide = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsItemImageDivide == null) {
        break missingId;
      }

      id = R.id.lay_moments_item_images;
      FlowLayout layMomentsItemImages = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsItemImages == null) {
        break missingId;
      }

      id = R.id.lay_moments_item_like_count;
      LinearLayout layMomentsItemLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsItemLikeCount == null) {
        break missingId;
      }

      id = R.id.lay_moments_item_url;
      LinearLayout layMomentsItemUrl = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsItemUrl == null) {
        break missingId;
      }

      id = R.id.lay_moments_item_url_divide;
      View layMomentsItemUrlDivide = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsItemUrlDivide == null) {
        break missingId;
      }

      id = R.id.tv_moments_item_comment_count;
      TextView tvMomentsItemCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsItemCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_moments_item_content;
      // For example, if the layout has no view with id tv_moments_item_content, the eighteen
      // lookups before it succeed, id is left as R.id.tv_moments_item_content, and the break skips
      // the six lookups after it.
      CollapsableTextView tvMomentsItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsItemContent == null) {
        break missingId;
      }

      id = R.id.tv_moments_item_like;
      TextView tvMomentsItemLike = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsItemLike == null) {
        break missingId;
      }

      id = R.id.tv_moments_item_location;
      TextView tvMomentsItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsItemLocation == null) {
        break missingId;
      }

      id = R.id.tv_moments_item_name;
      TextView tvMomentsItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsItemName == null) {
        break missingId;
      }

      id = R.id.tv_moments_item_text_expand_btn;
      TextView tvMomentsItemTextExpandBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsItemTextExpandBtn == null) {
        break missingId;
      }

      id = R.id.tv_moments_item_time;
      TextView tvMomentsItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsItemTime == null) {
        break missingId;
      }

      id = R.id.tv_moments_item_url;
      TextView tvMomentsItemUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsItemUrl == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout. If it is any other class, this throws
      // ClassCastException even after all twenty-four lookups succeed.
      return new ItemMomentsBinding((LinearLayout) rootView, ivMomentsItemAvatar, ivMomentsItemChat,
          ivMomentsItemCoach, ivMomentsItemDelete, ivMomentsItemLike, ivMomentsItemUrl,
          layMomentsItemChatLiking, layMomentsItemCommentCount, layMomentsItemComments,
          layMomentsItemCommentsItems, layMomentsItemDivide, layMomentsItemImageDivide,
          layMomentsItemImages, layMomentsItemLikeCount, layMomentsItemUrl, layMomentsItemUrlDivide,
          tvMomentsItemCommentCount, tvMomentsItemContent, tvMomentsItemLike, tvMomentsItemLocation,
          tvMomentsItemName, tvMomentsItemTextExpandBtn, tvMomentsItemTime, tvMomentsItemUrl);
    }
    // id still holds the failed lookup. getResourceName gives the full form, for example
    // "cn.vallario.app:id/iv_moments_item_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, so a missing view shows up as a
    // NullPointerException that names the exact id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
