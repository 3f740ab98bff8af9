/*
 * Exposes the prompt and success text views of the fragment_group_course_order_pay_result_success
 * layout, which has a ScrollView root. Inflating goes through bind. bind checks tv_prompt and then
 * tv_success, and throws naming whichever is missing first. A returned binding therefore always
 * holds both views.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class FragmentGroupCourseOrderPayResultSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvSuccess;

  private FragmentGroupCourseOrderPayResultSuccessBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvPrompt, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupCourseOrderPayResultSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCourseOrderPayResultSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added by addView instead, which
    // is why parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_group_course_order_pay_result_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCourseOrderPayResultSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With both views absent, only tv_prompt is reported, since its lookup runs first and breaks
    // out at once.
    missingId: {
      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new FragmentGroupCourseOrderPayResultSuccessBinding((ScrollView) rootView, tvPrompt,
          tvSuccess);
    }
    // Resolves the failed ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
