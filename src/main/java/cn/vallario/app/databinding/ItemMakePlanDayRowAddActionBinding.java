/*
 * Wraps the R.layout.item_make_plan_day_row_add_action view and exposes only its LinearLayout
 * root. That layout has no child IDs to resolve, so bind just checks for null and casts, and
 * inflate builds the tree then delegates to bind.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;

public final class ItemMakePlanDayRowAddActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMakePlanDayRowAddActionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakePlanDayRowAddActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePlanDayRowAddActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the inflater returns this layout's own root; attaching is done
    // only by the explicit addView.
    View root = inflater.inflate(R.layout.item_make_plan_day_row_add_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakePlanDayRowAddActionBinding bind(@NonNull View rootView) {
    // Here no child lookup would fail first, so this check makes a null root throw at once with
    // the message "rootView" instead of passing through the cast, since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMakePlanDayRowAddActionBinding((LinearLayout) rootView);
  }
}
