/*
 * Binds item_home_club_menu. inflate produces the menu cell, and bind gathers its icon ImageView,
 * name TextView and the tv_club_menu_unread BadgeView under a LinearLayout root into final fields.
 * Callers that already hold such a root can skip inflate and call bind. bind fails with an
 * exception naming the first child it cannot find.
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
import cn.vallario.app.common.view.BadgeView;

public final class ItemHomeClubMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClubMenu;

  @NonNull
  public final TextView tvClubMenuName;

  @NonNull
  public final BadgeView tvClubMenuUnread;

  private ItemHomeClubMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClubMenu,
      @NonNull TextView tvClubMenuName, @NonNull BadgeView tvClubMenuUnread) {
    this.rootView = rootView;
    this.ivClubMenu = ivClubMenu;
    this.tvClubMenuName = tvClubMenuName;
    this.tvClubMenuUnread = tvClubMenuUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeClubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeClubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only contributes layout params. The addView below
    // does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.item_home_club_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeClubMenuBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable carries the identifier of whichever lookup failed out of the block,
    // so one throw site serves all three views.
    missingId: {
      id = R.id.iv_club_menu;
      ImageView ivClubMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivClubMenu == null) {
        break missingId;
      }

      id = R.id.tv_club_menu_name;
      TextView tvClubMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMenuName == null) {
        break missingId;
      }

      id = R.id.tv_club_menu_unread;
      // findChildViewById is generic, so a view with this id that is not a BadgeView fails with
      // ClassCastException at this assignment.
      BadgeView tvClubMenuUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMenuUnread == null) {
        break missingId;
      }

      return new ItemHomeClubMenuBinding((LinearLayout) rootView, ivClubMenu, tvClubMenuName,
          tvClubMenuUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
