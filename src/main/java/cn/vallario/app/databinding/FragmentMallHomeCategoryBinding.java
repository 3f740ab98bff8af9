/*
 * Binds the category layout, a LinearLayout root holding a ListView and a SwipeRefreshLayout. Both
 * inflate overloads end in bind, which needs both views present. If either is absent, bind throws
 * a NullPointerException naming the absent ID.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class FragmentMallHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMallHomeCategory;

  @NonNull
  public final SwipeRefreshLayout swipeMallHomeCategory;

  private FragmentMallHomeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvMallHomeCategory,
      @NonNull SwipeRefreshLayout swipeMallHomeCategory) {
    this.rootView = rootView;
    this.lvMallHomeCategory = lvMallHomeCategory;
    this.swipeMallHomeCategory = swipeMallHomeCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root that bind needs. addView
    // attaches it afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mall_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallHomeCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The list view is looked up first; if it is absent the refresh container is never searched
    // and the message names lv_mall_home_category.
    missingId: {
      id = R.id.lv_mall_home_category;
      ListView lvMallHomeCategory = ViewBindings.findChildViewById(rootView, id);
      if (lvMallHomeCategory == null) {
        break missingId;
      }

      id = R.id.swipe_mall_home_category;
      SwipeRefreshLayout swipeMallHomeCategory = ViewBindings.findChildViewById(rootView, id);
      if (swipeMallHomeCategory == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentMallHomeCategoryBinding((LinearLayout) rootView, lvMallHomeCategory,
          swipeMallHomeCategory);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
