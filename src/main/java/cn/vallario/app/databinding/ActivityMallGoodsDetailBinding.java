/*
 * Holds typed references to the views of the mall goods detail layout, so a caller can reach them
 * without doing its own lookups. A caller gets an instance from one of the inflate methods, which
 * inflate R.layout.activity_mall_goods_detail and hand the result to bind, or calls bind directly
 * on a view tree it already has. bind finds each required child view by id and stops at the first
 * one it cannot find. If all are found, it passes them to the private constructor, which only
 * stores them. The root must be a RelativeLayout, and getRoot returns that same view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.mall.widget.verticalslideview.DragLayout;

public final class ActivityMallGoodsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower RelativeLayout type, which the cast
   * at the end of bind guarantees.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flMallGoodsDetailAttribute;

  @NonNull
  public final ImageView ivMallGoodsDetailAdd;

  @NonNull
  public final RoundedImageView ivMallGoodsDetailAttribute;

  @NonNull
  public final ImageView ivMallGoodsDetailAttributeClose;

  @NonNull
  public final ImageView ivMallGoodsDetailCollect;

  @NonNull
  public final ImageView ivMallGoodsDetailReduce;

  @NonNull
  public final DragLayout layMallGoodsDetail;

  @NonNull
  public final RelativeLayout layMallGoodsDetailAddToCart;

  @NonNull
  public final RelativeLayout layMallGoodsDetailAttribute;

  /**
   * Declared as plain View, so any view class placed at this id satisfies the lookup in bind.
   */
  @NonNull
  public final View layMallGoodsDetailAttributeBg;

  @NonNull
  public final LinearLayout layMallGoodsDetailAttributeContent;

  @NonNull
  public final FrameLayout layMallGoodsDetailBottom;

  @NonNull
  public final LinearLayout layMallGoodsDetailButtons;

  @NonNull
  public final RelativeLayout layMallGoodsDetailCart;

  @NonNull
  public final RelativeLayout layMallGoodsDetailOneClickBuy;

  @NonNull
  public final TextView layMallGoodsDetailSoldOut;

  @NonNull
  public final FrameLayout layMallGoodsDetailTop;

  @NonNull
  public final TextView layMallGoodsDetailUnavailable;

  @NonNull
  public final ProgressBar pbMallGoodsDetailWeb;

  @NonNull
  public final TextView tvMallGoodsDetailAttribute;

  @NonNull
  public final BadgeView tvMallGoodsDetailCartNumber;

  @NonNull
  public final TextView tvMallGoodsDetailChosenAttributeName;

  @NonNull
  public final TextView tvMallGoodsDetailChosenAttributePrice1;

  @NonNull
  public final TextView tvMallGoodsDetailChosenAttributePrice2;

  @NonNull
  public final TextView tvMallGoodsDetailCount;

  @NonNull
  public final TextView tvMallGoodsDetailOneClickBuy;

  /**
   * Only bind calls this, after every lookup succeeded. The parameter order must match the
   * argument order of the call at the end of bind, because most parameters share a type and a
   * swapped pair would still compile.
   */
  private ActivityMallGoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flMallGoodsDetailAttribute, @NonNull ImageView ivMallGoodsDetailAdd,
      @NonNull RoundedImageView ivMallGoodsDetailAttribute,
      @NonNull ImageView ivMallGoodsDetailAttributeClose,
      @NonNull ImageView ivMallGoodsDetailCollect, @NonNull ImageView ivMallGoodsDetailReduce,
      @NonNull DragLayout layMallGoodsDetail, @NonNull RelativeLayout layMallGoodsDetailAddToCart,
      @NonNull RelativeLayout layMallGoodsDetailAttribute,
      @NonNull View layMallGoodsDetailAttributeBg,
      @NonNull LinearLayout layMallGoodsDetailAttributeContent,
      @NonNull FrameLayout layMallGoodsDetailBottom,
      @NonNull LinearLayout layMallGoodsDetailButtons, @NonNull RelativeLayout layMallGoodsDetailCart,
      @NonNull RelativeLayout layMallGoodsDetailOneClickBuy,
      @NonNull TextView layMallGoodsDetailSoldOut, @NonNull FrameLayout layMallGoodsDetailTop,
      @NonNull TextView layMallGoodsDetailUnavailable, @NonNull ProgressBar pbMallGoodsDetailWeb,
      @NonNull TextView tvMallGoodsDetailAttribute,
      @NonNull BadgeView tvMallGoodsDetailCartNumber,
      @NonNull TextView tvMallGoodsDetailChosenAttributeName,
      @NonNull TextView tvMallGoodsDetailChosenAttributePrice1,
      @NonNull TextView tvMallGoodsDetailChosenAttributePrice2,
      @NonNull TextView tvMallGoodsDetailCount,
      @NonNull TextView tvMallGoodsDetailOneClickBuy) {
    this.rootView = rootView;
    this.flMallGoodsDetailAttribute = flMallGoodsDetailAttribute;
    this.ivMallGoodsDetailAdd = ivMallGoodsDetailAdd;
    this.ivMallGoodsDetailAttribute = ivMallGoodsDetailAttribute;
    this.ivMallGoodsDetailAttributeClose = ivMallGoodsDetailAttributeClose;
    this.ivMallGoodsDetailCollect = ivMallGoodsDetailCollect;
    this.ivMallGoodsDetailReduce = ivMallGoodsDetailReduce;
    this.layMallGoodsDetail = layMallGoodsDetail;
    this.layMallGoodsDetailAddToCart = layMallGoodsDetailAddToCart;
    this.layMallGoodsDetailAttribute = layMallGoodsDetailAttribute;
    this.layMallGoodsDetailAttributeBg = layMallGoodsDetailAttributeBg;
    this.layMallGoodsDetailAttributeContent = layMallGoodsDetailAttributeContent;
    this.layMallGoodsDetailBottom = layMallGoodsDetailBottom;
    this.layMallGoodsDetailButtons = layMallGoodsDetailButtons;
    this.layMallGoodsDetailCart = layMallGoodsDetailCart;
    this.layMallGoodsDetailOneClickBuy = layMallGoodsDetailOneClickBuy;
    this.layMallGoodsDetailSoldOut = layMallGoodsDetailSoldOut;
    this.layMallGoodsDetailTop = layMallGoodsDetailTop;
    this.layMallGoodsDetailUnavailable = layMallGoodsDetailUnavailable;
    this.pbMallGoodsDetailWeb = pbMallGoodsDetailWeb;
    this.tvMallGoodsDetailAttribute = tvMallGoodsDetailAttribute;
    this.tvMallGoodsDetailCartNumber = tvMallGoodsDetailCartNumber;
    this.tvMallGoodsDetailChosenAttributeName = tvMallGoodsDetailChosenAttributeName;
    this.tvMallGoodsDetailChosenAttributePrice1 = tvMallGoodsDetailChosenAttributePrice1;
    this.tvMallGoodsDetailChosenAttributePrice2 = tvMallGoodsDetailChosenAttributePrice2;
    this.tvMallGoodsDetailCount = tvMallGoodsDetailCount;
    this.tvMallGoodsDetailOneClickBuy = tvMallGoodsDetailOneClickBuy;
  }

  /**
   * Returns the view that was passed to bind, so on the inflate paths it is the inflated layout
   * root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and the caller must
   * attach it itself, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root itself rather than
   * the parent; a non-null parent still supplies the root's layout params. Attaching happens
   * afterwards through addView, so parent must be non-null whenever attachToParent is true, or a
   * NullPointerException is thrown.
   */
  @NonNull
  public static ActivityMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mall_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown even
    // though the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up all 26 required views under rootView in field order and throws if any is absent. A
   * view tree from a different layout therefore fails here, not later through a null field.
   */
  @NonNull
  public static ActivityMallGoodsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the id just tried. Reaching the return inside the block means all 26 lookups
    // succeeded.
    missingId: {
      // Each step writes id before its lookup, so that after a break id names the view that was
      // missing. For example, if the first six views are found but lay_mall_goods_detail is not,
      // the block exits with id equal to R.id.lay_mall_goods_detail, and the exception names that
      // id.
      id = R.id.fl_mall_goods_detail_attribute;
      // findChildViewById returns the typed reference through an unchecked generic cast. A view of
      // another class at this id therefore fails with a ClassCastException on assignment, not with
      // the missing-view error.
      FlowLayout flMallGoodsDetailAttribute = ViewBindings.findChildViewById(rootView, id);
      if (flMallGoodsDetailAttribute == null) {
        break missingId;
      }

      id = R.id.iv_mall_goods_detail_add;
      ImageView ivMallGoodsDetailAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMallGoodsDetailAdd == null) {
        break missingId;
      }

      id = R.id.iv_mall_goods_detail_attribute;
      RoundedImageView ivMallGoodsDetailAttribute = ViewBindings.findChildViewById(rootView, id);
      if (ivMallGoodsDetailAttribute == null) {
        break missingId;
      }

      id = R.id.iv_mall_goods_detail_attribute_close;
      ImageView ivMallGoodsDetailAttributeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMallGoodsDetailAttributeClose == null) {
        break missingId;
      }

      id = R.id.iv_mall_goods_detail_collect;
      ImageView ivMallGoodsDetailCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivMallGoodsDetailCollect == null) {
        break missingId;
      }

      id = R.id.iv_mall_goods_detail_reduce;
      ImageView ivMallGoodsDetailReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivMallGoodsDetailReduce == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail;
      DragLayout layMallGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetail == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_add_to_cart;
      RelativeLayout layMallGoodsDetailAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailAddToCart == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_attribute;
      RelativeLayout layMallGoodsDetailAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailAttribute == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_attribute_bg;
      View layMallGoodsDetailAttributeBg = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailAttributeBg == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_attribute_content;
      LinearLayout layMallGoodsDetailAttributeContent = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailAttributeContent == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_bottom;
      FrameLayout layMallGoodsDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailBottom == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_buttons;
      LinearLayout layMallGoodsDetailButtons = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailButtons == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_cart;
      RelativeLayout layMallGoodsDetailCart = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailCart == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_one_click_buy;
      RelativeLayout layMallGoodsDetailOneClickBuy = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailOneClickBuy == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_sold_out;
      TextView layMallGoodsDetailSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailSoldOut == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_top;
      FrameLayout layMallGoodsDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailTop == null) {
        break missingId;
      }

      id = R.id.lay_mall_goods_detail_unavailable;
      TextView layMallGoodsDetailUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (layMallGoodsDetailUnavailable == null) {
        break missingId;
      }

      id = R.id.pb_mall_goods_detail_web;
      ProgressBar pbMallGoodsDetailWeb = ViewBindings.findChildViewById(rootView, id);
      if (pbMallGoodsDetailWeb == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_attribute;
      TextView tvMallGoodsDetailAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailAttribute == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_cart_number;
      // Declared as BadgeView, so the view at this id must be a BadgeView or a subclass of it, or
      // the assignment throws a ClassCastException.
      BadgeView tvMallGoodsDetailCartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailCartNumber == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_chosen_attribute_name;
      TextView tvMallGoodsDetailChosenAttributeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailChosenAttributeName == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_chosen_attribute_price1;
      TextView tvMallGoodsDetailChosenAttributePrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailChosenAttributePrice1 == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_chosen_attribute_price2;
      TextView tvMallGoodsDetailChosenAttributePrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailChosenAttributePrice2 == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_count;
      TextView tvMallGoodsDetailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailCount == null) {
        break missingId;
      }

      id = R.id.tv_mall_goods_detail_one_click_buy;
      TextView tvMallGoodsDetailOneClickBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailOneClickBuy == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout. It runs only after all children
      // are found, so a root of another type that has every id present throws a ClassCastException
      // rather than the missing-view error.
      return new ActivityMallGoodsDetailBinding((RelativeLayout) rootView, flMallGoodsDetailAttribute,
          ivMallGoodsDetailAdd, ivMallGoodsDetailAttribute, ivMallGoodsDetailAttributeClose,
          ivMallGoodsDetailCollect, ivMallGoodsDetailReduce, layMallGoodsDetail,
          layMallGoodsDetailAddToCart, layMallGoodsDetailAttribute, layMallGoodsDetailAttributeBg,
          layMallGoodsDetailAttributeContent, layMallGoodsDetailBottom, layMallGoodsDetailButtons,
          layMallGoodsDetailCart, layMallGoodsDetailOneClickBuy, layMallGoodsDetailSoldOut,
          layMallGoodsDetailTop, layMallGoodsDetailUnavailable, pbMallGoodsDetailWeb,
          tvMallGoodsDetailAttribute, tvMallGoodsDetailCartNumber,
          tvMallGoodsDetailChosenAttributeName, tvMallGoodsDetailChosenAttributePrice1,
          tvMallGoodsDetailChosenAttributePrice2, tvMallGoodsDetailCount,
          tvMallGoodsDetailOneClickBuy);
    }
    // Runs only when a lookup failed. getResourceName turns the numeric id into its full package,
    // type and entry name, so the message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a caller that wants to tolerate a missing view has to
    // catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
