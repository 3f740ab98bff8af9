/*
 * Inflates or wraps the activity_device_fsble_detail layout and keeps typed references to
 * twenty-five of its views plus the root: seven Button, eight LinearLayout and ten TextView
 * fields. All inflate paths end in bind, which resolves the ids one by one in the order the fields
 * are declared. It calls the private constructor only when every one is present. The first absent
 * id stops the scan and is reported by name in a NullPointerException, so no field of a returned
 * instance is null.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityDeviceFsbleDetailBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven Button fields are the first ids bind checks, in declaration order starting at
   * btn_addResistance. A missing button therefore hides any later missing view from the error.
   */
  @NonNull
  public final Button btnAddResistance;

  @NonNull
  public final Button btnAddSlope;

  @NonNull
  public final Button btnAddSpeed;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final Button btnReduceResistance;

  @NonNull
  public final Button btnReduceSlope;

  @NonNull
  public final Button btnReduceSpeed;

  /**
   * The eight LinearLayout fields are checked next. Their ids use underscores, for example
   * ll_resistance_control for llResistanceControl.
   */
  @NonNull
  public final LinearLayout llResistance;

  @NonNull
  public final LinearLayout llResistanceControl;

  @NonNull
  public final LinearLayout llSlope;

  @NonNull
  public final LinearLayout llSlopeControl;

  @NonNull
  public final LinearLayout llSlopeControlTitle;

  @NonNull
  public final LinearLayout llSlopeResistanceTitle;

  @NonNull
  public final LinearLayout llSpeedControl;

  @NonNull
  public final LinearLayout llSpeedControlTitle;

  /**
   * The ten TextView fields are checked last, ending with tv_time_title, the only lookup whose
   * failure cannot mask another.
   */
  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieTitle;

  @NonNull
  public final TextView tvResistance;

  @NonNull
  public final TextView tvResistanceTitle;

  @NonNull
  public final TextView tvSlope;

  @NonNull
  public final TextView tvSlopeTitle;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Private; the only caller is bind, after each of the twenty-five arguments has passed its null
   * check.
   */
  private ActivityDeviceFsbleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddResistance, @NonNull Button btnAddSlope, @NonNull Button btnAddSpeed,
      @NonNull Button btnDisconnect, @NonNull Button btnReduceResistance,
      @NonNull Button btnReduceSlope, @NonNull Button btnReduceSpeed,
      @NonNull LinearLayout llResistance, @NonNull LinearLayout llResistanceControl,
      @NonNull LinearLayout llSlope, @NonNull LinearLayout llSlopeControl,
      @NonNull LinearLayout llSlopeControlTitle, @NonNull LinearLayout llSlopeResistanceTitle,
      @NonNull LinearLayout llSpeedControl, @NonNull LinearLayout llSpeedControlTitle,
      @NonNull TextView tvCalorie, @NonNull TextView tvCalorieTitle, @NonNull TextView tvResistance,
      @NonNull TextView tvResistanceTitle, @NonNull TextView tvSlope,
      @NonNull TextView tvSlopeTitle, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.btnAddResistance = btnAddResistance;
    this.btnAddSlope = btnAddSlope;
    this.btnAddSpeed = btnAddSpeed;
    this.btnDisconnect = btnDisconnect;
    this.btnReduceResistance = btnReduceResistance;
    this.btnReduceSlope = btnReduceSlope;
    this.btnReduceSpeed = btnReduceSpeed;
    this.llResistance = llResistance;
    this.llResistanceControl = llResistanceControl;
    this.llSlope = llSlope;
    this.llSlopeControl = llSlopeControl;
    this.llSlopeControlTitle = llSlopeControlTitle;
    this.llSlopeResistanceTitle = llSlopeResistanceTitle;
    this.llSpeedControl = llSpeedControl;
    this.llSpeedControlTitle = llSpeedControlTitle;
    this.tvCalorie = tvCalorie;
    this.tvCalorieTitle = tvCalorieTitle;
    this.tvResistance = tvResistance;
    this.tvResistanceTitle = tvResistanceTitle;
    this.tvSlope = tvSlope;
    this.tvSlopeTitle = tvSlopeTitle;
    this.tvSpeed = tvSpeed;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to the constructor. When inflate attached it, this is the same
    // object that sits in parent.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFsbleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFsbleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attaching is done explicitly just after, so bind
    // always works on the inflated root itself. A true attachToParent with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_fsble_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a bind failure leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFsbleDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.btn_addResistance;
      // findChildViewById looks among the root's children and their subtrees, not at the root, and
      // returns null when nothing matches.
      Button btnAddResistance = ViewBindings.findChildViewById(rootView, id);
      if (btnAddResistance == null) {
        break missingId;
      }

      id = R.id.btn_addSlope;
      Button btnAddSlope = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSlope == null) {
        break missingId;
      }

      id = R.id.btn_addSpeed;
      Button btnAddSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpeed == null) {
        break missingId;
      }

      id = R.id.btn_disconnect;
      Button btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btn_reduceResistance;
      Button btnReduceResistance = ViewBindings.findChildViewById(rootView, id);
      if (btnReduceResistance == null) {
        break missingId;
      }

      id = R.id.btn_reduceSlope;
      Button btnReduceSlope = ViewBindings.findChildViewById(rootView, id);
      if (btnReduceSlope == null) {
        break missingId;
      }

      id = R.id.btn_reduceSpeed;
      Button btnReduceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnReduceSpeed == null) {
        break missingId;
      }

      // Example: if ll_resistance is absent, the seven button lookups have already passed, and the
      // break here leaves id equal to R.id.ll_resistance.
      id = R.id.ll_resistance;
      LinearLayout llResistance = ViewBindings.findChildViewById(rootView, id);
      if (llResistance == null) {
        break missingId;
      }

      id = R.id.ll_resistance_control;
      LinearLayout llResistanceControl = ViewBindings.findChildViewById(rootView, id);
      if (llResistanceControl == null) {
        break missingId;
      }

      id = R.id.ll_slope;
      LinearLayout llSlope = ViewBindings.findChildViewById(rootView, id);
      if (llSlope == null) {
        break missingId;
      }

      id = R.id.ll_slope_control;
      LinearLayout llSlopeControl = ViewBindings.findChildViewById(rootView, id);
      if (llSlopeControl == null) {
        break missingId;
      }

      id = R.id.ll_slope_control_title;
      LinearLayout llSlopeControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSlopeControlTitle == null) {
        break missingId;
      }

      id = R.id.ll_slope_resistance_title;
      LinearLayout llSlopeResistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSlopeResistanceTitle == null) {
        break missingId;
      }

      id = R.id.ll_speed_control;
      LinearLayout llSpeedControl = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedControl == null) {
        break missingId;
      }

      id = R.id.ll_speed_control_title;
      LinearLayout llSpeedControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedControlTitle == null) {
        break missingId;
      }

      // From here on the lookups fill TextView fields. A layout that puts a non-TextView under
      // tv_calorie would fail at this assignment with ClassCastException rather than the
      // missing-view message.
      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_calorie_title;
      TextView tvCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_resistance;
      TextView tvResistance = ViewBindings.findChildViewById(rootView, id);
      if (tvResistance == null) {
        break missingId;
      }

      id = R.id.tv_resistance_title;
      TextView tvResistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_slope;
      TextView tvSlope = ViewBindings.findChildViewById(rootView, id);
      if (tvSlope == null) {
        break missingId;
      }

      id = R.id.tv_slope_title;
      TextView tvSlopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlopeTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The LinearLayout cast throws
      // ClassCastException if the root is some other view type.
      return new ActivityDeviceFsbleDetailBinding((LinearLayout) rootView, btnAddResistance,
          btnAddSlope, btnAddSpeed, btnDisconnect, btnReduceResistance, btnReduceSlope,
          btnReduceSpeed, llResistance, llResistanceControl, llSlope, llSlopeControl,
          llSlopeControlTitle, llSlopeResistanceTitle, llSpeedControl, llSpeedControlTitle,
          tvCalorie, tvCalorieTitle, tvResistance, tvResistanceTitle, tvSlope, tvSlopeTitle,
          tvSpeed, tvSpeedTitle, tvTime, tvTimeTitle);
    }
    // getResourceName turns the saved id into package:id/name form, for example
    // package:id/tv_slope when that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
