/*
 * Binds the header_exercise_list layout, whose LinearLayout root holds a LinearLayout and a
 * TextView that bind() requires by id. inflate() builds the tree from that resource and defers to
 * bind(), which creates the object only when both views are found.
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

public final class HeaderExerciseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.lay_header_exercise_list_data and typed as LinearLayout; a view with that id but
   * of another class throws ClassCastException in bind().
   */
  @NonNull
  public final LinearLayout layHeaderExerciseListData;

  @NonNull
  public final TextView tvHeaderExerciseListDate;

  private HeaderExerciseListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layHeaderExerciseListData, @NonNull TextView tvHeaderExerciseListDate) {
    this.rootView = rootView;
    this.layHeaderExerciseListData = layHeaderExerciseListData;
    this.tvHeaderExerciseListDate = tvHeaderExerciseListDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent by addView after inflation, so parent
   * must be non-null in that case. The parent also supplies the root's layout params.
   */
  @NonNull
  public static HeaderExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_exercise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderExerciseListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lay_header_exercise_list_data;
      LinearLayout layHeaderExerciseListData = ViewBindings.findChildViewById(rootView, id);
      if (layHeaderExerciseListData == null) {
        break missingId;
      }

      id = R.id.tv_header_exercise_list_date;
      TextView tvHeaderExerciseListDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderExerciseListDate == null) {
        break missingId;
      }

      return new HeaderExerciseListBinding((LinearLayout) rootView, layHeaderExerciseListData,
          tvHeaderExerciseListDate);
    }
    // With two required views there are two outcomes here: the data layout id if it was missing,
    // otherwise the date TextView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
