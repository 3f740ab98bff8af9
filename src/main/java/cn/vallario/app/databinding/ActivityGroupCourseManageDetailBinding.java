/*
 * Binds the activity_group_course_manage_detail layout. bind looks up a FooterListView and then a
 * SwipeRefreshLayout under the root, and returns an instance only when both exist. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

public final class ActivityGroupCourseManageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterListView lvGroupCourseManageDetail;

  @NonNull
  public final SwipeRefreshLayout swipeGroupCourseManageDetail;

  private ActivityGroupCourseManageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FooterListView lvGroupCourseManageDetail,
      @NonNull SwipeRefreshLayout swipeGroupCourseManageDetail) {
    this.rootView = rootView;
    this.lvGroupCourseManageDetail = lvGroupCourseManageDetail;
    this.swipeGroupCourseManageDetail = swipeGroupCourseManageDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCourseManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCourseManageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; a non-null parent only supplies layout parameters, and
    // attachToParent true requires that parent for addView.
    View root = inflater.inflate(R.layout.activity_group_course_manage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCourseManageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is checked before the swipe layout, so when neither is present only
      // lv_group_course_manage_detail appears in the message.
      id = R.id.lv_group_course_manage_detail;
      FooterListView lvGroupCourseManageDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupCourseManageDetail == null) {
        break missingId;
      }

      id = R.id.swipe_group_course_manage_detail;
      // Assigning the result to SwipeRefreshLayout checks its class, so a view of another class
      // with this id throws ClassCastException instead.
      SwipeRefreshLayout swipeGroupCourseManageDetail = ViewBindings.findChildViewById(rootView, id);
      if (swipeGroupCourseManageDetail == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires the root passed in to be a
      // LinearLayout.
      return new ActivityGroupCourseManageDetailBinding((LinearLayout) rootView,
          lvGroupCourseManageDetail, swipeGroupCourseManageDetail);
    }
    // If only the swipe view is missing, id still equals R.id.swipe_group_course_manage_detail
    // here, and its full resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
