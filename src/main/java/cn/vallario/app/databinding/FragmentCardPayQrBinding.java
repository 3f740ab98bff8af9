/*
 * Binds the views of the fragment_card_pay_qr layout, a LinearLayout root holding a
 * ShapeLinearLayout, two images and four TextViews. The inflate overloads inflate that layout and
 * delegate to bind, which resolves the seven children one by one. The first ID that resolves to
 * nothing ends the lookup and is reported by name in a NullPointerException, so a returned binding
 * never has a missing view.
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

public final class FragmentCardPayQrBinding implements ViewBinding {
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
   * Private so instances come only from bind, after every view has been checked.
   */
  private FragmentCardPayQrBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCardPayQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPayQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added manually below, which
    // throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_pay_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPayQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is updated first; if both iv_qr and tv_tip are missing,
      // the break leaves iv_qr as the reported ID.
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

      // The root itself is never looked up; it must be a LinearLayout or this cast throws
      // ClassCastException.
      return new FragmentCardPayQrBinding((LinearLayout) rootView, btnScan, ivQr, ivScan, tvMoney,
          tvMoneyValue, tvScan, tvTip);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
