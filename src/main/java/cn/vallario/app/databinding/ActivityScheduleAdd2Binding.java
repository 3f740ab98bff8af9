/*
 * Binds the schedule entry layout and exposes twenty typed views. These are a confirm button, four
 * image views, three row containers, a title, eight text views and three StringWheelView fields.
 * bind finds them one by one in declaration order and builds the binding only when none is
 * missing. The first absent id ends the search and is thrown as a NullPointerException. The
 * inflate overloads delegate to bind, so any instance, however obtained, has all twenty fields
 * set. Several ids (lay_card, lay_course, lay_title, wv_date, wv_hour, wv_minute) reuse names
 * bound by other bindings. Each binding reads them only within its own view tree.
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
import cn.vallario.app.common.view.StringWheelView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.view.ShapeButton;

public final class ActivityScheduleAdd2Binding implements ViewBinding {
  /**
   * The layout root, reached through getRoot. Every other field lies beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeButton. The view at btn_confirm must be that class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final ImageView ivCardArrow;

  @NonNull
  public final ImageView ivCourseArrow;

  /**
   * The only RoundedImageView here. The other three image fields are plain ImageView.
   */
  @NonNull
  public final RoundedImageView ivStudent;

  @NonNull
  public final ImageView ivStudentArrow;

  /**
   * A LinearLayout here. In the card form binding, the same lay_card id is a ViewCardFace, so the
   * view type depends on which layout is bound.
   */
  @NonNull
  public final LinearLayout layCard;

  @NonNull
  public final LinearLayout layCourse;

  @NonNull
  public final LinearLayout layStudent;

  /**
   * Bound to lay_title as a TitleView, the type also used for lay_title in the coach order and
   * card form bindings.
   */
  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardKey;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCourseKey;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvStudentInfo;

  @NonNull
  public final TextView tvStudentKey;

  @NonNull
  public final TextView tvStudentName;

  /**
   * The three wheel fields use the same ids and type as in the coach order binding. Each binding
   * still finds them only inside its own root.
   */
  @NonNull
  public final StringWheelView wvDate;

  @NonNull
  public final StringWheelView wvHour;

  @NonNull
  public final StringWheelView wvMinute;

  /**
   * Takes twenty-one arguments whose order must match both the call in bind and the assignments
   * below. Swapping two arguments of the same type would compile but bind the wrong view.
   */
  private ActivityScheduleAdd2Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnConfirm, @NonNull ImageView ivCardArrow,
      @NonNull ImageView ivCourseArrow, @NonNull RoundedImageView ivStudent,
      @NonNull ImageView ivStudentArrow, @NonNull LinearLayout layCard,
      @NonNull LinearLayout layCourse, @NonNull LinearLayout layStudent,
      @NonNull TitleView layTitle, @NonNull TextView tvCard, @NonNull TextView tvCardKey,
      @NonNull TextView tvCourse, @NonNull TextView tvCourseKey, @NonNull TextView tvStudent,
      @NonNull TextView tvStudentInfo, @NonNull TextView tvStudentKey,
      @NonNull TextView tvStudentName, @NonNull StringWheelView wvDate,
      @NonNull StringWheelView wvHour, @NonNull StringWheelView wvMinute) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCardArrow = ivCardArrow;
    this.ivCourseArrow = ivCourseArrow;
    this.ivStudent = ivStudent;
    this.ivStudentArrow = ivStudentArrow;
    this.layCard = layCard;
    this.layCourse = layCourse;
    this.layStudent = layStudent;
    this.layTitle = layTitle;
    this.tvCard = tvCard;
    this.tvCardKey = tvCardKey;
    this.tvCourse = tvCourse;
    this.tvCourseKey = tvCourseKey;
    this.tvStudent = tvStudent;
    this.tvStudentInfo = tvStudentInfo;
    this.tvStudentKey = tvStudentKey;
    this.tvStudentName = tvStudentName;
    this.wvDate = wvDate;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleAdd2Binding inflate(@NonNull LayoutInflater inflater) {
    // An unparented inflate. The caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and then added through addView only when asked. parent may be null only
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_schedule_add2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleAdd2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block. Every lookup sets id before searching, so whichever lookup fails leaves its
    // own id for the message after the block.
    missingId: {
      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_card_arrow;
      ImageView ivCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCardArrow == null) {
        break missingId;
      }

      id = R.id.iv_course_arrow;
      ImageView ivCourseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseArrow == null) {
        break missingId;
      }

      // The generic lookup casts its result to RoundedImageView on assignment. A view of another
      // type under iv_student fails here rather than producing null.
      id = R.id.iv_student;
      RoundedImageView ivStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.iv_student_arrow;
      ImageView ivStudentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentArrow == null) {
        break missingId;
      }

      // Lookups continue in field order. With, say, both lay_card and wv_minute absent, the thrown
      // message names lay_card, and wv_minute is never looked up.
      id = R.id.lay_card;
      LinearLayout layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_course;
      LinearLayout layCourse = ViewBindings.findChildViewById(rootView, id);
      if (layCourse == null) {
        break missingId;
      }

      id = R.id.lay_student;
      LinearLayout layStudent = ViewBindings.findChildViewById(rootView, id);
      if (layStudent == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_key;
      TextView tvCardKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCardKey == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_key;
      TextView tvCourseKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseKey == null) {
        break missingId;
      }

      id = R.id.tv_student;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.tv_student_info;
      TextView tvStudentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentInfo == null) {
        break missingId;
      }

      id = R.id.tv_student_key;
      TextView tvStudentKey = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentKey == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The last three lookups fill the wheel fields. Reaching them means all seventeen earlier
      // views were found.
      id = R.id.wv_date;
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

      // The root must be a LinearLayout, otherwise this cast throws after all twenty lookups have
      // succeeded.
      return new ActivityScheduleAdd2Binding((LinearLayout) rootView, btnConfirm, ivCardArrow,
          ivCourseArrow, ivStudent, ivStudentArrow, layCard, layCourse, layStudent, layTitle,
          tvCard, tvCardKey, tvCourse, tvCourseKey, tvStudent, tvStudentInfo, tvStudentKey,
          tvStudentName, wvDate, wvHour, wvMinute);
    }
    // Turns the stored id into a resource name such as package:id/wv_minute for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
