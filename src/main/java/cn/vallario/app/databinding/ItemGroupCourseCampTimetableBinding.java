/*
 * Binds item_group_course_camp_timetable, a LinearLayout root holding a row container, five
 * divider views and three text views for date, time and status. inflate builds the tree and passes
 * its root to bind. bind checks each ID in a fixed order, dividers first, and creates the binding
 * only when all nine children are present. Otherwise it throws a NullPointerException naming the
 * first one missing.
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

public final class ItemGroupCourseCampTimetableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five dividers are typed as plain View, so any widget under those IDs is accepted without a
   * cast failure.
   */
  @NonNull
  public final View layDivider1;

  @NonNull
  public final View layDivider2;

  @NonNull
  public final View layDivider3;

  @NonNull
  public final View layDivider4;

  @NonNull
  public final View layDivider5;

  /**
   * A child container found by ID, separate from the root field that getRoot returns.
   */
  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemGroupCourseCampTimetableBinding(@NonNull LinearLayout rootView,
      @NonNull View layDivider1, @NonNull View layDivider2, @NonNull View layDivider3,
      @NonNull View layDivider4, @NonNull View layDivider5, @NonNull LinearLayout layRow,
      @NonNull TextView tvDate, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layDivider1 = layDivider1;
    this.layDivider2 = layDivider2;
    this.layDivider3 = layDivider3;
    this.layDivider4 = layDivider4;
    this.layDivider5 = layDivider5;
    this.layRow = layRow;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCourseCampTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters. The three-argument form
    // takes a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCourseCampTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, then added by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_course_camp_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCourseCampTimetableBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is saved in id before its search, so breaking out reports exactly the view that
    // failed. Because the dividers are checked first, a missing lay_divider2 is reported even if
    // tv_time is also gone.
    missingId: {
      id = R.id.lay_divider1;
      View layDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider1 == null) {
        break missingId;
      }

      id = R.id.lay_divider2;
      View layDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider2 == null) {
        break missingId;
      }

      id = R.id.lay_divider3;
      View layDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider3 == null) {
        break missingId;
      }

      id = R.id.lay_divider4;
      View layDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider4 == null) {
        break missingId;
      }

      id = R.id.lay_divider5;
      View layDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider5 == null) {
        break missingId;
      }

      id = R.id.lay_row;
      // Unlike the dividers, this must be a LinearLayout. Another class here throws
      // ClassCastException at this assignment.
      LinearLayout layRow = ViewBindings.findChildViewById(rootView, id);
      if (layRow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All five divider arguments share the View type, so passing them in another order would
      // compile silently. Their positions must match the constructor's parameters one by one, or
      // layDivider1 would point at another divider.
      return new ItemGroupCourseCampTimetableBinding((LinearLayout) rootView, layDivider1,
          layDivider2, layDivider3, layDivider4, layDivider5, layRow, tvDate, tvStatus, tvTime);
    }
    // getResourceName gives the full name, for example "cn.vallario.app:id/lay_divider3", so a
    // layout edit that drops a view fails with a clear message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
