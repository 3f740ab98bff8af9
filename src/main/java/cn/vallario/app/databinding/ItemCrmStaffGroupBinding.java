/*
 * Holds typed references to the divider, the staff RecyclerView and the group name text of the
 * item_crm_staff_group layout, under a LinearLayout root. inflate builds the layout and hands the
 * root to bind. bind finds the three children and then constructs the binding, or throws a
 * NullPointerException naming the first child it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemCrmStaffGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layDivider;

  /**
   * bind sets no adapter or layout manager on this list; those are left to the caller.
   */
  @NonNull
  public final RecyclerView rvStaffs;

  @NonNull
  public final TextView tvGroupName;

  private ItemCrmStaffGroupBinding(@NonNull LinearLayout rootView, @NonNull View layDivider,
      @NonNull RecyclerView rvStaffs, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.layDivider = layDivider;
    this.rvStaffs = rvStaffs;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmStaffGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmStaffGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null since addView is called on it; with
    // false the root is returned unattached.
    View root = inflater.inflate(R.layout.item_crm_staff_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmStaffGroupBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; breaks out with the id of the first missing one.
    int id;
    // The lookup order is lay_divider, rv_staffs, tv_group_name, and id keeps the last one tried,
    // so a break reports the first absent child in that order.
    missingId: {
      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.rv_staffs;
      RecyclerView rvStaffs = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffs == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemCrmStaffGroupBinding((LinearLayout) rootView, layDivider, rvStaffs,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
