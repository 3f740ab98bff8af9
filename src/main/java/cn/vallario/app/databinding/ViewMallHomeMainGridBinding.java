/*
 * Wraps the view_mall_home_main_grid layout: a LinearLayout root with a MeasuredGridView and a
 * title TextView, both found by ID. The inflate overloads create the layout and pass the root to
 * bind. bind checks the grid first and then the title. It builds the binding only if both are
 * found, and otherwise throws a NullPointerException naming the first ID that is absent.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.MeasuredGridView;

public final class ViewMallHomeMainGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from a generic lookup, so a view with this ID that is not a MeasuredGridView throws
   * ClassCastException.
   */
  @NonNull
  public final MeasuredGridView gvMallMainItemGrid;

  @NonNull
  public final TextView tvMallMainItemGridTitle;

  private ViewMallHomeMainGridBinding(@NonNull LinearLayout rootView,
      @NonNull MeasuredGridView gvMallMainItemGrid, @NonNull TextView tvMallMainItemGridTitle) {
    this.rootView = rootView;
    this.gvMallMainItemGrid = gvMallMainItemGrid;
    this.tvMallMainItemGridTitle = tvMallMainItemGridTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallHomeMainGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallHomeMainGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.view_mall_home_main_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallHomeMainGridBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw after a break knows which lookup failed.
    int id;
    missingId: {
      // The grid is checked first, so if the grid and the title are both absent, only the grid ID
      // is reported.
      id = R.id.gv_mall_main_item_grid;
      MeasuredGridView gvMallMainItemGrid = ViewBindings.findChildViewById(rootView, id);
      if (gvMallMainItemGrid == null) {
        break missingId;
      }

      id = R.id.tv_mall_main_item_grid_title;
      TextView tvMallMainItemGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallMainItemGridTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewMallHomeMainGridBinding((LinearLayout) rootView, gvMallMainItemGrid,
          tvMallMainItemGridTitle);
    }
    // A missing title gives a message ending in "cn.vallario.app:id/tv_mall_main_item_grid_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
