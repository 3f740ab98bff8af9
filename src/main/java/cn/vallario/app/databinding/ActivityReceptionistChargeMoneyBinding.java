/*
 * Binds the receptionist charge-money layout: a root LinearLayout holding two EditTexts and a
 * TextView. inflate creates the tree and hands it to bind, which finds the three views by ID in a
 * fixed order and either returns a fully populated instance or throws naming the first missing ID.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityReceptionistChargeMoneyBinding implements ViewBinding {
  /**
   * Private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReceptionistChargeMoneyAmount;

  @NonNull
  public final EditText etReceptionistChargeMoneyRemark;

  @NonNull
  public final TextView tvReceptionistChargeMoneyConfirm;

  /**
   * Only bind calls this, after all three lookups return views.
   */
  private ActivityReceptionistChargeMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReceptionistChargeMoneyAmount,
      @NonNull EditText etReceptionistChargeMoneyRemark,
      @NonNull TextView tvReceptionistChargeMoneyConfirm) {
    this.rootView = rootView;
    this.etReceptionistChargeMoneyAmount = etReceptionistChargeMoneyAmount;
    this.etReceptionistChargeMoneyRemark = etReceptionistChargeMoneyRemark;
    this.tvReceptionistChargeMoneyConfirm = tvReceptionistChargeMoneyConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptionistChargeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptionistChargeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root so bind searches it; attaching follows on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_receptionist_charge_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceptionistChargeMoneyBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing ID is still available for the message.
    int id;
    // Amount is searched first, then remark, then confirm; if both EditTexts are missing, only
    // et_receptionist_charge_money_amount is reported.
    missingId: {
      id = R.id.et_receptionist_charge_money_amount;
      EditText etReceptionistChargeMoneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (etReceptionistChargeMoneyAmount == null) {
        break missingId;
      }

      id = R.id.et_receptionist_charge_money_remark;
      EditText etReceptionistChargeMoneyRemark = ViewBindings.findChildViewById(rootView, id);
      if (etReceptionistChargeMoneyRemark == null) {
        break missingId;
      }

      id = R.id.tv_receptionist_charge_money_confirm;
      // Typed as TextView even though it is the confirm control; a Button subclass would also pass
      // this assignment, any other view class would throw ClassCastException.
      TextView tvReceptionistChargeMoneyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistChargeMoneyConfirm == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a LinearLayout.
      return new ActivityReceptionistChargeMoneyBinding((LinearLayout) rootView,
          etReceptionistChargeMoneyAmount, etReceptionistChargeMoneyRemark,
          tvReceptionistChargeMoneyConfirm);
    }
    // getResourceName gives the readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
