/*
 * Inflates the dialog_card_renew_price_confirm layout, or wraps an inflated copy, and holds final,
 * non-null references to its ShapeLinearLayout root and seven required children, among them three
 * TextViews for the new price, original price and tip. Both inflate overloads end in bind, which
 * checks btn_cancel, btn_confirm, lay_btns, lay_infos, tv_new_price, tv_original_price and tv_tip
 * in that order. bind throws a NullPointerException naming the first one absent, and otherwise
 * returns the finished binding.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * The binding sets no text or listeners on these views; it only hands them out through its public
 * fields and getRoot.
 */
public final class DialogCardRenewPriceConfirmBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final LinearLayout layInfos;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTip;

  private DialogCardRenewPriceConfirmBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnConfirm,
      @NonNull LinearLayout layBtns, @NonNull LinearLayout layInfos, @NonNull TextView tvNewPrice,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layBtns = layBtns;
    this.layInfos = layInfos;
    this.tvNewPrice = tvNewPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardRenewPriceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and ignores layout_* attributes on its XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardRenewPriceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root; the parent, if any, is used only
    // for layout params here.
    View root = inflater.inflate(R.layout.dialog_card_renew_price_confirm, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardRenewPriceConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out skips the return below and leaves id at the lookup that failed.
    missingId: {
      id = R.id.btn_cancel;
      ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lay_btns;
      LinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      id = R.id.lay_infos;
      LinearLayout layInfos = ViewBindings.findChildViewById(rootView, id);
      if (layInfos == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout or this cast throws ClassCastException.
      return new DialogCardRenewPriceConfirmBinding((ShapeLinearLayout) rootView, btnCancel,
          btnConfirm, layBtns, layInfos, tvNewPrice, tvOriginalPrice, tvTip);
    }
    // Example: with both lay_infos and tv_tip absent, the chain stops at lay_infos, so only
    // lay_infos appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
