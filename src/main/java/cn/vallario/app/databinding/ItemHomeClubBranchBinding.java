/*
 * Turns the item_home_club_branch layout into a typed holder. inflate builds the view tree and
 * passes its root to bind, which finds the join container and the address, flag and name text
 * views beneath the root. It stores them, with the LinearLayout root, in final fields. bind can
 * also be called on a view already inflated from this layout, such as a reused row. A missing
 * child makes bind throw, so every instance it returns has all four references set.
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

public final class ItemHomeClubBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layHomeClubBranchItemJoin;

  @NonNull
  public final TextView tvHomeClubBranchItemAddress;

  @NonNull
  public final TextView tvHomeClubBranchItemMyFirstFlag;

  @NonNull
  public final TextView tvHomeClubBranchItemName;

  private ItemHomeClubBranchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layHomeClubBranchItemJoin,
      @NonNull TextView tvHomeClubBranchItemAddress,
      @NonNull TextView tvHomeClubBranchItemMyFirstFlag,
      @NonNull TextView tvHomeClubBranchItemName) {
    this.rootView = rootView;
    this.layHomeClubBranchItemJoin = layHomeClubBranchItemJoin;
    this.tvHomeClubBranchItemAddress = tvHomeClubBranchItemAddress;
    this.tvHomeClubBranchItemMyFirstFlag = tvHomeClubBranchItemMyFirstFlag;
    this.tvHomeClubBranchItemName = tvHomeClubBranchItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeClubBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root is detached. Without a parent the
    // inflater cannot build layout params from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeClubBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params, and
    // attaching is done separately below. A true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.item_home_club_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeClubBranchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for, so the error below names the first missing child in lookup order.
    missingId: {
      id = R.id.lay_home_club_branch_item_join;
      LinearLayout layHomeClubBranchItemJoin = ViewBindings.findChildViewById(rootView, id);
      if (layHomeClubBranchItemJoin == null) {
        break missingId;
      }

      id = R.id.tv_home_club_branch_item_address;
      TextView tvHomeClubBranchItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubBranchItemAddress == null) {
        break missingId;
      }

      id = R.id.tv_home_club_branch_item_my_first_flag;
      TextView tvHomeClubBranchItemMyFirstFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubBranchItemMyFirstFlag == null) {
        break missingId;
      }

      id = R.id.tv_home_club_branch_item_name;
      TextView tvHomeClubBranchItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubBranchItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemHomeClubBranchBinding((LinearLayout) rootView, layHomeClubBranchItemJoin,
          tvHomeClubBranchItemAddress, tvHomeClubBranchItemMyFirstFlag, tvHomeClubBranchItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
