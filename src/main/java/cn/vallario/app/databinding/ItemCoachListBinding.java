/*
 * Inflates item_coach_list, or wraps a view tree already built from it, and holds final typed
 * references to the LinearLayout root and seven descendants. bind checks the ids one after another
 * and throws a NullPointerException naming the first one that is absent. Only after all are found
 * does it cast the root and call the private constructor. The one-argument inflate delegates with
 * no parent and no attaching.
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

public final class ItemCoachListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCoachItemAvatar;

  @NonNull
  public final ImageView ivCoachItemGender;

  @NonNull
  public final View layCoachItemDivide;

  @NonNull
  public final LinearLayout layCoachItemOrder;

  @NonNull
  public final TextView tvCoachItemMyCoachFlag;

  @NonNull
  public final TextView tvCoachItemName;

  @NonNull
  public final TextView tvCoachItemSkill;

  /**
   * Stores the references bind found and validates nothing itself; since bind is the only caller,
   * the fields are non-null only because of bind's checks.
   */
  private ItemCoachListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCoachItemAvatar, @NonNull ImageView ivCoachItemGender,
      @NonNull View layCoachItemDivide, @NonNull LinearLayout layCoachItemOrder,
      @NonNull TextView tvCoachItemMyCoachFlag, @NonNull TextView tvCoachItemName,
      @NonNull TextView tvCoachItemSkill) {
    this.rootView = rootView;
    this.ivCoachItemAvatar = ivCoachItemAvatar;
    this.ivCoachItemGender = ivCoachItemGender;
    this.layCoachItemDivide = layCoachItemDivide;
    this.layCoachItemOrder = layCoachItemOrder;
    this.tvCoachItemMyCoachFlag = tvCoachItemMyCoachFlag;
    this.tvCoachItemName = tvCoachItemName;
    this.tvCoachItemSkill = tvCoachItemSkill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout's root have no layout params to apply
    // to, and the view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coach_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if iv_coach_item_avatar, iv_coach_item_gender and lay_coach_item_divide resolve but
    // lay_coach_item_order does not, id stays R.id.lay_coach_item_order and the remaining three
    // lookups are skipped.
    missingId: {
      id = R.id.iv_coach_item_avatar;
      RoundedImageView ivCoachItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_coach_item_gender;
      // The found view must be an ImageView; a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ImageView ivCoachItemGender = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachItemGender == null) {
        break missingId;
      }

      id = R.id.lay_coach_item_divide;
      // Plain View type, so any class under lay_coach_item_divide is accepted.
      View layCoachItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layCoachItemDivide == null) {
        break missingId;
      }

      id = R.id.lay_coach_item_order;
      LinearLayout layCoachItemOrder = ViewBindings.findChildViewById(rootView, id);
      if (layCoachItemOrder == null) {
        break missingId;
      }

      id = R.id.tv_coach_item_my_coach_flag;
      TextView tvCoachItemMyCoachFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachItemMyCoachFlag == null) {
        break missingId;
      }

      id = R.id.tv_coach_item_name;
      TextView tvCoachItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachItemName == null) {
        break missingId;
      }

      id = R.id.tv_coach_item_skill;
      TextView tvCoachItemSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachItemSkill == null) {
        break missingId;
      }

      return new ItemCoachListBinding((LinearLayout) rootView, ivCoachItemAvatar,
          ivCoachItemGender, layCoachItemDivide, layCoachItemOrder, tvCoachItemMyCoachFlag,
          tvCoachItemName, tvCoachItemSkill);
    }
    // getResourceName gives the package:type/entry name, so the message shows the id's name rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
