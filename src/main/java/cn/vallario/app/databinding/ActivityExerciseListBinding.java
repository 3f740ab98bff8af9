/*
 * Binds the activity_exercise_list layout. inflate builds the tree, and bind then looks up a
 * FooterListView and a SwipeRefreshLayout by id, returning an instance only when both are found. A
 * missing view ends binding with a NullPointerException that names it, and the root must be a
 * LinearLayout.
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

public final class ActivityExerciseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterListView lvExerciseList;

  @NonNull
  public final SwipeRefreshLayout swipeExerciseList;

  private ActivityExerciseListBinding(@NonNull LinearLayout rootView,
      @NonNull FooterListView lvExerciseList, @NonNull SwipeRefreshLayout swipeExerciseList) {
    this.rootView = rootView;
    this.lvExerciseList = lvExerciseList;
    this.swipeExerciseList = swipeExerciseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with attachToRoot false; a non-null parent only supplies layout
    // parameters, and passing true for attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_exercise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is checked before the swipe layout, so when both ids are absent the message names
      // lv_exercise_list.
      id = R.id.lv_exercise_list;
      FooterListView lvExerciseList = ViewBindings.findChildViewById(rootView, id);
      if (lvExerciseList == null) {
        break missingId;
      }

      id = R.id.swipe_exercise_list;
      SwipeRefreshLayout swipeExerciseList = ViewBindings.findChildViewById(rootView, id);
      if (swipeExerciseList == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityExerciseListBinding((LinearLayout) rootView, lvExerciseList,
          swipeExerciseList);
    }
    // If only swipe_exercise_list is absent, id still holds that id after the break, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
