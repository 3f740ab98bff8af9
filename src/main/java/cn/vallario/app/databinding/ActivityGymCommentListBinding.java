/*
 * Binds the activity_gym_comment_list layout, whose LinearLayout root contains a FooterListView
 * and a SwipeRefreshLayout, to typed fields. Both inflate overloads end in bind, which looks up
 * each child id in turn and either builds the instance or throws, naming the first id it could not
 * find.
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

public final class ActivityGymCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterListView lvGymComment;

  @NonNull
  public final SwipeRefreshLayout swipeGymComment;

  private ActivityGymCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull FooterListView lvGymComment, @NonNull SwipeRefreshLayout swipeGymComment) {
    this.rootView = rootView;
    this.lvGymComment = lvGymComment;
    this.swipeGymComment = swipeGymComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the XML root are not applied against
    // any container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gym_comment_list, parent, false);
    // The view was inflated unattached and is added here, so a true flag with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymCommentListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.lv_gym_comment;
      FooterListView lvGymComment = ViewBindings.findChildViewById(rootView, id);
      if (lvGymComment == null) {
        break missingId;
      }

      id = R.id.swipe_gym_comment;
      SwipeRefreshLayout swipeGymComment = ViewBindings.findChildViewById(rootView, id);
      if (swipeGymComment == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityGymCommentListBinding((LinearLayout) rootView, lvGymComment,
          swipeGymComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
