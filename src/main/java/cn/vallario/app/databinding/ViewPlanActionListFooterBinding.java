/*
 * Connects the view_plan_action_list_footer layout, a LinearLayout root, to a typed field for its
 * single TextView. Both inflate methods lead to bind, which looks up that child and constructs the
 * instance only when it is found. As a result, tvActionListFooterNoResult is never null on an
 * instance.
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

public final class ViewPlanActionListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionListFooterNoResult;

  private ViewPlanActionListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActionListFooterNoResult) {
    this.rootView = rootView;
    this.tvActionListFooterNoResult = tvActionListFooterNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanActionListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container and give
    // it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanActionListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the result is the layout's root, not the parent passed in.
    View root = inflater.inflate(R.layout.view_plan_action_list_footer, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanActionListFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_action_list_footer_no_result;
      TextView tvActionListFooterNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvActionListFooterNoResult == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPlanActionListFooterBinding((LinearLayout) rootView,
          tvActionListFooterNoResult);
    }
    // With one child checked, id here is always tv_action_list_footer_no_result's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
