/*
 * Binds item_home_main_image_with_frame: inflate creates the layout, and bind finds its one
 * RoundedImageView under the LinearLayout root, keeping both in final fields. It shares the
 * iv_home_main_item id with other home layouts, but the lookup only searches this root's children,
 * so the ids do not clash.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemHomeMainImageWithFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHomeMainItem;

  private ItemHomeMainImageWithFrameBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHomeMainItem) {
    this.rootView = rootView;
    this.ivHomeMainItem = ivHomeMainItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainImageWithFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainImageWithFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_main_image_with_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainImageWithFrameBinding bind(@NonNull View rootView) {
    int id = R.id.iv_home_main_item;
    // Because findChildViewById is generic, a view with this id that is not a RoundedImageView
    // throws ClassCastException on this assignment.
    RoundedImageView ivHomeMainItem = ViewBindings.findChildViewById(rootView, id);
    if (ivHomeMainItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    return new ItemHomeMainImageWithFrameBinding((LinearLayout) rootView, ivHomeMainItem);
  }
}
