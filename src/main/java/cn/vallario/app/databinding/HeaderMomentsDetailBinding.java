/*
 * Wraps the header_moments_detail layout so callers reach its twenty named child views through
 * typed final fields instead of repeated findViewById calls. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up every required child in a fixed order and stops at
 * the first one that is absent, throwing with that view's resource name. Otherwise it passes all
 * twenty views plus the root into the private constructor. Once built, the object only holds
 * references; it keeps no other state and changes nothing in the views.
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

/**
 * Final, and built only through inflate or bind because the constructor is private, so every
 * instance has all of its fields filled in.
 */
public final class HeaderMomentsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout before it is
   * stored here, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivMomentsDetailHeaderAvatar;

  @NonNull
  public final ImageView ivMomentsDetailHeaderChat;

  @NonNull
  public final ImageView ivMomentsDetailHeaderCoachFlag;

  @NonNull
  public final ImageView ivMomentsDetailHeaderDelete;

  @NonNull
  public final ImageView ivMomentsDetailHeaderLike;

  @NonNull
  public final ImageView ivMomentsDetailHeaderUrl;

  @NonNull
  public final LinearLayout layMomentsDetailHeaderCommentCount;

  /**
   * Declared as a plain View, so only View methods are available on it and bind accepts any view
   * class carrying this id.
   */
  @NonNull
  public final View layMomentsDetailHeaderImageDivide;

  /**
   * Typed as the app's FlowLayout; if the layout puts a different class under this id, the
   * assignment in bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final FlowLayout layMomentsDetailHeaderImages;

  @NonNull
  public final LinearLayout layMomentsDetailHeaderLikeCount;

  @NonNull
  public final LinearLayout layMomentsDetailHeaderUrl;

  @NonNull
  public final View layMomentsDetailHeaderUrlDivide;

  @NonNull
  public final TextView tvMomentsDetailHeaderCommentCount;

  /**
   * Typed as the app's CollapsableTextView, so its own methods can be called directly without a
   * cast.
   */
  @NonNull
  public final CollapsableTextView tvMomentsDetailHeaderContent;

  @NonNull
  public final TextView tvMomentsDetailHeaderLike;

  @NonNull
  public final TextView tvMomentsDetailHeaderLocation;

  @NonNull
  public final TextView tvMomentsDetailHeaderName;

  @NonNull
  public final TextView tvMomentsDetailHeaderTextExpandBtn;

  @NonNull
  public final TextView tvMomentsDetailHeaderTime;

  @NonNull
  public final TextView tvMomentsDetailHeaderUrl;

  /**
   * Only bind calls this, after it has confirmed that every argument is non-null; the constructor
   * just stores references and does no checks of its own.
   */
  private HeaderMomentsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMomentsDetailHeaderAvatar,
      @NonNull ImageView ivMomentsDetailHeaderChat, @NonNull ImageView ivMomentsDetailHeaderCoachFlag,
      @NonNull ImageView ivMomentsDetailHeaderDelete, @NonNull ImageView ivMomentsDetailHeaderLike,
      @NonNull ImageView ivMomentsDetailHeaderUrl,
      @NonNull LinearLayout layMomentsDetailHeaderCommentCount,
      @NonNull View layMomentsDetailHeaderImageDivide,
      @NonNull FlowLayout layMomentsDetailHeaderImages,
      @NonNull LinearLayout layMomentsDetailHeaderLikeCount,
      @NonNull LinearLayout layMomentsDetailHeaderUrl, @NonNull View layMomentsDetailHeaderUrlDivide,
      @NonNull TextView tvMomentsDetailHeaderCommentCount,
      @NonNull CollapsableTextView tvMomentsDetailHeaderContent,
      @NonNull TextView tvMomentsDetailHeaderLike,
      @NonNull TextView tvMomentsDetailHeaderLocation, @NonNull TextView tvMomentsDetailHeaderName,
      @NonNull TextView tvMomentsDetailHeaderTextExpandBtn,
      @NonNull TextView tvMomentsDetailHeaderTime, @NonNull TextView tvMomentsDetailHeaderUrl) {
    this.rootView = rootView;
    this.ivMomentsDetailHeaderAvatar = ivMomentsDetailHeaderAvatar;
    this.ivMomentsDetailHeaderChat = ivMomentsDetailHeaderChat;
    this.ivMomentsDetailHeaderCoachFlag = ivMomentsDetailHeaderCoachFlag;
    this.ivMomentsDetailHeaderDelete = ivMomentsDetailHeaderDelete;
    this.ivMomentsDetailHeaderLike = ivMomentsDetailHeaderLike;
    this.ivMomentsDetailHeaderUrl = ivMomentsDetailHeaderUrl;
    this.layMomentsDetailHeaderCommentCount = layMomentsDetailHeaderCommentCount;
    this.layMomentsDetailHeaderImageDivide = layMomentsDetailHeaderImageDivide;
    this.layMomentsDetailHeaderImages = layMomentsDetailHeaderImages;
    this.layMomentsDetailHeaderLikeCount = layMomentsDetailHeaderLikeCount;
    this.layMomentsDetailHeaderUrl = layMomentsDetailHeaderUrl;
    this.layMomentsDetailHeaderUrlDivide = layMomentsDetailHeaderUrlDivide;
    this.tvMomentsDetailHeaderCommentCount = tvMomentsDetailHeaderCommentCount;
    this.tvMomentsDetailHeaderContent = tvMomentsDetailHeaderContent;
    this.tvMomentsDetailHeaderLike = tvMomentsDetailHeaderLike;
    this.tvMomentsDetailHeaderLocation = tvMomentsDetailHeaderLocation;
    this.tvMomentsDetailHeaderName = tvMomentsDetailHeaderName;
    this.tvMomentsDetailHeaderTextExpandBtn = tvMomentsDetailHeaderTextExpandBtn;
    this.tvMomentsDetailHeaderTime = tvMomentsDetailHeaderTime;
    this.tvMomentsDetailHeaderUrl = tvMomentsDetailHeaderUrl;
  }

  /**
   * Returns the LinearLayout that bind received, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so layout attributes on the root are
   * not turned into parent layout params.
   */
  @NonNull
  public static HeaderMomentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMomentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is requested, so parent is only used
    // to build layout params. The view is then added separately below, which keeps root pointing
    // at the layout's own top view rather than at parent.
    View root = inflater.inflate(R.layout.header_moments_detail, parent, false);
    // When attachToParent is true, parent must be non-null. The view is attached before bind runs,
    // so if a child is missing it is still left inside parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one inflated elsewhere; it neither
   * inflates nor attaches anything.
   */
  @NonNull
  public static HeaderMomentsDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this labeled block to the throw below; the return inside is
    // reached only when all twenty lookups succeed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // is reported. For example, if avatar and chat are found but the coach flag is absent, the
      // block exits right after that check with id still holding
      // iv_moments_detail_header_coach_flag, and the delete through url lookups never run.
      id = R.id.iv_moments_detail_header_avatar;
      RoundedImageView ivMomentsDetailHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsDetailHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.iv_moments_detail_header_chat;
      ImageView ivMomentsDetailHeaderChat = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsDetailHeaderChat == null) {
        break missingId;
      }

      id = R.id.iv_moments_detail_header_coach_flag;
      ImageView ivMomentsDetailHeaderCoachFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsDetailHeaderCoachFlag == null) {
        break missingId;
      }

      id = R.id.iv_moments_detail_header_delete;
      ImageView ivMomentsDetailHeaderDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsDetailHeaderDelete == null) {
        break missingId;
      }

      id = R.id.iv_moments_detail_header_like;
      ImageView ivMomentsDetailHeaderLike = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsDetailHeaderLike == null) {
        break missingId;
      }

      id = R.id.iv_moments_detail_header_url;
      ImageView ivMomentsDetailHeaderUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsDetailHeaderUrl == null) {
        break missingId;
      }

      id = R.id.lay_moments_detail_header_comment_count;
      LinearLayout layMomentsDetailHeaderCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsDetailHeaderCommentCount == null) {
        break missingId;
      }

      id = R.id.lay_moments_detail_header_image_divide;
      View layMomentsDetailHeaderImageDivide = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsDetailHeaderImageDivide == null) {
        break missingId;
      }

      id = R.id.lay_moments_detail_header_images;
      FlowLayout layMomentsDetailHeaderImages = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsDetailHeaderImages == null) {
        break missingId;
      }

      id = R.id.lay_moments_detail_header_like_count;
      LinearLayout layMomentsDetailHeaderLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsDetailHeaderLikeCount == null) {
        break missingId;
      }

      id = R.id.lay_moments_detail_header_url;
      LinearLayout layMomentsDetailHeaderUrl = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsDetailHeaderUrl == null) {
        break missingId;
      }

      id = R.id.lay_moments_detail_header_url_divide;
      View layMomentsDetailHeaderUrlDivide = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsDetailHeaderUrlDivide == null) {
        break missingId;
      }

      id = R.id.tv_moments_detail_header_comment_count;
      TextView tvMomentsDetailHeaderCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsDetailHeaderCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_moments_detail_header_content;
      CollapsableTextView tvMomentsDetailHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsDetailHeaderContent == null) {
        break missingId;
      }

      id = R.id.tv_moments_detail_header_like;
      TextView tvMomentsDetailHeaderLike = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsDetailHeaderLike == null) {
        break missingId;
      }

      id = R.id.tv_moments_detail_header_location;
      TextView tvMomentsDetailHeaderLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsDetailHeaderLocation == null) {
        break missingId;
      }

      id = R.id.tv_moments_detail_header_name;
      TextView tvMomentsDetailHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsDetailHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_moments_detail_header_text_expand_btn;
      TextView tvMomentsDetailHeaderTextExpandBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsDetailHeaderTextExpandBtn == null) {
        break missingId;
      }

      id = R.id.tv_moments_detail_header_time;
      TextView tvMomentsDetailHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsDetailHeaderTime == null) {
        break missingId;
      }

      id = R.id.tv_moments_detail_header_url;
      TextView tvMomentsDetailHeaderUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsDetailHeaderUrl == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a missing view is reported ahead of a
      // root that is not a LinearLayout, which would throw ClassCastException here.
      return new HeaderMomentsDetailBinding((LinearLayout) rootView, ivMomentsDetailHeaderAvatar,
          ivMomentsDetailHeaderChat, ivMomentsDetailHeaderCoachFlag, ivMomentsDetailHeaderDelete,
          ivMomentsDetailHeaderLike, ivMomentsDetailHeaderUrl, layMomentsDetailHeaderCommentCount,
          layMomentsDetailHeaderImageDivide, layMomentsDetailHeaderImages, layMomentsDetailHeaderLikeCount,
          layMomentsDetailHeaderUrl, layMomentsDetailHeaderUrlDivide, tvMomentsDetailHeaderCommentCount,
          tvMomentsDetailHeaderContent, tvMomentsDetailHeaderLike, tvMomentsDetailHeaderLocation,
          tvMomentsDetailHeaderName, tvMomentsDetailHeaderTextExpandBtn, tvMomentsDetailHeaderTime,
          tvMomentsDetailHeaderUrl);
    }
    // Turns the numeric id into its full resource name, made of package, type and entry, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
