/*
 * Holds typed references to the views of the activity_moments_post_message layout under a
 * LinearLayout root. These are a text input, a MeasuredGridView for images, and three share rows
 * of the same shape, each made of a container, an icon and a label. Callers either inflate the
 * layout, which always finishes in bind, or hand an inflated root to bind themselves. bind
 * resolves the twelve children one by one in field order and stops with a NullPointerException at
 * the first absent id, so a binding never exists with a null field.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.MeasuredGridView;

public final class ActivityMomentsPostMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPostContent;

  @NonNull
  public final MeasuredGridView gvPostImages;

  @NonNull
  public final ImageView ivPostShareDiary;

  @NonNull
  public final ImageView ivPostShareWechatMoments;

  @NonNull
  public final ImageView ivPostShareWeibo;

  /**
   * Unlike the per-share containers, this layout is the only one not tied to an icon and label
   * trio.
   */
  @NonNull
  public final LinearLayout layPostContainer;

  @NonNull
  public final LinearLayout layPostShareDiary;

  @NonNull
  public final LinearLayout layPostShareWechatMoments;

  @NonNull
  public final LinearLayout layPostShareWeibo;

  @NonNull
  public final TextView tvPostShareDiary;

  @NonNull
  public final TextView tvPostShareWechatMoments;

  @NonNull
  public final TextView tvPostShareWeibo;

  /**
   * Only bind calls this constructor, and only after all twelve lookups succeed. Several
   * neighbouring parameters share a type, three ImageViews, four LinearLayouts and three
   * TextViews, so arguments swapped within a group would still compile but wire the wrong views.
   */
  private ActivityMomentsPostMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPostContent, @NonNull MeasuredGridView gvPostImages,
      @NonNull ImageView ivPostShareDiary, @NonNull ImageView ivPostShareWechatMoments,
      @NonNull ImageView ivPostShareWeibo, @NonNull LinearLayout layPostContainer,
      @NonNull LinearLayout layPostShareDiary, @NonNull LinearLayout layPostShareWechatMoments,
      @NonNull LinearLayout layPostShareWeibo, @NonNull TextView tvPostShareDiary,
      @NonNull TextView tvPostShareWechatMoments, @NonNull TextView tvPostShareWeibo) {
    this.rootView = rootView;
    this.etPostContent = etPostContent;
    this.gvPostImages = gvPostImages;
    this.ivPostShareDiary = ivPostShareDiary;
    this.ivPostShareWechatMoments = ivPostShareWechatMoments;
    this.ivPostShareWeibo = ivPostShareWeibo;
    this.layPostContainer = layPostContainer;
    this.layPostShareDiary = layPostShareDiary;
    this.layPostShareWechatMoments = layPostShareWechatMoments;
    this.layPostShareWeibo = layPostShareWeibo;
    this.tvPostShareDiary = tvPostShareDiary;
    this.tvPostShareWechatMoments = tvPostShareWechatMoments;
    this.tvPostShareWeibo = tvPostShareWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsPostMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsPostMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params; attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_moments_post_message, parent, false);
    if (attachToParent) {
      // Here parent must be non-null; the @Nullable annotation only holds when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsPostMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order. If both et_post_content and iv_post_share_weibo are missing,
      // the exception names et_post_content, because the first miss leaves the block before later
      // ids are tried.
      id = R.id.et_post_content;
      EditText etPostContent = ViewBindings.findChildViewById(rootView, id);
      if (etPostContent == null) {
        break missingId;
      }

      id = R.id.gv_post_images;
      MeasuredGridView gvPostImages = ViewBindings.findChildViewById(rootView, id);
      if (gvPostImages == null) {
        break missingId;
      }

      id = R.id.iv_post_share_diary;
      ImageView ivPostShareDiary = ViewBindings.findChildViewById(rootView, id);
      if (ivPostShareDiary == null) {
        break missingId;
      }

      id = R.id.iv_post_share_wechat_moments;
      ImageView ivPostShareWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (ivPostShareWechatMoments == null) {
        break missingId;
      }

      id = R.id.iv_post_share_weibo;
      ImageView ivPostShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivPostShareWeibo == null) {
        break missingId;
      }

      id = R.id.lay_post_container;
      LinearLayout layPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (layPostContainer == null) {
        break missingId;
      }

      id = R.id.lay_post_share_diary;
      LinearLayout layPostShareDiary = ViewBindings.findChildViewById(rootView, id);
      if (layPostShareDiary == null) {
        break missingId;
      }

      id = R.id.lay_post_share_wechat_moments;
      LinearLayout layPostShareWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (layPostShareWechatMoments == null) {
        break missingId;
      }

      id = R.id.lay_post_share_weibo;
      LinearLayout layPostShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (layPostShareWeibo == null) {
        break missingId;
      }

      id = R.id.tv_post_share_diary;
      TextView tvPostShareDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvPostShareDiary == null) {
        break missingId;
      }

      id = R.id.tv_post_share_wechat_moments;
      TextView tvPostShareWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvPostShareWechatMoments == null) {
        break missingId;
      }

      id = R.id.tv_post_share_weibo;
      TextView tvPostShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tvPostShareWeibo == null) {
        break missingId;
      }

      // The argument order here must mirror the constructor's parameter order exactly; the cast
      // requires the layout root to be a LinearLayout, or bind throws ClassCastException.
      return new ActivityMomentsPostMessageBinding((LinearLayout) rootView, etPostContent,
          gvPostImages, ivPostShareDiary, ivPostShareWechatMoments, ivPostShareWeibo,
          layPostContainer, layPostShareDiary, layPostShareWechatMoments, layPostShareWeibo,
          tvPostShareDiary, tvPostShareWechatMoments, tvPostShareWeibo);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
