/*
 * Binds the item_im_row_received_image layout: a rounded avatar, an image view, a RelativeLayout
 * content area, a progress bar and a time text under a LinearLayout root. inflate creates the tree
 * and passes the root to bind, which looks up the five children in that order. The first missing
 * one stops the lookups and is reported through a NullPointerException, so a binding that is
 * returned holds all five views.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemImRowReceivedImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImRowAvatar;

  @NonNull
  public final ImageView ivImRowImg;

  @NonNull
  public final RelativeLayout layImRowContent;

  /**
   * Stored as ProgressBar, so a view of another class under this id makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final ProgressBar pbImRow;

  @NonNull
  public final TextView tvImRowTime;

  /**
   * Private, so every instance comes from bind with views already checked for null.
   */
  private ItemImRowReceivedImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivImRowAvatar, @NonNull ImageView ivImRowImg,
      @NonNull RelativeLayout layImRowContent, @NonNull ProgressBar pbImRow,
      @NonNull TextView tvImRowTime) {
    this.rootView = rootView;
    this.ivImRowAvatar = ivImRowAvatar;
    this.ivImRowImg = ivImRowImg;
    this.layImRowContent = layImRowContent;
    this.pbImRow = pbImRow;
    this.tvImRowTime = tvImRowTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowReceivedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowReceivedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, since attach is forced to false; adding happens
    // next only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_im_row_received_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowReceivedImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_im_row_avatar;
      RoundedImageView ivImRowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivImRowAvatar == null) {
        break missingId;
      }

      id = R.id.iv_im_row_img;
      ImageView ivImRowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImRowImg == null) {
        break missingId;
      }

      id = R.id.lay_im_row_content;
      RelativeLayout layImRowContent = ViewBindings.findChildViewById(rootView, id);
      if (layImRowContent == null) {
        break missingId;
      }

      id = R.id.pb_im_row;
      ProgressBar pbImRow = ViewBindings.findChildViewById(rootView, id);
      if (pbImRow == null) {
        break missingId;
      }

      id = R.id.tv_im_row_time;
      TextView tvImRowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvImRowTime == null) {
        break missingId;
      }

      // Worked order: with the image view (second lookup) and the progress bar (fourth) both
      // missing, only the image view's id is reported. The cast requires a LinearLayout root.
      return new ItemImRowReceivedImageBinding((LinearLayout) rootView, ivImRowAvatar, ivImRowImg,
          layImRowContent, pbImRow, tvImRowTime);
    }
    // Turns the int id into a readable name for the message, such as "cn.vallario.app:id/pb_im_row".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
