/*
 * Wraps the item_crm_staff_group_choose_staff layout, a RelativeLayout root holding one required
 * ShapeTextView, tvName; inflate builds the layout, and bind checks for that single child before
 * constructing the binding.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeTextView;

public final class ItemCrmStaffGroupChooseStaffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvName;

  private ItemCrmStaffGroupChooseStaffBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmStaffGroupChooseStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmStaffGroupChooseStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's root, not parent, comes back; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_crm_staff_group_choose_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmStaffGroupChooseStaffBinding bind(@NonNull View rootView) {
    // With only one child no labeled block is needed: a failed lookup throws at once with the
    // resource name of tv_name.
    int id = R.id.tv_name;
    ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a RelativeLayout; any other type fails this cast with ClassCastException
    // after tvName was found.
    return new ItemCrmStaffGroupChooseStaffBinding((RelativeLayout) rootView, tvName);
  }
}
