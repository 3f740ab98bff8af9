/*
 * Exposes the two child views of the item_mall_address_choose layout, a RelativeLayout and a
 * TextView, as fields. inflate builds the tree, and bind resolves both ids before constructing the
 * binding.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemMallAddressChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layMallAddressChooseNext;

  @NonNull
  public final TextView tvMallAddressChoose;

  private ItemMallAddressChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layMallAddressChooseNext, @NonNull TextView tvMallAddressChoose) {
    this.rootView = rootView;
    this.layMallAddressChooseNext = layMallAddressChooseNext;
    this.tvMallAddressChoose = tvMallAddressChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallAddressChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallAddressChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. attachToParent true requires a
    // non-null parent, because the view is added to it by hand next.
    View root = inflater.inflate(R.layout.item_mall_address_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallAddressChooseBinding bind(@NonNull View rootView) {
    int id;
    // If lay_mall_address_choose_next is absent, the break happens with id still set to it, and
    // tv_mall_address_choose is never searched. If only the TextView is absent, id has already
    // moved on to the TextView's id.
    missingId: {
      id = R.id.lay_mall_address_choose_next;
      RelativeLayout layMallAddressChooseNext = ViewBindings.findChildViewById(rootView, id);
      if (layMallAddressChooseNext == null) {
        break missingId;
      }

      id = R.id.tv_mall_address_choose;
      TextView tvMallAddressChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvMallAddressChoose == null) {
        break missingId;
      }

      return new ItemMallAddressChooseBinding((LinearLayout) rootView, layMallAddressChooseNext,
          tvMallAddressChoose);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
