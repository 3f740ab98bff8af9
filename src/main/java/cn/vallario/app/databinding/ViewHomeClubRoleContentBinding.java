/*
 * Binds the view_home_club_role_content layout: a MeasuredGridView, an ImageView, three
 * LinearLayout containers and two TextViews under a LinearLayout root. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves the seven children one after another
 * and creates the binding only once all of them exist. The first gap aborts with a
 * NullPointerException that names its resource, so callers never receive a partial binding.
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
import cn.vallario.app.common.view.MeasuredGridView;

public final class ViewHomeClubRoleContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the project's MeasuredGridView type, so the layout must use that class, or a
   * subclass, under gv_home_club_menu.
   */
  @NonNull
  public final MeasuredGridView gvHomeClubMenu;

  @NonNull
  public final ImageView ivHomeClubMembershipLocationShadow;

  @NonNull
  public final LinearLayout layHomeClubHeaderMenu;

  @NonNull
  public final LinearLayout layHomeClubMembershipLocation;

  @NonNull
  public final LinearLayout layHomeClubMenuDivide;

  @NonNull
  public final TextView tvHomeClubBandStatus;

  @NonNull
  public final TextView tvHomeClubWarning;

  /**
   * Private and reached only from bind, after every argument has passed its null check.
   */
  private ViewHomeClubRoleContentBinding(@NonNull LinearLayout rootView,
      @NonNull MeasuredGridView gvHomeClubMenu,
      @NonNull ImageView ivHomeClubMembershipLocationShadow,
      @NonNull LinearLayout layHomeClubHeaderMenu,
      @NonNull LinearLayout layHomeClubMembershipLocation,
      @NonNull LinearLayout layHomeClubMenuDivide, @NonNull TextView tvHomeClubBandStatus,
      @NonNull TextView tvHomeClubWarning) {
    this.rootView = rootView;
    this.gvHomeClubMenu = gvHomeClubMenu;
    this.ivHomeClubMembershipLocationShadow = ivHomeClubMembershipLocationShadow;
    this.layHomeClubHeaderMenu = layHomeClubHeaderMenu;
    this.layHomeClubMembershipLocation = layHomeClubMembershipLocation;
    this.layHomeClubMenuDivide = layHomeClubMenuDivide;
    this.tvHomeClubBandStatus = tvHomeClubBandStatus;
    this.tvHomeClubWarning = tvHomeClubWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeClubRoleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeClubRoleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and a possibly null parent returns the layout root itself.
    // When parent is given, it also supplies that root's layout params.
    View root = inflater.inflate(R.layout.view_home_club_role_content, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeClubRoleContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      // The first of seven lookups. If gv_home_club_menu and tv_home_club_warning are both absent,
      // only gv_home_club_menu appears in the error.
      id = R.id.gv_home_club_menu;
      MeasuredGridView gvHomeClubMenu = ViewBindings.findChildViewById(rootView, id);
      if (gvHomeClubMenu == null) {
        break missingId;
      }

      // A child with this ID that is not an ImageView causes a ClassCastException at this
      // assignment, not the missing-view error.
      id = R.id.iv_home_club_membership_location_shadow;
      ImageView ivHomeClubMembershipLocationShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClubMembershipLocationShadow == null) {
        break missingId;
      }

      id = R.id.lay_home_club_header_menu;
      LinearLayout layHomeClubHeaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (layHomeClubHeaderMenu == null) {
        break missingId;
      }

      id = R.id.lay_home_club_membership_location;
      LinearLayout layHomeClubMembershipLocation = ViewBindings.findChildViewById(rootView, id);
      if (layHomeClubMembershipLocation == null) {
        break missingId;
      }

      id = R.id.lay_home_club_menu_divide;
      LinearLayout layHomeClubMenuDivide = ViewBindings.findChildViewById(rootView, id);
      if (layHomeClubMenuDivide == null) {
        break missingId;
      }

      id = R.id.tv_home_club_band_status;
      TextView tvHomeClubBandStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubBandStatus == null) {
        break missingId;
      }

      id = R.id.tv_home_club_warning;
      TextView tvHomeClubWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubWarning == null) {
        break missingId;
      }

      // The root is cast to LinearLayout at construction time, so a root of another class fails
      // here with ClassCastException.
      return new ViewHomeClubRoleContentBinding((LinearLayout) rootView, gvHomeClubMenu,
          ivHomeClubMembershipLocationShadow, layHomeClubHeaderMenu, layHomeClubMembershipLocation,
          layHomeClubMenuDivide, tvHomeClubBandStatus, tvHomeClubWarning);
    }
    // Runs only after a break, using the id of the lookup that failed. getResourceName supplies
    // the readable resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
