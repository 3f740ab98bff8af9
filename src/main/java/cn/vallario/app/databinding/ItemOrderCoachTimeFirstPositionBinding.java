/*
 * Binds the item_order_coach_time_first_position layout. inflate builds the tree and returns
 * bind's result, where the root doubles as allItemFirstPosition and tv_time_first_position is the
 * only child looked up.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemOrderCoachTimeFirstPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allItemFirstPosition;

  @NonNull
  public final TextView tvTimeFirstPosition;

  private ItemOrderCoachTimeFirstPositionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allItemFirstPosition, @NonNull TextView tvTimeFirstPosition) {
    this.rootView = rootView;
    this.allItemFirstPosition = allItemFirstPosition;
    this.tvTimeFirstPosition = tvTimeFirstPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCoachTimeFirstPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCoachTimeFirstPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate gets the layout root back for bind; when attachToParent is
    // set, the root is added to parent afterwards, and addView appends it as the parent's last
    // child.
    View root = inflater.inflate(R.layout.item_order_coach_time_first_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCoachTimeFirstPositionBinding bind(@NonNull View rootView) {
    // allItemFirstPosition and rootView are the same LinearLayout instance, so changes made
    // through either field act on one view.
    LinearLayout allItemFirstPosition = (LinearLayout) rootView;

    int id = R.id.tv_time_first_position;
    TextView tvTimeFirstPosition = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById yields null when the id matches no descendant of the root, and bind stops
    // here rather than return a binding with a null field.
    if (tvTimeFirstPosition == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemOrderCoachTimeFirstPositionBinding((LinearLayout) rootView,
        allItemFirstPosition, tvTimeFirstPosition);
  }
}
