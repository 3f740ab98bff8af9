/*
 * Inflates the activity_physical_test layout, or wraps an existing view, and exposes its root
 * LinearLayout together with a FooterListView and a SwipeRefreshLayout. inflate delegates to bind.
 * bind looks up both children by id and builds the object only if both are found, otherwise it
 * throws naming the missing one.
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

public final class ActivityPhysicalTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterListView lvPhysicalTest;

  @NonNull
  public final SwipeRefreshLayout swipePhysicalTest;

  private ActivityPhysicalTestBinding(@NonNull LinearLayout rootView,
      @NonNull FooterListView lvPhysicalTest, @NonNull SwipeRefreshLayout swipePhysicalTest) {
    this.rootView = rootView;
    this.lvPhysicalTest = lvPhysicalTest;
    this.swipePhysicalTest = swipePhysicalTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysicalTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysicalTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and false keeps the inflater from attaching.
    // The add below happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_physical_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysicalTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so an early break leaves it on the missing view. If the list
    // is missing, the swipe layout is never checked.
    missingId: {
      id = R.id.lv_physical_test;
      FooterListView lvPhysicalTest = ViewBindings.findChildViewById(rootView, id);
      if (lvPhysicalTest == null) {
        break missingId;
      }

      id = R.id.swipe_physical_test;
      SwipeRefreshLayout swipePhysicalTest = ViewBindings.findChildViewById(rootView, id);
      if (swipePhysicalTest == null) {
        break missingId;
      }

      // Both children were found at this point. The cast requires the bound view to be a
      // LinearLayout.
      return new ActivityPhysicalTestBinding((LinearLayout) rootView, lvPhysicalTest,
          swipePhysicalTest);
    }
    // Maps the numeric id to its resource name, such as one ending in id/swipe_physical_test, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
