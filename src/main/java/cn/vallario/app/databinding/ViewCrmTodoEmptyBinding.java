/*
 * Wraps the empty-state layout for the to-do list, which exposes only its LinearLayout root and no
 * child views. Both inflate methods inflate that layout, optionally add it to a parent, and pass
 * the root to bind.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;

public final class ViewCrmTodoEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCrmTodoEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmTodoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmTodoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind gets its own root; when asked, it is added
    // here, and a null parent then throws.
    View root = inflater.inflate(R.layout.view_crm_todo_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmTodoEmptyBinding bind(@NonNull View rootView) {
    // No children are bound, so the only check is that the root is non-null; the exception message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ViewCrmTodoEmptyBinding((LinearLayout) rootView);
  }
}
