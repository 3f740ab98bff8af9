/*
 * Gives typed access to the city-choice row inflated from item_gym_choose_city: its root
 * LinearLayout, a divider View and two text views for an index and a name. Both inflate overloads
 * end in bind, which finds the three children by ID in a fixed order. It either builds the binding
 * or throws a NullPointerException naming the first ID it could not find. The fields are public,
 * final and set once in the private constructor.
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

public final class ItemGymChooseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layGymChooseCityItemDivide;

  @NonNull
  public final TextView tvGymChooseCityItemIndex;

  @NonNull
  public final TextView tvGymChooseCityItemName;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ItemGymChooseCityBinding(@NonNull LinearLayout rootView,
      @NonNull View layGymChooseCityItemDivide, @NonNull TextView tvGymChooseCityItemIndex,
      @NonNull TextView tvGymChooseCityItemName) {
    this.rootView = rootView;
    this.layGymChooseCityItemDivide = layGymChooseCityItemDivide;
    this.tvGymChooseCityItemIndex = tvGymChooseCityItemIndex;
    this.tvGymChooseCityItemName = tvGymChooseCityItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_gym_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymChooseCityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Each search writes its ID into id first, so a break leaves id naming the absent view.
    // Example: if the divider is found but the index text is missing, id is
    // tv_gym_choose_city_item_index and the name text is not searched.
    missingId: {
      id = R.id.lay_gym_choose_city_item_divide;
      View layGymChooseCityItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layGymChooseCityItemDivide == null) {
        break missingId;
      }

      id = R.id.tv_gym_choose_city_item_index;
      TextView tvGymChooseCityItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvGymChooseCityItemIndex == null) {
        break missingId;
      }

      id = R.id.tv_gym_choose_city_item_name;
      TextView tvGymChooseCityItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGymChooseCityItemName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // when all children exist.
      return new ItemGymChooseCityBinding((LinearLayout) rootView, layGymChooseCityItemDivide,
          tvGymChooseCityItemIndex, tvGymChooseCityItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
