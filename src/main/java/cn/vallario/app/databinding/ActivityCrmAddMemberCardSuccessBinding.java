/*
 * Holds typed references to the views of the member-card success layout, whose root is a
 * LinearLayout. An instance comes from one of the inflate overloads, which inflate the layout
 * resource and pass the root to bind, or from bind called directly on a view that already holds
 * that hierarchy. bind looks up twelve child views by id in field order and builds the object only
 * when all are found. Otherwise it throws, naming the first id it could not find. All fields are
 * final and set once, so a binding stays tied to the view it was built from.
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
import cn.vallario.app.common.view.TitleView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class ActivityCrmAddMemberCardSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSign;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ShapeLinearLayout layCode;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final View layDivider;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWay1;

  @NonNull
  public final TextView tvWay2;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private ActivityCrmAddMemberCardSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnSign, @NonNull ImageView ivCode, @NonNull ImageView ivSuccess,
      @NonNull ShapeLinearLayout layCode, @NonNull LinearLayout layContent,
      @NonNull View layDivider, @NonNull TitleView layTitle, @NonNull TextView tvCode,
      @NonNull TextView tvSuccess, @NonNull TextView tvTip, @NonNull TextView tvWay1,
      @NonNull TextView tvWay2) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.ivCode = ivCode;
    this.ivSuccess = ivSuccess;
    this.layCode = layCode;
    this.layContent = layContent;
    this.layDivider = layDivider;
    this.layTitle = layTitle;
    this.tvCode = tvCode;
    this.tvSuccess = tvSuccess;
    this.tvTip = tvTip;
    this.tvWay1 = tvWay1;
    this.tvWay2 = tvWay2;
  }

  /**
   * Returns the view given to bind, which is the top of the inflated hierarchy when the binding
   * comes from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not added
   * to any.
   */
  @NonNull
  public static ActivityCrmAddMemberCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmAddMemberCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the new root rather than the parent. A
    // non-null parent still lets the inflater build layout params for the root from the parent's
    // type.
    View root = inflater.inflate(R.layout.activity_crm_add_member_card_success, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmAddMemberCardSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if lay_code is absent, the three earlier views are found and the exception names
    // lay_code.
    missingId: {
      id = R.id.btn_sign;
      ShapeButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.lay_code;
      ShapeLinearLayout layCode = ViewBindings.findChildViewById(rootView, id);
      if (layCode == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_way1;
      TextView tvWay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWay1 == null) {
        break missingId;
      }

      id = R.id.tv_way2;
      TextView tvWay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWay2 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root has
      // another type, even when all twelve children exist.
      return new ActivityCrmAddMemberCardSuccessBinding((LinearLayout) rootView, btnSign, ivCode,
          ivSuccess, layCode, layContent, layDivider, layTitle, tvCode, tvSuccess, tvTip, tvWay1,
          tvWay2);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
