/*
 * Gives typed access to the twenty views of the activity_schedule_rest_add layout, whose root must
 * be a LinearLayout. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated view to bind. Both paths end in bind, which looks up each view by id
 * under the root and passes them, with the root, to the private constructor. The object only holds
 * these references, so its fields can be read at any time after construction. If any id is absent,
 * bind throws instead of returning a partly filled binding.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeButton;

public final class ActivityScheduleRestAddBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type, which lets getRoot return it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final ImageView ivAllDay;

  @NonNull
  public final ImageView ivEndTimeArrow;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivStartTimeArrow;

  @NonNull
  public final RelativeLayout layAllDay;

  @NonNull
  public final View layAllDayDivider;

  @NonNull
  public final RelativeLayout layEndTime;

  @NonNull
  public final View layEndTimeDivider;

  @NonNull
  public final RelativeLayout layFromTime;

  @NonNull
  public final View layStartTimeDivider;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeValue;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeValue;

  @NonNull
  public final ViewPager2 vpCalendar;

  /**
   * Private, so instances come only from bind, which calls it after every lookup returned
   * non-null; it copies the references and checks nothing itself.
   */
  private ActivityScheduleRestAddBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnConfirm, @NonNull ImageView ivAllDay,
      @NonNull ImageView ivEndTimeArrow, @NonNull ImageView ivLastMonth,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivStartTimeArrow,
      @NonNull RelativeLayout layAllDay, @NonNull View layAllDayDivider,
      @NonNull RelativeLayout layEndTime, @NonNull View layEndTimeDivider,
      @NonNull RelativeLayout layFromTime, @NonNull View layStartTimeDivider,
      @NonNull LinearLayout layTop, @NonNull TextView tvAllDay, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeValue, @NonNull TextView tvMonth, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeValue, @NonNull ViewPager2 vpCalendar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivAllDay = ivAllDay;
    this.ivEndTimeArrow = ivEndTimeArrow;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.ivStartTimeArrow = ivStartTimeArrow;
    this.layAllDay = layAllDay;
    this.layAllDayDivider = layAllDayDivider;
    this.layEndTime = layEndTime;
    this.layEndTimeDivider = layEndTimeDivider;
    this.layFromTime = layFromTime;
    this.layStartTimeDivider = layStartTimeDivider;
    this.layTop = layTop;
    this.tvAllDay = tvAllDay;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeValue = tvEndTimeValue;
    this.tvMonth = tvMonth;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeValue = tvStartTimeValue;
    this.vpCalendar = vpCalendar;
  }

  /**
   * Returns the exact view that bind received, and every field points at a view inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching; the returned root is left
   * for the caller to place.
   */
  @NonNull
  public static ActivityScheduleRestAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   * attachToRoot is always false, so the inflater returns the layout's own root rather than
   * parent, and that root is the view bind must receive; parent still supplies layout params.
   */
  @NonNull
  public static ActivityScheduleRestAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_rest_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any LinearLayout root whose subtree holds all twenty ids, whether it came from
   * inflate or elsewhere. Lookups run in the order written and stop at the first miss: with both
   * iv_all_day and tv_month absent, the message names only iv_all_day, and tv_month is reported
   * only once iv_all_day is restored.
   */
  @NonNull
  public static ActivityScheduleRestAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step assigns id before searching, so at any break the variable holds exactly the id
    // that was not found.
    missingId: {
      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_all_day;
      ImageView ivAllDay = ViewBindings.findChildViewById(rootView, id);
      if (ivAllDay == null) {
        break missingId;
      }

      id = R.id.iv_end_time_arrow;
      ImageView ivEndTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTimeArrow == null) {
        break missingId;
      }

      id = R.id.iv_last_month;
      ImageView ivLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_start_time_arrow;
      ImageView ivStartTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTimeArrow == null) {
        break missingId;
      }

      id = R.id.lay_all_day;
      RelativeLayout layAllDay = ViewBindings.findChildViewById(rootView, id);
      if (layAllDay == null) {
        break missingId;
      }

      id = R.id.lay_all_day_divider;
      View layAllDayDivider = ViewBindings.findChildViewById(rootView, id);
      if (layAllDayDivider == null) {
        break missingId;
      }

      id = R.id.lay_end_time;
      RelativeLayout layEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layEndTime == null) {
        break missingId;
      }

      id = R.id.lay_end_time_divider;
      View layEndTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (layEndTimeDivider == null) {
        break missingId;
      }

      id = R.id.lay_from_time;
      RelativeLayout layFromTime = ViewBindings.findChildViewById(rootView, id);
      if (layFromTime == null) {
        break missingId;
      }

      id = R.id.lay_start_time_divider;
      View layStartTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (layStartTimeDivider == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_all_day;
      TextView tvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDay == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_value;
      TextView tvEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_value;
      TextView tvStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeValue == null) {
        break missingId;
      }

      id = R.id.vp_calendar;
      // ViewPager2 comes from AndroidX; the view under vp_calendar must be that class for this
      // typed assignment to succeed.
      ViewPager2 vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view, so each argument meets the
      // constructor's @NonNull annotations; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ActivityScheduleRestAddBinding((LinearLayout) rootView, btnConfirm, ivAllDay,
          ivEndTimeArrow, ivLastMonth, ivNextMonth, ivStartTimeArrow, layAllDay, layAllDayDivider,
          layEndTime, layEndTimeDivider, layFromTime, layStartTimeDivider, layTop, tvAllDay,
          tvEndTime, tvEndTimeValue, tvMonth, tvStartTime, tvStartTimeValue, vpCalendar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
