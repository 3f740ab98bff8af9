/*
 * Binds the activity_card_sign_contract layout to typed view references. Either inflate method
 * builds the hierarchy and passes its root to bind. bind looks up each required child by id and
 * calls the private constructor only when all of them are found, so a binding never holds a null
 * view. If any child is absent, bind stops at the first one in its lookup order and throws with
 * that id's resource name.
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

public final class ActivityCardSignContractBinding implements ViewBinding {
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
   * Private, so bind is the only caller, and every argument has already passed a null check by the
   * time it arrives.
   */
  private ActivityCardSignContractBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardSignContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
    // turn the root element's layout_ attributes into layout params, so whoever adds the root
    // later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardSignContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params of the parent's type.
    // Attaching is done by hand below, so the returned view is always the layout's own root, which
    // bind then uses as its lookup scope.
    View root = inflater.inflate(R.layout.activity_card_sign_contract, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardSignContractBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so the code after the block knows which view was missing.
    missingId: {
      id = R.id.btn_sign;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches. Its result is cast to the local's type, so a view
      // of another class under this id throws ClassCastException.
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

      // Reached only when every lookup succeeded. The cast also requires the root itself to be a
      // LinearLayout.
      return new ActivityCardSignContractBinding((LinearLayout) rootView, btnSign, ivCode,
          ivSuccess, layCode, layContent, layDivider, layTitle, tvCode, tvSuccess, tvTip, tvWay1,
          tvWay2);
    }
    // Example: if iv_success is absent, id still holds R.id.iv_success, and getResourceName gives
    // its package:id/iv_success name for the message. Lookups after the first missing one never
    // run, so only one id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
