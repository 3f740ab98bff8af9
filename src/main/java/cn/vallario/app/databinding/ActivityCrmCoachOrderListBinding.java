/*
 * Binds the activity_crm_coach_order_list layout, whose root is a RelativeLayout, to four views: a
 * title, a serve-type selector, a filter view and a load-more recycler view. inflate creates the
 * tree and can add it to a parent, then delegates to bind. bind resolves each child by ID in a
 * fixed order and builds the binding only when all four are found. Otherwise it throws with the
 * first missing ID's resource name.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.club.view.ViewClubServeType;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.view.ViewCrmCoachOrderListFilter;

public final class ActivityCrmCoachOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewCrmCoachOrderListFilter layFilter;

  @NonNull
  public final ViewClubServeType layServeType;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  /**
   * The constructor is private, so bind is the only way to get an instance. Each argument has a
   * distinct type, so the compiler catches a reordering.
   */
  private ActivityCrmCoachOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewCrmCoachOrderListFilter layFilter, @NonNull ViewClubServeType layServeType,
      @NonNull TitleView layTitle, @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.layFilter = layFilter;
    this.layServeType = layServeType;
    this.layTitle = layTitle;
    this.rvBase = rvBase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root type here is RelativeLayout, unlike the LinearLayout roots of the neighbouring
    // bindings. Callers relying on its layout params must use RelativeLayout rules.
    return rootView;
  }

  @NonNull
  public static ActivityCrmCoachOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmCoachOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Passing false keeps the returned view
    // as this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_crm_coach_order_list, parent, false);
    // This branch dereferences parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCoachOrderListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    missingId: {
      // Checks run in the written order. If lay_filter and rv_base are both missing, lay_filter is
      // the one reported.
      id = R.id.lay_filter;
      ViewCrmCoachOrderListFilter layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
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

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new ActivityCrmCoachOrderListBinding((RelativeLayout) rootView, layFilter, layServeType,
          layTitle, rvBase);
    }
    // The failing ID is turned into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
