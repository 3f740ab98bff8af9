/*
 * Binds the view_gym_record_title_date layout, whose LinearLayout root holds an ImageView and a
 * ShapeTextView. Inflation goes through bind, which requires both children and the LinearLayout
 * root before it builds the binding. Otherwise it throws and names the first missing ID.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeTextView;

public final class ViewGymRecordTitleDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleDate;

  @NonNull
  public final ShapeTextView tvTitleDate;

  private ViewGymRecordTitleDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitleDate, @NonNull ShapeTextView tvTitleDate) {
    this.rootView = rootView;
    this.ivTitleDate = ivTitleDate;
    this.tvTitleDate = tvTitleDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGymRecordTitleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGymRecordTitleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent-derived layout params. A
    // true attachToParent then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_gym_record_title_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGymRecordTitleDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.iv_title_date;
      ImageView ivTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDate == null) {
        break missingId;
      }

      // Reached only if iv_title_date was found. If both children are absent, the error names
      // iv_title_date.
      id = R.id.tv_title_date;
      ShapeTextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout throws ClassCastException after both
      // lookups succeed.
      return new ViewGymRecordTitleDateBinding((LinearLayout) rootView, ivTitleDate, tvTitleDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
