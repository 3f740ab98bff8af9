/*
 * Wraps an inflated R.layout.item_make_plan_day_row_stage tree and exposes its LinearLayout root
 * plus three children: an inner LinearLayout, a RelativeLayout and a TextView. inflate builds the
 * tree, optionally adds it to a parent, and delegates to bind. bind resolves the three IDs in a
 * fixed order and builds the binding only when all are present. The first ID it cannot find is
 * reported by resource name in a NullPointerException.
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

public final class ItemMakePlanDayRowStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root, distinct from rootView even though both have the same
   * class.
   */
  @NonNull
  public final LinearLayout layMakePlanDayRowStage;

  /**
   * The lookup demands exactly a RelativeLayout under this ID, so changing that element's class in
   * the layout breaks bind with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layMakePlanDayRowStageDelete;

  @NonNull
  public final TextView tvMakePlanDayRowStage;

  private ItemMakePlanDayRowStageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layMakePlanDayRowStage,
      @NonNull RelativeLayout layMakePlanDayRowStageDelete,
      @NonNull TextView tvMakePlanDayRowStage) {
    this.rootView = rootView;
    this.layMakePlanDayRowStage = layMakePlanDayRowStage;
    this.layMakePlanDayRowStageDelete = layMakePlanDayRowStageDelete;
    this.tvMakePlanDayRowStage = tvMakePlanDayRowStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakePlanDayRowStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePlanDayRowStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_make_plan_day_row_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakePlanDayRowStageBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor call, so the throw
    // after the block runs only when some view is missing.
    missingId: {
      id = R.id.lay_make_plan_day_row_stage;
      LinearLayout layMakePlanDayRowStage = ViewBindings.findChildViewById(rootView, id);
      if (layMakePlanDayRowStage == null) {
        break missingId;
      }

      id = R.id.lay_make_plan_day_row_stage_delete;
      RelativeLayout layMakePlanDayRowStageDelete = ViewBindings.findChildViewById(rootView, id);
      if (layMakePlanDayRowStageDelete == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_day_row_stage;
      TextView tvMakePlanDayRowStage = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanDayRowStage == null) {
        break missingId;
      }

      // The two LinearLayout arguments differ in role: rootView is the cast top-level view, while
      // layMakePlanDayRowStage is the child found by ID, so swapping them would still compile.
      return new ItemMakePlanDayRowStageBinding((LinearLayout) rootView, layMakePlanDayRowStage,
          layMakePlanDayRowStageDelete, tvMakePlanDayRowStage);
    }
    // id holds whichever of the three IDs failed first; for example, a missing delete container
    // makes the message name lay_make_plan_day_row_stage_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
