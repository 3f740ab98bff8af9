/*
 * Gives typed access to the views of the fragment_card_pay_other layout, whose root is a
 * NestedScrollView holding a ShadowLayout, a RecyclerView and three TextViews. inflate builds the
 * layout and hands its root to bind. bind resolves the five children by ID in a fixed order and
 * builds the instance only once all are found; otherwise it throws a NullPointerException with the
 * name of the first missing ID.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.lihang.ShadowLayout;

public final class FragmentCardPayOtherBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShadowLayout layMethods;

  @NonNull
  public final RecyclerView rvMethods;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvTip;

  private FragmentCardPayOtherBinding(@NonNull NestedScrollView rootView,
      @NonNull ShadowLayout layMethods, @NonNull RecyclerView rvMethods,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyValue, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.layMethods = layMethods;
    this.rvMethods = rvMethods;
    this.tvMoney = tvMoney;
    this.tvMoneyValue = tvMoneyValue;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPayOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPayOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params from the parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_card_pay_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPayOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id first, so when a lookup returns null and breaks out, id names the
      // missing view for the message built after the block.
      id = R.id.lay_methods;
      ShadowLayout layMethods = ViewBindings.findChildViewById(rootView, id);
      if (layMethods == null) {
        break missingId;
      }

      id = R.id.rv_methods;
      // The lookup is typed by the target variable, so a view with this ID that is not a
      // RecyclerView fails with ClassCastException rather than returning null.
      RecyclerView rvMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvMethods == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must itself be a NestedScrollView
      // or the cast throws.
      return new FragmentCardPayOtherBinding((NestedScrollView) rootView, layMethods, rvMethods,
          tvMoney, tvMoneyValue, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
