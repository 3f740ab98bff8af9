/*
 * Binds the gym record detail screen to typed fields: four detail frames and a page-status view
 * beneath a LinearLayout root. Either inflate overload produces the root from
 * activity_gym_record_detail and passes it to bind. bind checks each ID in turn and only then
 * calls the private constructor. A missing view ends in a NullPointerException carrying that
 * view's resource name.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.gym.view.ViewGymRecordDetailFrame;

/**
 *    desc:   场馆记录详情
 */
public final class ActivityGymRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and three others share the type ViewGymRecordDetailFrame, and only their resource
   * IDs tell them apart. Swapping two of those IDs in the layout would bind the wrong frames
   * without any error.
   */
  @NonNull
  public final ViewGymRecordDetailFrame layBase;

  @NonNull
  public final ViewGymRecordDetailFrame layGrounds;

  @NonNull
  public final ViewGymRecordDetailFrame layMember;

  @NonNull
  public final ViewPageStatus layPageStatus;

  @NonNull
  public final ViewGymRecordDetailFrame layPay;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private ActivityGymRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewGymRecordDetailFrame layBase, @NonNull ViewGymRecordDetailFrame layGrounds,
      @NonNull ViewGymRecordDetailFrame layMember, @NonNull ViewPageStatus layPageStatus,
      @NonNull ViewGymRecordDetailFrame layPay) {
    this.rootView = rootView;
    this.layBase = layBase;
    this.layGrounds = layGrounds;
    this.layMember = layMember;
    this.layPageStatus = layPageStatus;
    this.layPay = layPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_gym_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymRecordDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Checks run in the order base, grounds, member, page status, pay. If the member and pay
    // frames were both absent, the message would name lay_member.
    missingId: {
      id = R.id.lay_base;
      ViewGymRecordDetailFrame layBase = ViewBindings.findChildViewById(rootView, id);
      if (layBase == null) {
        break missingId;
      }

      id = R.id.lay_grounds;
      ViewGymRecordDetailFrame layGrounds = ViewBindings.findChildViewById(rootView, id);
      if (layGrounds == null) {
        break missingId;
      }

      id = R.id.lay_member;
      ViewGymRecordDetailFrame layMember = ViewBindings.findChildViewById(rootView, id);
      if (layMember == null) {
        break missingId;
      }

      id = R.id.lay_page_status;
      ViewPageStatus layPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layPageStatus == null) {
        break missingId;
      }

      id = R.id.lay_pay;
      ViewGymRecordDetailFrame layPay = ViewBindings.findChildViewById(rootView, id);
      if (layPay == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's top element is one; any other class throws
      // ClassCastException here.
      return new ActivityGymRecordDetailBinding((LinearLayout) rootView, layBase, layGrounds,
          layMember, layPageStatus, layPay);
    }
    // Only a break reaches this point, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
