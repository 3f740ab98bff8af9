/*
 * Connects the view_physical_test_chart_marker layout, whose root is a RelativeLayout, to a typed
 * field for its one TextView. The inflate methods produce the tree and call bind, which checks
 * that child and builds the instance. getRoot returns the RelativeLayout, so callers get a
 * RelativeLayout-typed root.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewPhysicalTestChartMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPhysicalTestHeaderChartMarker;

  private ViewPhysicalTestChartMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPhysicalTestHeaderChartMarker) {
    this.rootView = rootView;
    this.tvPhysicalTestHeaderChartMarker = tvPhysicalTestHeaderChartMarker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings, because this
    // layout's root is cast to that type in bind.
    return rootView;
  }

  @NonNull
  public static ViewPhysicalTestChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhysicalTestChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result; the parent only helps build layout params.
    View root = inflater.inflate(R.layout.view_physical_test_chart_marker, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhysicalTestChartMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_physical_test_header_chart_marker;
      TextView tvPhysicalTestHeaderChartMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalTestHeaderChartMarker == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ViewPhysicalTestChartMarkerBinding((RelativeLayout) rootView,
          tvPhysicalTestHeaderChartMarker);
    }
    // There is a single lookup, so a failure always reports tv_physical_test_header_chart_marker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
