/*
 * Gives typed access to the search field, its icons, the empty and initial-state panels, the
 * pull-to-refresh container and the footer list of the member-picker layout. The inflate methods
 * inflate that layout and hand the root to bind, which looks up nine children by ID in a fixed
 * order. It stops at the first one that is absent and throws a NullPointerException naming it, so
 * an instance exists only when every child was found. The fields are final and filled once by the
 * private constructor, and getRoot returns the LinearLayout root.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

public final class ActivityScheduleAddChooseMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCoachSearchCancelIcon;

  @NonNull
  public final ImageView ivCoachSearchIcon;

  @NonNull
  public final LinearLayout layMembersSearchEmpty;

  @NonNull
  public final FooterListView lvMembersSearch;

  @NonNull
  public final RelativeLayout ryInitSearchStatus;

  @NonNull
  public final RelativeLayout ryMemberSearch;

  @NonNull
  public final SwipeRefreshLayout swipeMembersSearch;

  /**
   * Typed only as View, so callers must cast it before using any widget-specific method.
   */
  @NonNull
  public final View view;

  private ActivityScheduleAddChooseMemberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivCoachSearchCancelIcon,
      @NonNull ImageView ivCoachSearchIcon, @NonNull LinearLayout layMembersSearchEmpty,
      @NonNull FooterListView lvMembersSearch, @NonNull RelativeLayout ryInitSearchStatus,
      @NonNull RelativeLayout ryMemberSearch, @NonNull SwipeRefreshLayout swipeMembersSearch,
      @NonNull View view) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCoachSearchCancelIcon = ivCoachSearchCancelIcon;
    this.ivCoachSearchIcon = ivCoachSearchIcon;
    this.layMembersSearchEmpty = layMembersSearchEmpty;
    this.lvMembersSearch = lvMembersSearch;
    this.ryInitSearchStatus = ryInitSearchStatus;
    this.ryMemberSearch = ryMemberSearch;
    this.swipeMembersSearch = swipeMembersSearch;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleAddChooseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleAddChooseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so that bind receives the layout root and not the
    // parent; when attachToParent is true it is added here instead, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_schedule_add_choose_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleAddChooseMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id on the missing view. For
    // example, if et_search is found but iv_coach_search_cancel_icon is not, the block exits with
    // that second ID. The message then names iv_coach_search_cancel_icon, and the seven later
    // views are never searched.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_coach_search_cancel_icon;
      ImageView ivCoachSearchCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachSearchCancelIcon == null) {
        break missingId;
      }

      id = R.id.iv_coach_search_icon;
      ImageView ivCoachSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachSearchIcon == null) {
        break missingId;
      }

      id = R.id.lay_members_search_empty;
      LinearLayout layMembersSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layMembersSearchEmpty == null) {
        break missingId;
      }

      id = R.id.lv_members_search;
      FooterListView lvMembersSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvMembersSearch == null) {
        break missingId;
      }

      id = R.id.ry_init_search_status;
      RelativeLayout ryInitSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (ryInitSearchStatus == null) {
        break missingId;
      }

      id = R.id.ry_member_search;
      RelativeLayout ryMemberSearch = ViewBindings.findChildViewById(rootView, id);
      if (ryMemberSearch == null) {
        break missingId;
      }

      id = R.id.swipe_members_search;
      SwipeRefreshLayout swipeMembersSearch = ViewBindings.findChildViewById(rootView, id);
      if (swipeMembersSearch == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityScheduleAddChooseMemberBinding((LinearLayout) rootView, etSearch,
          ivCoachSearchCancelIcon, ivCoachSearchIcon, layMembersSearchEmpty, lvMembersSearch,
          ryInitSearchStatus, ryMemberSearch, swipeMembersSearch, view);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // name and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
