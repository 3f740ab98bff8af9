/*
 * Inflates one layout and holds its root LinearLayout plus five descendants: a RoundedImageView, a
 * plain View, a LinearLayout and two TextViews. bind is shared by both inflate overloads and by
 * callers with a view tree of their own. It resolves every id in order and either builds the
 * instance or throws naming the first one absent.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemActionSearchFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivActionSearchFilter;

  /**
   * Typed as plain View, so the lookup for this id succeeds whatever kind of view carries it.
   */
  @NonNull
  public final View layActionSearchFilterDivide;

  @NonNull
  public final LinearLayout layActionSearchFilterDivideLast;

  @NonNull
  public final TextView tvActionSearchFilterTitle;

  @NonNull
  public final TextView tvActionSearchFilterType;

  private ItemActionSearchFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivActionSearchFilter, @NonNull View layActionSearchFilterDivide,
      @NonNull LinearLayout layActionSearchFilterDivideLast,
      @NonNull TextView tvActionSearchFilterTitle, @NonNull TextView tvActionSearchFilterType) {
    this.rootView = rootView;
    this.ivActionSearchFilter = ivActionSearchFilter;
    this.layActionSearchFilterDivide = layActionSearchFilterDivide;
    this.layActionSearchFilterDivideLast = layActionSearchFilterDivideLast;
    this.tvActionSearchFilterTitle = tvActionSearchFilterTitle;
    this.tvActionSearchFilterType = tvActionSearchFilterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is responsible for placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, which bind needs; parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.item_action_search_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since a null one fails here with NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionSearchFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Each step overwrites id before its lookup, so at the break id holds exactly the view that
    // was not found. For example, a layout lacking only the divide_last view reports that id after
    // the first two lookups pass.
    missingId: {
      id = R.id.iv_action_search_filter;
      RoundedImageView ivActionSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSearchFilter == null) {
        break missingId;
      }

      id = R.id.lay_action_search_filter_divide;
      View layActionSearchFilterDivide = ViewBindings.findChildViewById(rootView, id);
      if (layActionSearchFilterDivide == null) {
        break missingId;
      }

      id = R.id.lay_action_search_filter_divide_last;
      LinearLayout layActionSearchFilterDivideLast = ViewBindings.findChildViewById(rootView, id);
      if (layActionSearchFilterDivideLast == null) {
        break missingId;
      }

      id = R.id.tv_action_search_filter_title;
      TextView tvActionSearchFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSearchFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_search_filter_type;
      TextView tvActionSearchFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSearchFilterType == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root type throws ClassCastException.
      return new ItemActionSearchFilterBinding((LinearLayout) rootView, ivActionSearchFilter,
          layActionSearchFilterDivide, layActionSearchFilterDivideLast, tvActionSearchFilterTitle,
          tvActionSearchFilterType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
