/*
 * Binds the three text views of the item_gym_order_detail_court layout, whose root is a
 * LinearLayout, to final fields. inflate builds the tree, and bind looks the views up by id in the
 * order date, name/time, then price. It throws on the first absent view before any binding is
 * constructed.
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

public final class ItemGymOrderDetailCourtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGymOrderDetailCourtDate;

  @NonNull
  public final TextView tvGymOrderDetailCourtNameTime;

  @NonNull
  public final TextView tvGymOrderDetailCourtPrice;

  private ItemGymOrderDetailCourtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGymOrderDetailCourtDate, @NonNull TextView tvGymOrderDetailCourtNameTime,
      @NonNull TextView tvGymOrderDetailCourtPrice) {
    this.rootView = rootView;
    this.tvGymOrderDetailCourtDate = tvGymOrderDetailCourtDate;
    this.tvGymOrderDetailCourtNameTime = tvGymOrderDetailCourtNameTime;
    this.tvGymOrderDetailCourtPrice = tvGymOrderDetailCourtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymOrderDetailCourtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymOrderDetailCourtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the result is the layout root even when a parent is given;
    // the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_gym_order_detail_court, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after any addView, so the binding wraps the same root that is now in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemGymOrderDetailCourtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_gym_order_detail_court_date;
      TextView tvGymOrderDetailCourtDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderDetailCourtDate == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_detail_court_name_time;
      TextView tvGymOrderDetailCourtNameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderDetailCourtNameTime == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_detail_court_price;
      TextView tvGymOrderDetailCourtPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderDetailCourtPrice == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast still requires the layout root to be a LinearLayout.
      return new ItemGymOrderDetailCourtBinding((LinearLayout) rootView,
          tvGymOrderDetailCourtDate, tvGymOrderDetailCourtNameTime, tvGymOrderDetailCourtPrice);
    }
    // id holds the id of the lookup that broke out, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
