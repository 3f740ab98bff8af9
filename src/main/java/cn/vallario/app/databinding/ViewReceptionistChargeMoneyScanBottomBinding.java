/*
 * Connects the view_receptionist_charge_money_scan_bottom layout, a LinearLayout root, to a typed
 * field for one TextView. The two inflate methods create the tree and pass it to bind, as can any
 * caller that already has the tree. bind checks the single child and only then calls the private
 * constructor.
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

public final class ViewReceptionistChargeMoneyScanBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from the checked lookup in bind, so it is non-null for the life of the instance.
   */
  @NonNull
  public final TextView tvReceptionistChargeMoneyScanBottomAmount;

  private ViewReceptionistChargeMoneyScanBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReceptionistChargeMoneyScanBottomAmount) {
    this.rootView = rootView;
    this.tvReceptionistChargeMoneyScanBottomAmount = tvReceptionistChargeMoneyScanBottomAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceptionistChargeMoneyScanBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to interpret them
    // until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReceptionistChargeMoneyScanBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.view_receptionist_charge_money_scan_bottom, parent, false);
    // If this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReceptionistChargeMoneyScanBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_receptionist_charge_money_scan_bottom_amount;
      TextView tvReceptionistChargeMoneyScanBottomAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistChargeMoneyScanBottomAmount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new ViewReceptionistChargeMoneyScanBottomBinding((LinearLayout) rootView,
          tvReceptionistChargeMoneyScanBottomAmount);
    }
    // Reached only when the one lookup failed, so the message always names
    // tv_receptionist_charge_money_scan_bottom_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
