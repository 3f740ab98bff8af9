/*
 * Binds the plan-making layout, a LinearLayout root with a tips ImageView and a ListView. Both
 * inflate methods pass the inflated tree to bind. bind resolves the two ids in order and throws a
 * NullPointerException naming the first one missing, so a returned binding always has both views
 * set.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityMakePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMakePlanTips;

  @NonNull
  public final ListView lvMakePlan;

  private ActivityMakePlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMakePlanTips,
      @NonNull ListView lvMakePlan) {
    this.rootView = rootView;
    this.ivMakePlanTips = ivMakePlanTips;
    this.lvMakePlan = lvMakePlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root rather than the parent goes to bind. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_make_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakePlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_make_plan_tips is missing, the lookup for lv_make_plan is never made and the message
    // names iv_make_plan_tips.
    missingId: {
      id = R.id.iv_make_plan_tips;
      ImageView ivMakePlanTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanTips == null) {
        break missingId;
      }

      id = R.id.lv_make_plan;
      ListView lvMakePlan = ViewBindings.findChildViewById(rootView, id);
      if (lvMakePlan == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityMakePlanBinding((LinearLayout) rootView, ivMakePlanTips, lvMakePlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
