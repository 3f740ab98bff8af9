/*
 * Holds typed references to the avatar, role icon, divider and name of the
 * item_crm_task_add_choose_user layout, whose RelativeLayout root is also exposed as layItem.
 * inflate builds the layout and hands its root to bind. bind finds four children by id and then
 * constructs the binding, or throws a NullPointerException naming the first one missing.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemCrmTaskAddChooseUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The generic lookup assigns to a RoundedImageView, so a view of another type under iv_avatar
   * fails with ClassCastException rather than coming back null.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final View layDivider;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout layItem;

  @NonNull
  public final TextView tvName;

  private ItemCrmTaskAddChooseUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivRole, @NonNull View layDivider,
      @NonNull RelativeLayout layItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRole = ivRole;
    this.layDivider = layDivider;
    this.layItem = layItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmTaskAddChooseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmTaskAddChooseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.item_crm_task_add_choose_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmTaskAddChooseUserBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so this step has no null check and leaves id
      // at lay_divider; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout layItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCrmTaskAddChooseUserBinding((RelativeLayout) rootView, ivAvatar, ivRole,
          layDivider, layItem, tvName);
    }
    // id holds whichever of iv_avatar, iv_role, lay_divider or tv_name failed, and its
    // package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
