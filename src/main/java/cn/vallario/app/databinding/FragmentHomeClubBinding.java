/*
 * Gives typed, non-null access to the views of the fragment_home_club layout, so callers use
 * fields instead of repeated ID lookups. Both inflate overloads inflate the layout and pass the
 * result to bind. bind looks up each of the fourteen required child views by ID and builds the
 * binding only when every one is found. A constructed binding is therefore always complete, and a
 * layout that lacks one of these IDs fails at bind time, naming the first missing view.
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
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.ObservableScrollView;
import cn.vallario.app.home.view.ViewHomeClubBottom;
import cn.vallario.app.home.view.ViewHomeClubBranchList;
import cn.vallario.app.home.view.ViewHomeClubRoleContent;
import cn.vallario.app.home.view.ViewHomeClubTop;

public final class FragmentHomeClubBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. It is typed as LinearLayout
   * because bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClubBranch;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ViewHomeClubBottom layBottom;

  @NonNull
  public final ViewHomeClubBranchList layBranches;

  @NonNull
  public final RelativeLayout layClub;

  @NonNull
  public final LinearLayout layRole;

  @NonNull
  public final ViewHomeClubRoleContent layRoleContent;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewHomeClubTop layTop;

  @NonNull
  public final ObservableScrollView svClub;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final BadgeView tvRoleUnread;

  /**
   * Called only from bind after every lookup has succeeded, so the arguments are stored without
   * further checks.
   */
  private FragmentHomeClubBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClubBranch,
      @NonNull ImageView ivMenu, @NonNull ImageView ivRole, @NonNull ViewHomeClubBottom layBottom,
      @NonNull ViewHomeClubBranchList layBranches, @NonNull RelativeLayout layClub,
      @NonNull LinearLayout layRole, @NonNull ViewHomeClubRoleContent layRoleContent,
      @NonNull TitleView layTitle, @NonNull ViewHomeClubTop layTop,
      @NonNull ObservableScrollView svClub, @NonNull TextView tvClub, @NonNull TextView tvRole,
      @NonNull BadgeView tvRoleUnread) {
    this.rootView = rootView;
    this.ivClubBranch = ivClubBranch;
    this.ivMenu = ivMenu;
    this.ivRole = ivRole;
    this.layBottom = layBottom;
    this.layBranches = layBranches;
    this.layClub = layClub;
    this.layRole = layRole;
    this.layRoleContent = layRoleContent;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.svClub = svClub;
    this.tvClub = tvClub;
    this.tvRole = tvRole;
    this.tvRoleUnread = tvRoleUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is not attached,
   * so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToParent false so the inflater can build layout params from it
    // while the root stays detached. With true, inflate would return the parent instead of the
    // layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_home_club, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeClubBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a lookup fails and the block is left, id still
    // holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.iv_club_branch;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. Each null jumps out of the labeled block to the error path
      // below.
      ImageView ivClubBranch = ViewBindings.findChildViewById(rootView, id);
      if (ivClubBranch == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ViewHomeClubBottom layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_branches;
      ViewHomeClubBranchList layBranches = ViewBindings.findChildViewById(rootView, id);
      if (layBranches == null) {
        break missingId;
      }

      id = R.id.lay_club;
      RelativeLayout layClub = ViewBindings.findChildViewById(rootView, id);
      if (layClub == null) {
        break missingId;
      }

      id = R.id.lay_role;
      LinearLayout layRole = ViewBindings.findChildViewById(rootView, id);
      if (layRole == null) {
        break missingId;
      }

      id = R.id.lay_role_content;
      ViewHomeClubRoleContent layRoleContent = ViewBindings.findChildViewById(rootView, id);
      if (layRoleContent == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ViewHomeClubTop layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.sv_club;
      ObservableScrollView svClub = ViewBindings.findChildViewById(rootView, id);
      if (svClub == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role_unread;
      BadgeView tvRoleUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleUnread == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The cast assumes the layout root
      // is a LinearLayout; any other root type carrying these IDs throws ClassCastException here.
      return new FragmentHomeClubBinding((LinearLayout) rootView, ivClubBranch, ivMenu, ivRole,
          layBottom, layBranches, layClub, layRole, layRoleContent, layTitle, layTop, svClub, tvClub,
          tvRole, tvRoleUnread);
    }
    // Turns the numeric ID into its full resource name, such as "cn.vallario.app:id/tv_club", so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view up to lay_top is found but sv_club is absent, id still equals
    // R.id.sv_club and the message names that view. The later lookups never run, so only the first
    // missing ID is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
