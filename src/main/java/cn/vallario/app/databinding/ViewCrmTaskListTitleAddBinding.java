/*
 * Wraps the view_crm_task_list_title_add layout, whose root is a LinearLayout, and exposes no
 * child views. inflate builds the tree, and bind checks and casts the root.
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

/**
 * View binding for <code>view_crm_task_list_title_add.xml</code> layout file.
 */
public final class ViewCrmTaskListTitleAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCrmTaskListTitleAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmTaskListTitleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmTaskListTitleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the returned view the layout root, while still
    // resolving its layout params against parent.
    View root = inflater.inflate(R.layout.view_crm_task_list_title_add, parent, false);
    // A true flag requires parent to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmTaskListTitleAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ViewCrmTaskListTitleAddBinding((LinearLayout) rootView);
  }
}
