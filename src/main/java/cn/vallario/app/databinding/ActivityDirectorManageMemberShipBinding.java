/*
 * Binds the membership-management layout, rooted in a LinearLayout, to seven typed fields for its
 * list, date filter, search, title and refresh views. Callers inflate through either inflate
 * overload or pass an existing tree to bind. Both paths resolve every child once and fail fast
 * with the name of the first absent id. The fields are final and filled only by the private
 * constructor, so they cannot change after bind returns.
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
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.SearchView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.view.ViewCrmFilterOne;

public final class ActivityDirectorManageMemberShipBinding implements ViewBinding {
  /**
   * This is the root of the tree that bind searched; getRoot hands it back typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterListView footLv;

  @NonNull
  public final ViewCrmFilterOne layFilterDate;

  @NonNull
  public final LinearLayout layFilters;

  @NonNull
  public final SearchView laySearch;

  @NonNull
  public final RelativeLayout laySearchFrame;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityDirectorManageMemberShipBinding(@NonNull LinearLayout rootView,
      @NonNull FooterListView footLv, @NonNull ViewCrmFilterOne layFilterDate,
      @NonNull LinearLayout layFilters, @NonNull SearchView laySearch,
      @NonNull RelativeLayout laySearchFrame, @NonNull TitleView layTitle,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.footLv = footLv;
    this.layFilterDate = layFilterDate;
    this.layFilters = layFilters;
    this.laySearch = laySearch;
    this.laySearchFrame = laySearchFrame;
    this.layTitle = layTitle;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectorManageMemberShipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot() in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectorManageMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from that
    // parent without inserting the view, so the return value stays the inflated root.
    View root = inflater.inflate(R.layout.activity_director_manage_member_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so when a child is missing the exception comes only after the view
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDirectorManageMemberShipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Seven lookups run in field order, and the first one that returns null decides the id
    // reported. For example, a layout lacking both lay_search and lay_title reports lay_search.
    missingId: {
      id = R.id.foot_lv;
      FooterListView footLv = ViewBindings.findChildViewById(rootView, id);
      if (footLv == null) {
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

      // The unchecked cast requires rootView to be a LinearLayout. A tree with a different root
      // type passes every lookup and then throws ClassCastException here.
      return new ActivityDirectorManageMemberShipBinding((LinearLayout) rootView, footLv,
          layFilterDate, layFilters, laySearch, laySearchFrame, layTitle, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
