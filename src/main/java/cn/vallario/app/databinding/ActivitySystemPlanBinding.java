/*
 * Gives typed access to the views of the activity_system_plan layout: an indicator view, four
 * radio buttons, their radio group and a ViewPager, all under a LinearLayout root. Either inflate
 * overload creates the layout and hands it to bind. bind looks each child up by id in a fixed
 * order and builds the holder only when all seven are found; otherwise it throws, naming the first
 * id it could not find. getRoot returns the root that the fields were found under.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;

public final class ActivitySystemPlanBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View laySystemPlanIndicator;

  @NonNull
  public final RadioButton rbSystemPlan0;

  @NonNull
  public final RadioButton rbSystemPlan1;

  @NonNull
  public final RadioButton rbSystemPlan2;

  @NonNull
  public final RadioButton rbSystemPlan3;

  @NonNull
  public final RadioGroup rgSystemPlan;

  @NonNull
  public final ViewPager vpSystemPlan;

  private ActivitySystemPlanBinding(@NonNull LinearLayout rootView,
      @NonNull View laySystemPlanIndicator, @NonNull RadioButton rbSystemPlan0,
      @NonNull RadioButton rbSystemPlan1, @NonNull RadioButton rbSystemPlan2,
      @NonNull RadioButton rbSystemPlan3, @NonNull RadioGroup rgSystemPlan,
      @NonNull ViewPager vpSystemPlan) {
    this.rootView = rootView;
    this.laySystemPlanIndicator = laySystemPlanIndicator;
    this.rbSystemPlan0 = rbSystemPlan0;
    this.rbSystemPlan1 = rbSystemPlan1;
    this.rbSystemPlan2 = rbSystemPlan2;
    this.rbSystemPlan3 = rbSystemPlan3;
    this.rgSystemPlan = rgSystemPlan;
    this.vpSystemPlan = vpSystemPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view is added below only when
    // requested. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_system_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.lay_system_plan_indicator;
      // Lookups search beneath rootView by id in this order. If both rb_system_plan_1 and
      // rg_system_plan are absent, the error names rb_system_plan_1 because it is checked first.
      View laySystemPlanIndicator = ViewBindings.findChildViewById(rootView, id);
      if (laySystemPlanIndicator == null) {
        break missingId;
      }

      id = R.id.rb_system_plan_0;
      RadioButton rbSystemPlan0 = ViewBindings.findChildViewById(rootView, id);
      if (rbSystemPlan0 == null) {
        break missingId;
      }

      id = R.id.rb_system_plan_1;
      RadioButton rbSystemPlan1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSystemPlan1 == null) {
        break missingId;
      }

      id = R.id.rb_system_plan_2;
      RadioButton rbSystemPlan2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSystemPlan2 == null) {
        break missingId;
      }

      id = R.id.rb_system_plan_3;
      RadioButton rbSystemPlan3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSystemPlan3 == null) {
        break missingId;
      }

      id = R.id.rg_system_plan;
      RadioGroup rgSystemPlan = ViewBindings.findChildViewById(rootView, id);
      if (rgSystemPlan == null) {
        break missingId;
      }

      id = R.id.vp_system_plan;
      ViewPager vpSystemPlan = ViewBindings.findChildViewById(rootView, id);
      if (vpSystemPlan == null) {
        break missingId;
      }

      return new ActivitySystemPlanBinding((LinearLayout) rootView, laySystemPlanIndicator,
          rbSystemPlan0, rbSystemPlan1, rbSystemPlan2, rbSystemPlan3, rgSystemPlan, vpSystemPlan);
    }
    // Reached only through a break, so id still holds the lookup that failed; it is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
