/*
 * Wraps the goods detail layout and gives callers typed references to its scrolling root and nine
 * child views. Either inflate overload inflates the layout resource and passes the result to bind.
 * Callers may also call bind on a view they already inflated. bind is the only path to the private
 * constructor, and it looks up each view by ID in a fixed order, stopping at the first one that is
 * absent. A binding therefore exists only once every field has been found.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.autoscrollbanner.AutoScrollBanner;
import cn.vallario.app.mall.widget.verticalslideview.VerticalSlideScrollView;

public final class FragmentMallGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final VerticalSlideScrollView rootView;

  @NonNull
  public final RelativeLayout layMallGoodsDetailAttributeAndCount;

  @NonNull
  public final LinearLayout layMallGoodsDetailAttributeChoose;

  @NonNull
  public final AutoScrollBanner layMallGoodsDetailBanner;

  @NonNull
  public final TextView tvMallGoodsDetailAttributeAndCount;

  @NonNull
  public final TextView tvMallGoodsDetailDescription;

  @NonNull
  public final TextView tvMallGoodsDetailName;

  @NonNull
  public final TextView tvMallGoodsDetailPrice1;

  @NonNull
  public final TextView tvMallGoodsDetailPrice2;

  @NonNull
  public final TextView tvMallGoodsDetailPull;

  /**
   * Private so that instances come only from bind, which has already rejected any null lookup; the
   * constructor stores its arguments without checking them again.
   */
  private FragmentMallGoodsDetailBinding(@NonNull VerticalSlideScrollView rootView,
      @NonNull RelativeLayout layMallGoodsDetailAttributeAndCount,
      @NonNull LinearLayout layMallGoodsDetailAttributeChoose,
      @NonNull AutoScrollBanner layMallGoodsDetailBanner,
      @NonNull TextView tvMallGoodsDetailAttributeAndCount,
      @NonNull TextView tvMallGoodsDetailDescription, @NonNull TextView tvMallGoodsDetailName,
      @NonNull TextView tvMallGoodsDetailPrice1, @NonNull TextView tvMallGoodsDetailPrice2,
      @NonNull TextView tvMallGoodsDetailPull) {
    this.rootView = rootView;
    this.layMallGoodsDetailAttributeAndCount = layMallGoodsDetailAttributeAndCount;
    this.layMallGoodsDetailAttributeChoose = layMallGoodsDetailAttributeChoose;
    this.layMallGoodsDetailBanner = layMallGoodsDetailBanner;
    this.tvMallGoodsDetailAttributeAndCount = tvMallGoodsDetailAttributeAndCount;
    this.tvMallGoodsDetailDescription = tvMallGoodsDetailDescription;
    this.tvMallGoodsDetailName = tvMallGoodsDetailName;
    this.tvMallGoodsDetailPrice1 = tvMallGoodsDetailPrice1;
    this.tvMallGoodsDetailPrice2 = tvMallGoodsDetailPrice2;
    this.tvMallGoodsDetailPull = tvMallGoodsDetailPull;
  }

  @Override
  @NonNull
  public VerticalSlideScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it.
    // Attachment stays false here because attaching in the inflater would return the parent
    // instead of the layout root, and bind needs the layout root. addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.fragment_mall_goods_detail, parent, false);
    if (attachToParent) {
      // Callers must supply a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallGoodsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so after a break id still names the view
    // that was not found. For example, if the first eight views exist but
    // tv_mall_goods_detail_pull does not, id holds R.id.tv_mall_goods_detail_pull when the block
    // is left.
    missingId: {
      id = R.id.lay_mall_goods_detail_attribute_and_count;
      RelativeLayout layMallGoodsDetailAttributeAndCount = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailAttributeAndCount == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_attribute_choose;
      LinearLayout layMallGoodsDetailAttributeChoose = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailAttributeChoose == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_banner;
      AutoScrollBanner layMallGoodsDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailBanner == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_attribute_and_count;
      TextView tvMallGoodsDetailAttributeAndCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailAttributeAndCount == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_description;
      TextView tvMallGoodsDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_name;
      TextView tvMallGoodsDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailName == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_price1;
      TextView tvMallGoodsDetailPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_price2;
      TextView tvMallGoodsDetailPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_pull;
      TextView tvMallGoodsDetailPull = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailPull == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the given root to be a
      // VerticalSlideScrollView, and any other class throws ClassCastException instead.
      return new FragmentMallGoodsDetailBinding((VerticalSlideScrollView) rootView,
          layMallGoodsDetailAttributeAndCount, layMallGoodsDetailAttributeChoose,
          layMallGoodsDetailBanner, tvMallGoodsDetailAttributeAndCount,
          tvMallGoodsDetailDescription, tvMallGoodsDetailName, tvMallGoodsDetailPrice1,
          tvMallGoodsDetailPrice2, tvMallGoodsDetailPull);
    }
    // Turns the failing ID into its full resource name, for example
    // cn.vallario.app:id/tv_mall_goods_detail_pull, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
