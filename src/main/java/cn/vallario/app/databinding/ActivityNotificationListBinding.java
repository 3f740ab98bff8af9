/*
 * Holds typed references to the views of the activity_notification_list layout: a
 * FooterStickyHeaderListView and a SwipeRefreshLayout under a LinearLayout root. Both inflate
 * overloads finish in bind, which callers can also invoke on a root inflated elsewhere. bind
 * resolves the list and then the refresh container, and throws a NullPointerException naming the
 * first missing id, so a binding is only ever built with both fields present.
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
import cn.vallario.app.common.widget.stickylistview.FooterStickyHeaderListView;

public final class ActivityNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterStickyHeaderListView lvNotification;

  @NonNull
  public final SwipeRefreshLayout swipeNotify;

  private ActivityNotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull FooterStickyHeaderListView lvNotification,
      @NonNull SwipeRefreshLayout swipeNotify) {
    this.rootView = rootView;
    this.lvNotification = lvNotification;
    this.swipeNotify = swipeNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent adds the view afterwards and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_notification;
      // A failure here skips the swipe_notify lookup, so the error names lv_notification even if
      // both views are absent.
      FooterStickyHeaderListView lvNotification = ViewBindings.findChildViewById(rootView, id);
      if (lvNotification == null) {
        break missingId;
      }

      id = R.id.swipe_notify;
      SwipeRefreshLayout swipeNotify = ViewBindings.findChildViewById(rootView, id);
      if (swipeNotify == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException instead of reaching the missing-view message.
      return new ActivityNotificationListBinding((LinearLayout) rootView, lvNotification,
          swipeNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
