/*
 * Wraps the fragment_group_course_date_one_week layout, a LinearLayout root that carries a single
 * ViewGroupCourseDateOneWeek child. inflate builds the hierarchy, and bind fetches that child by
 * id and throws if it is absent, so a binding exists only when both views are present.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.order.view.ViewGroupCourseDateOneWeek;

public final class FragmentGroupCourseDateOneWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewGroupCourseDateOneWeek layGroupCourseDateOneWeek;

  private FragmentGroupCourseDateOneWeekBinding(@NonNull LinearLayout rootView,
      @NonNull ViewGroupCourseDateOneWeek layGroupCourseDateOneWeek) {
    this.rootView = rootView;
    this.layGroupCourseDateOneWeek = layGroupCourseDateOneWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupCourseDateOneWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCourseDateOneWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with one child, the same two steps are used: inflate without attaching, then addView
    // when asked. This keeps bind working on the inflated root rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_group_course_date_one_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCourseDateOneWeekBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup there is one exit path: a null result skips the return, and the throw
    // names lay_group_course_date_one_week.
    missingId: {
      id = R.id.lay_group_course_date_one_week;
      ViewGroupCourseDateOneWeek layGroupCourseDateOneWeek = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseDateOneWeek == null) {
        break missingId;
      }

      return new FragmentGroupCourseDateOneWeekBinding((LinearLayout) rootView,
          layGroupCourseDateOneWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
