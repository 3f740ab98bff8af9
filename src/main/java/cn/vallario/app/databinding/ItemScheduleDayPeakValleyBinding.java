/*
 * Binds the item_schedule_day_peak_valley layout, a RelativeLayout root with one required
 * ShapeTextView. inflate creates the tree and bind looks the ShapeTextView up by ID. bind returns
 * a binding when the view is found and throws a NullPointerException with its resource name when
 * it is not.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeTextView;

public final class ItemScheduleDayPeakValleyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvScheduleDayItem;

  private ItemScheduleDayPeakValleyBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView tvScheduleDayItem) {
    this.rootView = rootView;
    this.tvScheduleDayItem = tvScheduleDayItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDayPeakValleyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayPeakValleyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_schedule_day_peak_valley, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayPeakValleyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup's generic result is typed by this assignment, so a view with this ID that is
      // not a ShapeTextView fails with a ClassCastException rather than reaching the null check.
      id = R.id.tv_schedule_day_item;
      ShapeTextView tvScheduleDayItem = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDayItem == null) {
        break missingId;
      }

      return new ItemScheduleDayPeakValleyBinding((RelativeLayout) rootView, tvScheduleDayItem);
    }
    // Reached only when the single lookup returned null; the name reads like
    // cn.vallario.app:id/tv_schedule_day_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
