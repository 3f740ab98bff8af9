/*
 * Holds direct references to nine child views of the coach-management layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up each child once, in a fixed
 * order, and either builds the holder or throws naming the first missing id. The constructor is
 * private and called only from bind, so every instance a caller receives has all fields set to
 * non-null views.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.club.view.ViewClubServeType;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.SearchView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.view.ViewCrmFilterOne;

public final class ActivityDirectorManageCoachBinding implements ViewBinding {
  /**
   * getRoot returns this as the concrete RelativeLayout, so callers can use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FooterListView footLv;

  @NonNull
  public final EmptyPage layEmpty;

  @NonNull
  public final ViewCrmFilterOne layFilterDate;

  @NonNull
  public final LinearLayout layFilters;

  @NonNull
  public final SearchView laySearch;

  @NonNull
  public final RelativeLayout laySearchFrame;

  @NonNull
  public final ViewClubServeType layServeType;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityDirectorManageCoachBinding(@NonNull RelativeLayout rootView,
      @NonNull FooterListView footLv, @NonNull EmptyPage layEmpty,
      @NonNull ViewCrmFilterOne layFilterDate, @NonNull LinearLayout layFilters,
      @NonNull SearchView laySearch, @NonNull RelativeLayout laySearchFrame,
      @NonNull ViewClubServeType layServeType, @NonNull TitleView layTitle,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.footLv = footLv;
    this.layEmpty = layEmpty;
    this.layFilterDate = layFilterDate;
    this.layFilters = layFilters;
    this.laySearch = laySearch;
    this.laySearchFrame = laySearchFrame;
    this.layServeType = layServeType;
    this.layTitle = layTitle;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectorManageCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the layout root's layout_* attributes are not applied until
    // the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectorManageCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens through addView below, so the returned root is the inflated layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_director_manage_coach, parent, false);
    // A true attachToParent needs a non-null parent, which receives the view directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must be a RelativeLayout, otherwise the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityDirectorManageCoachBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error. If foot_lv is found but lay_empty is not, the block is
    // left with id set to R.id.lay_empty and the later views are never searched.
    missingId: {
      id = R.id.foot_lv;
      FooterListView footLv = ViewBindings.findChildViewById(rootView, id);
      if (footLv == null) {
        break missingId;
      }

      id = R.id.lay_empty;
      EmptyPage layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.lay_filter_date;
      ViewCrmFilterOne layFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (layFilterDate == null) {
        break missingId;
      }

      id = R.id.lay_filters;
      LinearLayout layFilters = ViewBindings.findChildViewById(rootView, id);
      if (layFilters == null) {
        break missingId;
      }

      id = R.id.lay_search;
      SearchView laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lay_search_frame;
      RelativeLayout laySearchFrame = ViewBindings.findChildViewById(rootView, id);
      if (laySearchFrame == null) {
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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ActivityDirectorManageCoachBinding((RelativeLayout) rootView, footLv, layEmpty,
          layFilterDate, layFilters, laySearch, laySearchFrame, layServeType, layTitle,
          swipeRefresh);
    }
    // getResourceName turns the int into its full name, such as cn.vallario.app:id/lay_empty, so
    // the exception names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
