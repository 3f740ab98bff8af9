/*
 * Binds the fragment_crm_add_card_pay_other layout, whose root is a NestedScrollView rather than a
 * LinearLayout, so getRoot and the cast in bind use that type. Inflation flows into bind, which
 * requires a ShadowLayout, a RecyclerView and three TextViews. It throws on the first missing id
 * before any binding exists.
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

public final class FragmentCrmAddCardPayOtherBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * ShadowLayout comes from an external library. The view with this id must be of that class, or
   * the assignment in bind fails with a cast error.
   */
  @NonNull
  public final ShadowLayout layMethods;

  /**
   * A plain androidx RecyclerView. No adapter or layout manager is set here, so the caller must
   * supply both before it shows items.
   */
  @NonNull
  public final RecyclerView rvMethods;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvTip;

  private FragmentCrmAddCardPayOtherBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentCrmAddCardPayOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the NestedScrollView root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmAddCardPayOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching happens separately, so a null parent is accepted only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_crm_add_card_pay_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmAddCardPayOtherBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // id is updated before each of the five lookups, so a break leaves it naming the view that was
    // not found.
    missingId: {
      id = R.id.lay_methods;
      ShadowLayout layMethods = ViewBindings.findChildViewById(rootView, id);
      if (layMethods == null) {
        break missingId;
      }

      id = R.id.rv_methods;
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

      // All five children were found. The cast requires the layout's top element to be a
      // NestedScrollView.
      return new FragmentCrmAddCardPayOtherBinding((NestedScrollView) rootView, layMethods,
          rvMethods, tvMoney, tvMoneyValue, tvTip);
    }
    // If tv_tip alone is missing, the first four lookups pass and the fifth breaks out. The
    // resource name for tv_tip is then appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
