/*
 * Binds the item_complaint_list layout, whose root is a RelativeLayout: inflate creates the views
 * and bind collects them by id before calling the private constructor. bind gathers the arrow and
 * logo images, the item and post containers and five text views. Unlike the root, layItem and
 * layPost are ShapeLinearLayout children found by lookup, so a missing one fails bind like any
 * text view. The result is either a binding with all nine views set or a NullPointerException
 * naming the first absent id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemComplaintListBinding implements ViewBinding {
  /**
   * Returned by getRoot; distinct from layItem, which is a child of this RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ShapeLinearLayout layItem;

  @NonNull
  public final ShapeLinearLayout layPost;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostDes;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvTime;

  private ItemComplaintListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RoundedImageView ivLogo, @NonNull ShapeLinearLayout layItem,
      @NonNull ShapeLinearLayout layPost, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvPostDes, @NonNull TextView tvPostTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.layItem = layItem;
    this.layPost = layPost;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvPostDes = tvPostDes;
    this.tvPostTime = tvPostTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the item root rather than parent.
    // attachToParent is honoured by the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintListBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The item container is a descendant of the root, so it goes through the same checked lookup
      // as the other views.
      id = R.id.lay_item;
      ShapeLinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.lay_post;
      ShapeLinearLayout layPost = ViewBindings.findChildViewById(rootView, id);
      if (layPost == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post_des;
      TextView tvPostDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDes == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type would throw
      // ClassCastException here rather than the missing-view exception.
      return new ItemComplaintListBinding((RelativeLayout) rootView, ivArrow, ivLogo, layItem,
          layPost, tvDes, tvName, tvPostDes, tvPostTime, tvTime);
    }
    // Reached only by a break: for example, if tv_post_des is the first view missing, the six
    // earlier lookups succeed and the message names tv_post_des, not later ids such as tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
