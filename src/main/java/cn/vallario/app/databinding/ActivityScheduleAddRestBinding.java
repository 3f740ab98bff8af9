/*
 * Binds the views of the activity_schedule_add_rest layout to typed final fields: a LinearLayout
 * root holding an ImageView, two inner LinearLayouts, a TitleView and four StringWheelViews.
 * Callers either inflate the layout through one of the inflate overloads, which both end in bind,
 * or pass an already inflated root straight to bind. bind looks up each child by id in a fixed
 * order. It either builds the binding with all eight views or throws on the first one it cannot
 * find, so an instance never holds a null view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.StringWheelView;
import cn.vallario.app.common.view.TitleView;

public final class ActivityScheduleAddRestBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot; bind casts the passed view to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDaySwitch;

  @NonNull
  public final LinearLayout layAllDay;

  @NonNull
  public final LinearLayout layNotAllDay;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final StringWheelView wvAllDay;

  @NonNull
  public final StringWheelView wvDate;

  @NonNull
  public final StringWheelView wvDuration;

  @NonNull
  public final StringWheelView wvTime;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private ActivityScheduleAddRestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDaySwitch, @NonNull LinearLayout layAllDay,
      @NonNull LinearLayout layNotAllDay, @NonNull TitleView layTitle,
      @NonNull StringWheelView wvAllDay, @NonNull StringWheelView wvDate,
      @NonNull StringWheelView wvDuration, @NonNull StringWheelView wvTime) {
    this.rootView = rootView;
    this.ivDaySwitch = ivDaySwitch;
    this.layAllDay = layAllDay;
    this.layNotAllDay = layNotAllDay;
    this.layTitle = layTitle;
    this.wvAllDay = wvAllDay;
    this.wvDate = wvDate;
    this.wvDuration = wvDuration;
    this.wvTime = wvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityScheduleAddRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleAddRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks for attachment; the parent is
    // used only to build layout params, and attaching happens separately through addView below.
    View root = inflater.inflate(R.layout.activity_schedule_add_rest, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleAddRestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id set to the id it was searching for and jumps past this block,
    // so the code after the block knows which view was missing without any other flag.
    missingId: {
      id = R.id.iv_day_switch;
      ImageView ivDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDaySwitch == null) {
        break missingId;
      }

      id = R.id.lay_all_day;
      LinearLayout layAllDay = ViewBindings.findChildViewById(rootView, id);
      if (layAllDay == null) {
        break missingId;
      }

      id = R.id.lay_not_all_day;
      LinearLayout layNotAllDay = ViewBindings.findChildViewById(rootView, id);
      if (layNotAllDay == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.wv_all_day;
      StringWheelView wvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (wvAllDay == null) {
        break missingId;
      }

      id = R.id.wv_date;
      StringWheelView wvDate = ViewBindings.findChildViewById(rootView, id);
      if (wvDate == null) {
        break missingId;
      }

      id = R.id.wv_duration;
      StringWheelView wvDuration = ViewBindings.findChildViewById(rootView, id);
      if (wvDuration == null) {
        break missingId;
      }

      id = R.id.wv_time;
      StringWheelView wvTime = ViewBindings.findChildViewById(rootView, id);
      if (wvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityScheduleAddRestBinding((LinearLayout) rootView, ivDaySwitch, layAllDay,
          layNotAllDay, layTitle, wvAllDay, wvDate, wvDuration, wvTime);
    }
    // Turns the numeric id into its resource name for the message. For example, if lay_all_day is
    // absent, the message ends in a name of the form package:id/lay_all_day. Views later in the
    // order are not checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
