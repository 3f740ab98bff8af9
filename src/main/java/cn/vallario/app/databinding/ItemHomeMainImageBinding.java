/*
 * Binds item_home_main_image, whose LinearLayout root holds one required ImageView: inflate builds
 * the layout, and bind finds that image view and stores both in final fields.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemHomeMainImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeMainItem;

  private ItemHomeMainImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeMainItem) {
    this.rootView = rootView;
    this.ivHomeMainItem = ivHomeMainItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_main_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs only after inflation, so the image lookup happens on the finished tree whether or not
    // it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainImageBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block; a null lookup throws at once with
    // that id's resource name.
    int id = R.id.iv_home_main_item;
    ImageView ivHomeMainItem = ViewBindings.findChildViewById(rootView, id);
    if (ivHomeMainItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemHomeMainImageBinding((LinearLayout) rootView, ivHomeMainItem);
  }
}
