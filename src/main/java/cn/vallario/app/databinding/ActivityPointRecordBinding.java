/*
 * Binds the point-record screen's layout, a root LinearLayout containing a FooterListView and a
 * SwipeRefreshLayout. inflate creates the tree and passes it to bind, which looks up the two views
 * in order and either returns an instance holding both or throws with the name of the first
 * missing ID.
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

public final class ActivityPointRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterListView lvPointRecord;

  @NonNull
  public final SwipeRefreshLayout swipePointRecord;

  /**
   * Reached only from bind once both lookups have succeeded.
   */
  private ActivityPointRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FooterListView lvPointRecord, @NonNull SwipeRefreshLayout swipePointRecord) {
    this.rootView = rootView;
    this.lvPointRecord = lvPointRecord;
    this.swipePointRecord = swipePointRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_point_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointRecordBinding bind(@NonNull View rootView) {
    int id;
    // The list is searched before the refresh layout, so if both are missing the message names
    // lv_point_record.
    missingId: {
      id = R.id.lv_point_record;
      FooterListView lvPointRecord = ViewBindings.findChildViewById(rootView, id);
      if (lvPointRecord == null) {
        break missingId;
      }

      id = R.id.swipe_point_record;
      SwipeRefreshLayout swipePointRecord = ViewBindings.findChildViewById(rootView, id);
      if (swipePointRecord == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityPointRecordBinding((LinearLayout) rootView, lvPointRecord,
          swipePointRecord);
    }
    // Turns the numeric ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
