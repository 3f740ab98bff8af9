/*
 * Binds the item_dialog_calendar_day layout, a RelativeLayout root holding a shaped day container,
 * a dot view and a shaped day label, to typed fields. inflate builds the tree and passes it to
 * bind. bind looks up the three children and constructs the binding only when all exist. The shape
 * widgets come from the com.hjq.shape library, so the layout must use those classes for the
 * lookups to assign.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ItemDialogCalendarDayBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root is cast to RelativeLayout in bind and fails with a
   * ClassCastException if the layout root differs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeRelativeLayout layDay;

  @NonNull
  public final ShapeView layDot;

  @NonNull
  public final ShapeTextView tvDay;

  /**
   * Only bind calls this, with three references already checked for null.
   */
  private ItemDialogCalendarDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeRelativeLayout layDay, @NonNull ShapeView layDot,
      @NonNull ShapeTextView tvDay) {
    this.rootView = rootView;
    this.layDay = layDay;
    this.layDot = layDot;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every call, so the parent only supplies layout parameters. addView
    // attaches afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCalendarDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Checks lay_day, then lay_dot, then tv_day. A missing view breaks out with id set to it.
    missingId: {
      id = R.id.lay_day;
      ShapeRelativeLayout layDay = ViewBindings.findChildViewById(rootView, id);
      if (layDay == null) {
        break missingId;
      }

      id = R.id.lay_dot;
      ShapeView layDot = ViewBindings.findChildViewById(rootView, id);
      if (layDot == null) {
        break missingId;
      }

      id = R.id.tv_day;
      ShapeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemDialogCalendarDayBinding((RelativeLayout) rootView, layDay, layDot, tvDay);
    }
    // Example: when lay_dot is missing, id is R.id.lay_dot and the message ends with that
    // resource's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
