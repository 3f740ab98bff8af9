/*
 * Binds the gym record screen's eight views to typed fields: app bar, category strip, coordinator
 * content area, divider, filter, title bar, week strip and load-more list. The inflate overloads
 * turn the activity_gym_record layout into a root view and hand it to bind. bind looks up each
 * child by ID in a fixed order and constructs the binding only when none is missing. getRoot then
 * exposes the LinearLayout root, for example for setting it as an activity's content view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.calendar.ViewCalendarTopWeek;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.common.widget.FixedAppBarLayout;
import cn.vallario.app.gym.view.ViewGymRecordCates;
import cn.vallario.app.gym.view.ViewGymRecordFilter;

/**
 *    desc:   场馆记录
 */
public final class ActivityGymRecordBinding implements ViewBinding {
  /**
   * The single top-level view; the eight public fields all refer to views found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedAppBarLayout layAppBar;

  @NonNull
  public final ViewGymRecordCates layCates;

  @NonNull
  public final CoordinatorLayout layContent;

  /**
   * Declared as plain View, so a view of any class carrying lay_divider satisfies its lookup.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final ViewGymRecordFilter layFilter;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewCalendarTopWeek layWeek;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityGymRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FixedAppBarLayout layAppBar, @NonNull ViewGymRecordCates layCates,
      @NonNull CoordinatorLayout layContent, @NonNull View layDivider,
      @NonNull ViewGymRecordFilter layFilter, @NonNull TitleView layTitle,
      @NonNull ViewCalendarTopWeek layWeek, @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.layAppBar = layAppBar;
    this.layCates = layCates;
    this.layContent = layContent;
    this.layDivider = layDivider;
    this.layFilter = layFilter;
    this.layTitle = layTitle;
    this.layWeek = layWeek;
    this.rvBase = rvBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView below does it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gym_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // The eight lookups follow field order and stop at the first null. With lay_cates and lay_week
    // both missing, the block is left at lay_cates, so only that name reaches the message and the
    // later views are never searched.
    missingId: {
      id = R.id.lay_app_bar;
      FixedAppBarLayout layAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layAppBar == null) {
        break missingId;
      }

      id = R.id.lay_cates;
      ViewGymRecordCates layCates = ViewBindings.findChildViewById(rootView, id);
      if (layCates == null) {
        break missingId;
      }

      id = R.id.lay_content;
      CoordinatorLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      ViewGymRecordFilter layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_week;
      ViewCalendarTopWeek layWeek = ViewBindings.findChildViewById(rootView, id);
      if (layWeek == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of another class throws ClassCastException
      // instead of the missing-view error.
      return new ActivityGymRecordBinding((LinearLayout) rootView, layAppBar, layCates, layContent,
          layDivider, layFilter, layTitle, layWeek, rvBase);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
