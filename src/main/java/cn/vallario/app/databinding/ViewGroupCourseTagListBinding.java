/*
 * Binds a layout whose RelativeLayout root holds a divider view and a RecyclerView, exposing both
 * as final fields. inflate builds the tree from the layout resource and hands it to bind. bind
 * finds the two children by id, lay_divider first, and throws NullPointerException naming the
 * first one that is absent.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewGroupCourseTagListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class under the lay_divider id is accepted.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final RecyclerView rv;

  private ViewGroupCourseTagListBinding(@NonNull RelativeLayout rootView, @NonNull View layDivider,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layDivider = layDivider;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupCourseTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupCourseTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root and not the
    // parent. Attaching happens next, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_group_course_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupCourseTagListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type fails with ClassCastException.
      return new ViewGroupCourseTagListBinding((RelativeLayout) rootView, layDivider, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
