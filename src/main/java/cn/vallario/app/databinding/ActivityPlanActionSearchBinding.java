/*
 * Binds the views of the activity_plan_action_search layout to typed fields. inflate builds the
 * view tree, then bind finds the five required children by id and hands them with the LinearLayout
 * root to the private constructor. Any missing child makes bind throw a NullPointerException
 * naming the first absent id instead of returning.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

public final class ActivityPlanActionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPlanActionSearch;

  @NonNull
  public final RelativeLayout layActionFilterSearch;

  @NonNull
  public final LinearLayout layPlanActionSearchClear;

  /**
   * Typed as the project's FooterListView, so the view under lv_action_search must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final FooterListView lvActionSearch;

  /**
   * The SwipeRefreshLayout and the list are looked up separately by id; bind does not check
   * whether the list sits inside it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeActionSearch;

  private ActivityPlanActionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPlanActionSearch, @NonNull RelativeLayout layActionFilterSearch,
      @NonNull LinearLayout layPlanActionSearchClear, @NonNull FooterListView lvActionSearch,
      @NonNull SwipeRefreshLayout swipeActionSearch) {
    this.rootView = rootView;
    this.etPlanActionSearch = etPlanActionSearch;
    this.layActionFilterSearch = layActionFilterSearch;
    this.layPlanActionSearchClear = layPlanActionSearchClear;
    this.lvActionSearch = lvActionSearch;
    this.swipeActionSearch = swipeActionSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanActionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanActionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so inflate returns the
    // root that bind expects. Attachment, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plan_action_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanActionSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order. For example, if both lv_action_search and
    // swipe_action_search are missing, the break happens at the fourth check and only
    // lv_action_search is reported.
    missingId: {
      id = R.id.et_plan_action_search;
      EditText etPlanActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (etPlanActionSearch == null) {
        break missingId;
      }

      id = R.id.lay_action_filter_search;
      RelativeLayout layActionFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (layActionFilterSearch == null) {
        break missingId;
      }

      id = R.id.lay_plan_action_search_clear;
      LinearLayout layPlanActionSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (layPlanActionSearchClear == null) {
        break missingId;
      }

      id = R.id.lv_action_search;
      FooterListView lvActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvActionSearch == null) {
        break missingId;
      }

      id = R.id.swipe_action_search;
      SwipeRefreshLayout swipeActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (swipeActionSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ActivityPlanActionSearchBinding((LinearLayout) rootView, etPlanActionSearch,
          layActionFilterSearch, layPlanActionSearchClear, lvActionSearch, swipeActionSearch);
    }
    // The numeric id is turned back into its full resource name so the message identifies which
    // required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
