/*
 * Binds the item_schedule_day_rest layout, whose RelativeLayout root holds one TextView for a
 * name. inflate builds the tree, and bind checks that the TextView exists before constructing the
 * binding, throwing with the ID's resource name if it does not.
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

public final class ItemScheduleDayRestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvScheduleDayItemName;

  private ItemScheduleDayRestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvScheduleDayItemName) {
    this.rootView = rootView;
    this.tvScheduleDayItemName = tvScheduleDayItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDayRestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params, but attachment happens only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_day_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayRestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required view; if it is absent, control leaves the block and reaches the throw.
      id = R.id.tv_schedule_day_item_name;
      TextView tvScheduleDayItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDayItemName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new ItemScheduleDayRestBinding((RelativeLayout) rootView, tvScheduleDayItemName);
    }
    // Produces a name such as cn.vallario.app:id/tv_schedule_day_item_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
