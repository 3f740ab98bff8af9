/*
 * Binds the fragment_schedule_pages layout, whose LinearLayout root must contain a
 * ScrollableViewPager under vp_schedule_pages. inflate creates the tree and calls bind. bind
 * returns the binding when that single view is found and throws with the view's resource name when
 * it is not.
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
import cn.vallario.app.order.view.schedulescrollview.ScrollableViewPager;

public final class FragmentSchedulePagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollableViewPager vpSchedulePages;

  private FragmentSchedulePagesBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollableViewPager vpSchedulePages) {
    this.rootView = rootView;
    this.vpSchedulePages = vpSchedulePages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulePagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root; any attaching happens on the
    // next lines through addView.
    View root = inflater.inflate(R.layout.fragment_schedule_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulePagesBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, the block can break only for vp_schedule_pages, so a failure always names
    // that id.
    missingId: {
      id = R.id.vp_schedule_pages;
      ScrollableViewPager vpSchedulePages = ViewBindings.findChildViewById(rootView, id);
      if (vpSchedulePages == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSchedulePagesBinding((LinearLayout) rootView, vpSchedulePages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
