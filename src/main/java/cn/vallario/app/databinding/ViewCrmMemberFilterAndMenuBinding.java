/*
 * Holds typed references to a layout whose LinearLayout root contains a
 * ViewCrmMemberTopFilterSelected and two RecyclerViews. inflate builds the view tree and passes it
 * to bind, and bind can also wrap a tree that already exists. Both paths reach the private
 * constructor only after every child is found, so each public field is set once and is non-null
 * for the life of the binding.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.crm.view.memberlist.ViewCrmMemberTopFilterSelected;

public final class ViewCrmMemberFilterAndMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCrmMemberTopFilterSelected layFilterSelected;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final RecyclerView rvMenu;

  private ViewCrmMemberFilterAndMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCrmMemberTopFilterSelected layFilterSelected,
      @NonNull RecyclerView rvGroups, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.layFilterSelected = layFilterSelected;
    this.rvGroups = rvGroups;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberFilterAndMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberFilterAndMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. false stops the inflater
    // from attaching, and the addView below does that instead. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_crm_member_filter_and_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberFilterAndMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.lay_filter_selected;
      // findChildViewById looks among the root's children, not at the root itself.
      ViewCrmMemberTopFilterSelected layFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (layFilterSelected == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new ViewCrmMemberFilterAndMenuBinding((LinearLayout) rootView, layFilterSelected,
          rvGroups, rvMenu);
    }
    // Example: if rv_groups is absent, id still holds R.id.rv_groups when the break lands here.
    // rv_menu is never looked up, and the message ends with the full resource name of rv_groups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
