/*
 * Binds the activity_gym_court_order_confirm layout, a LinearLayout root holding an ImageView, an
 * inner LinearLayout and four TextViews, to public fields. Both inflate overloads create the view
 * tree and pass its root to bind, which can also be called directly on an already inflated view.
 * bind must succeed for any instance to exist.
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

public final class ActivityGymCourtOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGymLogo;

  @NonNull
  public final LinearLayout layCourtOrderInfo;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvGymName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Called only from bind, after every lookup has returned a non-null view, which is what makes
   * the NonNull field annotations hold.
   */
  private ActivityGymCourtOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGymLogo, @NonNull LinearLayout layCourtOrderInfo,
      @NonNull TextView tvGoPay, @NonNull TextView tvGymName, @NonNull TextView tvProjectName,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivGymLogo = ivGymLogo;
    this.layCourtOrderInfo = layCourtOrderInfo;
    this.tvGoPay = tvGoPay;
    this.tvGymName = tvGymName;
    this.tvProjectName = tvProjectName;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymCourtOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached and its own layout
    // parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymCourtOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so bind always receives the layout's root
    // and never the parent.
    View root = inflater.inflate(R.layout.activity_gym_court_order_confirm, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order. The first id not found is reported as a NullPointerException
   * carrying its resource name, for example "cn.vallario.app:id/tv_go_pay".
   */
  @NonNull
  public static ActivityGymCourtOrderConfirmBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_gym_logo;
      // findChildViewById searches below rootView, so rootView's own id is never matched.
      ImageView ivGymLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGymLogo == null) {
        break missingId;
      }

      id = R.id.lay_court_order_info;
      LinearLayout layCourtOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layCourtOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_go_pay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_gym_name;
      TextView tvGymName = ViewBindings.findChildViewById(rootView, id);
      if (tvGymName == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The argument order matches the constructor parameters. Four of them are TextViews, so a
      // swapped pair would compile and bind the wrong views.
      return new ActivityGymCourtOrderConfirmBinding((LinearLayout) rootView, ivGymLogo,
          layCourtOrderInfo, tvGoPay, tvGymName, tvProjectName, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
