/*
 * Binds the item_member_card_locker layout, a LinearLayout holding a name TextView and a time
 * TextView, to typed fields. inflate builds the layout without attaching it, optionally adds the
 * root to parent, then hands it to bind. bind finds both views by id and builds the binding only
 * if both exist.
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

public final class ItemMemberCardLockerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemMemberCardLockerName;

  @NonNull
  public final TextView tvItemMemberCardLockerTime;

  private ItemMemberCardLockerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemMemberCardLockerName, @NonNull TextView tvItemMemberCardLockerTime) {
    this.rootView = rootView;
    this.tvItemMemberCardLockerName = tvItemMemberCardLockerName;
    this.tvItemMemberCardLockerTime = tvItemMemberCardLockerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCardLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCardLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_card_locker, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCardLockerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run name then time, so if both are missing the error names only the name view,
      // because the first break ends the search.
      id = R.id.tv_item_member_card_locker_name;
      TextView tvItemMemberCardLockerName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMemberCardLockerName == null) {
        break missingId;
      }

      id = R.id.tv_item_member_card_locker_time;
      TextView tvItemMemberCardLockerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMemberCardLockerTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or this cast throws ClassCastException after both
      // lookups succeed.
      return new ItemMemberCardLockerBinding((LinearLayout) rootView, tvItemMemberCardLockerName,
          tvItemMemberCardLockerTime);
    }
    // The message carries the resource name of whichever id was being looked up at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
