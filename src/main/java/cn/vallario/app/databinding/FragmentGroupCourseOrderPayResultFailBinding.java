/*
 * Gives typed access to the two text views of the fragment_group_course_order_pay_result_fail
 * layout, whose root is a ScrollView. bind fetches them by ID and fails fast with a
 * NullPointerException naming the absent ID. The inflate overloads create the view tree and
 * delegate to bind.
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

public final class FragmentGroupCourseOrderPayResultFailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvOrderOnceAgain;

  @NonNull
  public final TextView tvResult;

  private FragmentGroupCourseOrderPayResultFailBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvOrderOnceAgain, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvOrderOnceAgain = tvOrderOnceAgain;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupCourseOrderPayResultFailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCourseOrderPayResultFailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_course_order_pay_result_fail, parent, false);
    // addView is called on parent directly, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCourseOrderPayResultFailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If tv_order_once_again is present but tv_result is not, the break happens after id was set
    // to R.id.tv_result, so the message names cn.vallario.app:id/tv_result.
    missingId: {
      id = R.id.tv_order_once_again;
      TextView tvOrderOnceAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOnceAgain == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Casting to ScrollView means bind only accepts a root of that type; any other root throws
      // ClassCastException.
      return new FragmentGroupCourseOrderPayResultFailBinding((ScrollView) rootView,
          tvOrderOnceAgain, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
