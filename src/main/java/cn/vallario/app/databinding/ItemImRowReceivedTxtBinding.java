/*
 * Binds the item_im_row_received_txt layout, a rounded avatar, a RelativeLayout content area and
 * two text views under a LinearLayout root. inflate creates the views and calls bind, which looks
 * up the four children in a fixed order, stops at the first one missing and throws a
 * NullPointerException with its resource name. A returned binding therefore has every field set.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemImRowReceivedTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The avatar, content-area and time ids here are the same ids ItemImRowReceivedImageBinding
   * looks up; that layout also needs an image and a progress bar, this one a content text view.
   */
  @NonNull
  public final RoundedImageView ivImRowAvatar;

  @NonNull
  public final RelativeLayout layImRowContent;

  @NonNull
  public final TextView tvImRowContent;

  @NonNull
  public final TextView tvImRowTime;

  private ItemImRowReceivedTxtBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivImRowAvatar, @NonNull RelativeLayout layImRowContent,
      @NonNull TextView tvImRowContent, @NonNull TextView tvImRowTime) {
    this.rootView = rootView;
    this.ivImRowAvatar = ivImRowAvatar;
    this.layImRowContent = layImRowContent;
    this.tvImRowContent = tvImRowContent;
    this.tvImRowTime = tvImRowTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowReceivedTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowReceivedTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the root joins parent only through the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_im_row_received_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowReceivedTxtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_im_row_avatar;
      RoundedImageView ivImRowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivImRowAvatar == null) {
        break missingId;
      }

      id = R.id.lay_im_row_content;
      RelativeLayout layImRowContent = ViewBindings.findChildViewById(rootView, id);
      if (layImRowContent == null) {
        break missingId;
      }

      id = R.id.tv_im_row_content;
      TextView tvImRowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImRowContent == null) {
        break missingId;
      }

      id = R.id.tv_im_row_time;
      TextView tvImRowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvImRowTime == null) {
        break missingId;
      }

      // Worked order: if both the content area (second lookup) and the time text (fourth) are
      // missing, the content area's id is reported. The cast needs a LinearLayout root.
      return new ItemImRowReceivedTxtBinding((LinearLayout) rootView, ivImRowAvatar, layImRowContent,
          tvImRowContent, tvImRowTime);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know,
    // which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
