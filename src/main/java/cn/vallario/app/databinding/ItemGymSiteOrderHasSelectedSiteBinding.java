/*
 * Binds the item_gym_site_order_has_selected_site layout, whose root is a LinearLayout, to two
 * text-view fields. inflate builds the tree and calls bind, which looks up the site view and then
 * the time view by id. bind throws on the first absent view, so a binding exists only when both
 * were found.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemGymSiteOrderHasSelectedSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSiteOrderHasSelectedSite;

  @NonNull
  public final TextView tvSiteOrderHasSelectedTime;

  private ItemGymSiteOrderHasSelectedSiteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSiteOrderHasSelectedSite,
      @NonNull TextView tvSiteOrderHasSelectedTime) {
    this.rootView = rootView;
    this.tvSiteOrderHasSelectedSite = tvSiteOrderHasSelectedSite;
    this.tvSiteOrderHasSelectedTime = tvSiteOrderHasSelectedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymSiteOrderHasSelectedSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymSiteOrderHasSelectedSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; a true attachToParent is honoured by the addView below, and the root,
    // not the parent, goes to bind.
    View root = inflater.inflate(R.layout.item_gym_site_order_has_selected_site, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymSiteOrderHasSelectedSiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The site view is checked first, so if both views are absent the message names this id.
      id = R.id.tv_site_order_has_selected_site;
      TextView tvSiteOrderHasSelectedSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteOrderHasSelectedSite == null) {
        break missingId;
      }

      // id now moves to the time view; reaching the constructor means both lookups succeeded.
      id = R.id.tv_site_order_has_selected_time;
      TextView tvSiteOrderHasSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteOrderHasSelectedTime == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ItemGymSiteOrderHasSelectedSiteBinding((LinearLayout) rootView,
          tvSiteOrderHasSelectedSite, tvSiteOrderHasSelectedTime);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
