/*
 * Binds the item_home_user_bottom_menu layout to typed view references. inflate builds the tree
 * from that layout and hands the root to bind, which looks up an image view, a divider view and a
 * text view in that order. A missing child ends bind with a NullPointerException naming that id,
 * so a returned binding holds all three views.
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

public final class ItemHomeUserBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeUserBottomMenuItem;

  /**
   * Typed only as View, so callers get plain View methods here and would need a cast for anything
   * more specific.
   */
  @NonNull
  public final View layHomeUserBottomMenuItemDivide;

  @NonNull
  public final TextView tvHomeUserBottomMenuItem;

  private ItemHomeUserBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeUserBottomMenuItem,
      @NonNull View layHomeUserBottomMenuItemDivide,
      @NonNull TextView tvHomeUserBottomMenuItem) {
    this.rootView = rootView;
    this.ivHomeUserBottomMenuItem = ivHomeUserBottomMenuItem;
    this.layHomeUserBottomMenuItemDivide = layHomeUserBottomMenuItemDivide;
    this.tvHomeUserBottomMenuItem = tvHomeUserBottomMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUserBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUserBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, because attach is always false here; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_user_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUserBottomMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_home_user_bottom_menu_item;
      ImageView ivHomeUserBottomMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserBottomMenuItem == null) {
        break missingId;
      }

      id = R.id.lay_home_user_bottom_menu_item_divide;
      View layHomeUserBottomMenuItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layHomeUserBottomMenuItemDivide == null) {
        break missingId;
      }

      id = R.id.tv_home_user_bottom_menu_item;
      TextView tvHomeUserBottomMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeUserBottomMenuItem == null) {
        break missingId;
      }

      // The order of the lookups above decides the error: with both the divider and the text view
      // missing, the divider's id is reported because it is checked first. The cast needs a
      // LinearLayout root.
      return new ItemHomeUserBottomMenuBinding((LinearLayout) rootView, ivHomeUserBottomMenuItem,
          layHomeUserBottomMenuItemDivide, tvHomeUserBottomMenuItem);
    }
    // For example, the name is "cn.vallario.app:id/tv_home_user_bottom_menu_item" when only the text
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
