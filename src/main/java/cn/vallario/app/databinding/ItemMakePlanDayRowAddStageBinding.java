/*
 * Wraps an inflated R.layout.item_make_plan_day_row_add_stage tree and exposes its LinearLayout
 * root plus one required TextView. inflate creates the tree and passes it to bind, which looks up
 * that single child by ID. It returns the binding when the child is found, and otherwise throws a
 * NullPointerException naming the missing resource.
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

public final class ItemMakePlanDayRowAddStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a TextView; a different widget class under this ID makes the assignment in bind throw
   * a ClassCastException.
   */
  @NonNull
  public final TextView tvMakePlanDayRowAddStage;

  private ItemMakePlanDayRowAddStageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMakePlanDayRowAddStage) {
    this.rootView = rootView;
    this.tvMakePlanDayRowAddStage = tvMakePlanDayRowAddStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakePlanDayRowAddStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePlanDayRowAddStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the optional attach happens just
    // after.
    View root = inflater.inflate(R.layout.item_make_plan_day_row_add_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakePlanDayRowAddStageBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a null result breaks out of the block straight to the error path below
    // it.
    missingId: {
      id = R.id.tv_make_plan_day_row_add_stage;
      TextView tvMakePlanDayRowAddStage = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanDayRowAddStage == null) {
        break missingId;
      }

      return new ItemMakePlanDayRowAddStageBinding((LinearLayout) rootView,
          tvMakePlanDayRowAddStage);
    }
    // Reached only when the TextView is absent; the resource name, for example one ending in
    // id/tv_make_plan_day_row_add_stage, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
