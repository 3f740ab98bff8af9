/*
 * Binds the activity_membership_location layout, a LinearLayout root holding a
 * ViewMembershipLocationMap and a ViewMembershipLocationList. inflate builds the views from the
 * layout and hands the root to bind, which finds both children by id before creating the instance.
 * Callers reach the children through the public final fields and the root through getRoot.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.crm.view.ViewMembershipLocationList;
import cn.vallario.app.crm.view.ViewMembershipLocationMap;

public final class ActivityMembershipLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewMembershipLocationMap layMembershipLocationMap;

  @NonNull
  public final ViewMembershipLocationList layMembershipLocationMemberships;

  private ActivityMembershipLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewMembershipLocationMap layMembershipLocationMap,
      @NonNull ViewMembershipLocationList layMembershipLocationMemberships) {
    this.rootView = rootView;
    this.layMembershipLocationMap = layMembershipLocationMap;
    this.layMembershipLocationMemberships = layMembershipLocationMemberships;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view stays the layout root that bind expects.
    // When attachToParent is true, the root is added to the parent by hand, so the parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_membership_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipLocationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups fail fast in order: the map view is checked first, and the list view only if the map
    // view was found.
    missingId: {
      id = R.id.lay_membership_location_map;
      ViewMembershipLocationMap layMembershipLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (layMembershipLocationMap == null) {
        break missingId;
      }

      id = R.id.lay_membership_location_memberships;
      ViewMembershipLocationList layMembershipLocationMemberships = ViewBindings.findChildViewById(rootView, id);
      if (layMembershipLocationMemberships == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root; otherwise a ClassCastException escapes
      // instead of the NullPointerException below.
      return new ActivityMembershipLocationBinding((LinearLayout) rootView,
          layMembershipLocationMap, layMembershipLocationMemberships);
    }
    // Reached only through a break, with id still holding the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
