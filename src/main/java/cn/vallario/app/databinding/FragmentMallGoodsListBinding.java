/*
 * Binds the goods list layout, a LinearLayout root holding three sort options plus an empty page
 * layout, a SwipeRefreshLayout and a RecyclerView. Each sort option (new, price, sale counts) has
 * its own LinearLayout, ImageView and TextView. inflate inflates the layout and passes it to bind.
 * bind looks up all thirteen child views in a fixed order and reaches the private constructor only
 * when every lookup succeeded, so no field is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class FragmentMallGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each sort option's icon, container and label are separate fields filled from separate IDs;
   * changing one option in the layout means keeping all three of its IDs present.
   */
  @NonNull
  public final ImageView ivGoodsListSortByNew;

  @NonNull
  public final ImageView ivGoodsListSortByPrice;

  @NonNull
  public final ImageView ivGoodsListSortBySaleCounts;

  @NonNull
  public final LinearLayout lyGoodsListEmptyPage;

  @NonNull
  public final LinearLayout lyGoodsListSort;

  @NonNull
  public final LinearLayout lyGoodsListSortByNew;

  @NonNull
  public final LinearLayout lyGoodsListSortByPrice;

  @NonNull
  public final LinearLayout lyGoodsListSortBySaleCounts;

  /**
   * Both the recycler and the refresh container are searched from the root through the whole
   * subtree, so the recycler is found even when it sits inside the refresh container.
   */
  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final SwipeRefreshLayout swipeGoodsList;

  @NonNull
  public final TextView tvGoodsListSortByNew;

  @NonNull
  public final TextView tvGoodsListSortByPrice;

  @NonNull
  public final TextView tvGoodsListSortBySaleCounts;

  /**
   * Private so that only bind, after its null checks, can create instances; the arguments are
   * stored as given.
   */
  private FragmentMallGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsListSortByNew, @NonNull ImageView ivGoodsListSortByPrice,
      @NonNull ImageView ivGoodsListSortBySaleCounts, @NonNull LinearLayout lyGoodsListEmptyPage,
      @NonNull LinearLayout lyGoodsListSort, @NonNull LinearLayout lyGoodsListSortByNew,
      @NonNull LinearLayout lyGoodsListSortByPrice,
      @NonNull LinearLayout lyGoodsListSortBySaleCounts, @NonNull RecyclerView rvGoodsList,
      @NonNull SwipeRefreshLayout swipeGoodsList, @NonNull TextView tvGoodsListSortByNew,
      @NonNull TextView tvGoodsListSortByPrice, @NonNull TextView tvGoodsListSortBySaleCounts) {
    this.rootView = rootView;
    this.ivGoodsListSortByNew = ivGoodsListSortByNew;
    this.ivGoodsListSortByPrice = ivGoodsListSortByPrice;
    this.ivGoodsListSortBySaleCounts = ivGoodsListSortBySaleCounts;
    this.lyGoodsListEmptyPage = lyGoodsListEmptyPage;
    this.lyGoodsListSort = lyGoodsListSort;
    this.lyGoodsListSortByNew = lyGoodsListSortByNew;
    this.lyGoodsListSortByPrice = lyGoodsListSortByPrice;
    this.lyGoodsListSortBySaleCounts = lyGoodsListSortBySaleCounts;
    this.rvGoodsList = rvGoodsList;
    this.swipeGoodsList = swipeGoodsList;
    this.tvGoodsListSortByNew = tvGoodsListSortByNew;
    this.tvGoodsListSortByPrice = tvGoodsListSortByPrice;
    this.tvGoodsListSortBySaleCounts = tvGoodsListSortBySaleCounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so the inflater returns the layout root that bind expects; when
    // attachToParent is true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallGoodsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The thirteen lookups run in the order written, and the first null ends the block. For
    // example, if the three ImageViews are found but ly_goods_list_empty_page is not, the fourth
    // lookup breaks out. The remaining nine views are never searched, and id names the empty page
    // layout.
    missingId: {
      id = R.id.iv_goods_list_sort_by_new;
      ImageView ivGoodsListSortByNew = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsListSortByNew == null) {
        break missingId;
      }

      id = R.id.iv_goods_list_sort_by_price;
      ImageView ivGoodsListSortByPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsListSortByPrice == null) {
        break missingId;
      }

      id = R.id.iv_goods_list_sort_by_sale_counts;
      ImageView ivGoodsListSortBySaleCounts = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsListSortBySaleCounts == null) {
        break missingId;
      }

      id = R.id.ly_goods_list_empty_page;
      LinearLayout lyGoodsListEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (lyGoodsListEmptyPage == null) {
        break missingId;
      }

      id = R.id.ly_goods_list_sort;
      LinearLayout lyGoodsListSort = ViewBindings.findChildViewById(rootView, id);
      if (lyGoodsListSort == null) {
        break missingId;
      }

      id = R.id.ly_goods_list_sort_by_new;
      LinearLayout lyGoodsListSortByNew = ViewBindings.findChildViewById(rootView, id);
      if (lyGoodsListSortByNew == null) {
        break missingId;
      }

      id = R.id.ly_goods_list_sort_by_price;
      LinearLayout lyGoodsListSortByPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyGoodsListSortByPrice == null) {
        break missingId;
      }

      id = R.id.ly_goods_list_sort_by_sale_counts;
      LinearLayout lyGoodsListSortBySaleCounts = ViewBindings.findChildViewById(rootView, id);
      if (lyGoodsListSortBySaleCounts == null) {
        // Each break skips the constructor call entirely, so a layout missing even one of these
        // views never yields a partial binding.
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.swipe_goods_list;
      SwipeRefreshLayout swipeGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (swipeGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_goods_list_sort_by_new;
      TextView tvGoodsListSortByNew = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsListSortByNew == null) {
        break missingId;
      }

      id = R.id.tv_goods_list_sort_by_price;
      TextView tvGoodsListSortByPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsListSortByPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_list_sort_by_sale_counts;
      TextView tvGoodsListSortBySaleCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsListSortBySaleCounts == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast requires the given root to be
      // a LinearLayout.
      return new FragmentMallGoodsListBinding((LinearLayout) rootView, ivGoodsListSortByNew,
          ivGoodsListSortByPrice, ivGoodsListSortBySaleCounts, lyGoodsListEmptyPage, lyGoodsListSort,
          lyGoodsListSortByNew, lyGoodsListSortByPrice, lyGoodsListSortBySaleCounts, rvGoodsList,
          swipeGoodsList, tvGoodsListSortByNew, tvGoodsListSortByPrice, tvGoodsListSortBySaleCounts);
    }
    // id holds the view that failed, so the message reports that view's resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
