/*
 * Gives typed access to the views of the item_coach layout resource, whose root is a LinearLayout.
 * Callers either inflate the layout through one of the inflate overloads, both of which end in
 * bind, or pass an already inflated view to bind directly. bind resolves nine descendant views by
 * id and stops at the first one that is absent, throwing with that id's resource name. Otherwise
 * it passes all nine to the private constructor, so every public field is set once and is never
 * null.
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

import com.hjq.shape.view.ShapeButton;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the views within them.
 */
public final class ItemCoachBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; bind gets it by casting the view it was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnOrder;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final View layDivide;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final View layShape;

  @NonNull
  public final TextView tvMyCoachFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkill;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the final fields
   * keep these exact view references for as long as the binding lives.
   */
  private ItemCoachBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnOrder,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivGender, @NonNull View layDivide,
      @NonNull LinearLayout layRight, @NonNull View layShape, @NonNull TextView tvMyCoachFlag,
      @NonNull TextView tvName, @NonNull TextView tvSkill) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.layDivide = layDivide;
    this.layRight = layRight;
    this.layShape = layShape;
    this.tvMyCoachFlag = tvMyCoachFlag;
    this.tvName = tvName;
    this.tvSkill = tvSkill;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns the same view that bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): without a parent, the root gets no layout params from
   * a container and stays detached.
   */
  @NonNull
  public static ItemCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params and the call returns the
    // layout's own root, which bind needs; attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.item_coach, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried; if no
    // lookup fails, the method returns inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_order;
      ShapeButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.lay_divide;
      View layDivide = ViewBindings.findChildViewById(rootView, id);
      if (layDivide == null) {
        break missingId;
      }

      id = R.id.lay_right;
      LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.lay_shape;
      View layShape = ViewBindings.findChildViewById(rootView, id);
      if (layShape == null) {
        break missingId;
      }

      id = R.id.tv_my_coach_flag;
      TextView tvMyCoachFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoachFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type raises
      // ClassCastException here, even when every child was found.
      return new ItemCoachBinding((LinearLayout) rootView, btnOrder, ivAvatar, ivGender, layDivide,
          layRight, layShape, tvMyCoachFlag, tvName, tvSkill);
    }
    // Reached only by a break, so id names the lookup that failed; for example, a missing tv_name
    // view produces a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
