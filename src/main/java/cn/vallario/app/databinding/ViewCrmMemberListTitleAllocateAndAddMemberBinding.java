/*
 * Binds a LinearLayout root with two LinearLayout children, layAdd and layAllocate, exposed as
 * public final fields. inflate creates the layout and delegates to bind. bind finds both children
 * and only then calls the private constructor, so a returned binding always has both fields set.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewCrmMemberListTitleAllocateAndAddMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layAdd;

  @NonNull
  public final LinearLayout layAllocate;

  private ViewCrmMemberListTitleAllocateAndAddMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layAdd, @NonNull LinearLayout layAllocate) {
    this.rootView = rootView;
    this.layAdd = layAdd;
    this.layAllocate = layAllocate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberListTitleAllocateAndAddMemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberListTitleAllocateAndAddMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attachment happens through addView below, and it throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_crm_member_list_title_allocate_and_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberListTitleAllocateAndAddMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.lay_add;
      // The typed local means a view of another class at lay_add fails with ClassCastException
      // rather than reaching the break.
      LinearLayout layAdd = ViewBindings.findChildViewById(rootView, id);
      if (layAdd == null) {
        break missingId;
      }

      id = R.id.lay_allocate;
      LinearLayout layAllocate = ViewBindings.findChildViewById(rootView, id);
      if (layAllocate == null) {
        break missingId;
      }

      // Both lookups succeeded. The root itself must be a LinearLayout for this cast.
      return new ViewCrmMemberListTitleAllocateAndAddMemberBinding((LinearLayout) rootView, layAdd,
          layAllocate);
    }
    // Example: if lay_add is absent, the break happens before lay_allocate is read, so id is
    // R.id.lay_add and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
