/*
 * Binds the two required children of the fragment_home_main layout, a list view and a
 * swipe-refresh container, under a RelativeLayout root. inflate builds the tree and bind resolves
 * both IDs in order. bind returns a complete binding or throws, naming whichever ID was not found
 * first.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

public final class FragmentHomeMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FooterListView lvHomeMain;

  @NonNull
  public final SwipeRefreshLayout swipeHomeMain;

  private FragmentHomeMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FooterListView lvHomeMain, @NonNull SwipeRefreshLayout swipeHomeMain) {
    this.rootView = rootView;
    this.lvHomeMain = lvHomeMain;
    this.swipeHomeMain = swipeHomeMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    // Only this branch attaches the root, and it needs a non-null parent; without it, addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_home_main;
      FooterListView lvHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (lvHomeMain == null) {
        break missingId;
      }

      id = R.id.swipe_home_main;
      SwipeRefreshLayout swipeHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (swipeHomeMain == null) {
        break missingId;
      }

      // Both views were found at this point. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new FragmentHomeMainBinding((RelativeLayout) rootView, lvHomeMain, swipeHomeMain);
    }
    // Example: if lv_home_main is absent, the block is left before swipe_home_main is ever looked
    // up, so id equals R.id.lv_home_main here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
