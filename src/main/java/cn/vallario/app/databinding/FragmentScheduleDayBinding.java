/*
 * Exposes the ten views of the fragment_schedule_day layout as public final fields on a binding
 * rooted in a RelativeLayout. Both inflate overloads build the tree from that layout and pass its
 * root to bind. bind fetches each view by id in the fixed order of its lookups and stops at the
 * first one that is absent. Only when all ten resolve does the private constructor run, so a
 * returned binding never carries a null view, and the instance keeps no other state.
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
import cn.vallario.app.order.view.schedulescrollview.ScheduleDayRowScrollView;
import cn.vallario.app.order.view.schedulescrollview.ScheduleLeftMinuteScrollView;
import cn.vallario.app.order.view.schedulescrollview.ScheduleTimeDayScrollView;
import cn.vallario.app.order.view.schedulescrollview.ViewScheduleDayStudentSearch;

public final class FragmentScheduleDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout, so if the layout gives this id to a view of another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layScheduleDayDraggingStudent;

  @NonNull
  public final LinearLayout layScheduleDayStatus;

  /**
   * A custom view type such as this one must match the class the layout uses for this id, for the
   * same reason as the LinearLayout fields.
   */
  @NonNull
  public final ViewScheduleDayStudentSearch layScheduleDayStudentsList;

  @NonNull
  public final ScheduleDayRowScrollView svScheduleDay;

  @NonNull
  public final ScheduleLeftMinuteScrollView svScheduleDayLeftMinute;

  @NonNull
  public final ScheduleTimeDayScrollView svScheduleDayTime;

  @NonNull
  public final TextView tvScheduleDayDirector;

  @NonNull
  public final TextView tvScheduleDayDraggingStudent;

  @NonNull
  public final TextView tvScheduleDayStatusLoadError;

  @NonNull
  public final TextView tvScheduleDayStatusLoading;

  /**
   * Arguments arrive in the same order in which bind resolves them. The constructor only stores
   * references and makes no checks of its own.
   */
  private FragmentScheduleDayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layScheduleDayDraggingStudent,
      @NonNull LinearLayout layScheduleDayStatus,
      @NonNull ViewScheduleDayStudentSearch layScheduleDayStudentsList,
      @NonNull ScheduleDayRowScrollView svScheduleDay,
      @NonNull ScheduleLeftMinuteScrollView svScheduleDayLeftMinute,
      @NonNull ScheduleTimeDayScrollView svScheduleDayTime, @NonNull TextView tvScheduleDayDirector,
      @NonNull TextView tvScheduleDayDraggingStudent,
      @NonNull TextView tvScheduleDayStatusLoadError,
      @NonNull TextView tvScheduleDayStatusLoading) {
    this.rootView = rootView;
    this.layScheduleDayDraggingStudent = layScheduleDayDraggingStudent;
    this.layScheduleDayStatus = layScheduleDayStatus;
    this.layScheduleDayStudentsList = layScheduleDayStudentsList;
    this.svScheduleDay = svScheduleDay;
    this.svScheduleDayLeftMinute = svScheduleDayLeftMinute;
    this.svScheduleDayTime = svScheduleDayTime;
    this.tvScheduleDayDirector = tvScheduleDayDirector;
    this.tvScheduleDayDraggingStudent = tvScheduleDayDraggingStudent;
    this.tvScheduleDayStatusLoadError = tvScheduleDayStatusLoadError;
    this.tvScheduleDayStatusLoading = tvScheduleDayStatusLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root itself, while a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_schedule_day, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block jumps straight to the error path below. Falling through
    // to the return happens only when every lookup has produced a view.
    missingId: {
      id = R.id.lay_schedule_day_dragging_student;
      LinearLayout layScheduleDayDraggingStudent = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleDayDraggingStudent == null) {
        break missingId;
      }

      id = R.id.lay_schedule_day_status;
      LinearLayout layScheduleDayStatus = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleDayStatus == null) {
        break missingId;
      }

      // Example: if the layout had the first two ids but not lay_schedule_day_students_list, the
      // block is left here. The message names this id, and the seven later lookups never run.
      id = R.id.lay_schedule_day_students_list;
      ViewScheduleDayStudentSearch layScheduleDayStudentsList = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleDayStudentsList == null) {
        break missingId;
      }

      id = R.id.sv_schedule_day;
      ScheduleDayRowScrollView svScheduleDay = ViewBindings.findChildViewById(rootView, id);
      if (svScheduleDay == null) {
        break missingId;
      }

      id = R.id.sv_schedule_day_left_minute;
      ScheduleLeftMinuteScrollView svScheduleDayLeftMinute = ViewBindings.findChildViewById(rootView, id);
      if (svScheduleDayLeftMinute == null) {
        break missingId;
      }

      id = R.id.sv_schedule_day_time;
      ScheduleTimeDayScrollView svScheduleDayTime = ViewBindings.findChildViewById(rootView, id);
      if (svScheduleDayTime == null) {
        break missingId;
      }

      id = R.id.tv_schedule_day_director;
      TextView tvScheduleDayDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDayDirector == null) {
        break missingId;
      }

      id = R.id.tv_schedule_day_dragging_student;
      TextView tvScheduleDayDraggingStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDayDraggingStudent == null) {
        break missingId;
      }

      id = R.id.tv_schedule_day_status_load_error;
      TextView tvScheduleDayStatusLoadError = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDayStatusLoadError == null) {
        break missingId;
      }

      id = R.id.tv_schedule_day_status_loading;
      TextView tvScheduleDayStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDayStatusLoading == null) {
        break missingId;
      }

      // The cast requires the root element of fragment_schedule_day to be a RelativeLayout; any
      // other root type throws ClassCastException.
      return new FragmentScheduleDayBinding((RelativeLayout) rootView,
          layScheduleDayDraggingStudent, layScheduleDayStatus, layScheduleDayStudentsList,
          svScheduleDay, svScheduleDayLeftMinute, svScheduleDayTime, tvScheduleDayDirector,
          tvScheduleDayDraggingStudent, tvScheduleDayStatusLoadError, tvScheduleDayStatusLoading);
    }
    // id holds the one lookup that failed, so the name resolved here is always that of the first
    // missing view, never of a later one.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of inflate and bind get either a complete
    // binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
