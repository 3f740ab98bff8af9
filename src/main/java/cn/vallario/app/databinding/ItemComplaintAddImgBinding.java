/*
 * Inflates item_complaint_add_img, or wraps a view tree already inflated from it. It holds the
 * RelativeLayout root, which doubles as layItem, plus two ImageViews found beneath it. bind looks
 * up the two images, casts the root twice, and throws a NullPointerException naming the first
 * image id that is absent.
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

public final class ItemComplaintAddImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout layItem;

  private ItemComplaintAddImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout layItem) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.layItem = layItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_complaint_add_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintAddImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      // Searched first, so when iv and iv_delete are both absent the error names iv.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // layItem is the root, which findChildViewById never returns, so the root is cast directly,
      // and layItem and getRoot yield the same object. The cast follows both lookups, so a missing
      // image is reported before a root of the wrong class.
      RelativeLayout layItem = (RelativeLayout) rootView;

      return new ItemComplaintAddImgBinding((RelativeLayout) rootView, iv, ivDelete, layItem);
    }
    // Only the iv and iv_delete lookups can lead here; a failed root cast does not break out but
    // throws ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
