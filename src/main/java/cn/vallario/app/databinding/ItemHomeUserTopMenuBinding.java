/*
 * Binds the item_home_user_top_menu layout, an image view and a text view under a LinearLayout
 * root. inflate creates the views and calls bind, which looks up the image view first and the text
 * view second and throws if either is absent, so every returned binding has both.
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

public final class ItemHomeUserTopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeUserTopMenuItem;

  @NonNull
  public final TextView tvHomeUserTopMenuItem;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemHomeUserTopMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeUserTopMenuItem, @NonNull TextView tvHomeUserTopMenuItem) {
    this.rootView = rootView;
    this.ivHomeUserTopMenuItem = ivHomeUserTopMenuItem;
    this.tvHomeUserTopMenuItem = tvHomeUserTopMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUserTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent: the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUserTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the explicit addView below is the only place the root
    // joins parent, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_user_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUserTopMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_home_user_top_menu_item;
      ImageView ivHomeUserTopMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserTopMenuItem == null) {
        break missingId;
      }

      id = R.id.tv_home_user_top_menu_item;
      TextView tvHomeUserTopMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeUserTopMenuItem == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ItemHomeUserTopMenuBinding((LinearLayout) rootView, ivHomeUserTopMenuItem,
          tvHomeUserTopMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
