/*
 * Connects the view_my_plan_footer layout, a LinearLayout root, to a typed field for its single
 * TextView. The inflate methods create the tree and pass it to bind, which checks that one child
 * and calls the private constructor. getRoot returns the LinearLayout itself.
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

public final class ViewMyPlanFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMyPlanFooterEmpty;

  private ViewMyPlanFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMyPlanFooterEmpty) {
    this.rootView = rootView;
    this.tvMyPlanFooterEmpty = tvMyPlanFooterEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyPlanFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyPlanFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, not the parent; attaching is done below
    // only if asked for.
    View root = inflater.inflate(R.layout.view_my_plan_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyPlanFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_my_plan_footer_empty;
      TextView tvMyPlanFooterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanFooterEmpty == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type ends in ClassCastException.
      return new ViewMyPlanFooterBinding((LinearLayout) rootView, tvMyPlanFooterEmpty);
    }
    // Only one child is checked, so a failure here always reports tv_my_plan_footer_empty's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
