/*
 * Holds typed references to the four required views of the mall goods list layout: a horizontal
 * scroller, a cursor image, a category row and a ViewPager. inflate builds
 * R.layout.activity_mall_goods_list and passes its root to bind. bind looks up each view by id and
 * either returns a binding rooted at the LinearLayout or throws, naming the first id it cannot
 * find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;

public final class ActivityMallGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hvMallGoodsList;

  @NonNull
  public final ImageView ivMallListCursor;

  @NonNull
  public final LinearLayout lyMallListCategory;

  @NonNull
  public final ViewPager vpMallGoodsList;

  private ActivityMallGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hvMallGoodsList, @NonNull ImageView ivMallListCursor,
      @NonNull LinearLayout lyMallListCategory, @NonNull ViewPager vpMallGoodsList) {
    this.rootView = rootView;
    this.hvMallGoodsList = hvMallGoodsList;
    this.ivMallListCursor = ivMallListCursor;
    this.lyMallListCategory = lyMallListCategory;
    this.vpMallGoodsList = vpMallGoodsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because attaching is a separate addView
   * call made after inflating without attaching.
   */
  @NonNull
  public static ActivityMallGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mall_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallGoodsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a break leaves id on the view that failed. For example, if
    // ly_mall_list_category is missing after two successful lookups, id stays
    // R.id.ly_mall_list_category for the message below, and vp_mall_goods_list is never looked up.
    missingId: {
      id = R.id.hv_mall_goods_list;
      HorizontalScrollView hvMallGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (hvMallGoodsList == null) {
        break missingId;
      }

      id = R.id.iv_mall_list_cursor;
      ImageView ivMallListCursor = ViewBindings.findChildViewById(rootView, id);
      if (ivMallListCursor == null) {
        break missingId;
      }

      id = R.id.ly_mall_list_category;
      LinearLayout lyMallListCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyMallListCategory == null) {
        break missingId;
      }

      id = R.id.vp_mall_goods_list;
      ViewPager vpMallGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (vpMallGoodsList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root itself to be a
      // LinearLayout.
      return new ActivityMallGoodsListBinding((LinearLayout) rootView, hvMallGoodsList,
          ivMallListCursor, lyMallListCategory, vpMallGoodsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
