/*
 * Wraps a layout whose LinearLayout root has no child views referenced, so the binding carries
 * only that root. inflate builds the layout and hands it to bind, which wraps it.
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

public final class ViewCrmMemberListTitleAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCrmMemberListTitleAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberListTitleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberListTitleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. addView attaches when
    // asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_crm_member_list_title_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberListTitleAddBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a message naming the parameter, before the cast below can
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCrmMemberListTitleAddBinding((LinearLayout) rootView);
  }
}
