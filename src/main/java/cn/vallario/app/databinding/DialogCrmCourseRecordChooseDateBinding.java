/*
 * Inflates the dialog_crm_course_record_choose_date layout, or wraps an inflated copy, and holds
 * final, non-null references to its ShapeLinearLayout root and sixteen required children. These
 * are cancel and confirm buttons, three tabs each made of a RelativeLayout, a ShapeView indicator
 * and a TextView label, two DateWheelLayout pickers, and lay_btns, lay_tabs and tv_all. Both
 * inflate overloads end in bind, the only route to the private constructor. bind checks every
 * child id in a fixed order and throws a NullPointerException naming the first one missing.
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

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeView;

public final class DialogCrmCourseRecordChooseDateBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final LinearLayout layBtns;

  /**
   * Both date pickers are bound at once as separate DateWheelLayout views; this class sets no
   * visibility, range or mode on either.
   */
  @NonNull
  public final DateWheelLayout layDayPicker;

  @NonNull
  public final DateWheelLayout layMonthPicker;

  /**
   * Each tab's RelativeLayout, ShapeView indicator and TextView label are separate fields; the
   * binding keeps no record of which tab is selected.
   */
  @NonNull
  public final RelativeLayout layTabAll;

  @NonNull
  public final ShapeView layTabAllIndicator;

  @NonNull
  public final RelativeLayout layTabDay;

  @NonNull
  public final ShapeView layTabDayIndicator;

  @NonNull
  public final RelativeLayout layTabMonth;

  @NonNull
  public final ShapeView layTabMonthIndicator;

  @NonNull
  public final LinearLayout layTabs;

  /**
   * tv_all and tv_tab_all are separate ids and separate views; bind fails if either is missing.
   */
  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvTabDay;

  @NonNull
  public final TextView tvTabMonth;

  private DialogCrmCourseRecordChooseDateBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnConfirm,
      @NonNull LinearLayout layBtns, @NonNull DateWheelLayout layDayPicker,
      @NonNull DateWheelLayout layMonthPicker, @NonNull RelativeLayout layTabAll,
      @NonNull ShapeView layTabAllIndicator, @NonNull RelativeLayout layTabDay,
      @NonNull ShapeView layTabDayIndicator, @NonNull RelativeLayout layTabMonth,
      @NonNull ShapeView layTabMonthIndicator, @NonNull LinearLayout layTabs,
      @NonNull TextView tvAll, @NonNull TextView tvTabAll, @NonNull TextView tvTabDay,
      @NonNull TextView tvTabMonth) {
    // Stored as given; the @NonNull guarantees rest on bind, which checks each argument before
    // calling here.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layBtns = layBtns;
    this.layDayPicker = layDayPicker;
    this.layMonthPicker = layMonthPicker;
    this.layTabAll = layTabAll;
    this.layTabAllIndicator = layTabAllIndicator;
    this.layTabDay = layTabDay;
    this.layTabDayIndicator = layTabDayIndicator;
    this.layTabMonth = layTabMonth;
    this.layTabMonthIndicator = layTabMonthIndicator;
    this.layTabs = layTabs;
    this.tvAll = tvAll;
    this.tvTabAll = tvTabAll;
    this.tvTabDay = tvTabDay;
    this.tvTabMonth = tvTabMonth;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmCourseRecordChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the root detached and ignores layout_* attributes declared on the XML
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmCourseRecordChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns this layout's root rather than the parent; the
    // parent only contributes layout params at this step.
    View root = inflater.inflate(R.layout.dialog_crm_course_record_choose_date, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmCourseRecordChooseDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A null lookup breaks out of this block, so id still holds the id that failed and the
    // constructor call at the end is skipped.
    missingId: {
      id = R.id.btn_cancel;
      ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lay_btns;
      LinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      // The lookup result is assigned to a DateWheelLayout variable, so a view with this id but
      // another class fails with ClassCastException rather than the missing-view error.
      id = R.id.lay_day_picker;
      DateWheelLayout layDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (layDayPicker == null) {
        break missingId;
      }

      id = R.id.lay_month_picker;
      DateWheelLayout layMonthPicker = ViewBindings.findChildViewById(rootView, id);
      if (layMonthPicker == null) {
        break missingId;
      }

      id = R.id.lay_tab_all;
      RelativeLayout layTabAll = ViewBindings.findChildViewById(rootView, id);
      if (layTabAll == null) {
        break missingId;
      }

      id = R.id.lay_tab_all_indicator;
      ShapeView layTabAllIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layTabAllIndicator == null) {
        break missingId;
      }

      id = R.id.lay_tab_day;
      RelativeLayout layTabDay = ViewBindings.findChildViewById(rootView, id);
      if (layTabDay == null) {
        break missingId;
      }

      id = R.id.lay_tab_day_indicator;
      ShapeView layTabDayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layTabDayIndicator == null) {
        break missingId;
      }

      id = R.id.lay_tab_month;
      RelativeLayout layTabMonth = ViewBindings.findChildViewById(rootView, id);
      if (layTabMonth == null) {
        break missingId;
      }

      id = R.id.lay_tab_month_indicator;
      ShapeView layTabMonthIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layTabMonthIndicator == null) {
        break missingId;
      }

      id = R.id.lay_tabs;
      LinearLayout layTabs = ViewBindings.findChildViewById(rootView, id);
      if (layTabs == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_tab_all;
      TextView tvTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAll == null) {
        break missingId;
      }

      id = R.id.tv_tab_day;
      TextView tvTabDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDay == null) {
        break missingId;
      }

      id = R.id.tv_tab_month;
      TextView tvTabMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMonth == null) {
        break missingId;
      }

      // The root is cast to ShapeLinearLayout, which throws ClassCastException for any other root
      // type.
      return new DialogCrmCourseRecordChooseDateBinding((ShapeLinearLayout) rootView, btnCancel,
          btnConfirm, layBtns, layDayPicker, layMonthPicker, layTabAll, layTabAllIndicator,
          layTabDay, layTabDayIndicator, layTabMonth, layTabMonthIndicator, layTabs, tvAll, tvTabAll,
          tvTabDay, tvTabMonth);
    }
    // Example: if lay_day_picker is missing, the checks for btn_cancel, btn_confirm and lay_btns
    // succeed and then stop with id at R.id.lay_day_picker. The thrown message names that id in
    // package:type/entry form, and the later twelve ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
