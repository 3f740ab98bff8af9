/*
 * Gives typed access to the views of the dialog_group_course_camp_timetable layout: an ImageView,
 * a LinearLayout, a ShapeLinearLayout, a RecyclerView and five TextViews under a LinearLayout
 * root. Either inflate overload builds the view tree and hands its root to bind, which looks up
 * each required child by id and passes them to the private constructor. bind also accepts a tree
 * inflated elsewhere. bind throws instead of returning if any listed id is absent.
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

import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogGroupCourseCampTimetableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layRowTitle;

  @NonNull
  public final ShapeLinearLayout layTop;

  /**
   * Only the view is bound here. No adapter or layout manager is set, and a RecyclerView lays out
   * no rows until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCamp;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private DialogGroupCourseCampTimetableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layRowTitle,
      @NonNull ShapeLinearLayout layTop, @NonNull RecyclerView rv, @NonNull TextView tvCamp,
      @NonNull TextView tvDate, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layRowTitle = layRowTitle;
    this.layTop = layTop;
    this.rv = rv;
    this.tvCamp = tvCamp;
    this.tvDate = tvDate;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupCourseCampTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupCourseCampTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even with a parent. The parent only supplies layout
    // params, so inflate returns the layout's own root rather than the parent, and attaching is
    // done below.
    View root = inflater.inflate(R.layout.dialog_group_course_camp_timetable, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupCourseCampTimetableBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view, and the lookups after it never run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay_row_title;
      LinearLayout layRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (layRowTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ShapeLinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_camp;
      TextView tvCamp = ViewBindings.findChildViewById(rootView, id);
      if (tvCamp == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogGroupCourseCampTimetableBinding((LinearLayout) rootView, ivClose,
          layRowTitle, layTop, rv, tvCamp, tvDate, tvState, tvTime, tvTitle);
    }
    // Example: with tv_date absent, tv_state, tv_time and tv_title are never checked, and the
    // message ends with the full resource name in the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
