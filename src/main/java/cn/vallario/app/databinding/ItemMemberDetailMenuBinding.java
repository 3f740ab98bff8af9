/*
 * Binds item_member_detail_menu, a LinearLayout with one ImageView and one TextView, to typed
 * fields. inflate produces the layout root and hands it to bind. bind looks up the image and then
 * the text by id, and either builds the binding or throws with the missing id's name.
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

public final class ItemMemberDetailMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMemberDetailMenu;

  @NonNull
  public final TextView tvMemberDetailMenu;

  /**
   * Stores the two views without checks, relying on bind to have found both.
   */
  private ItemMemberDetailMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMemberDetailMenu, @NonNull TextView tvMemberDetailMenu) {
    this.rootView = rootView;
    this.ivMemberDetailMenu = ivMemberDetailMenu;
    this.tvMemberDetailMenu = tvMemberDetailMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_detail_menu, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDetailMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_member_detail_menu;
      ImageView ivMemberDetailMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberDetailMenu == null) {
        break missingId;
      }

      // Reached only if the image was found, so a missing text view reports this id.
      id = R.id.tv_member_detail_menu;
      TextView tvMemberDetailMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDetailMenu == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new ItemMemberDetailMenuBinding((LinearLayout) rootView, ivMemberDetailMenu,
          tvMemberDetailMenu);
    }
    // id still holds the id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
