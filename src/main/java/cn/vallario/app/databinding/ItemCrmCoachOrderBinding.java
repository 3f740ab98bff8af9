/*
 * Holds typed references to the views of the item_crm_coach_order layout so callers reach them as
 * fields instead of repeated lookups. Control enters through either inflate overload, which
 * inflates the layout and hands the new root to bind, or directly through bind when a root view
 * already exists. bind resolves every required child by ID and only then calls the private
 * constructor. The instance keeps nothing but these final references, fixed at construction, so a
 * binding stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.lihang.ShadowLayout;

public final class ItemCrmCoachOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts the view it receives; getRoot
   * hands it out so the whole item can be attached or reused.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnAdd;

  @NonNull
  public final ShapeButton btnView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Each of the four student image views is looked up separately, and bind fails on the first of
   * them that is absent.
   */
  @NonNull
  public final RoundedImageView ivStudent1;

  @NonNull
  public final RoundedImageView ivStudent2;

  @NonNull
  public final RoundedImageView ivStudent3;

  @NonNull
  public final RoundedImageView ivStudent4;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final ShapeLinearLayout layCenter;

  @NonNull
  public final LinearLayout layInfo1;

  @NonNull
  public final LinearLayout layInfo2;

  @NonNull
  public final LinearLayout layInfo3;

  @NonNull
  public final ShadowLayout layShape;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfoTitle1;

  @NonNull
  public final TextView tvInfoTitle2;

  @NonNull
  public final TextView tvInfoTitle3;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null; the constructor itself checks nothing and only stores references.
   */
  private ItemCrmCoachOrderBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnAdd,
      @NonNull ShapeButton btnView, @NonNull RoundedImageView iv, @NonNull ImageView ivStatus,
      @NonNull RoundedImageView ivStudent1, @NonNull RoundedImageView ivStudent2,
      @NonNull RoundedImageView ivStudent3, @NonNull RoundedImageView ivStudent4,
      @NonNull LinearLayout layBottom, @NonNull ShapeLinearLayout layCenter,
      @NonNull LinearLayout layInfo1, @NonNull LinearLayout layInfo2, @NonNull LinearLayout layInfo3,
      @NonNull ShadowLayout layShape, @NonNull RelativeLayout layTop, @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2, @NonNull TextView tvInfo3, @NonNull TextView tvInfoTitle1,
      @NonNull TextView tvInfoTitle2, @NonNull TextView tvInfoTitle3, @NonNull TextView tvStatus,
      @NonNull TextView tvStudent, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnView = btnView;
    this.iv = iv;
    this.ivStatus = ivStatus;
    this.ivStudent1 = ivStudent1;
    this.ivStudent2 = ivStudent2;
    this.ivStudent3 = ivStudent3;
    this.ivStudent4 = ivStudent4;
    this.layBottom = layBottom;
    this.layCenter = layCenter;
    this.layInfo1 = layInfo1;
    this.layInfo2 = layInfo2;
    this.layInfo3 = layInfo3;
    this.layShape = layShape;
    this.layTop = layTop;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfoTitle1 = tvInfoTitle1;
    this.tvInfoTitle2 = tvInfoTitle2;
    this.tvInfoTitle3 = tvInfoTitle3;
    this.tvStatus = tvStatus;
    this.tvStudent = tvStudent;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root's concrete class
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to derive the root's layout
   * parameters, and nothing is attached.
   */
  @NonNull
  public static ItemCrmCoachOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmCoachOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: inflation always uses false, so parent only
    // supplies layout parameters, and attachment is done separately below.
    View root = inflater.inflate(R.layout.item_crm_coach_order, parent, false);
    // A null parent is only valid when attachToParent is false, since otherwise addView is called
    // on it and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a layout missing a required child throws here with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCrmCoachOrderBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so when a lookup returns null and control
    // breaks out, it names exactly the missing view.
    int id;
    // Every break missingId jumps past the return to the error path below; the block itself can
    // only end in that return.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view: with btn_add present but
      // btn_view absent, id is R.id.btn_view at the break and no later view is searched.
      id = R.id.btn_add;
      // The lookup searches beneath rootView and returns null when the ID is absent; if the view
      // under that ID is not a ShapeButton, the assignment throws ClassCastException instead of
      // taking the missing-ID path.
      ShapeButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_view;
      ShapeButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_student1;
      RoundedImageView ivStudent1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent1 == null) {
        break missingId;
      }

      id = R.id.iv_student2;
      RoundedImageView ivStudent2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent2 == null) {
        break missingId;
      }

      id = R.id.iv_student3;
      RoundedImageView ivStudent3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent3 == null) {
        break missingId;
      }

      id = R.id.iv_student4;
      RoundedImageView ivStudent4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent4 == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_center;
      ShapeLinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.lay_info1;
      LinearLayout layInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layInfo1 == null) {
        break missingId;
      }

      id = R.id.lay_info2;
      LinearLayout layInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layInfo2 == null) {
        break missingId;
      }

      id = R.id.lay_info3;
      LinearLayout layInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (layInfo3 == null) {
        break missingId;
      }

      id = R.id.lay_shape;
      ShadowLayout layShape = ViewBindings.findChildViewById(rootView, id);
      if (layShape == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_info_title1;
      TextView tvInfoTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_info_title2;
      TextView tvInfoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_info_title3;
      TextView tvInfoTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_student;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; the cast throws ClassCastException if bind was
      // handed a root that is not a LinearLayout.
      return new ItemCrmCoachOrderBinding((LinearLayout) rootView, btnAdd, btnView, iv, ivStatus,
          ivStudent1, ivStudent2, ivStudent3, ivStudent4, layBottom, layCenter, layInfo1, layInfo2,
          layInfo3, layShape, layTop, tvInfo1, tvInfo2, tvInfo3, tvInfoTitle1, tvInfoTitle2,
          tvInfoTitle3, tvStatus, tvStudent, tvTitle, tvType);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/btn_view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind yields either a fully populated binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
