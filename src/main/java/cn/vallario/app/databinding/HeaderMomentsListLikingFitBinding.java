/*
 * Wraps the header_moments_list_liking_fit layout, holding its page-status view and sticky
 * container. inflate creates the tree, and bind looks up both children, throwing with the first
 * missing one's resource name before it builds the binding.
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
import cn.vallario.app.common.view.ViewPageStatus;

public final class HeaderMomentsListLikingFitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's ViewPageStatus, so a view of another class under lay_page_status fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final ViewPageStatus layPageStatus;

  @NonNull
  public final LinearLayout layStickyContainer;

  private HeaderMomentsListLikingFitBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPageStatus layPageStatus, @NonNull LinearLayout layStickyContainer) {
    this.rootView = rootView;
    this.layPageStatus = layPageStatus;
    this.layStickyContainer = layStickyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMomentsListLikingFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMomentsListLikingFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own view; parent, when given,
    // only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.header_moments_list_liking_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMomentsListLikingFitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // If lay_page_status is missing, the block exits with id still set to it, and
    // lay_sticky_container is never checked.
    missingId: {
      id = R.id.lay_page_status;
      ViewPageStatus layPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layPageStatus == null) {
        break missingId;
      }

      id = R.id.lay_sticky_container;
      LinearLayout layStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layStickyContainer == null) {
        break missingId;
      }

      // The root view passed in must itself be a LinearLayout, or this cast throws.
      return new HeaderMomentsListLikingFitBinding((LinearLayout) rootView, layPageStatus,
          layStickyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
