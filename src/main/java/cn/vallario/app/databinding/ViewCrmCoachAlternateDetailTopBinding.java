/*
 * Holds direct references to the twenty-eight required views of the
 * view_crm_coach_alternate_detail_top layout and to its root. inflate inflates that layout and
 * passes the root to bind; bind searches below the root for each id in turn and either builds the
 * binding through the private constructor or throws a NullPointerException naming the first id it
 * did not find. Every field is final and non-null once the constructor returns, so callers can
 * read them without null checks for as long as they keep the binding. Binding the same root again
 * yields a second object over the same views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.view.ViewCrmAvatar;

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

/**
 * Views of view_crm_coach_alternate_detail_top. Each info row (time, pay, open count, status,
 * source) holds a label TextView first and its value TextView second.
 */
public final class ViewCrmCoachAlternateDetailTopBinding implements ViewBinding {
  /**
   * Not looked up by id but taken from the argument of bind, so it is whatever view the caller
   * passed, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCoach;

  /**
   * Typed as ViewCrmAvatar, so the view under iv_student must be of that class; a view of another
   * class under that id makes bind throw ClassCastException at its assignment, not the
   * missing-view error.
   */
  @NonNull
  public final ViewCrmAvatar ivStudent;

  @NonNull
  public final ImageView ivStudentsArrow;

  @NonNull
  public final LinearLayout layCourse;

  @NonNull
  public final LinearLayout layInner;

  @NonNull
  public final LinearLayout layOpenCount;

  @NonNull
  public final LinearLayout layPay;

  @NonNull
  public final LinearLayout laySource;

  @NonNull
  public final LinearLayout layStatus;

  @NonNull
  public final LinearLayout layStudent;

  @NonNull
  public final LinearLayout layStudentName;

  /**
   * layStudent and layStudents differ only by the final s and are both LinearLayouts; the
   * constructor and bind keep them apart only by argument position.
   */
  @NonNull
  public final LinearLayout layStudents;

  @NonNull
  public final LinearLayout layStudentsMore;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final ShadowLayout layTop;

  /**
   * Nothing in this binding configures it; adapter and layout manager come from whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Only the value TextView of each info row is bound; a row's label has no field here and is
   * reachable only through its row layout, such as layOpenCount.
   */
  @NonNull
  public final TextView tvOpenCountValue;

  @NonNull
  public final TextView tvPayValue;

  @NonNull
  public final TextView tvSourceValue;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentPhone;

  /**
   * The one text field declared with a narrower class; the lookup in bind casts to ShapeTextView,
   * so the view under tv_student_role must be one.
   */
  @NonNull
  public final ShapeTextView tvStudentRole;

  @NonNull
  public final TextView tvStudents;

  @NonNull
  public final TextView tvStudentsMore;

  @NonNull
  public final TextView tvTimeValue;

  /**
   * Twenty-nine arguments in the same order as the fields; bind passes them positionally, so
   * adding or reordering a view means changing the parameter list, the assignments and the call in
   * bind together, or views of the same type can land in the wrong field without any compile
   * error.
   */
  private ViewCrmCoachAlternateDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCoach, @NonNull ViewCrmAvatar ivStudent,
      @NonNull ImageView ivStudentsArrow, @NonNull LinearLayout layCourse,
      @NonNull LinearLayout layInner, @NonNull LinearLayout layOpenCount,
      @NonNull LinearLayout layPay, @NonNull LinearLayout laySource,
      @NonNull LinearLayout layStatus, @NonNull LinearLayout layStudent,
      @NonNull LinearLayout layStudentName, @NonNull LinearLayout layStudents,
      @NonNull LinearLayout layStudentsMore, @NonNull LinearLayout layTime,
      @NonNull ShadowLayout layTop, @NonNull RecyclerView rvStudents, @NonNull TextView tvCoachName,
      @NonNull TextView tvCourseName, @NonNull TextView tvOpenCountValue,
      @NonNull TextView tvPayValue, @NonNull TextView tvSourceValue,
      @NonNull TextView tvStatusValue, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentPhone, @NonNull ShapeTextView tvStudentRole,
      @NonNull TextView tvStudents, @NonNull TextView tvStudentsMore, @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.ivCoach = ivCoach;
    this.ivStudent = ivStudent;
    this.ivStudentsArrow = ivStudentsArrow;
    this.layCourse = layCourse;
    this.layInner = layInner;
    this.layOpenCount = layOpenCount;
    this.layPay = layPay;
    this.laySource = laySource;
    this.layStatus = layStatus;
    this.layStudent = layStudent;
    this.layStudentName = layStudentName;
    this.layStudents = layStudents;
    this.layStudentsMore = layStudentsMore;
    this.layTime = layTime;
    this.layTop = layTop;
    this.rvStudents = rvStudents;
    this.tvCoachName = tvCoachName;
    this.tvCourseName = tvCourseName;
    this.tvOpenCountValue = tvOpenCountValue;
    this.tvPayValue = tvPayValue;
    this.tvSourceValue = tvSourceValue;
    this.tvStatusValue = tvStatusValue;
    this.tvStudentName = tvStudentName;
    this.tvStudentPhone = tvStudentPhone;
    this.tvStudentRole = tvStudentRole;
    this.tvStudents = tvStudents;
    this.tvStudentsMore = tvStudentsMore;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no LayoutParams from a parent, and the
   * caller adds it to a container later.
   */
  @NonNull
  public static ViewCrmCoachAlternateDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmCoachAlternateDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.view_crm_coach_alternate_detail_top, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmCoachAlternateDetailTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order, iv_coach first and tv_time_value last; all twenty-eight must
    // be found for the return to run, and a lookup that returns null ends the search at once,
    // leaving the rest unchecked.
    missingId: {
      id = R.id.iv_coach;
      RoundedImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      // The lookup only needs iv_student to exist somewhere below the root; the children of that
      // view are not bound here.
      id = R.id.iv_student;
      ViewCrmAvatar ivStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.iv_students_arrow;
      ImageView ivStudentsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentsArrow == null) {
        break missingId;
      }

