/*
 * Binds the item_receptionist_course_eliminate_record row, which holds four text views for a card
 * name, a coach name, a member name and a time. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an existing view straight to bind,
 * for example when a row is recycled. bind finds each child under the root in a fixed order and
 * returns an instance only when all four are present. Otherwise it throws a NullPointerException
 * naming the first ID it could not find.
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

public final class ItemReceptionistCourseEliminateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReceptionistCourseEliminateRecordItemCardName;

  @NonNull
  public final TextView tvReceptionistCourseEliminateRecordItemCoachName;

  @NonNull
  public final TextView tvReceptionistCourseEliminateRecordItemMemberName;

  @NonNull
  public final TextView tvReceptionistCourseEliminateRecordItemTime;

  /**
   * Private, so every instance comes from bind with all four text views already resolved, and none
   * of the public fields can be null.
   */
  private ItemReceptionistCourseEliminateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReceptionistCourseEliminateRecordItemCardName,
      @NonNull TextView tvReceptionistCourseEliminateRecordItemCoachName,
      @NonNull TextView tvReceptionistCourseEliminateRecordItemMemberName,
      @NonNull TextView tvReceptionistCourseEliminateRecordItemTime) {
    this.rootView = rootView;
    this.tvReceptionistCourseEliminateRecordItemCardName = tvReceptionistCourseEliminateRecordItemCardName;
    this.tvReceptionistCourseEliminateRecordItemCoachName = tvReceptionistCourseEliminateRecordItemCoachName;
    this.tvReceptionistCourseEliminateRecordItemMemberName = tvReceptionistCourseEliminateRecordItemMemberName;
    this.tvReceptionistCourseEliminateRecordItemTime = tvReceptionistCourseEliminateRecordItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceptionistCourseEliminateRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: nothing is attached and the root has no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceptionistCourseEliminateRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. bind therefore receives the row itself, not the container.
    View root = inflater.inflate(R.layout.item_receptionist_course_eliminate_record, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, which requires a non-null parent. A null
      // parent here would throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceptionistCourseEliminateRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so each of
      // these IDs must sit on a child inside the LinearLayout.
      id = R.id.tv_receptionist_course_eliminate_record_item_card_name;
      // Assigning id before the lookup keeps it pointing at the view being searched, which the
      // error path after the block relies on.
      TextView tvReceptionistCourseEliminateRecordItemCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistCourseEliminateRecordItemCardName == null) {
        break missingId;
      }

      id = R.id.tv_receptionist_course_eliminate_record_item_coach_name;
      TextView tvReceptionistCourseEliminateRecordItemCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistCourseEliminateRecordItemCoachName == null) {
        break missingId;
      }

      id = R.id.tv_receptionist_course_eliminate_record_item_member_name;
      TextView tvReceptionistCourseEliminateRecordItemMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistCourseEliminateRecordItemMemberName == null) {
        break missingId;
      }

      id = R.id.tv_receptionist_course_eliminate_record_item_time;
      TextView tvReceptionistCourseEliminateRecordItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistCourseEliminateRecordItemTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, and the field order must match
      // the constructor's parameter order.
      return new ItemReceptionistCourseEliminateRecordBinding((LinearLayout) rootView,
          tvReceptionistCourseEliminateRecordItemCardName,
          tvReceptionistCourseEliminateRecordItemCoachName,
          tvReceptionistCourseEliminateRecordItemMemberName,
          tvReceptionistCourseEliminateRecordItemTime);
    }
    // Reached only through break missingId. If the card name is found but the coach name is not,
    // id is the coach name's ID and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
