/*
 * Binds the activity_club_joined_list2 layout. inflate creates the hierarchy, bind finds the title
 * view and the LoadMoreRecyclerView by id, and the private constructor stores them with the root
 * only when both exist.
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
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;

public final class ActivityClubJoinedList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView layTitle;

  /**
   * Typed as the app's LoadMoreRecyclerView, so a view of another class under rv_clubs would fail
   * the cast in bind.
   */
  @NonNull
  public final LoadMoreRecyclerView rvClubs;

  private ActivityClubJoinedList2Binding(@NonNull LinearLayout rootView,
      @NonNull TitleView layTitle, @NonNull LoadMoreRecyclerView rvClubs) {
    this.rootView = rootView;
    this.layTitle = layTitle;
    this.rvClubs = rvClubs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubJoinedList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubJoinedList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not parent, is returned and used as the lookup
    // scope.
    View root = inflater.inflate(R.layout.activity_club_joined_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubJoinedList2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_clubs;
      LoadMoreRecyclerView rvClubs = ViewBindings.findChildViewById(rootView, id);
      if (rvClubs == null) {
        break missingId;
      }

      return new ActivityClubJoinedList2Binding((LinearLayout) rootView, layTitle, rvClubs);
    }
    // Reached only after a break. For example, if lay_title is absent, id is R.id.lay_title, and
    // rv_clubs is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
