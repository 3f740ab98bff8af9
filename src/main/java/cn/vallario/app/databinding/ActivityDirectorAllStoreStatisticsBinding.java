/*
 * Inflates or wraps the activity_director_all_store_statistics layout and exposes its
 * RelativeLayout root plus eight children. These include a FooterListView, a SwipeRefreshLayout,
 * two LinearLayouts, a TextView, and app views of type TitleView, ViewCrmFilterOne and
 * ViewClubServeType. bind finds each child by id in field order, builds the binding only when all
 * eight exist, and otherwise throws a NullPointerException naming the first missing id.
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
import cn.vallario.app.club.view.ViewClubServeType;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.view.ViewCrmFilterOne;

public final class ActivityDirectorAllStoreStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to RelativeLayout only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FooterListView footLvAllStoreStatistics;

  @NonNull
  public final ViewCrmFilterOne layFilterDate;

  @NonNull
  public final LinearLayout layFilters;

  @NonNull
  public final ViewClubServeType layServeType;

  /**
   * R.id.lay_title is one app-wide constant that other layouts also use. Which view it finds
   * depends only on which root bind searches.
   */
  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAllStoreStatistics;

  @NonNull
  public final TextView tvLoadingStatus;

  /**
   * Private, so only bind creates instances, and only with all eight views non-null.
   */
  private ActivityDirectorAllStoreStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull FooterListView footLvAllStoreStatistics, @NonNull ViewCrmFilterOne layFilterDate,
      @NonNull LinearLayout layFilters, @NonNull ViewClubServeType layServeType,
      @NonNull TitleView layTitle, @NonNull LinearLayout lyEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshAllStoreStatistics,
      @NonNull TextView tvLoadingStatus) {
    this.rootView = rootView;
    this.footLvAllStoreStatistics = footLvAllStoreStatistics;
    this.layFilterDate = layFilterDate;
    this.layFilters = layFilters;
    this.layServeType = layServeType;
    this.layTitle = layTitle;
    this.lyEmpty = lyEmpty;
    this.swipeRefreshAllStoreStatistics = swipeRefreshAllStoreStatistics;
    this.tvLoadingStatus = tvLoadingStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectorAllStoreStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectorAllStoreStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. That way the inflater returns this layout's
    // root and not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_director_all_store_statistics, parent, false);
    // Requires a non-null parent when true. Otherwise addView throws a NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectorAllStoreStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id, then breaks out of this block on null. Control reaches the return
    // only after all eight views are found.
    missingId: {
      id = R.id.foot_lv_all_store_statistics;
      FooterListView footLvAllStoreStatistics = ViewBindings.findChildViewById(rootView, id);
      if (footLvAllStoreStatistics == null) {
        break missingId;
      }

      id = R.id.lay_filter_date;
      // The generic lookup casts to ViewCrmFilterOne on assignment. A view with this id but of
      // another class throws a ClassCastException, not the missing-view message.
      ViewCrmFilterOne layFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (layFilterDate == null) {
        break missingId;
      }

      id = R.id.lay_filters;
      LinearLayout layFilters = ViewBindings.findChildViewById(rootView, id);
      if (layFilters == null) {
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

      id = R.id.ly_empty;
      LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_all_store_statistics;
      SwipeRefreshLayout swipeRefreshAllStoreStatistics = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshAllStoreStatistics == null) {
        break missingId;
      }

      id = R.id.tv_loading_status;
      TextView tvLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingStatus == null) {
        break missingId;
      }

      // The cast of the root comes after the child checks, so a root that is not a RelativeLayout
      // fails here.
      return new ActivityDirectorAllStoreStatisticsBinding((RelativeLayout) rootView,
          footLvAllStoreStatistics, layFilterDate, layFilters, layServeType, layTitle, lyEmpty,
          swipeRefreshAllStoreStatistics, tvLoadingStatus);
    }
    // Reports only the first missing id, as package:id/entry. For example, if ly_empty is missing,
    // the message ends in id/ly_empty, and the later ids are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind and both inflate overloads never hand back a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
