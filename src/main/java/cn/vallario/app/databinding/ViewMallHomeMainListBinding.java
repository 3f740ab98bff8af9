/*
 * Wraps the view_mall_home_main_list layout: a LinearLayout root with a MeasuredListView and a
 * title TextView, both found by ID. The inflate overloads create the layout and pass the root to
 * bind. bind looks up the list first and then the title. It builds the binding only when both
 * exist, and otherwise throws a NullPointerException naming the first missing ID.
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
import cn.vallario.app.common.view.MeasuredListView;

public final class ViewMallHomeMainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from a generic lookup, so a view with this ID that is not a MeasuredListView throws
   * ClassCastException.
   */
  @NonNull
  public final MeasuredListView lvMallMainItemList;

  @NonNull
  public final TextView tvMallMainItemListTitle;

  private ViewMallHomeMainListBinding(@NonNull LinearLayout rootView,
      @NonNull MeasuredListView lvMallMainItemList, @NonNull TextView tvMallMainItemListTitle) {
    this.rootView = rootView;
    this.lvMallMainItemList = lvMallMainItemList;
    this.tvMallMainItemListTitle = tvMallMainItemListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallHomeMainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and without container layout params; the caller
    // attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallHomeMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; with attachToParent true, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_mall_home_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallHomeMainListBinding bind(@NonNull View rootView) {
    // Survives each break so that the throw can name the view that was not found.
    int id;
    missingId: {
      // The list comes before the title, so when both are absent the message names only the list.
      id = R.id.lv_mall_main_item_list;
      MeasuredListView lvMallMainItemList = ViewBindings.findChildViewById(rootView, id);
      if (lvMallMainItemList == null) {
        break missingId;
      }

      id = R.id.tv_mall_main_item_list_title;
      TextView tvMallMainItemListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallMainItemListTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, ClassCastException is thrown here instead.
      return new ViewMallHomeMainListBinding((LinearLayout) rootView, lvMallMainItemList,
          tvMallMainItemListTitle);
    }
    // A missing list yields a message ending in "cn.vallario.app:id/lv_mall_main_item_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
