/*
 * Wraps the item_crm_task_assign_staff layout, a RelativeLayout root with one required
 * ShapeTextView, tvName, which bind finds before the binding is built.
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

public final class ItemCrmTaskAssignStaffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvName;

  private ItemCrmTaskAssignStaffBinding(@NonNull RelativeLayout rootView,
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
  public static ItemCrmTaskAssignStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmTaskAssignStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crm_task_assign_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmTaskAssignStaffBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block: if tv_name is absent, bind throws at once with its
    // resource name in the message.
    int id = R.id.tv_name;
    ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Cast after tvName is found; a root that is not a RelativeLayout throws ClassCastException.
    return new ItemCrmTaskAssignStaffBinding((RelativeLayout) rootView, tvName);
  }
}
