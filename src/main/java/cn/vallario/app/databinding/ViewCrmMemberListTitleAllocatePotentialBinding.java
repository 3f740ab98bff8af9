/*
 * Wraps a layout whose LinearLayout root is the only view it exposes. inflate builds the tree and
 * returns it through bind, which null-checks and casts the root.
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

public final class ViewCrmMemberListTitleAllocatePotentialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCrmMemberListTitleAllocatePotentialBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberListTitleAllocatePotentialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberListTitleAllocatePotentialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. When attachToParent is true, the
    // addView below attaches the root, and parent must not be null.
    View root = inflater.inflate(R.layout.view_crm_member_list_title_allocate_potential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberListTitleAllocatePotentialBinding bind(@NonNull View rootView) {
    // A null root fails here with a message of "rootView", instead of producing a binding around
    // nothing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root class other than LinearLayout throws ClassCastException here.
    return new ViewCrmMemberListTitleAllocatePotentialBinding((LinearLayout) rootView);
  }
}
