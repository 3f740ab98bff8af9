/*
 * Binds a layout whose LinearLayout root contains a single MeasuredGridView. inflate builds the
 * tree from the layout resource and passes it to bind. bind finds the grid by id and throws
 * NullPointerException naming that id when it is absent.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.MeasuredGridView;

public final class ViewGymMainHeaderGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child; it is non-null once bind returns.
   */
  @NonNull
  public final MeasuredGridView gvGymMainHeaderTypes;

  private ViewGymMainHeaderGridBinding(@NonNull LinearLayout rootView,
      @NonNull MeasuredGridView gvGymMainHeaderTypes) {
    this.rootView = rootView;
    this.gvGymMainHeaderTypes = gvGymMainHeaderTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGymMainHeaderGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGymMainHeaderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is done separately below. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_gym_main_header_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGymMainHeaderGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gv_gym_main_header_types;
      // With just one lookup, any failure here reports gv_gym_main_header_types.
      MeasuredGridView gvGymMainHeaderTypes = ViewBindings.findChildViewById(rootView, id);
      if (gvGymMainHeaderTypes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ViewGymMainHeaderGridBinding((LinearLayout) rootView, gvGymMainHeaderTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
