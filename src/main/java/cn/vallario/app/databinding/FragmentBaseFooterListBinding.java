/*
 * Binds the fragment_base_footer_list layout, a LinearLayout root holding a FooterListView and a
 * SwipeRefreshLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds both views by id and builds the binding only if each is present; otherwise it throws with
 * the resource name of the first missing one.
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

public final class FragmentBaseFooterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterListView lvBaseFooterListFragment;

  @NonNull
  public final SwipeRefreshLayout swipeBaseFooterListFragment;

  private FragmentBaseFooterListBinding(@NonNull LinearLayout rootView,
      @NonNull FooterListView lvBaseFooterListFragment,
      @NonNull SwipeRefreshLayout swipeBaseFooterListFragment) {
    this.rootView = rootView;
    this.lvBaseFooterListFragment = lvBaseFooterListFragment;
    this.swipeBaseFooterListFragment = swipeBaseFooterListFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseFooterListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached root and decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseFooterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_footer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseFooterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_base_footer_list_fragment;
      // This is looked up before the swipe layout, so with both views missing the message names
      // lv_base_footer_list_fragment.
      FooterListView lvBaseFooterListFragment = ViewBindings.findChildViewById(rootView, id);
      if (lvBaseFooterListFragment == null) {
        break missingId;
      }

      id = R.id.swipe_base_footer_list_fragment;
      SwipeRefreshLayout swipeBaseFooterListFragment = ViewBindings.findChildViewById(rootView, id);
      if (swipeBaseFooterListFragment == null) {
        break missingId;
      }

      return new FragmentBaseFooterListBinding((LinearLayout) rootView, lvBaseFooterListFragment,
          swipeBaseFooterListFragment);
    }
    // Only the break statements above lead here, so id is always the lookup that returned null;
    // getResourceName turns it into package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
