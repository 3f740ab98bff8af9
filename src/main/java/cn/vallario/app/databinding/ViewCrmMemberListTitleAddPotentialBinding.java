/*
 * Wraps a layout whose only referenced view is its LinearLayout root. inflate creates the tree and
 * forwards it to bind, which checks for null and wraps the root.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;

public final class ViewCrmMemberListTitleAddPotentialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCrmMemberListTitleAddPotentialBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberListTitleAddPotentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberListTitleAddPotentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent gives the root its layout params without adding it. The
    // explicit addView covers attachment and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_crm_member_list_title_add_potential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberListTitleAddPotentialBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated or supplied root must be a LinearLayout, or this cast throws
    // ClassCastException.
    return new ViewCrmMemberListTitleAddPotentialBinding((LinearLayout) rootView);
  }
}
