/*
 * Binds the item_membership_location_avatar layout to typed references for its circular avatar
 * image and its name text, which sit under a LinearLayout root. Both inflate overloads lead into
 * bind. bind looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find. The fields are final and set once in the private constructor, so
 * a binding always matches the view tree it was bound against.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.CircularWithShadowImageView;

public final class ItemMembershipLocationAvatarBinding implements ViewBinding {
  /**
   * Root of the inflated item. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularWithShadowImageView ivMembershipLocationItemAvatar;

  @NonNull
  public final TextView tvMembershipLocationMineInfoWindowName;

  private ItemMembershipLocationAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull CircularWithShadowImageView ivMembershipLocationItemAvatar,
      @NonNull TextView tvMembershipLocationMineInfoWindowName) {
    this.rootView = rootView;
    this.ivMembershipLocationItemAvatar = ivMembershipLocationItemAvatar;
    this.tvMembershipLocationMineInfoWindowName = tvMembershipLocationMineInfoWindowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipLocationAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipLocationAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachment is left false so
    // inflate returns the item root itself and bind receives that root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_membership_location_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipLocationAvatarBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_membership_location_item_avatar;
      CircularWithShadowImageView ivMembershipLocationItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipLocationItemAvatar == null) {
        break missingId;
      }

      id = R.id.tv_membership_location_mine_info_window_name;
      TextView tvMembershipLocationMineInfoWindowName = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipLocationMineInfoWindowName == null) {
        break missingId;
      }

      return new ItemMembershipLocationAvatarBinding((LinearLayout) rootView,
          ivMembershipLocationItemAvatar, tvMembershipLocationMineInfoWindowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
