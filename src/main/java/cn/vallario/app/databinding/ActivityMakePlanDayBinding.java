/*
 * Binds the per-day plan layout, a LinearLayout root holding a tips ImageView and a ListView. It
 * has the same shape as the plan layout but reads R.layout.activity_make_plan_day with its own
 * ids. inflate builds the tree and passes it to bind. bind looks up iv_make_plan_day_tips, then
 * lv_make_plan_day, and either returns a binding with both set or throws naming the missing one.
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

public final class ActivityMakePlanDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMakePlanDayTips;

  @NonNull
  public final ListView lvMakePlanDay;

  private ActivityMakePlanDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMakePlanDayTips, @NonNull ListView lvMakePlanDay) {
    this.rootView = rootView;
    this.ivMakePlanDayTips = ivMakePlanDayTips;
    this.lvMakePlanDay = lvMakePlanDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakePlanDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePlanDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root, which bind expects; attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_make_plan_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakePlanDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup leaves id on the failing id and breaks to the throw below.
    missingId: {
      id = R.id.iv_make_plan_day_tips;
      ImageView ivMakePlanDayTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanDayTips == null) {
        break missingId;
      }

      id = R.id.lv_make_plan_day;
      ListView lvMakePlanDay = ViewBindings.findChildViewById(rootView, id);
      if (lvMakePlanDay == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of another type.
      return new ActivityMakePlanDayBinding((LinearLayout) rootView, ivMakePlanDayTips,
          lvMakePlanDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
