/*
 * Binds the views of the activity_schedule_detail layout to typed final fields: a LinearLayout
 * root with a TitleView, a ShadowLayout, three labelled rows for time, course title and count, and
 * a RecyclerView. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, then delegate to bind. bind resolves all thirteen children by id in a fixed order and
 * throws on the first one it cannot find. As a result, every field of a constructed instance
 * refers to a real view.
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
import cn.vallario.app.common.view.TitleView;

import com.lihang.ShadowLayout;

public final class ActivityScheduleDetailBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the given view to LinearLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTimeArrow;

  @NonNull
  public final LinearLayout layCount;

  @NonNull
  public final LinearLayout layCourseTitle;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final TitleView layTitle;

  /**
   * Typed as the ShadowLayout class from the com.lihang package, so the layout must use that class
   * under lay_top for the assignment in bind to succeed.
   */
  @NonNull
  public final ShadowLayout layTop;

  /**
   * A plain androidx RecyclerView, unlike the LoadMoreRecyclerView used in the choose-user layout.
   * Setting its adapter and layout manager is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCourseTitleValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeValue;

  /**
   * Private and reached only from bind once every lookup has succeeded, so all thirteen non-null
   * annotations hold for any instance.
   */
  private ActivityScheduleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTimeArrow, @NonNull LinearLayout layCount,
      @NonNull LinearLayout layCourseTitle, @NonNull LinearLayout layTime,
      @NonNull TitleView layTitle, @NonNull ShadowLayout layTop, @NonNull RecyclerView rvStudents,
      @NonNull TextView tvCount, @NonNull TextView tvCountValue, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvCourseTitleValue, @NonNull TextView tvTime,
      @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.ivTimeArrow = ivTimeArrow;
    this.layCount = layCount;
    this.layCourseTitle = layCourseTitle;
    this.layTime = layTime;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.rvStudents = rvStudents;
    this.tvCount = tvCount;
    this.tvCountValue = tvCountValue;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCourseTitleValue = tvCourseTitleValue;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent only supplies layout params, and attaching is done by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_schedule_detail, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its target in id. A break leaves the block with id naming the first
    // absent view, and views after it in the order are never searched.
    missingId: {
      id = R.id.iv_time_arrow;
      ImageView ivTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.lay_count;
      LinearLayout layCount = ViewBindings.findChildViewById(rootView, id);
      if (layCount == null) {
        break missingId;
      }

      id = R.id.lay_course_title;
      LinearLayout layCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (layCourseTitle == null) {
        break missingId;
      }

      id = R.id.lay_time;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // Assigning the found view to ShadowLayout fails with a ClassCastException if a different
      // view class sits under lay_top, instead of the missing-view exception.
      id = R.id.lay_top;
      ShadowLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rv_students;
      RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title_value;
      TextView tvCourseTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitleValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // Runs only after all thirteen checks pass. The arguments follow the constructor's parameter
      // order, and several are TextViews, so a swap would still compile and bind the wrong views.
      return new ActivityScheduleDetailBinding((LinearLayout) rootView, ivTimeArrow, layCount,
          layCourseTitle, layTime, layTitle, layTop, rvStudents, tvCount, tvCountValue,
          tvCourseTitle, tvCourseTitleValue, tvTime, tvTimeValue);
    }
    // Converts the numeric id left by the failed lookup into its resource name. For example, a
    // missing rv_students gives a message ending in a name of the form package:id/rv_students.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
