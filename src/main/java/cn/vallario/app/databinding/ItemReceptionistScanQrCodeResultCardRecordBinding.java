/*
 * Binds the item_receptionist_scan_qr_code_result_card_record row: three text views for a card
 * name, an amount spent and an amount remaining. Each inflate overload inflates the layout and
 * then calls bind. bind looks the three children up in order and either returns a binding with all
 * of them or throws a NullPointerException naming the first one that is missing.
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

public final class ItemReceptionistScanQrCodeResultCardRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCardRecordExpendMoney;

  @NonNull
  public final TextView tvCardRecordName;

  @NonNull
  public final TextView tvCardRecordRemainMoney;

  /**
   * Reachable only from bind, which passes non-null views for every field.
   */
  private ItemReceptionistScanQrCodeResultCardRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCardRecordExpendMoney, @NonNull TextView tvCardRecordName,
      @NonNull TextView tvCardRecordRemainMoney) {
    this.rootView = rootView;
    this.tvCardRecordExpendMoney = tvCardRecordExpendMoney;
    this.tvCardRecordName = tvCardRecordName;
    this.tvCardRecordRemainMoney = tvCardRecordRemainMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceptionistScanQrCodeResultCardRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceptionistScanQrCodeResultCardRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always handled separately below, so the value returned here is always the
    // row's own root.
    View root = inflater.inflate(R.layout.item_receptionist_scan_qr_code_result_card_record, parent, false);
    // A null parent combined with attachToParent set to true throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceptionistScanQrCodeResultCardRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order follows the field order. id is updated before each search, so a failure
      // reports the view being looked up at that moment.
      id = R.id.tv_card_record_expend_money;
      TextView tvCardRecordExpendMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecordExpendMoney == null) {
        break missingId;
      }

      id = R.id.tv_card_record_name;
      TextView tvCardRecordName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecordName == null) {
        break missingId;
      }

      id = R.id.tv_card_record_remain_money;
      TextView tvCardRecordRemainMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecordRemainMoney == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemReceptionistScanQrCodeResultCardRecordBinding((LinearLayout) rootView,
          tvCardRecordExpendMoney, tvCardRecordName, tvCardRecordRemainMoney);
    }
    // Example: if only tv_card_record_remain_money is missing, the first two lookups pass, id
    // holds its ID, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
