/*
 * Binds the activity_member_card_disabled_list layout: a LinearLayout root with a
 * SwipeFreeListView and a SwipeRefreshLayout below it. inflate builds the tree and passes its root
 * to bind, the only caller of the private constructor. bind insists on both children and fails
 * with a NullPointerException naming the id it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.SwipeFreeListView;

public final class ActivityMemberCardDisabledListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeFreeListView lvMemberCardDisabled;

  @NonNull
  public final SwipeRefreshLayout swipeMemberCardDisabled;

  private ActivityMemberCardDisabledListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeFreeListView lvMemberCardDisabled,
      @NonNull SwipeRefreshLayout swipeMemberCardDisabled) {
    this.rootView = rootView;
    this.lvMemberCardDisabled = lvMemberCardDisabled;
    this.swipeMemberCardDisabled = swipeMemberCardDisabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCardDisabledListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCardDisabledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here, so the inflated layout root, not the parent, reaches bind. Any
    // attaching happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_card_disabled_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCardDisabledListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The list is looked up before the refresh layout, so if neither exists the message names
    // lv_member_card_disabled.
    missingId: {
      id = R.id.lv_member_card_disabled;
      SwipeFreeListView lvMemberCardDisabled = ViewBindings.findChildViewById(rootView, id);
      if (lvMemberCardDisabled == null) {
        break missingId;
      }

      id = R.id.swipe_member_card_disabled;
      SwipeRefreshLayout swipeMemberCardDisabled = ViewBindings.findChildViewById(rootView, id);
      if (swipeMemberCardDisabled == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast demands a LinearLayout root and throws ClassCastException
      // otherwise.
      return new ActivityMemberCardDisabledListBinding((LinearLayout) rootView,
          lvMemberCardDisabled, swipeMemberCardDisabled);
    }
    // The id is turned back into its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
