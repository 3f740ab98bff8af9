/*
 * Wraps an inflated R.layout.item_make_plan_row_add_day tree and exposes its LinearLayout root,
 * one TextView and one plain View. inflate builds the tree and passes it to bind, which looks up
 * both children by ID in order. A missing child stops the search, and the method throws a
 * NullPointerException carrying that child's resource name.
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

public final class ItemMakePlanRowAddDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMakePlanRowAddDay;

  /**
   * Typed as plain View, so any widget class under this ID passes the lookup; only its presence is
   * required.
   */
  @NonNull
  public final View viewMakePlanRowDayLine;

  private ItemMakePlanRowAddDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMakePlanRowAddDay, @NonNull View viewMakePlanRowDayLine) {
    this.rootView = rootView;
    this.tvMakePlanRowAddDay = tvMakePlanRowAddDay;
    this.viewMakePlanRowDayLine = viewMakePlanRowDayLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakePlanRowAddDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePlanRowAddDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_make_plan_row_add_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakePlanRowAddDayBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share this labeled block; the first null breaks out, and the return inside runs
    // only when both children exist.
    missingId: {
      id = R.id.tv_make_plan_row_add_day;
      TextView tvMakePlanRowAddDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanRowAddDay == null) {
        break missingId;
      }

      id = R.id.view_make_plan_row_day_line;
      View viewMakePlanRowDayLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMakePlanRowDayLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed, so a missing child
      // is reported before a wrong root class would be.
      return new ItemMakePlanRowAddDayBinding((LinearLayout) rootView, tvMakePlanRowAddDay,
          viewMakePlanRowDayLine);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
