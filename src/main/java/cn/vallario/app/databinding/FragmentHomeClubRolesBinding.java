/*
 * Binds the fifteen required child views of the fragment_home_club_roles layout to public fields
 * under a RelativeLayout root. inflate creates the view tree and delegates to bind. bind checks
 * the IDs one after another in a fixed order and either returns a fully populated binding or
 * throws, naming the first ID it could not find. No field can be null once an instance exists,
 * because the only constructor is private and bind calls it only after every lookup succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.club.view.ViewClubServeType;
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.common.view.TitleView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentHomeClubRolesBinding implements ViewBinding {
  /**
   * The view bind received, stored after a cast to RelativeLayout; getRoot returns exactly this
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClubBranch;

  @NonNull
  public final ImageView ivMembershipLocation;

  @NonNull
  public final ImageView ivMembershipLocationArrow;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout layClub;

  @NonNull
  public final ShapeLinearLayout layMembershipLocation;

  @NonNull
  public final LinearLayout layRole;

  @NonNull
  public final ViewClubServeType layServeType;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final RecyclerView rvBtnLayout;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvMembershipLocation;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final BadgeView tvRoleUnread;

  /**
   * Private so that instances come only through bind, which guarantees that none of these
   * arguments is null.
   */
  private FragmentHomeClubRolesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClubBranch, @NonNull ImageView ivMembershipLocation,
      @NonNull ImageView ivMembershipLocationArrow, @NonNull ImageView ivRole,
      @NonNull ImageView ivScan, @NonNull RelativeLayout layClub,
      @NonNull ShapeLinearLayout layMembershipLocation, @NonNull LinearLayout layRole,
      @NonNull ViewClubServeType layServeType, @NonNull TitleView layTitle,
      @NonNull RecyclerView rvBtnLayout, @NonNull TextView tvClub,
      @NonNull TextView tvMembershipLocation, @NonNull TextView tvRole,
      @NonNull BadgeView tvRoleUnread) {
    this.rootView = rootView;
    this.ivClubBranch = ivClubBranch;
    this.ivMembershipLocation = ivMembershipLocation;
    this.ivMembershipLocationArrow = ivMembershipLocationArrow;
    this.ivRole = ivRole;
    this.ivScan = ivScan;
    this.layClub = layClub;
    this.layMembershipLocation = layMembershipLocation;
    this.layRole = layRole;
    this.layServeType = layServeType;
    this.layTitle = layTitle;
    this.rvBtnLayout = rvBtnLayout;
    this.tvClub = tvClub;
    this.tvMembershipLocation = tvMembershipLocation;
    this.tvRole = tvRole;
    this.tvRoleUnread = tvRoleUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment. The returned root has no
   * parent-derived layout params until it is added somewhere.
   */
  @NonNull
  public static FragmentHomeClubRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeClubRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so inflate always returns the layout's own
    // root, which is what bind needs. The parent is still passed so layout params can be generated
    // from it.
    View root = inflater.inflate(R.layout.fragment_home_club_roles, parent, false);
    // parent is nullable in the signature, but this branch dereferences it, so attachToParent true
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeClubRolesBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; after a break it identifies which view was absent.
    int id;
    missingId: {
      id = R.id.iv_club_branch;
      // A null result means no descendant of rootView has this ID, or rootView is not a ViewGroup.
      // Either case leaves the labeled block early and skips every later lookup.
      ImageView ivClubBranch = ViewBindings.findChildViewById(rootView, id);
      if (ivClubBranch == null) {
        break missingId;
      }

      id = R.id.iv_membership_location;
      ImageView ivMembershipLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipLocation == null) {
        break missingId;
      }

      id = R.id.iv_membership_location_arrow;
      ImageView ivMembershipLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipLocationArrow == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.lay_club;
      RelativeLayout layClub = ViewBindings.findChildViewById(rootView, id);
      if (layClub == null) {
        break missingId;
      }

      id = R.id.lay_membership_location;
      ShapeLinearLayout layMembershipLocation = ViewBindings.findChildViewById(rootView, id);
      if (layMembershipLocation == null) {
        break missingId;
      }

      id = R.id.lay_role;
      LinearLayout layRole = ViewBindings.findChildViewById(rootView, id);
      if (layRole == null) {
        break missingId;
      }

      id = R.id.lay_serve_type;
      ViewClubServeType layServeType = ViewBindings.findChildViewById(rootView, id);
      if (layServeType == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_btn_layout;
      RecyclerView rvBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvBtnLayout == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_membership_location;
      TextView tvMembershipLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipLocation == null) {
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

      // Every local here is non-null at this point. The cast fails with ClassCastException if bind
      // is handed a root that is not a RelativeLayout, even when all fifteen IDs are present.
      return new FragmentHomeClubRolesBinding((RelativeLayout) rootView, ivClubBranch,
          ivMembershipLocation, ivMembershipLocationArrow, ivRole, ivScan, layClub,
          layMembershipLocation, layRole, layServeType, layTitle, rvBtnLayout, tvClub,
          tvMembershipLocation, tvRole, tvRoleUnread);
    }
    // Example: if iv_scan cannot be found, the four earlier lookups have succeeded and id equals
    // R.id.iv_scan. The resource name looked up here is therefore that view's, and it ends up in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
