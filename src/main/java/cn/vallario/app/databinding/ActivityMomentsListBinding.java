/*
 * Holds typed references to the views of the activity_moments_list layout: a FooterListView and a
 * SwipeRefreshLayout, both under a LinearLayout root. Both inflate overloads end in bind, and
 * callers with an already inflated root can call bind directly. bind finds each child by id in a
 * fixed order and throws as soon as one is absent, so any binding it returns has every field set.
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

public final class ActivityMomentsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterListView lvMoments;

  @NonNull
  public final SwipeRefreshLayout swipeMoments;

  private ActivityMomentsListBinding(@NonNull LinearLayout rootView,
      @NonNull FooterListView lvMoments, @NonNull SwipeRefreshLayout swipeMoments) {
    this.rootView = rootView;
    this.lvMoments = lvMoments;
    this.swipeMoments = swipeMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater use the parent's layout
    // params. The view is added by hand afterwards, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_moments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_moments;
      FooterListView lvMoments = ViewBindings.findChildViewById(rootView, id);
      if (lvMoments == null) {
        break missingId;
      }

      id = R.id.swipe_moments;
      SwipeRefreshLayout swipeMoments = ViewBindings.findChildViewById(rootView, id);
      if (swipeMoments == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException instead of the missing-view error.
      return new ActivityMomentsListBinding((LinearLayout) rootView, lvMoments, swipeMoments);
    }
    // id still holds the last id tried. If lv_moments was found but swipe_moments was not, the
    // message names swipe_moments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
