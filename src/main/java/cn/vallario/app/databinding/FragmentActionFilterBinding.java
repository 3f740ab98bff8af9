/*
 * Binds the fragment_action_filter layout, pairing a RecyclerView and a SwipeRefreshLayout under a
 * RelativeLayout root. inflate builds the tree, and bind resolves both children, throwing with the
 * missing id instead of returning a partial binding.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class FragmentActionFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvActionFilter;

  @NonNull
  public final SwipeRefreshLayout swipeActionFilter;

  private FragmentActionFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvActionFilter, @NonNull SwipeRefreshLayout swipeActionFilter) {
    this.rootView = rootView;
    this.rvActionFilter = rvActionFilter;
    this.swipeActionFilter = swipeActionFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_action_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_action_filter;
      // Both ids are searched from the root, so the RecyclerView is found even when it sits inside
      // the SwipeRefreshLayout. A missing RecyclerView is reported before the swipe layout is
      // checked.
      RecyclerView rvActionFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvActionFilter == null) {
        break missingId;
      }

      id = R.id.swipe_action_filter;
      SwipeRefreshLayout swipeActionFilter = ViewBindings.findChildViewById(rootView, id);
      if (swipeActionFilter == null) {
        break missingId;
      }

      // The RelativeLayout cast matches getRoot's return type. A root of another type throws
      // ClassCastException after both lookups pass.
      return new FragmentActionFilterBinding((RelativeLayout) rootView, rvActionFilter,
          swipeActionFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
