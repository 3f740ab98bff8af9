/*
 * Holds typed references to the root LinearLayout and the seven child views of the
 * fragment_crm_add_card_pay_qr layout, so callers reach them without repeated lookups. Callers get
 * an instance from inflate, which inflates the layout and hands the root to bind, or from bind
 * directly on an already-inflated hierarchy. bind resolves each child by id in a fixed order and
 * throws at the first absent one, so a returned instance has every field set.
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

import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentCrmAddCardPayQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnScan;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null.
   */
  private FragmentCrmAddCardPayQrBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout btnScan, @NonNull ImageView ivQr, @NonNull ImageView ivScan,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyValue, @NonNull TextView tvScan,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.ivQr = ivQr;
    this.ivScan = ivScan;
    this.tvMoney = tvMoney;
    this.tvMoneyValue = tvMoneyValue;
    this.tvScan = tvScan;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmAddCardPayQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmAddCardPayQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The addView below then attaches it only when asked, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_crm_add_card_pay_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmAddCardPayQrBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a jump. Each failed lookup breaks out past the return and leaves
    // id on the view that was missing. For example, if btn_scan is found but iv_qr is not, id is
    // R.id.iv_qr when the throw runs.
    missingId: {
      id = R.id.btn_scan;
      ShapeLinearLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      TextView tvMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentCrmAddCardPayQrBinding((LinearLayout) rootView, btnScan, ivQr, ivScan,
          tvMoney, tvMoneyValue, tvScan, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
