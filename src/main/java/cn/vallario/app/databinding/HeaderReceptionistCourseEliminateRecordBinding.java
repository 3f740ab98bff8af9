/*
 * Inflates one layout and holds its root LinearLayout plus one TextView, all fixed once by the
 * private constructor. Both inflate overloads end in bind, which also serves view trees inflated
 * elsewhere. An instance exists only if the lookup succeeds.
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

public final class HeaderReceptionistCourseEliminateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReceptionistCourseEliminateRecord;

  private HeaderReceptionistCourseEliminateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReceptionistCourseEliminateRecord) {
    this.rootView = rootView;
    this.tvReceptionistCourseEliminateRecord = tvReceptionistCourseEliminateRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReceptionistCourseEliminateRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is attached nowhere; the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReceptionistCourseEliminateRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater can read layout params from parent without adding
    // the view; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.header_receptionist_course_eliminate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReceptionistCourseEliminateRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.tv_receptionist_course_eliminate_record;
      TextView tvReceptionistCourseEliminateRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistCourseEliminateRecord == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or bind fails with
      // ClassCastException.
      return new HeaderReceptionistCourseEliminateRecordBinding((LinearLayout) rootView,
          tvReceptionistCourseEliminateRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
