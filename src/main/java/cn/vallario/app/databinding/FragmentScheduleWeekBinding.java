/*
 * Binds the fragment_schedule_week layout, whose RelativeLayout root must contain nine views with
 * the ids looked up in bind. inflate creates the tree and passes its root to bind. bind checks
 * each id in a fixed order and leaves at the first one that is missing, reporting that id's
 * resource name in a NullPointerException. When all nine are present, the private constructor
 * stores them, and the views stay reachable through the public final fields and getRoot.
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
import cn.vallario.app.order.view.schedulescrollview.ScheduleDayOfWeekView;
import cn.vallario.app.order.view.schedulescrollview.ScheduleLeftMinuteScrollView;
import cn.vallario.app.order.view.schedulescrollview.ScheduleTimeWeekScrollView;
import cn.vallario.app.order.view.schedulescrollview.ScheduleWeekScrollView;

public final class FragmentScheduleWeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with a custom view type; if the layout uses another class for this id, bind fails
   * with ClassCastException on the assignment.
   */
  @NonNull
  public final ScheduleDayOfWeekView layMainScheduleWeekDayOfWeek;

  @NonNull
  public final LinearLayout layScheduleWeekDraggingItem;

  @NonNull
  public final LinearLayout layScheduleWeekStatus;

  @NonNull
  public final ScheduleWeekScrollView svMainScheduleWeekDays;

  @NonNull
  public final ScheduleTimeWeekScrollView svMainScheduleWeekTime;

  @NonNull
  public final ScheduleLeftMinuteScrollView svScheduleWeekLeftMinute;

  @NonNull
  public final TextView tvScheduleWeekDraggingItem;

  @NonNull
  public final TextView tvScheduleWeekStatusLoadError;

  @NonNull
  public final TextView tvScheduleWeekStatusLoading;

  /**
   * Called only from bind, after each argument has been checked for null. This lets the fields
   * carry the non-null contract without checks here.
   */
  private FragmentScheduleWeekBinding(@NonNull RelativeLayout rootView,
      @NonNull ScheduleDayOfWeekView layMainScheduleWeekDayOfWeek,
      @NonNull LinearLayout layScheduleWeekDraggingItem,
      @NonNull LinearLayout layScheduleWeekStatus,
      @NonNull ScheduleWeekScrollView svMainScheduleWeekDays,
      @NonNull ScheduleTimeWeekScrollView svMainScheduleWeekTime,
      @NonNull ScheduleLeftMinuteScrollView svScheduleWeekLeftMinute,
      @NonNull TextView tvScheduleWeekDraggingItem,
      @NonNull TextView tvScheduleWeekStatusLoadError,
      @NonNull TextView tvScheduleWeekStatusLoading) {
    this.rootView = rootView;
    this.layMainScheduleWeekDayOfWeek = layMainScheduleWeekDayOfWeek;
    this.layScheduleWeekDraggingItem = layScheduleWeekDraggingItem;
    this.layScheduleWeekStatus = layScheduleWeekStatus;
    this.svMainScheduleWeekDays = svMainScheduleWeekDays;
    this.svMainScheduleWeekTime = svMainScheduleWeekTime;
    this.svScheduleWeekLeftMinute = svScheduleWeekLeftMinute;
    this.tvScheduleWeekDraggingItem = tvScheduleWeekDraggingItem;
    this.tvScheduleWeekStatusLoadError = tvScheduleWeekStatusLoadError;
    this.tvScheduleWeekStatusLoading = tvScheduleWeekStatusLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root instead of the parent, while a non-null
    // parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_schedule_week, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent needs a non-null parent; with a null parent, addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleWeekBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before it runs, so after any break the variable names exactly the
    // view that failed.
    missingId: {
      id = R.id.lay_main_schedule_week_day_of_week;
      ScheduleDayOfWeekView layMainScheduleWeekDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (layMainScheduleWeekDayOfWeek == null) {
        break missingId;
      }

      id = R.id.lay_schedule_week_dragging_item;
      LinearLayout layScheduleWeekDraggingItem = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleWeekDraggingItem == null) {
        break missingId;
      }

      id = R.id.lay_schedule_week_status;
      LinearLayout layScheduleWeekStatus = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleWeekStatus == null) {
        break missingId;
      }

      // Example: if only sv_main_schedule_week_days is missing, the three lookups above succeed
      // and the block breaks here. The message ends in id/sv_main_schedule_week_days, and the last
      // five views are never searched for.
      id = R.id.sv_main_schedule_week_days;
      ScheduleWeekScrollView svMainScheduleWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (svMainScheduleWeekDays == null) {
        break missingId;
      }

      id = R.id.sv_main_schedule_week_time;
      ScheduleTimeWeekScrollView svMainScheduleWeekTime = ViewBindings.findChildViewById(rootView, id);
      if (svMainScheduleWeekTime == null) {
        break missingId;
      }

      id = R.id.sv_schedule_week_left_minute;
      ScheduleLeftMinuteScrollView svScheduleWeekLeftMinute = ViewBindings.findChildViewById(rootView, id);
      if (svScheduleWeekLeftMinute == null) {
        break missingId;
      }

      id = R.id.tv_schedule_week_dragging_item;
      TextView tvScheduleWeekDraggingItem = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleWeekDraggingItem == null) {
        break missingId;
      }

      id = R.id.tv_schedule_week_status_load_error;
      TextView tvScheduleWeekStatusLoadError = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleWeekStatusLoadError == null) {
        break missingId;
      }

      id = R.id.tv_schedule_week_status_loading;
      TextView tvScheduleWeekStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleWeekStatusLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new FragmentScheduleWeekBinding((RelativeLayout) rootView,
          layMainScheduleWeekDayOfWeek, layScheduleWeekDraggingItem, layScheduleWeekStatus,
          svMainScheduleWeekDays, svMainScheduleWeekTime, svScheduleWeekLeftMinute,
          tvScheduleWeekDraggingItem, tvScheduleWeekStatusLoadError, tvScheduleWeekStatusLoading);
    }
    // This runs only after a break, so at least one required view was absent and no binding object
    // was created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
