/*
 * Connects the view_phycical_test_custom_line layout to typed fields for an EditText and a title
 * TextView. Both inflate methods hand the inflated tree to bind, which checks the EditText first
 * and then the title. The private constructor runs only when both are present, so each field of an
 * instance is non-null.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewPhycicalTestCustomLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText of the layout, kept as its own type so callers can read and set its text without
   * casting.
   */
  @NonNull
  public final EditText etCustomLine;

  @NonNull
  public final TextView tvCustomLineTitle;

  private ViewPhycicalTestCustomLineBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCustomLine, @NonNull TextView tvCustomLineTitle) {
    this.rootView = rootView;
    this.etCustomLine = etCustomLine;
    this.tvCustomLineTitle = tvCustomLineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhycicalTestCustomLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params; the caller
    // supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhycicalTestCustomLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.view_phycical_test_custom_line, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhycicalTestCustomLineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_custom_line;
      EditText etCustomLine = ViewBindings.findChildViewById(rootView, id);
      if (etCustomLine == null) {
        break missingId;
      }

      id = R.id.tv_custom_line_title;
      TextView tvCustomLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomLineTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ViewPhycicalTestCustomLineBinding((LinearLayout) rootView, etCustomLine,
          tvCustomLineTitle);
    }
    // If both children are absent, the message names et_custom_line, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
