/*
 * Gives typed access to the activity_club_joined_list layout: a LinearLayout root plus six
 * required views, three of them RelativeLayouts. bind is the single path from a view tree to an
 * instance. It checks each id in turn and, if one is missing, fails with that id's resource name
 * rather than returning a partly filled object.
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

public final class ActivityClubJoinedListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layClubJoinedListTitle;

  @NonNull
  public final RelativeLayout layTitleBack;

  @NonNull
  public final RelativeLayout layTitleSkip;

  @NonNull
  public final SwipeFreeListView lvClubJoined;

  @NonNull
  public final SwipeRefreshLayout swipeClubJoined;

  @NonNull
  public final TextView tvTitle;

  private ActivityClubJoinedListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layClubJoinedListTitle, @NonNull RelativeLayout layTitleBack,
      @NonNull RelativeLayout layTitleSkip, @NonNull SwipeFreeListView lvClubJoined,
      @NonNull SwipeRefreshLayout swipeClubJoined, @NonNull TextView tvTitle) {
    // Fields are set once from bind's checked results and never reassigned.
    this.rootView = rootView;
    this.layClubJoinedListTitle = layClubJoinedListTitle;
    this.layTitleBack = layTitleBack;
    this.layTitleSkip = layTitleSkip;
    this.lvClubJoined = lvClubJoined;
    this.swipeClubJoined = swipeClubJoined;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubJoinedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubJoinedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only. With attachToParent true, the view
    // is then added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_club_joined_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubJoinedListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in order from the title layout to tv_title. If the fourth view, lv_club_joined, is
      // missing, the block ends after four calls and the last two ids are never searched.
      id = R.id.lay_club_joined_list_title;
      RelativeLayout layClubJoinedListTitle = ViewBindings.findChildViewById(rootView, id);
      if (layClubJoinedListTitle == null) {
        break missingId;
      }

      id = R.id.lay_title_back;
      RelativeLayout layTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (layTitleBack == null) {
        break missingId;
      }

      id = R.id.lay_title_skip;
      RelativeLayout layTitleSkip = ViewBindings.findChildViewById(rootView, id);
      if (layTitleSkip == null) {
        break missingId;
      }

      id = R.id.lv_club_joined;
      SwipeFreeListView lvClubJoined = ViewBindings.findChildViewById(rootView, id);
      if (lvClubJoined == null) {
        break missingId;
      }

      id = R.id.swipe_club_joined;
      SwipeRefreshLayout swipeClubJoined = ViewBindings.findChildViewById(rootView, id);
      if (swipeClubJoined == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views are known to be non-null here; only the root cast to LinearLayout can still
      // fail, with ClassCastException.
      return new ActivityClubJoinedListBinding((LinearLayout) rootView, layClubJoinedListTitle,
          layTitleBack, layTitleSkip, lvClubJoined, swipeClubJoined, tvTitle);
    }
    // The message gets the full resource name of the id that was stored when the block broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
