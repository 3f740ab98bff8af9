/*
 * Binds the fragment_im_history_list layout, whose LinearLayout root holds a title view, a list
 * and a swipe-refresh container. inflate builds the tree and delegates to bind, which checks the
 * three children in order and stops at the first missing one.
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
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.common.view.TitleView;

public final class FragmentImHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final SwipeFreeListView lvImHistoryList;

  @NonNull
  public final SwipeRefreshLayout swipeImHistoryList;

  /**
   * Reached only from bind, after all three lookups returned non-null views.
   */
  private FragmentImHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView layTitle, @NonNull SwipeFreeListView lvImHistoryList,
      @NonNull SwipeRefreshLayout swipeImHistoryList) {
    this.rootView = rootView;
    this.layTitle = layTitle;
    this.lvImHistoryList = lvImHistoryList;
    this.swipeImHistoryList = swipeImHistoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added by hand here
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.fragment_im_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written, so if lay_title is absent the exception names it even
    // when the other two views are missing too.
    missingId: {
      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lv_im_history_list;
      SwipeFreeListView lvImHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (lvImHistoryList == null) {
        break missingId;
      }

      id = R.id.swipe_im_history_list;
      SwipeRefreshLayout swipeImHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (swipeImHistoryList == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentImHistoryListBinding((LinearLayout) rootView, layTitle, lvImHistoryList,
          swipeImHistoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
