/*
 * Binds the activity_group_course_list layout. bind checks five views in order: a plain View, a
 * FrameLayout, the project's ViewGroupCourseTagList and TitleView, and a ViewPager. It builds an
 * instance only when all five are present; otherwise a NullPointerException names the first
 * missing id. getRoot returns the LinearLayout root that bind was given.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.order.view.ViewGroupCourseTagList;

public final class ActivityGroupCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id passes bind, and callers get only the
   * base View methods.
   */
  @NonNull
  public final View layCourseBg;

  @NonNull
  public final FrameLayout layFragment;

  @NonNull
  public final ViewGroupCourseTagList layTags;

  @NonNull
  public final TitleView layTitle;

  /**
   * Declared as androidx ViewPager, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final ViewPager vpDate;

  private ActivityGroupCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull View layCourseBg, @NonNull FrameLayout layFragment,
      @NonNull ViewGroupCourseTagList layTags, @NonNull TitleView layTitle,
      @NonNull ViewPager vpDate) {
    this.rootView = rootView;
    this.layCourseBg = layCourseBg;
    this.layFragment = layFragment;
    this.layTags = layTags;
    this.layTitle = layTitle;
    this.vpDate = vpDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and its XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned; passing true for attachToParent then
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_group_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCourseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_course_bg;
      // This step checks only presence, since any View matches. The later lookups also check their
      // declared classes, so a lay_title view that is not a TitleView throws ClassCastException
      // rather than the missing-view message.
      View layCourseBg = ViewBindings.findChildViewById(rootView, id);
      if (layCourseBg == null) {
        break missingId;
      }

      id = R.id.lay_fragment;
      FrameLayout layFragment = ViewBindings.findChildViewById(rootView, id);
      if (layFragment == null) {
        break missingId;
      }

      id = R.id.lay_tags;
      ViewGroupCourseTagList layTags = ViewBindings.findChildViewById(rootView, id);
      if (layTags == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.vp_date;
      ViewPager vpDate = ViewBindings.findChildViewById(rootView, id);
      if (vpDate == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityGroupCourseListBinding((LinearLayout) rootView, layCourseBg, layFragment,
          layTags, layTitle, vpDate);
    }
    // id holds the last id that was tried. For example, if lay_course_bg and lay_fragment are
    // found but lay_tags is absent, the message names lay_tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
