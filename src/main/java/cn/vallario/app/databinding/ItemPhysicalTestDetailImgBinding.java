/*
 * Gives typed access to the two ImageViews of the item_physical_test_detail_img layout, whose root
 * is a RelativeLayout. Both inflate overloads end in bind. bind looks the views up by id and
 * either builds the binding or throws, naming the first id it could not find.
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

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the views within them.
 */
public final class ItemPhysicalTestDetailImgBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, and the same object that inflate
   * produced.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgDelete;

  private ItemPhysicalTestDetailImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg, @NonNull ImageView ivImgDelete) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgDelete = ivImgDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhysicalTestDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhysicalTestDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_physical_test_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhysicalTestDetailImgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A break leaves id at the lookup that failed. For example, if iv_img is found but
    // iv_img_delete is not, the error names iv_img_delete.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_delete;
      ImageView ivImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivImgDelete == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemPhysicalTestDetailImgBinding((RelativeLayout) rootView, ivImg, ivImgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