      id = R.id.lay_course;
      LinearLayout layCourse = ViewBindings.findChildViewById(rootView, id);
      if (layCourse == null) {
        break missingId;
      }

      id = R.id.lay_inner;
      LinearLayout layInner = ViewBindings.findChildViewById(rootView, id);
      if (layInner == null) {
        break missingId;
      }

      id = R.id.lay_open_count;
      LinearLayout layOpenCount = ViewBindings.findChildViewById(rootView, id);
      if (layOpenCount == null) {
        break missingId;
      }

      id = R.id.lay_pay;
      LinearLayout layPay = ViewBindings.findChildViewById(rootView, id);
      if (layPay == null) {
        break missingId;
      }

      id = R.id.lay_source;
      LinearLayout laySource = ViewBindings.findChildViewById(rootView, id);
      if (laySource == null) {
        break missingId;
      }

      id = R.id.lay_status;
      LinearLayout layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
        break missingId;
      }

      id = R.id.lay_student;
      LinearLayout layStudent = ViewBindings.findChildViewById(rootView, id);
      if (layStudent == null) {
        break missingId;
      }

      id = R.id.lay_student_name;
      LinearLayout layStudentName = ViewBindings.findChildViewById(rootView, id);
      if (layStudentName == null) {
        break missingId;
      }

      id = R.id.lay_students;
      LinearLayout layStudents = ViewBindings.findChildViewById(rootView, id);
      if (layStudents == null) {
        break missingId;
      }

      id = R.id.lay_students_more;
      LinearLayout layStudentsMore = ViewBindings.findChildViewById(rootView, id);
      if (layStudentsMore == null) {
        break missingId;
      }

      id = R.id.lay_time;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ShadowLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      // Shares the id name rv_students with the list in view_crm_alternate_vip_visible; each
      // binding searches only below its own root, so the two pick up each other's list only if one
      // layout sits inside the other.
      id = R.id.rv_students;
      RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_open_count_value;
      TextView tvOpenCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCountValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_value;
      TextView tvPayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayValue == null) {
        break missingId;
      }

      id = R.id.tv_source_value;
      TextView tvSourceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceValue == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_phone;
      TextView tvStudentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentPhone == null) {
        break missingId;
      }

      id = R.id.tv_student_role;
      ShapeTextView tvStudentRole = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentRole == null) {
        break missingId;
      }

      id = R.id.tv_students;
      TextView tvStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvStudents == null) {
        break missingId;
      }

      id = R.id.tv_students_more;
      TextView tvStudentsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsMore == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewCrmCoachAlternateDetailTopBinding((LinearLayout) rootView, ivCoach, ivStudent,
          ivStudentsArrow, layCourse, layInner, layOpenCount, layPay, laySource, layStatus,
          layStudent, layStudentName, layStudents, layStudentsMore, layTime, layTop, rvStudents,
          tvCoachName, tvCourseName, tvOpenCountValue, tvPayValue, tvSourceValue, tvStatusValue,
          tvStudentName, tvStudentPhone, tvStudentRole, tvStudents, tvStudentsMore, tvTimeValue);
    }
    // Reached only after a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_students_more, for example, the message ends in id/tv_students_more, the
    // entry part of the package:type/entry name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
