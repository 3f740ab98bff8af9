/*
 * Binds the item_director_manage_describe_one layout, exposing one LinearLayout and four TextViews
 * through final public fields. inflate creates the tree and calls bind, which finds each child by
 * ID and passes them to the private constructor. bind is public, so it can also be used on a tree
 * inflated elsewhere.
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

/** @noinspection unused */
public final class ItemDirectorManageDescribeOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so it is the one reported whenever it is among several missing views.
   */
  @NonNull
  public final LinearLayout lyAllItem;

  @NonNull
  public final TextView tvColumnFirstData;

  @NonNull
  public final TextView tvColumnLastData;

  @NonNull
  public final TextView tvColumnSecondData;

  @NonNull
  public final TextView tvColumnThirdData;

  /**
   * Takes four TextViews by position, so the call in bind must keep this same order; swapping two
   * of them would still compile.
   */
  private ItemDirectorManageDescribeOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyAllItem, @NonNull TextView tvColumnFirstData,
      @NonNull TextView tvColumnLastData, @NonNull TextView tvColumnSecondData,
      @NonNull TextView tvColumnThirdData) {
    this.rootView = rootView;
    this.lyAllItem = lyAllItem;
    this.tvColumnFirstData = tvColumnFirstData;
    this.tvColumnLastData = tvColumnLastData;
    this.tvColumnSecondData = tvColumnSecondData;
    this.tvColumnThirdData = tvColumnThirdData;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectorManageDescribeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectorManageDescribeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so the returned root is always the item view. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_director_manage_describe_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectorManageDescribeOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_all_item;
      LinearLayout lyAllItem = ViewBindings.findChildViewById(rootView, id);
      if (lyAllItem == null) {
        break missingId;
      }

      id = R.id.tv_column_first_data;
      TextView tvColumnFirstData = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnFirstData == null) {
        break missingId;
      }

      id = R.id.tv_column_last_data;
      TextView tvColumnLastData = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnLastData == null) {
        break missingId;
      }

      id = R.id.tv_column_second_data;
      TextView tvColumnSecondData = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnSecondData == null) {
        break missingId;
      }

      id = R.id.tv_column_third_data;
      TextView tvColumnThirdData = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnThirdData == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemDirectorManageDescribeOneBinding((LinearLayout) rootView, lyAllItem,
          tvColumnFirstData, tvColumnLastData, tvColumnSecondData, tvColumnThirdData);
    }
    // The message includes the resource name from getResourceName, for example
    // cn.vallario.app:id/ly_all_item.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
