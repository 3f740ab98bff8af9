/*
 * Binds the item_menu layout into one object of typed fields: a LinearLayout root holding an icon,
 * a RelativeLayout item container, a label and a BadgeView unread marker. Callers either inflate
 * through one of the two inflate overloads or pass an existing view to bind. Both paths end in
 * bind, which checks the four children in a fixed order and throws on the first one that is
 * absent.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.BadgeView;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RelativeLayout layDialogMenuItem;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final BadgeView tvMenuUnread;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull RelativeLayout layDialogMenuItem, @NonNull TextView tvMenu,
      @NonNull BadgeView tvMenuUnread) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.layDialogMenuItem = layDialogMenuItem;
    this.tvMenu = tvMenu;
    this.tvMenuUnread = tvMenuUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id still in "id".
    int id;
    // Lookups run in declaration order, so the first absent id is the one reported. For example,
    // if iv_menu and lay_dialog_menu_item are found but tv_menu is not, the break leaves id at
    // R.id.tv_menu, tv_menu_unread is never searched, and the message names tv_menu.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.lay_dialog_menu_item;
      RelativeLayout layDialogMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (layDialogMenuItem == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_unread;
      BadgeView tvMenuUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuUnread == null) {
        break missingId;
      }

      return new ItemMenuBinding((LinearLayout) rootView, ivMenu, layDialogMenuItem, tvMenu,
          tvMenuUnread);
    }
    // This is reached only through a break. getResourceName turns the int id into its full
    // resource name, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
