/*
 * Binds the schedule add layout: two LinearLayout rows, three TextViews, a plain divider View and
 * three StringWheelView pickers. inflate builds R.layout.activity_schedule_add and hands the tree
 * to bind. bind resolves nine child ids in a fixed order and constructs an instance only once all
 * of them are found, so no field of a returned binding is null. A missing id stops the remaining
 * lookups and throws a NullPointerException carrying that id's resource name.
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
import cn.vallario.app.common.view.StringWheelView;

public final class ActivityScheduleAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCourse;

  /**
   * Typed as a plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View layScheduleEditDivider0;

  @NonNull
  public final LinearLayout layStudent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final StringWheelView wvDate;

  @NonNull
  public final StringWheelView wvHour;

  @NonNull
  public final StringWheelView wvMinute;

  private ActivityScheduleAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCourse, @NonNull View layScheduleEditDivider0,
      @NonNull LinearLayout layStudent, @NonNull TextView tvConfirm, @NonNull TextView tvCourse,
      @NonNull TextView tvStudent, @NonNull StringWheelView wvDate, @NonNull StringWheelView wvHour,
      @NonNull StringWheelView wvMinute) {
    this.rootView = rootView;
    this.layCourse = layCourse;
    this.layScheduleEditDivider0 = layScheduleEditDivider0;
    this.layStudent = layStudent;
    this.tvConfirm = tvConfirm;
    this.tvCourse = tvCourse;
    this.tvStudent = tvStudent;
    this.wvDate = wvDate;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityScheduleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than parent, which bind
    // requires for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_schedule_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id sits outside this labelled block, so after any break it still names the lookup that
    // failed.
    missingId: {
      id = R.id.lay_course;
      LinearLayout layCourse = ViewBindings.findChildViewById(rootView, id);
      if (layCourse == null) {
        break missingId;
      }

      id = R.id.lay_schedule_edit_divider0;
      // Because the target type is View, this lookup can fail only by absence, never with a
      // ClassCastException.
      View layScheduleEditDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleEditDivider0 == null) {
        break missingId;
      }

      id = R.id.lay_student;
      LinearLayout layStudent = ViewBindings.findChildViewById(rootView, id);
      if (layStudent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_student;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.wv_date;
      // If the view with this id is not a StringWheelView, the assignment throws
      // ClassCastException instead of reaching the missing-id path.
      StringWheelView wvDate = ViewBindings.findChildViewById(rootView, id);
      if (wvDate == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      StringWheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_minute;
      StringWheelView wvMinute = ViewBindings.findChildViewById(rootView, id);
      if (wvMinute == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast assumes that the layout's root
      // element is a LinearLayout.
      return new ActivityScheduleAddBinding((LinearLayout) rootView, layCourse,
          layScheduleEditDivider0, layStudent, tvConfirm, tvCourse, tvStudent, wvDate, wvHour,
          wvMinute);
    }
    // For example, if wv_date is found but wv_hour is absent, id stays at R.id.wv_hour and the
    // message ends with a name such as cn.vallario.app:id/wv_hour. wv_minute is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
