/*
 * Resolves the views of the activity_complaint_list layout, whose root is a RelativeLayout, into
 * eighteen final, typed public fields. inflate builds the view tree and hands its root to bind.
 * bind looks up each id in a fixed order and creates the binding only when every lookup has
 * succeeded. Callers holding an already inflated root may call bind on their own. Because all
 * fields are assigned once in the private constructor, they keep pointing at the views of the
 * single tree that bind was given, and a binding either has every view or is never created.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.common.widget.FixedAppBarLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;

public final class ActivityComplaintListBinding implements ViewBinding {
  /**
   * Root of the layout and the same instance passed to bind; it is private and exposed through
   * getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * None of the public fields can be null, because bind throws before construction if any of them
   * is missing.
   */
  @NonNull
  public final ShapeLinearLayout btnComplaintProduct;

  @NonNull
  public final ShapeLinearLayout btnComplaintService;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivComplaintProduct;

  @NonNull
  public final ImageView ivComplaintService;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final FixedAppBarLayout layAppBar;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final CoordinatorLayout layContent;

  @NonNull
  public final LinearLayout layFold;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ShapeLinearLayout layTop;

  @NonNull
  public final ShapeView layTopBg;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  @NonNull
  public final TextView tvComplaintProduct;

  @NonNull
  public final TextView tvComplaintService;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFold;

  /**
   * Parameters follow the lookup order in bind; the constructor only stores each value and does no
   * validation.
   */
  private ActivityComplaintListBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout btnComplaintProduct,
      @NonNull ShapeLinearLayout btnComplaintService, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivComplaintProduct, @NonNull ImageView ivComplaintService,
      @NonNull ImageView ivFold, @NonNull FixedAppBarLayout layAppBar,
      @NonNull LinearLayout layBtns, @NonNull CoordinatorLayout layContent,
      @NonNull LinearLayout layFold, @NonNull TitleView layTitle,
      @NonNull ShapeLinearLayout layTop, @NonNull ShapeView layTopBg,
      @NonNull LoadMoreRecyclerView rvBase, @NonNull TextView tvComplaintProduct,
      @NonNull TextView tvComplaintService, @NonNull TextView tvDes, @NonNull TextView tvFold) {
    this.rootView = rootView;
    this.btnComplaintProduct = btnComplaintProduct;
    this.btnComplaintService = btnComplaintService;
    this.ivAvatar = ivAvatar;
    this.ivComplaintProduct = ivComplaintProduct;
    this.ivComplaintService = ivComplaintService;
    this.ivFold = ivFold;
    this.layAppBar = layAppBar;
    this.layBtns = layBtns;
    this.layContent = layContent;
    this.layFold = layFold;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.layTopBg = layTopBg;
    this.rvBase = rvBase;
    this.tvComplaintProduct = tvComplaintProduct;
    this.tvComplaintService = tvComplaintService;
    this.tvDes = tvDes;
    this.tvFold = tvFold;
  }

  /**
   * Returns the RelativeLayout type, narrower than View, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have no parent layout params to resolve
    // against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root rather than
    // parent; the parent, if any, still supplies layout params for the root's attributes.
    View root = inflater.inflate(R.layout.activity_complaint_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced on the
    // next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below assigns id before searching, so when a break jumps out of the block, id
    // names the view that was not found.
    missingId: {
      id = R.id.btn_complaint_product;
      // findChildViewById searches only the views under rootView and returns null on no match; ids
      // such as lay_title or rv_base that also occur in other layouts are therefore resolved only
      // within this tree.
      ShapeLinearLayout btnComplaintProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnComplaintProduct == null) {
        break missingId;
      }

      id = R.id.btn_complaint_service;
      ShapeLinearLayout btnComplaintService = ViewBindings.findChildViewById(rootView, id);
      if (btnComplaintService == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic result is cast to RoundedImageView at this assignment; a view with this id of
      // an unrelated class would throw ClassCastException here instead of reaching the missing-id
      // path.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_complaint_product;
      ImageView ivComplaintProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivComplaintProduct == null) {
        break missingId;
      }

      id = R.id.iv_complaint_service;
      ImageView ivComplaintService = ViewBindings.findChildViewById(rootView, id);
      if (ivComplaintService == null) {
        break missingId;
      }

      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.lay_app_bar;
      // Lookups stop at the first failure, so if both lay_app_bar and tv_fold were absent, the
      // exception would name only lay_app_bar because it is checked earlier.
      FixedAppBarLayout layAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layAppBar == null) {
        break missingId;
      }

      id = R.id.lay_btns;
      LinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      id = R.id.lay_content;
      CoordinatorLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_fold;
      LinearLayout layFold = ViewBindings.findChildViewById(rootView, id);
      if (layFold == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ShapeLinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_top_bg;
      ShapeView layTopBg = ViewBindings.findChildViewById(rootView, id);
      if (layTopBg == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.tv_complaint_product;
      TextView tvComplaintProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintProduct == null) {
        break missingId;
      }

      id = R.id.tv_complaint_service;
      TextView tvComplaintService = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintService == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_fold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast requires the layout's
      // top element to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityComplaintListBinding((RelativeLayout) rootView, btnComplaintProduct,
          btnComplaintService, ivAvatar, ivComplaintProduct, ivComplaintService, ivFold, layAppBar,
          layBtns, layContent, layFold, layTitle, layTop, layTopBg, rvBase, tvComplaintProduct,
          tvComplaintService, tvDes, tvFold);
    }
    // Entered only by a break from the block above; getResourceName converts the failing numeric
    // id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
