/*
 * Binds the fragment_gym_main layout to six views: a city icon and label, city and search
 * containers, a FooterListView and a SwipeRefreshLayout. The root must be a LinearLayout. The
 * inflate overloads build the tree and delegate to bind. bind checks each ID in field order and
 * throws on the first that finds nothing, so a binding never carries a null view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

/**
 * The private constructor leaves bind as the only way to obtain an instance.
 */
public final class FragmentGymMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGymMainCity;

  @NonNull
  public final LinearLayout layGymMainCity;

  @NonNull
  public final LinearLayout layGymMainSearch;

  @NonNull
  public final FooterListView lvGymMain;

  @NonNull
  public final SwipeRefreshLayout swipeGymMain;

  @NonNull
  public final TextView tvGymMainCity;

  private FragmentGymMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGymMainCity,
      @NonNull LinearLayout layGymMainCity, @NonNull LinearLayout layGymMainSearch,
      @NonNull FooterListView lvGymMain, @NonNull SwipeRefreshLayout swipeGymMain,
      @NonNull TextView tvGymMainCity) {
    this.rootView = rootView;
    this.ivGymMainCity = ivGymMainCity;
    this.layGymMainCity = layGymMainCity;
    this.layGymMainSearch = layGymMainSearch;
    this.lvGymMain = lvGymMain;
    this.swipeGymMain = swipeGymMain;
    this.tvGymMainCity = tvGymMainCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGymMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGymMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gym_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGymMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The checks run from iv_gym_main_city to tv_gym_main_city. A layout lacking lv_gym_main fails
    // with "Missing required view with ID: cn.vallario.app:id/lv_gym_main", and the two views
    // after it are never looked up.
    missingId: {
      id = R.id.iv_gym_main_city;
      ImageView ivGymMainCity = ViewBindings.findChildViewById(rootView, id);
      if (ivGymMainCity == null) {
        break missingId;
      }

      id = R.id.lay_gym_main_city;
      LinearLayout layGymMainCity = ViewBindings.findChildViewById(rootView, id);
      if (layGymMainCity == null) {
        break missingId;
      }

      id = R.id.lay_gym_main_search;
      LinearLayout layGymMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (layGymMainSearch == null) {
        break missingId;
      }

      id = R.id.lv_gym_main;
      // The lookup result is cast to FooterListView here, so a view of another type under this ID
      // throws ClassCastException rather than being reported as missing.
      FooterListView lvGymMain = ViewBindings.findChildViewById(rootView, id);
      if (lvGymMain == null) {
        break missingId;
      }

      id = R.id.swipe_gym_main;
      SwipeRefreshLayout swipeGymMain = ViewBindings.findChildViewById(rootView, id);
      if (swipeGymMain == null) {
        break missingId;
      }

      id = R.id.tv_gym_main_city;
      TextView tvGymMainCity = ViewBindings.findChildViewById(rootView, id);
      if (tvGymMainCity == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new FragmentGymMainBinding((LinearLayout) rootView, ivGymMainCity, layGymMainCity,
          layGymMainSearch, lvGymMain, swipeGymMain, tvGymMainCity);
    }
    // Converts the failed ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
