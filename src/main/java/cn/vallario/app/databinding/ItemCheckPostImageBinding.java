/*
 * Inflates one layout whose root is a RelativeLayout and holds two image views inside it, a
 * RoundedImageView and a plain ImageView. bind resolves both ids, either after an inflate overload
 * or on a tree inflated elsewhere, and throws naming the first id it cannot find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemCheckPostImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivCheckPostImage;

  @NonNull
  public final ImageView ivCheckPostImageDelete;

  private ItemCheckPostImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivCheckPostImage, @NonNull ImageView ivCheckPostImageDelete) {
    this.rootView = rootView;
    this.ivCheckPostImage = ivCheckPostImage;
    this.ivCheckPostImageDelete = ivCheckPostImageDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is built without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root. Attaching, when asked, happens
    // below through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_check_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckPostImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // The main image is checked before the delete image; only the first absent id is reported.
    missingId: {
      id = R.id.iv_check_post_image;
      RoundedImageView ivCheckPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPostImage == null) {
        break missingId;
      }

      id = R.id.iv_check_post_image_delete;
      ImageView ivCheckPostImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPostImageDelete == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new ItemCheckPostImageBinding((RelativeLayout) rootView, ivCheckPostImage,
          ivCheckPostImageDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
