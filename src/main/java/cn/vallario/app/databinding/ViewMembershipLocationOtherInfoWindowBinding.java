/*
 * Connects the view_membership_location_other_info_window layout, whose root is a LinearLayout, to
 * typed fields for one ImageView and three TextViews. Both inflate methods build the view tree and
 * then call bind. bind can also be given a tree that was inflated elsewhere. bind finds the four
 * children in a fixed order and stops at the first one that is absent. Only when all four are
 * present does it call the private constructor, so every public field of an instance is non-null.
 * An instance only holds final references into the one tree it was built from.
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

public final class ViewMembershipLocationOtherInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once, from a lookup that bind has already checked for null, so callers can use it
   * without their own null check.
   */
  @NonNull
  public final ImageView ivMembershipLocationOtherInfoWindowCall;

  @NonNull
  public final TextView tvMembershipLocationOtherInfoWindowName;

  @NonNull
  public final TextView tvMembershipLocationOtherInfoWindowStatus;

  @NonNull
  public final TextView tvMembershipLocationOtherInfoWindowTime;

  private ViewMembershipLocationOtherInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMembershipLocationOtherInfoWindowCall,
      @NonNull TextView tvMembershipLocationOtherInfoWindowName,
      @NonNull TextView tvMembershipLocationOtherInfoWindowStatus,
      @NonNull TextView tvMembershipLocationOtherInfoWindowTime) {
    this.rootView = rootView;
    this.ivMembershipLocationOtherInfoWindowCall = ivMembershipLocationOtherInfoWindowCall;
    this.tvMembershipLocationOtherInfoWindowName = tvMembershipLocationOtherInfoWindowName;
    this.tvMembershipLocationOtherInfoWindowStatus = tvMembershipLocationOtherInfoWindowStatus;
    this.tvMembershipLocationOtherInfoWindowTime = tvMembershipLocationOtherInfoWindowTime;
  }

  /**
   * Returns the LinearLayout that bind received, the top of the tree the four public fields point
   * into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout attributes on the root have no container to turn them into
   * layout params; whoever adds the root later has to supply them.
   */
  @NonNull
  public static ViewMembershipLocationOtherInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipLocationOtherInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root, which is what bind needs. A
    // given parent is used only to build the root's layout params, and attaching is done below by
    // hand.
    View root = inflater.inflate(R.layout.view_membership_location_other_info_window, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipLocationOtherInfoWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_membership_location_other_info_window_call;
      ImageView ivMembershipLocationOtherInfoWindowCall = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipLocationOtherInfoWindowCall == null) {
        break missingId;
      }

      id = R.id.tv_membership_location_other_info_window_name;
      TextView tvMembershipLocationOtherInfoWindowName = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipLocationOtherInfoWindowName == null) {
        break missingId;
      }

      id = R.id.tv_membership_location_other_info_window_status;
      TextView tvMembershipLocationOtherInfoWindowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipLocationOtherInfoWindowStatus == null) {
        break missingId;
      }

      id = R.id.tv_membership_location_other_info_window_time;
      TextView tvMembershipLocationOtherInfoWindowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipLocationOtherInfoWindowTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewMembershipLocationOtherInfoWindowBinding((LinearLayout) rootView,
          ivMembershipLocationOtherInfoWindowCall, tvMembershipLocationOtherInfoWindowName,
          tvMembershipLocationOtherInfoWindowStatus, tvMembershipLocationOtherInfoWindowTime);
    }
    // This line is reached only through a break, so id still holds the ID of the first child not
    // found. For example, if both the name and time views are absent, only the name view's ID
    // appears in the message, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
