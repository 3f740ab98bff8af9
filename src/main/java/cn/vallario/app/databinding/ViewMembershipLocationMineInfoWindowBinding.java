/*
 * Wraps the view_membership_location_mine_info_window layout: a LinearLayout root with one
 * ImageView and two TextViews, all found by ID. The inflate overloads create the layout and pass
 * the root to bind. bind checks the image first, then the name, then the status. It constructs the
 * binding only if all three exist, and otherwise throws a NullPointerException naming the first ID
 * that is missing. All fields are final and set once in the private constructor.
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

public final class ViewMembershipLocationMineInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from a generic lookup, so a view with this ID that is not an ImageView throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivMembershipLocationMineInfoWindowSwitch;

  @NonNull
  public final TextView tvMembershipLocationMineInfoWindowName;

  @NonNull
  public final TextView tvMembershipLocationMineInfoWindowStatus;

  /**
   * Private, so instances are created only by bind, after all three lookups have returned
   * non-null.
   */
  private ViewMembershipLocationMineInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMembershipLocationMineInfoWindowSwitch,
      @NonNull TextView tvMembershipLocationMineInfoWindowName,
      @NonNull TextView tvMembershipLocationMineInfoWindowStatus) {
    this.rootView = rootView;
    this.ivMembershipLocationMineInfoWindowSwitch = ivMembershipLocationMineInfoWindowSwitch;
    this.tvMembershipLocationMineInfoWindowName = tvMembershipLocationMineInfoWindowName;
    this.tvMembershipLocationMineInfoWindowStatus = tvMembershipLocationMineInfoWindowStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipLocationMineInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipLocationMineInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching is left to the next lines.
    // Because of that, attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_membership_location_mine_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so if a lookup fails, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewMembershipLocationMineInfoWindowBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before its lookup, so after a break this variable holds the one
    // that failed.
    int id;
    // A null result breaks straight to the throw below; only a full set of three views reaches the
    // return.
    missingId: {
      // The image switch is checked first. If it and the name are both absent, only the switch ID
      // is reported.
      id = R.id.iv_membership_location_mine_info_window_switch;
      ImageView ivMembershipLocationMineInfoWindowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipLocationMineInfoWindowSwitch == null) {
        break missingId;
      }

      id = R.id.tv_membership_location_mine_info_window_name;
      TextView tvMembershipLocationMineInfoWindowName = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipLocationMineInfoWindowName == null) {
        break missingId;
      }

      id = R.id.tv_membership_location_mine_info_window_status;
      TextView tvMembershipLocationMineInfoWindowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipLocationMineInfoWindowStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewMembershipLocationMineInfoWindowBinding((LinearLayout) rootView,
          ivMembershipLocationMineInfoWindowSwitch, tvMembershipLocationMineInfoWindowName,
          tvMembershipLocationMineInfoWindowStatus);
    }
    // If only the status label is missing, the message ends in
    // "cn.vallario.app:id/tv_membership_location_mine_info_window_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
