/*
 * Wraps the header_physical_test layout, exposing its chart, device and more-charts rows, staff
 * tips row and manual-add text as typed fields. Both inflate overloads end in bind, which checks
 * the seven required children in a fixed order. It throws a NullPointerException naming the first
 * missing one, and only when all are present does it cast the root and call the private
 * constructor. The binding keeps references only and adds no behavior to the views.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.github.mikephil.charting.charts.LineChart;

public final class HeaderPhysicalTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhysicalTestHeaderDevicesArrow;

  @NonNull
  public final ImageView ivPhysicalTestHeaderMoreChartsArrow;

  /**
   * A LineChart from the MPAndroidChart library; bind's generic lookup assigns whatever view has
   * this id, so a different class there throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LineChart layPhysicalTestHeaderBmiChart;

  @NonNull
  public final LinearLayout layPhysicalTestHeaderDevices;

  @NonNull
  public final LinearLayout layPhysicalTestHeaderMoreCharts;

  @NonNull
  public final LinearLayout layPhysicalTestHeaderTipsForStaff;

  @NonNull
  public final TextView tvPhysicalTestHeaderManualAdd;

  /**
   * Private, so every instance comes from bind with all seven children confirmed present.
   */
  private HeaderPhysicalTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhysicalTestHeaderDevicesArrow,
      @NonNull ImageView ivPhysicalTestHeaderMoreChartsArrow,
      @NonNull LineChart layPhysicalTestHeaderBmiChart,
      @NonNull LinearLayout layPhysicalTestHeaderDevices,
      @NonNull LinearLayout layPhysicalTestHeaderMoreCharts,
      @NonNull LinearLayout layPhysicalTestHeaderTipsForStaff,
      @NonNull TextView tvPhysicalTestHeaderManualAdd) {
    this.rootView = rootView;
    this.ivPhysicalTestHeaderDevicesArrow = ivPhysicalTestHeaderDevicesArrow;
    this.ivPhysicalTestHeaderMoreChartsArrow = ivPhysicalTestHeaderMoreChartsArrow;
    this.layPhysicalTestHeaderBmiChart = layPhysicalTestHeaderBmiChart;
    this.layPhysicalTestHeaderDevices = layPhysicalTestHeaderDevices;
    this.layPhysicalTestHeaderMoreCharts = layPhysicalTestHeaderMoreCharts;
    this.layPhysicalTestHeaderTipsForStaff = layPhysicalTestHeaderTipsForStaff;
    this.tvPhysicalTestHeaderManualAdd = tvPhysicalTestHeaderManualAdd;
  }

  /**
   * Returns the LinearLayout passed to bind, unchanged, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); without a parent, layout attributes on the root are
   * not turned into layout params.
   */
  @NonNull
  public static HeaderPhysicalTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPhysicalTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result pointing at the layout's own root; parent, if given, only
    // provides layout params here.
    View root = inflater.inflate(R.layout.header_physical_test, parent, false);
    // parent must be non-null when attachToParent is true, and the view stays attached to it even
    // if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPhysicalTestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each check that fails breaks to the throw below with id still naming that view. For example,
    // a missing bmi chart leaves id at lay_physical_test_header_bmi_chart after both arrow lookups
    // succeeded, and the four later lookups never run.
    missingId: {
      id = R.id.iv_physical_test_header_devices_arrow;
      ImageView ivPhysicalTestHeaderDevicesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysicalTestHeaderDevicesArrow == null) {
        break missingId;
      }

      id = R.id.iv_physical_test_header_more_charts_arrow;
      ImageView ivPhysicalTestHeaderMoreChartsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysicalTestHeaderMoreChartsArrow == null) {
        break missingId;
      }

      id = R.id.lay_physical_test_header_bmi_chart;
      LineChart layPhysicalTestHeaderBmiChart = ViewBindings.findChildViewById(rootView, id);
      if (layPhysicalTestHeaderBmiChart == null) {
        break missingId;
      }

      id = R.id.lay_physical_test_header_devices;
      LinearLayout layPhysicalTestHeaderDevices = ViewBindings.findChildViewById(rootView, id);
      if (layPhysicalTestHeaderDevices == null) {
        break missingId;
      }

      id = R.id.lay_physical_test_header_more_charts;
      LinearLayout layPhysicalTestHeaderMoreCharts = ViewBindings.findChildViewById(rootView, id);
      if (layPhysicalTestHeaderMoreCharts == null) {
        break missingId;
      }

      id = R.id.lay_physical_test_header_tips_for_staff;
      LinearLayout layPhysicalTestHeaderTipsForStaff = ViewBindings.findChildViewById(rootView, id);
      if (layPhysicalTestHeaderTipsForStaff == null) {
        break missingId;
      }

      id = R.id.tv_physical_test_header_manual_add;
      TextView tvPhysicalTestHeaderManualAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalTestHeaderManualAdd == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed; the root must be a LinearLayout for this cast.
      return new HeaderPhysicalTestBinding((LinearLayout) rootView, ivPhysicalTestHeaderDevicesArrow,
          ivPhysicalTestHeaderMoreChartsArrow, layPhysicalTestHeaderBmiChart,
          layPhysicalTestHeaderDevices, layPhysicalTestHeaderMoreCharts,
          layPhysicalTestHeaderTipsForStaff, tvPhysicalTestHeaderManualAdd);
    }
    // Converts the stored int id into its resource name so the thrown message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
