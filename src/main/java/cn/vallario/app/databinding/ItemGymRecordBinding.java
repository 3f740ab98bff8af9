/*
 * Maps the item_gym_record layout, whose root is a ShadowLayout, to twenty-one typed child fields.
 * inflate builds the tree and hands its root to bind. bind resolves each child by id in a fixed
 * order and throws on the first absent one, so a binding exists only when all twenty-one were
 * found. Several fields use library widget types rather than platform ones, and each lookup's
 * result must be an instance of the declared type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

public final class ItemGymRecordBinding implements ViewBinding {
  /**
   * The root is the ShadowLayout itself rather than a child; getRoot returns it with that type.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * This and the other library-typed fields commit the layout to those exact classes at these ids.
   */
  @NonNull
  public final ShapeButton btnDetail;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ShapeLinearLayout layCall;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final LinearLayout layCenterBottom;

  @NonNull
  public final LinearLayout layCenterTop;

  /**
   * Declared as plain View, so any view class at this id satisfies the lookup; widget-specific
   * methods need a cast.
   */
  @NonNull
  public final View layDivider1;

  @NonNull
  public final View layDivider2;

  @NonNull
  public final ShapeLinearLayout layTop;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountOrg;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final TextView tvInsertTime;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Declared as ShapeTextView, so a plain TextView at this id passes the null check but fails the
   * implicit cast when assigned in bind.
   */
  @NonNull
  public final ShapeTextView tvOrderStatus;

  @NonNull
  public final ShapeTextView tvPayStatus;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments arrive in the same order bind passes them, and each is stored as given.
   */
  private ItemGymRecordBinding(@NonNull ShadowLayout rootView, @NonNull ShapeButton btnDetail,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCall,
      @NonNull ShapeLinearLayout layCall, @NonNull LinearLayout layCenter,
      @NonNull LinearLayout layCenterBottom, @NonNull LinearLayout layCenterTop,
      @NonNull View layDivider1, @NonNull View layDivider2, @NonNull ShapeLinearLayout layTop,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountOrg, @NonNull TextView tvCall,
      @NonNull TextView tvCate, @NonNull TextView tvGround, @NonNull TextView tvInsertTime,
      @NonNull TextView tvMemberName, @NonNull ShapeTextView tvOrderStatus,
      @NonNull ShapeTextView tvPayStatus, @NonNull TextView tvRemark, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.layCall = layCall;
    this.layCenter = layCenter;
    this.layCenterBottom = layCenterBottom;
    this.layCenterTop = layCenterTop;
    this.layDivider1 = layDivider1;
    this.layDivider2 = layDivider2;
    this.layTop = layTop;
    this.tvAmount = tvAmount;
    this.tvAmountOrg = tvAmountOrg;
    this.tvCall = tvCall;
    this.tvCate = tvCate;
    this.tvGround = tvGround;
    this.tvInsertTime = tvInsertTime;
    this.tvMemberName = tvMemberName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayStatus = tvPayStatus;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  /**
   * Returns the ShadowLayout root, the view a caller adds to a container.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout parameters until some
   * container measures it.
   */
  @NonNull
  public static ItemGymRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view separately keeps the return value as the
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.item_gym_record, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic lookup infers its type from each local variable, so a wrong widget class at an id
   * throws ClassCastException on assignment rather than breaking out with the id.
   */
  @NonNull
  public static ItemGymRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_detail;
      ShapeButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.lay_call;
      ShapeLinearLayout layCall = ViewBindings.findChildViewById(rootView, id);
      if (layCall == null) {
        break missingId;
      }

      id = R.id.lay_center;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.lay_center_bottom;
      LinearLayout layCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (layCenterBottom == null) {
        break missingId;
      }

      id = R.id.lay_center_top;
      LinearLayout layCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (layCenterTop == null) {
        break missingId;
      }

      id = R.id.lay_divider1;
      // Both divider lookups must succeed even though their type is just View.
      View layDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider1 == null) {
        break missingId;
      }

      id = R.id.lay_divider2;
      View layDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider2 == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ShapeLinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_org;
      TextView tvAmountOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOrg == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cate;
      TextView tvCate = ViewBindings.findChildViewById(rootView, id);
      if (tvCate == null) {
        break missingId;
      }

      id = R.id.tv_ground;
      TextView tvGround = ViewBindings.findChildViewById(rootView, id);
      if (tvGround == null) {
        break missingId;
      }

      id = R.id.tv_insert_time;
      TextView tvInsertTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInsertTime == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      ShapeTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      ShapeTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several neighbours share the
      // TextView type, so a swap would still compile.
      return new ItemGymRecordBinding((ShadowLayout) rootView, btnDetail, ivAvatar, ivCall, layCall,
          layCenter, layCenterBottom, layCenterTop, layDivider1, layDivider2, layTop, tvAmount,
          tvAmountOrg, tvCall, tvCate, tvGround, tvInsertTime, tvMemberName, tvOrderStatus,
          tvPayStatus, tvRemark, tvTime);
    }
    // Only a failed lookup reaches here; the resource name in the message identifies which child
    // the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
