/*
 * Binds item_home_main_menu: inflate builds a menu cell, and bind finds its icon ImageView and
 * label TextView under the LinearLayout root, keeping them in final fields. bind also works on a
 * root already inflated from the layout, and throws with the missing view's resource name when
 * either child is absent.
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

public final class ItemHomeMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeMainMenuItem;

  @NonNull
  public final TextView tvHomeMainMenuItem;

  private ItemHomeMainMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeMainMenuItem, @NonNull TextView tvHomeMainMenuItem) {
    this.rootView = rootView;
    this.ivHomeMainMenuItem = ivHomeMainMenuItem;
    this.tvHomeMainMenuItem = tvHomeMainMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainMenuBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the text. If both are missing, the exception names the image
    // view, because the break happens at the first null.
    missingId: {
      id = R.id.iv_home_main_menu_item;
      ImageView ivHomeMainMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMainMenuItem == null) {
        break missingId;
      }

      id = R.id.tv_home_main_menu_item;
      TextView tvHomeMainMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMainMenuItem == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, or this cast throws.
      return new ItemHomeMainMenuBinding((LinearLayout) rootView, ivHomeMainMenuItem,
          tvHomeMainMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
