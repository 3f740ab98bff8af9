/*
 * Gives typed access to the views of the activity_check_rank layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up five required child ids in a
 * fixed order and passes them to the private constructor. If one cannot be found, it throws
 * NullPointerException naming the first such id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.common.view.TitlePlaceHolderView;

public final class ActivityCheckRankBinding implements ViewBinding {
  /**
   * Private, and handed out through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layCheckRankStatus;

  @NonNull
  public final TitlePlaceHolderView layStatusBar;

  @NonNull
  public final SwipeFreeListView lvCheckRank;

  @NonNull
  public final SwipeRefreshLayout swipeCheckRank;

  @NonNull
  public final TextView tvCheckRankJoinClub;

  private ActivityCheckRankBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layCheckRankStatus, @NonNull TitlePlaceHolderView layStatusBar,
      @NonNull SwipeFreeListView lvCheckRank, @NonNull SwipeRefreshLayout swipeCheckRank,
      @NonNull TextView tvCheckRankJoinClub) {
    this.rootView = rootView;
    this.layCheckRankStatus = layCheckRankStatus;
    this.layStatusBar = layStatusBar;
    this.lvCheckRank = lvCheckRank;
    this.swipeCheckRank = swipeCheckRank;
    this.tvCheckRankJoinClub = tvCheckRankJoinClub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes have no container to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. The parent only
    // supplies layout params, and the addView call below does the attaching. That call throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_check_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Stops at the first null. If lay_status_bar and lv_check_rank were both absent, id would
      // still hold R.id.lay_status_bar at the break, and only that name would be reported.
      id = R.id.lay_check_rank_status;
      LinearLayout layCheckRankStatus = ViewBindings.findChildViewById(rootView, id);
      if (layCheckRankStatus == null) {
        break missingId;
      }

      id = R.id.lay_status_bar;
      TitlePlaceHolderView layStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (layStatusBar == null) {
        break missingId;
      }

      id = R.id.lv_check_rank;
      SwipeFreeListView lvCheckRank = ViewBindings.findChildViewById(rootView, id);
      if (lvCheckRank == null) {
        break missingId;
      }

      id = R.id.swipe_check_rank;
      SwipeRefreshLayout swipeCheckRank = ViewBindings.findChildViewById(rootView, id);
      if (swipeCheckRank == null) {
        break missingId;
      }

      id = R.id.tv_check_rank_join_club;
      TextView tvCheckRankJoinClub = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRankJoinClub == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a RelativeLayout fails with
      // ClassCastException, and only after all five views were found.
      return new ActivityCheckRankBinding((RelativeLayout) rootView, layCheckRankStatus,
          layStatusBar, lvCheckRank, swipeCheckRank, tvCheckRankJoinClub);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
