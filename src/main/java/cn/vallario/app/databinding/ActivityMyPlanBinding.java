/*
 * Holds typed references to the views of the activity_my_plan layout under a LinearLayout root.
 * These are a reminder switch icon, its row and time label, a row holding seven day labels, and a
 * ListView inside a SwipeRefreshLayout. Inflating always goes through bind, and bind can also wrap
 * a root inflated elsewhere. bind looks up all thirteen children in field order and throws at the
 * first id it cannot find, so a returned binding never has a null field.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityMyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyPlanRemindSwitch;

  @NonNull
  public final LinearLayout layMyPlanRemind;

  @NonNull
  public final LinearLayout layTvMyPlanDay;

  @NonNull
  public final ListView lvMyPlan;

  @NonNull
  public final SwipeRefreshLayout swipeMyPlan;

  /**
   * The day labels are seven separate fields numbered 0 to 6 rather than an array, so code that
   * walks them by index has to list tvMyPlanDay0 through tvMyPlanDay6 itself.
   */
  @NonNull
  public final TextView tvMyPlanDay0;

  @NonNull
  public final TextView tvMyPlanDay1;

  @NonNull
  public final TextView tvMyPlanDay2;

  @NonNull
  public final TextView tvMyPlanDay3;

  @NonNull
  public final TextView tvMyPlanDay4;

  @NonNull
  public final TextView tvMyPlanDay5;

  @NonNull
  public final TextView tvMyPlanDay6;

  @NonNull
  public final TextView tvMyPlanRemindTime;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. Eight TextView parameters
   * sit next to each other, so two of them swapped in a call would compile and silently exchange
   * the labels.
   */
  private ActivityMyPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyPlanRemindSwitch, @NonNull LinearLayout layMyPlanRemind,
      @NonNull LinearLayout layTvMyPlanDay, @NonNull ListView lvMyPlan,
      @NonNull SwipeRefreshLayout swipeMyPlan, @NonNull TextView tvMyPlanDay0,
      @NonNull TextView tvMyPlanDay1, @NonNull TextView tvMyPlanDay2, @NonNull TextView tvMyPlanDay3,
      @NonNull TextView tvMyPlanDay4, @NonNull TextView tvMyPlanDay5, @NonNull TextView tvMyPlanDay6,
      @NonNull TextView tvMyPlanRemindTime) {
    this.rootView = rootView;
    this.ivMyPlanRemindSwitch = ivMyPlanRemindSwitch;
    this.layMyPlanRemind = layMyPlanRemind;
    this.layTvMyPlanDay = layTvMyPlanDay;
    this.lvMyPlan = lvMyPlan;
    this.swipeMyPlan = swipeMyPlan;
    this.tvMyPlanDay0 = tvMyPlanDay0;
    this.tvMyPlanDay1 = tvMyPlanDay1;
    this.tvMyPlanDay2 = tvMyPlanDay2;
    this.tvMyPlanDay3 = tvMyPlanDay3;
    this.tvMyPlanDay4 = tvMyPlanDay4;
    this.tvMyPlanDay5 = tvMyPlanDay5;
    this.tvMyPlanDay6 = tvMyPlanDay6;
    this.tvMyPlanRemindTime = tvMyPlanRemindTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params for the inflated root; attachment is deferred to addView so
    // the root is available to bind either way.
    View root = inflater.inflate(R.layout.activity_my_plan, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent despite the
      // @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for error reporting. If the switch icon and tv_my_plan_day3 are both
      // missing, the exception names iv_my_plan_remind_switch, since the first failed lookup
      // leaves the block.
      id = R.id.iv_my_plan_remind_switch;
      ImageView ivMyPlanRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPlanRemindSwitch == null) {
        break missingId;
      }

      id = R.id.lay_my_plan_remind;
      LinearLayout layMyPlanRemind = ViewBindings.findChildViewById(rootView, id);
      if (layMyPlanRemind == null) {
        break missingId;
      }

      id = R.id.lay_tv_my_plan_day;
      LinearLayout layTvMyPlanDay = ViewBindings.findChildViewById(rootView, id);
      if (layTvMyPlanDay == null) {
        break missingId;
      }

      id = R.id.lv_my_plan;
      ListView lvMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (lvMyPlan == null) {
        break missingId;
      }

      id = R.id.swipe_my_plan;
      SwipeRefreshLayout swipeMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (swipeMyPlan == null) {
        break missingId;
      }

      id = R.id.tv_my_plan_day0;
      TextView tvMyPlanDay0 = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanDay0 == null) {
        break missingId;
      }

      id = R.id.tv_my_plan_day1;
      TextView tvMyPlanDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanDay1 == null) {
        break missingId;
      }

      id = R.id.tv_my_plan_day2;
      TextView tvMyPlanDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanDay2 == null) {
        break missingId;
      }

      id = R.id.tv_my_plan_day3;
      TextView tvMyPlanDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanDay3 == null) {
        break missingId;
      }

      id = R.id.tv_my_plan_day4;
      TextView tvMyPlanDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanDay4 == null) {
        break missingId;
      }

      id = R.id.tv_my_plan_day5;
      TextView tvMyPlanDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanDay5 == null) {
        break missingId;
      }

      id = R.id.tv_my_plan_day6;
      TextView tvMyPlanDay6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanDay6 == null) {
        break missingId;
      }

      id = R.id.tv_my_plan_remind_time;
      TextView tvMyPlanRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanRemindTime == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, day0 to day6 in sequence; the
      // cast requires a LinearLayout root, or bind throws ClassCastException.
      return new ActivityMyPlanBinding((LinearLayout) rootView, ivMyPlanRemindSwitch,
          layMyPlanRemind, layTvMyPlanDay, lvMyPlan, swipeMyPlan, tvMyPlanDay0, tvMyPlanDay1,
          tvMyPlanDay2, tvMyPlanDay3, tvMyPlanDay4, tvMyPlanDay5, tvMyPlanDay6,
          tvMyPlanRemindTime);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
