/*
 * Binds the item_schedule_left_minute layout, whose RelativeLayout root holds one text view.
 * inflate goes through bind, which finds that view below the root, casts the root to
 * RelativeLayout and throws a NullPointerException naming the id if the view is absent.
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

public final class ItemScheduleLeftMinuteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvScheduleLeftMinute;

  private ItemScheduleLeftMinuteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvScheduleLeftMinute) {
    this.rootView = rootView;
    this.tvScheduleLeftMinute = tvScheduleLeftMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleLeftMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleLeftMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens in addView below and
    // requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_schedule_left_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleLeftMinuteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_schedule_left_minute;
      TextView tvScheduleLeftMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleLeftMinute == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, before any
      // binding is built.
      return new ItemScheduleLeftMinuteBinding((RelativeLayout) rootView, tvScheduleLeftMinute);
    }
    // id here is always tv_schedule_left_minute, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
