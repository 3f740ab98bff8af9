/*
 * Holds typed references to the seven required children of the item_crm_task_assign_staff_group
 * layout, among them two nested LinearLayouts, a RecyclerView and two TextViews, under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind looks up each
 * child and constructs the binding only when all are found, so no field is null. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemCrmTaskAssignStaffGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final LinearLayout layAll;

  @NonNull
  public final View layDivider;

  @NonNull
  public final LinearLayout layTop;

  /**
   * bind sets no adapter or layout manager on this list; the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvStaffs;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvGroupName;

  private ItemCrmTaskAssignStaffGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAll, @NonNull LinearLayout layAll, @NonNull View layDivider,
      @NonNull LinearLayout layTop, @NonNull RecyclerView rvStaffs, @NonNull TextView tvAll,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivAll = ivAll;
    this.layAll = layAll;
    this.layDivider = layDivider;
    this.layTop = layTop;
    this.rvStaffs = rvStaffs;
    this.tvAll = tvAll;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmTaskAssignStaffGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmTaskAssignStaffGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, is returned; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_crm_task_assign_staff_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmTaskAssignStaffGroupBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; breaks out with the id of the first missing one.
    int id;
    // Lookups follow field order, iv_all first and tv_group_name last, and id is updated before
    // each one. If lay_top and rv_staffs were both absent, the break leaves id at lay_top, and
    // that is the one reported.
    missingId: {
      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.lay_all;
      LinearLayout layAll = ViewBindings.findChildViewById(rootView, id);
      if (layAll == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rv_staffs;
      RecyclerView rvStaffs = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffs == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must also be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ItemCrmTaskAssignStaffGroupBinding((LinearLayout) rootView, ivAll, layAll,
          layDivider, layTop, rvStaffs, tvAll, tvGroupName);
    }
    // Turns the failed numeric id into its package:type/entry name, so a missing lay_top gives a
    // message ending in id/lay_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
