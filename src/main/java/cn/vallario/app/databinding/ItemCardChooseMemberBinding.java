/*
 * Binds the rows of the item_card_choose_member layout: a LinearLayout root with a ViewCrmAvatar,
 * a plain divider View and three TextViews. inflate produces the root and passes it to bind. bind
 * resolves the five children in order and returns a binding only when all exist; otherwise it
 * throws a NullPointerException naming the first absent ID.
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
import cn.vallario.app.crm.view.ViewCrmAvatar;

public final class ItemCardChooseMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCrmAvatar layAvatar;

  @NonNull
  public final View layDivider;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemCardChooseMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCrmAvatar layAvatar, @NonNull View layDivider, @NonNull TextView tvCard,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.layAvatar = layAvatar;
    this.layDivider = layDivider;
    this.tvCard = tvCard;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardChooseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardChooseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root has layout params taken from parent but is not
    // added to it; with true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_card_choose_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardChooseMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup so that, on a break, it names the failed view; with
      // lay_avatar and tv_phone both missing, lay_avatar is reported.
      id = R.id.lay_avatar;
      ViewCrmAvatar layAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layAvatar == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      // layDivider is typed as View, so a view of any type with this ID is accepted; the other
      // lookups throw ClassCastException on a type mismatch.
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemCardChooseMemberBinding((LinearLayout) rootView, layAvatar, layDivider, tvCard,
          tvName, tvPhone);
    }
    // Only reached through a break, with id holding the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
