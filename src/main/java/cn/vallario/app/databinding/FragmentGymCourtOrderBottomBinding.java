/*
 * Binds the fragment_gym_court_order_bottom layout: a LinearLayout root holding two LinearLayout
 * sections and a confirm text view. bind looks up lay_court_has_selected, lay_court_status_prompt
 * and tv_court_order_confirm in that order. It returns a binding with all three, or throws a
 * NullPointerException naming the first one missing. Both inflate methods create the tree and hand
 * it to bind.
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

/**
 * Instances exist only through bind, so none of the three view fields is ever null.
 */
public final class FragmentGymCourtOrderBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCourtHasSelected;

  @NonNull
  public final LinearLayout layCourtStatusPrompt;

  @NonNull
  public final TextView tvCourtOrderConfirm;

  private FragmentGymCourtOrderBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCourtHasSelected, @NonNull LinearLayout layCourtStatusPrompt,
      @NonNull TextView tvCourtOrderConfirm) {
    this.rootView = rootView;
    this.layCourtHasSelected = layCourtHasSelected;
    this.layCourtStatusPrompt = layCourtStatusPrompt;
    this.tvCourtOrderConfirm = tvCourtOrderConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGymCourtOrderBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGymCourtOrderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters for it, while attaching
    // is deferred to addView so the returned root stays the inflated view.
    View root = inflater.inflate(R.layout.fragment_gym_court_order_bottom, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGymCourtOrderBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Stops at the first absent view. If lay_court_status_prompt is missing, the message is
    // "Missing required view with ID: cn.vallario.app:id/lay_court_status_prompt".
    missingId: {
      id = R.id.lay_court_has_selected;
      LinearLayout layCourtHasSelected = ViewBindings.findChildViewById(rootView, id);
      if (layCourtHasSelected == null) {
        break missingId;
      }

      id = R.id.lay_court_status_prompt;
      LinearLayout layCourtStatusPrompt = ViewBindings.findChildViewById(rootView, id);
      if (layCourtStatusPrompt == null) {
        break missingId;
      }

      id = R.id.tv_court_order_confirm;
      TextView tvCourtOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtOrderConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout, even when all
      // three children exist.
      return new FragmentGymCourtOrderBottomBinding((LinearLayout) rootView, layCourtHasSelected,
          layCourtStatusPrompt, tvCourtOrderConfirm);
    }
    // id still holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
