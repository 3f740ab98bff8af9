/*
 * Wraps the coach-alternate-title-add layout, whose LinearLayout root is its only reference;
 * inflate builds the view and bind wraps it without looking up any children.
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

public final class ViewCrmCoachAlternateTitleAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCrmCoachAlternateTitleAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmCoachAlternateTitleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmCoachAlternateTitleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_crm_coach_alternate_title_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmCoachAlternateTitleAddBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a root that is not a LinearLayout throws
    // ClassCastException in the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCrmCoachAlternateTitleAddBinding((LinearLayout) rootView);
  }
}
