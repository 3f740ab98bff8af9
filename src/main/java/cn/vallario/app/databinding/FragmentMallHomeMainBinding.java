/*
 * Binds the mall home layout, a LinearLayout root holding two LinearLayouts and a
 * SwipeRefreshLayout. inflate builds the view tree from the layout resource and hands it to bind.
 * bind looks up the three children in order, builds the binding only if all are present, and
 * otherwise throws a NullPointerException naming the first absent view.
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

public final class FragmentMallHomeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layMallHomeMain;

  @NonNull
  public final LinearLayout layMallHomeMainSearch;

  @NonNull
  public final SwipeRefreshLayout swipeMallHomeMain;

  /**
   * Only bind calls this constructor, after its lookups succeeded, so every field it stores is
   * non-null.
   */
  private FragmentMallHomeMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layMallHomeMain, @NonNull LinearLayout layMallHomeMainSearch,
      @NonNull SwipeRefreshLayout swipeMallHomeMain) {
    this.rootView = rootView;
    this.layMallHomeMain = layMallHomeMain;
    this.layMallHomeMainSearch = layMallHomeMainSearch;
    this.swipeMallHomeMain = swipeMallHomeMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached because no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than the
    // parent; when attachment is requested, addView does it and the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_mall_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallHomeMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the failing view. If
    // lay_mall_home_main and lay_mall_home_main_search exist but swipe_mall_home_main does not,
    // the message names swipe_mall_home_main.
    missingId: {
      id = R.id.lay_mall_home_main;
      LinearLayout layMallHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (layMallHomeMain == null) {
        break missingId;
      }

      id = R.id.lay_mall_home_main_search;
      LinearLayout layMallHomeMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (layMallHomeMainSearch == null) {
        break missingId;
      }

      id = R.id.swipe_mall_home_main;
      SwipeRefreshLayout swipeMallHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (swipeMallHomeMain == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentMallHomeMainBinding((LinearLayout) rootView, layMallHomeMain,
          layMallHomeMainSearch, swipeMallHomeMain);
    }
    // Resolves the missing ID to its full name so the thrown message points at the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
