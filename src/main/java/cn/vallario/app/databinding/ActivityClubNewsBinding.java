/*
 * Gives typed access to the two required views of the activity_club_news layout, a FooterListView
 * and a SwipeRefreshLayout, under a LinearLayout root. Inflation goes through bind, which looks
 * both up and throws if either is absent.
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

public final class ActivityClubNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterListView lvClubNews;

  @NonNull
  public final SwipeRefreshLayout swipeClubNewsList;

  private ActivityClubNewsBinding(@NonNull LinearLayout rootView,
      @NonNull FooterListView lvClubNews, @NonNull SwipeRefreshLayout swipeClubNewsList) {
    // Assigned once in the private constructor, which only bind calls.
    this.rootView = rootView;
    this.lvClubNews = lvClubNews;
    this.swipeClubNewsList = swipeClubNewsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the inflated root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_club_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The list is looked up before the swipe layout, so when both are absent the reported id is
      // lv_club_news.
      id = R.id.lv_club_news;
      FooterListView lvClubNews = ViewBindings.findChildViewById(rootView, id);
      if (lvClubNews == null) {
        break missingId;
      }

      id = R.id.swipe_club_news_list;
      SwipeRefreshLayout swipeClubNewsList = ViewBindings.findChildViewById(rootView, id);
      if (swipeClubNewsList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityClubNewsBinding((LinearLayout) rootView, lvClubNews, swipeClubNewsList);
    }
    // Converts the id left at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
