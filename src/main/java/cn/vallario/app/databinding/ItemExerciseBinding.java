/*
 * Binds the item_exercise layout to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up each required child by ID and gives them all to the private constructor, so
 * an instance never holds a null view. The first ID that cannot be found stops binding with a
 * NullPointerException naming that ID.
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

/**
 * Holds references only; it does not set text or state on any view, so filling the row is up to
 * the caller.
 */
public final class ItemExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layExerciseItemData;

  @NonNull
  public final View layExerciseItemDivide;

  @NonNull
  public final TextView tvExerciseItemDate;

  private ItemExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layExerciseItemData, @NonNull View layExerciseItemDivide,
      @NonNull TextView tvExerciseItemDate) {
    this.rootView = rootView;
    this.layExerciseItemData = layExerciseItemData;
    this.layExerciseItemDivide = layExerciseItemDivide;
    this.tvExerciseItemDate = tvExerciseItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToParent stays false, so the inflater can build layout
    // parameters from the parent without adding the view. Adding happens just below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id holding the first missing view, checked in the order written here.
    missingId: {
      id = R.id.lay_exercise_item_data;
      LinearLayout layExerciseItemData = ViewBindings.findChildViewById(rootView, id);
      if (layExerciseItemData == null) {
        break missingId;
      }

      id = R.id.lay_exercise_item_divide;
      View layExerciseItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layExerciseItemDivide == null) {
        break missingId;
      }

      id = R.id.tv_exercise_item_date;
      TextView tvExerciseItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseItemDate == null) {
        break missingId;
      }

      // The root itself is cast, so bind accepts only a LinearLayout root; any other root type
      // throws ClassCastException.
      return new ItemExerciseBinding((LinearLayout) rootView, layExerciseItemData,
          layExerciseItemDivide, tvExerciseItemDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
