/*
 * Inflates or wraps the item_schedule_day_student layout and exposes its one text view as a typed
 * field. Both inflate overloads end in bind. bind looks the view up beneath the root, casts the
 * root to LinearLayout and throws with the resource name if the view is absent, so a returned
 * binding holds both references non-null.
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

public final class ItemScheduleDayStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScheduleDayStudentItem;

  private ItemScheduleDayStudentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScheduleDayStudentItem) {
    this.rootView = rootView;
    this.tvScheduleDayStudentItem = tvScheduleDayStudentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDayStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_schedule_day_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayStudentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_schedule_day_student_item;
      TextView tvScheduleDayStudentItem = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDayStudentItem == null) {
        break missingId;
      }
      return new ItemScheduleDayStudentBinding((LinearLayout) rootView, tvScheduleDayStudentItem);
    }
    // id still holds the lookup that failed, so getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
