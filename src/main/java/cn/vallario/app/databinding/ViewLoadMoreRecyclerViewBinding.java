/*
 * Inflates or binds the view_load_more_recycler_view layout, whose root is a SwipeRefreshLayout
 * containing a ViewPageStatus and an IRecyclerView. bind looks up the two children by id. The
 * swipeRefresh field is taken from the root itself instead of a lookup, so it and getRoot return
 * the same object. A missing child causes NullPointerException with its resource name.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.common.view.loadrecyclerview.IRecyclerView;

public final class ViewLoadMoreRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewPageStatus layPageStatus;

  @NonNull
  public final IRecyclerView rvData;

  /**
   * Same instance as rootView, since bind assigns both from the root view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ViewLoadMoreRecyclerViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewPageStatus layPageStatus, @NonNull IRecyclerView rvData,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.layPageStatus = layPageStatus;
    this.rvData = rvData;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_load_more_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreRecyclerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The page-status view is checked before the list, so it is named first when both are
      // missing.
      id = R.id.lay_page_status;
      ViewPageStatus layPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layPageStatus == null) {
        break missingId;
      }

      id = R.id.rv_data;
      IRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // This view is the root itself, and the child lookup does not match the root view, so it is
      // obtained by casting rootView instead of searching for it.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The root is cast twice, once for rootView and once for swipeRefresh; both casts need the
      // layout's root to be a SwipeRefreshLayout.
      return new ViewLoadMoreRecyclerViewBinding((SwipeRefreshLayout) rootView, layPageStatus,
          rvData, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
