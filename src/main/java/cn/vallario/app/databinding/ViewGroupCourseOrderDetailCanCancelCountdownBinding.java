/*
 * Binds view_group_course_order_detail_can_cancel_countdown, a LinearLayout root with one required
 * TextView. inflate builds the tree and then calls bind. bind looks the TextView up by id and
 * throws, naming the id, if it is absent.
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

public final class ViewGroupCourseOrderDetailCanCancelCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; its name follows the layout id
   * tv_group_course_order_detail_can_cancel_course_time.
   */
  @NonNull
  public final TextView tvGroupCourseOrderDetailCanCancelCourseTime;

  private ViewGroupCourseOrderDetailCanCancelCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupCourseOrderDetailCanCancelCourseTime) {
    this.rootView = rootView;
    this.tvGroupCourseOrderDetailCanCancelCourseTime = tvGroupCourseOrderDetailCanCancelCourseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupCourseOrderDetailCanCancelCountdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupCourseOrderDetailCanCancelCountdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached afterwards by addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_group_course_order_detail_can_cancel_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupCourseOrderDetailCanCancelCountdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the block either returns the binding or exits with id equal to that
    // TextView's id. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.tv_group_course_order_detail_can_cancel_course_time;
      TextView tvGroupCourseOrderDetailCanCancelCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderDetailCanCancelCourseTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewGroupCourseOrderDetailCanCancelCountdownBinding((LinearLayout) rootView,
          tvGroupCourseOrderDetailCanCancelCourseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
