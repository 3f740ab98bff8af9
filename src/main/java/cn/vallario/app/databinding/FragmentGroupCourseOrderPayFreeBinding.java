/*
 * Binds the fragment_group_course_order_pay_free layout, rooted at a RelativeLayout, to four typed
 * fields: a seat-number list view and three text views. Both inflate overloads end in bind. bind
 * looks the four views up in declaration order and returns a binding holding them. If one is
 * absent, it throws naming the first ID it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.order.view.ViewGroupCourseOrderSeatNumberList;

/**
 * Only bind creates instances, so any existing binding holds all four views.
 */
public final class FragmentGroupCourseOrderPayFreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewGroupCourseOrderSeatNumberList layGroupCourseOrderSeatNumberList;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCenterSub;

  @NonNull
  public final TextView tvGroupCourseOrderPayFreeConfirm;

  private FragmentGroupCourseOrderPayFreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewGroupCourseOrderSeatNumberList layGroupCourseOrderSeatNumberList,
      @NonNull TextView tvCenter, @NonNull TextView tvCenterSub,
      @NonNull TextView tvGroupCourseOrderPayFreeConfirm) {
    this.rootView = rootView;
    this.layGroupCourseOrderSeatNumberList = layGroupCourseOrderSeatNumberList;
    this.tvCenter = tvCenter;
    this.tvCenterSub = tvCenterSub;
    this.tvGroupCourseOrderPayFreeConfirm = tvGroupCourseOrderPayFreeConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupCourseOrderPayFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout parameters; the caller adds it to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCourseOrderPayFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout parameters. Attaching happens through
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_course_order_pay_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCourseOrderPayFreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id left at that view's ID. For example, a missing
    // tv_center yields "Missing required view with ID: cn.vallario.app:id/tv_center", and the two
    // views after it are never looked up.
    missingId: {
      id = R.id.lay_group_course_order_seat_number_list;
      ViewGroupCourseOrderSeatNumberList layGroupCourseOrderSeatNumberList = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseOrderSeatNumberList == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_center_sub;
      TextView tvCenterSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterSub == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_pay_free_confirm;
      TextView tvGroupCourseOrderPayFreeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderPayFreeConfirm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException here even though every child was found.
      return new FragmentGroupCourseOrderPayFreeBinding((RelativeLayout) rootView,
          layGroupCourseOrderSeatNumberList, tvCenter, tvCenterSub,
          tvGroupCourseOrderPayFreeConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
