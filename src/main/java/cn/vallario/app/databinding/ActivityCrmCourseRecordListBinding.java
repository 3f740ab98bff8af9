/*
 * Binds the course-record list screen's layout, R.layout.activity_crm_course_record_list, to typed
 * fields. The two inflate overloads build the view tree and pass its root to bind. bind finds
 * seven required children by id, builds the binding from them and stores each one in a final
 * field. A root inflated elsewhere can also go straight to bind. bind either returns a binding
 * with every field set or throws, so a caller never gets a half-filled object.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.club.view.ViewClubServeType;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.common.widget.FixedAppBarLayout;
import cn.vallario.app.crm.view.ViewCrmCourseRecordListTop;
import cn.vallario.app.crm.view.ViewCrmCourseRecordNums;

public final class ActivityCrmCourseRecordListBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; the seven public fields below are its
   * descendants, each checked by bind before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FixedAppBarLayout layAppBar;

  @NonNull
  public final CoordinatorLayout layContent;

  @NonNull
  public final ViewCrmCourseRecordNums layNums;

  @NonNull
  public final ViewClubServeType layServeType;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewCrmCourseRecordListTop layTop;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already passed its null check.
   */
  private ActivityCrmCourseRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull FixedAppBarLayout layAppBar, @NonNull CoordinatorLayout layContent,
      @NonNull ViewCrmCourseRecordNums layNums, @NonNull ViewClubServeType layServeType,
      @NonNull TitleView layTitle, @NonNull ViewCrmCourseRecordListTop layTop,
      @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.layAppBar = layAppBar;
    this.layContent = layContent;
    this.layNums = layNums;
    this.layServeType = layServeType;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.rvBase = rvBase;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmCourseRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToParent false, so the root gets layout params
   * built for that parent, and the add is done below instead; attachToParent true with a null
   * parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityCrmCourseRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_course_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCourseRecordListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // A break leaves this labelled block and skips the return, so control falls through to the
    // throw with id still holding the lookup that failed.
    missingId: {
      // Each id is stored before its lookup, so when several children are absent only the first in
      // this order is reported: if lay_content and rv_base are both missing, the message names
      // lay_content.
      id = R.id.lay_app_bar;
      FixedAppBarLayout layAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layAppBar == null) {
        break missingId;
      }

      id = R.id.lay_content;
      CoordinatorLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_nums;
      ViewCrmCourseRecordNums layNums = ViewBindings.findChildViewById(rootView, id);
      if (layNums == null) {
        break missingId;
      }

      id = R.id.lay_serve_type;
      ViewClubServeType layServeType = ViewBindings.findChildViewById(rootView, id);
      if (layServeType == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ViewCrmCourseRecordListTop layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if all
      // seven children were found.
      return new ActivityCrmCourseRecordListBinding((RelativeLayout) rootView, layAppBar,
          layContent, layNums, layServeType, layTitle, layTop, rvBase);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
