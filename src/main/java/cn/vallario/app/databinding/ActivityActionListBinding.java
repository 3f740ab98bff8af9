/*
 * Gives typed access to the three required children of the activity_action_list layout. inflate
 * builds the view tree, optionally attaches it, and passes its root to bind, which finds each
 * child by id and builds the binding through the private constructor.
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
import cn.vallario.app.common.view.FooterListView;

/**
 * Class representing a {@link ViewBinding} for the root layout of {@link R.layout#activity_action_list}.
 */
public final class ActivityActionListBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts whatever view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layActionListEmpty;

  @NonNull
  public final FooterListView lvActionList;

  @NonNull
  public final SwipeRefreshLayout swipeActionList;

  private ActivityActionListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layActionListEmpty, @NonNull FooterListView lvActionList,
      @NonNull SwipeRefreshLayout swipeActionList) {
    this.rootView = rootView;
    this.layActionListEmpty = layActionListEmpty;
    this.lvActionList = lvActionList;
    this.swipeActionList = swipeActionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The view joins the parent only in the branch below, and only if a non-null parent was given.
    View root = inflater.inflate(R.layout.activity_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The first child not found exits this block with id left on that child, so a layout missing
    // both the list and the refresh layout reports only the list.
    missingId: {
      id = R.id.lay_action_list_empty;
      LinearLayout layActionListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layActionListEmpty == null) {
        break missingId;
      }

      id = R.id.lv_action_list;
      FooterListView lvActionList = ViewBindings.findChildViewById(rootView, id);
      if (lvActionList == null) {
        break missingId;
      }

      id = R.id.swipe_action_list;
      SwipeRefreshLayout swipeActionList = ViewBindings.findChildViewById(rootView, id);
      if (swipeActionList == null) {
        break missingId;
      }

      return new ActivityActionListBinding((LinearLayout) rootView, layActionListEmpty, lvActionList,
          swipeActionList);
    }
    // Converts the failing id to its resource name, such as cn.vallario.app:id/swipe_action_list,
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
