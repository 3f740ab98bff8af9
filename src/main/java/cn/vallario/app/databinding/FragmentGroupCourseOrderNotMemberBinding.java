/*
 * Binds the fragment_group_course_order_not_member layout, whose RelativeLayout root contains two
 * LinearLayouts, a ViewGroupCourseOrderSeatNumberList, a ListView and two TextViews. inflate
 * creates the view tree and passes it to bind. bind resolves the six children by id in a fixed
 * order and hands them to the private constructor only when all are found. Any absent child stops
 * the lookups and raises a NullPointerException naming that id, so a caller holding a binding can
 * use every field without null checks.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.order.view.ViewGroupCourseOrderSeatNumberList;

public final class FragmentGroupCourseOrderNotMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layGroupCourseOrderNotMemberConfirm;

  @NonNull
  public final LinearLayout layGroupCourseOrderNotMemberPay;

  @NonNull
  public final ViewGroupCourseOrderSeatNumberList layGroupCourseOrderNotMemberSeatNumber;

  /**
   * A ListView shows rows only once a ListAdapter is supplied through setAdapter.
   */
  @NonNull
  public final ListView lvGroupCourseOrderNotMemberPay;

  @NonNull
  public final TextView tvGroupCourseOrderNotMemberConfirm;

  @NonNull
  public final TextView tvGroupCourseOrderNotMemberPay;

  /**
   * The constructor does no checks of its own and relies on bind having found every argument,
   * which is why it stays private.
   */
  private FragmentGroupCourseOrderNotMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layGroupCourseOrderNotMemberConfirm,
      @NonNull LinearLayout layGroupCourseOrderNotMemberPay,
      @NonNull ViewGroupCourseOrderSeatNumberList layGroupCourseOrderNotMemberSeatNumber,
      @NonNull ListView lvGroupCourseOrderNotMemberPay,
      @NonNull TextView tvGroupCourseOrderNotMemberConfirm,
      @NonNull TextView tvGroupCourseOrderNotMemberPay) {
    this.rootView = rootView;
    this.layGroupCourseOrderNotMemberConfirm = layGroupCourseOrderNotMemberConfirm;
    this.layGroupCourseOrderNotMemberPay = layGroupCourseOrderNotMemberPay;
    this.layGroupCourseOrderNotMemberSeatNumber = layGroupCourseOrderNotMemberSeatNumber;
    this.lvGroupCourseOrderNotMemberPay = lvGroupCourseOrderNotMemberPay;
    this.tvGroupCourseOrderNotMemberConfirm = tvGroupCourseOrderNotMemberConfirm;
    this.tvGroupCourseOrderNotMemberPay = tvGroupCourseOrderNotMemberPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupCourseOrderNotMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment, so the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCourseOrderNotMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Inflating with attachment would
    // return the parent instead of the layout root that bind must receive.
    View root = inflater.inflate(R.layout.fragment_group_course_order_not_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCourseOrderNotMemberBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order, so when several ids are missing, only the first one
    // reached is reported, for example lay_group_course_order_not_member_confirm.
    missingId: {
      id = R.id.lay_group_course_order_not_member_confirm;
      LinearLayout layGroupCourseOrderNotMemberConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseOrderNotMemberConfirm == null) {
        break missingId;
      }

      id = R.id.lay_group_course_order_not_member_pay;
      LinearLayout layGroupCourseOrderNotMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseOrderNotMemberPay == null) {
        break missingId;
      }

      id = R.id.lay_group_course_order_not_member_seat_number;
      ViewGroupCourseOrderSeatNumberList layGroupCourseOrderNotMemberSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseOrderNotMemberSeatNumber == null) {
        break missingId;
      }

      id = R.id.lv_group_course_order_not_member_pay;
      ListView lvGroupCourseOrderNotMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupCourseOrderNotMemberPay == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_not_member_confirm;
      TextView tvGroupCourseOrderNotMemberConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderNotMemberConfirm == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_not_member_pay;
      TextView tvGroupCourseOrderNotMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderNotMemberPay == null) {
        break missingId;
      }

      return new FragmentGroupCourseOrderNotMemberBinding((RelativeLayout) rootView,
          layGroupCourseOrderNotMemberConfirm, layGroupCourseOrderNotMemberPay,
          layGroupCourseOrderNotMemberSeatNumber, lvGroupCourseOrderNotMemberPay,
          tvGroupCourseOrderNotMemberConfirm, tvGroupCourseOrderNotMemberPay);
    }
    // The resources of the passed rootView resolve id to its full name. For example, the name ends
    // in id/tv_group_course_order_not_member_pay when that TextView is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
