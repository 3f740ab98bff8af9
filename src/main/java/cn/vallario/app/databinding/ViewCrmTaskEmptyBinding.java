/*
 * Wraps the view_crm_task_empty layout, whose LinearLayout root has no bound children: inflate
 * builds the tree, and bind only checks and casts the root.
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
 * View binding for <code>view_crm_task_empty.xml</code> layout file.
 */
public final class ViewCrmTaskEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCrmTaskEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmTaskEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmTaskEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout params resolve against it; attaching is done
    // below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_task_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmTaskEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only missing view bind reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCrmTaskEmptyBinding((LinearLayout) rootView);
  }
}
