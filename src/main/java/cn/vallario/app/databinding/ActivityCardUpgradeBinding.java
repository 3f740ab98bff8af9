/*
 * Binds the activity_card_upgrade layout, which mixes plain Android views with the app's own card
 * view types. inflate creates the hierarchy and hands its root to bind. bind resolves all
 * twenty-eight children in alphabetical id order and calls the private constructor only after
 * every one is found, so a binding always carries all of them. An absent id stops the run at that
 * point and throws with that id's resource name. The binding keeps no other state: every field is
 * a final reference into the inflated hierarchy.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.card.view.ViewCardFace;
import cn.vallario.app.card.view.ViewCardFormRemark;
import cn.vallario.app.card.view.ViewCardFormRow;
import cn.vallario.app.card.view.ViewCardTimeSetting;
import cn.vallario.app.common.view.TitleView;

public final class ActivityCardUpgradeBinding implements ViewBinding {
  /**
   * This is the same object bind received, not a copy, so changes made through getRoot show up in
   * the hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ViewCardFace layCard;

  @NonNull
  public final LinearLayout layCharge;

  @NonNull
  public final LinearLayout layMoneyInfo;

  @NonNull
  public final LinearLayout layMoneyInfo2;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final ViewCardFormRow rowCoach;

  @NonNull
  public final ViewCardFormRow rowCoachPrice;

  @NonNull
  public final ViewCardFormRow rowCoachTimes;

  @NonNull
  public final ViewCardFormRow rowContract;

  @NonNull
  public final ViewCardFormRow rowMembership;

  @NonNull
  public final ViewCardFormRow rowMoney;

  @NonNull
  public final ViewCardFormRow rowMonthDayLimit;

  @NonNull
  public final ViewCardFormRow rowMonthLimit;

  @NonNull
  public final ViewCardFormRow rowOriginalValue;

  @NonNull
  public final ViewCardFormRow rowRechargeMoney;

  /**
   * This is the only row of type ViewCardFormRemark. The other row_ fields are ViewCardFormRow or
   * ViewCardTimeSetting, so changing a row's type means changing both this field and its lookup in
   * bind.
   */
  @NonNull
  public final ViewCardFormRemark rowRemark;

  /**
   * rowTime and rowTimeTime share a type but are separate views found under distinct ids, row_time
   * and row_time_time.
   */
  @NonNull
  public final ViewCardTimeSetting rowTime;

  @NonNull
  public final ViewCardTimeSetting rowTimeTime;

  @NonNull
  public final ViewCardFormRow rowTimesCount;

  @NonNull
  public final ViewCardFormRow rowTimesPrice;

  @NonNull
  public final ViewCardFormRow rowUpgradeCard;

  @NonNull
  public final TextView tvChargeTitle;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMoneyAutofill;

  @NonNull
  public final TextView tvMoneyInfo1;

  @NonNull
  public final TextView tvMoneyInfo2;

  /**
   * Parameter order must match the argument order in bind's return statement. Many neighbouring
   * parameters share a type, so a swap would still compile and put a view in the wrong field.
   */
  private ActivityCardUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCharge,
      @NonNull ViewCardFace layCard, @NonNull LinearLayout layCharge,
      @NonNull LinearLayout layMoneyInfo, @NonNull LinearLayout layMoneyInfo2,
      @NonNull TitleView layTitle, @NonNull LinearLayout layTop,
      @NonNull ViewCardFormRow rowCoach, @NonNull ViewCardFormRow rowCoachPrice,
      @NonNull ViewCardFormRow rowCoachTimes, @NonNull ViewCardFormRow rowContract,
      @NonNull ViewCardFormRow rowMembership, @NonNull ViewCardFormRow rowMoney,
      @NonNull ViewCardFormRow rowMonthDayLimit, @NonNull ViewCardFormRow rowMonthLimit,
      @NonNull ViewCardFormRow rowOriginalValue, @NonNull ViewCardFormRow rowRechargeMoney,
      @NonNull ViewCardFormRemark rowRemark, @NonNull ViewCardTimeSetting rowTime,
      @NonNull ViewCardTimeSetting rowTimeTime, @NonNull ViewCardFormRow rowTimesCount,
      @NonNull ViewCardFormRow rowTimesPrice, @NonNull ViewCardFormRow rowUpgradeCard,
      @NonNull TextView tvChargeTitle, @NonNull TextView tvCommit,
      @NonNull TextView tvMoneyAutofill, @NonNull TextView tvMoneyInfo1,
      @NonNull TextView tvMoneyInfo2) {
    this.rootView = rootView;
    this.ivCharge = ivCharge;
    this.layCard = layCard;
    this.layCharge = layCharge;
    this.layMoneyInfo = layMoneyInfo;
    this.layMoneyInfo2 = layMoneyInfo2;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.rowCoach = rowCoach;
    this.rowCoachPrice = rowCoachPrice;
    this.rowCoachTimes = rowCoachTimes;
    this.rowContract = rowContract;
    this.rowMembership = rowMembership;
    this.rowMoney = rowMoney;
    this.rowMonthDayLimit = rowMonthDayLimit;
    this.rowMonthLimit = rowMonthLimit;
    this.rowOriginalValue = rowOriginalValue;
    this.rowRechargeMoney = rowRechargeMoney;
    this.rowRemark = rowRemark;
    this.rowTime = rowTime;
    this.rowTimeTime = rowTimeTime;
    this.rowTimesCount = rowTimesCount;
    this.rowTimesPrice = rowTimesPrice;
    this.rowUpgradeCard = rowUpgradeCard;
    this.tvChargeTitle = tvChargeTitle;
    this.tvCommit = tvCommit;
    this.tvMoneyAutofill = tvMoneyAutofill;
    this.tvMoneyInfo1 = tvMoneyInfo1;
    this.tvMoneyInfo2 = tvMoneyInfo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, which the covariant override of
    // ViewBinding.getRoot allows, so callers can use LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityCardUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout param creation. attachToRoot stays false so the result is always
    // the layout's root, which bind needs as its search scope.
    View root = inflater.inflate(R.layout.activity_card_upgrade, parent, false);
    // When attaching is requested, parent must be non-null; otherwise addView throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, look the view up, break on null. The break
    // lands after this block with id naming the view that failed.
    missingId: {
      // Order only matters for reporting. If iv_charge and tv_commit are both missing, iv_charge
      // is checked first and is the id named in the exception.
      id = R.id.iv_charge;
      ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.lay_card;
      // The lookup result is cast to ViewCardFace on assignment. A lay_card of any other class
      // throws ClassCastException here rather than the missing-view error.
      ViewCardFace layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_charge;
      LinearLayout layCharge = ViewBindings.findChildViewById(rootView, id);
      if (layCharge == null) {
        break missingId;
      }

      id = R.id.lay_money_info;
      LinearLayout layMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layMoneyInfo == null) {
        break missingId;
      }

      id = R.id.lay_money_info2;
      LinearLayout layMoneyInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layMoneyInfo2 == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.row_coach;
      ViewCardFormRow rowCoach = ViewBindings.findChildViewById(rootView, id);
      if (rowCoach == null) {
        break missingId;
      }

      id = R.id.row_coach_price;
      ViewCardFormRow rowCoachPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowCoachPrice == null) {
        break missingId;
      }

      id = R.id.row_coach_times;
      ViewCardFormRow rowCoachTimes = ViewBindings.findChildViewById(rootView, id);
      if (rowCoachTimes == null) {
        break missingId;
      }

      id = R.id.row_contract;
      ViewCardFormRow rowContract = ViewBindings.findChildViewById(rootView, id);
      if (rowContract == null) {
        break missingId;
      }

      id = R.id.row_membership;
      ViewCardFormRow rowMembership = ViewBindings.findChildViewById(rootView, id);
      if (rowMembership == null) {
        break missingId;
      }

      id = R.id.row_money;
      ViewCardFormRow rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      id = R.id.row_month_day_limit;
      ViewCardFormRow rowMonthDayLimit = ViewBindings.findChildViewById(rootView, id);
      if (rowMonthDayLimit == null) {
        break missingId;
      }

      id = R.id.row_month_limit;
      ViewCardFormRow rowMonthLimit = ViewBindings.findChildViewById(rootView, id);
      if (rowMonthLimit == null) {
        break missingId;
      }

      id = R.id.row_original_value;
      ViewCardFormRow rowOriginalValue = ViewBindings.findChildViewById(rootView, id);
      if (rowOriginalValue == null) {
        break missingId;
      }

      id = R.id.row_recharge_money;
      ViewCardFormRow rowRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowRechargeMoney == null) {
        break missingId;
      }

      id = R.id.row_remark;
      ViewCardFormRemark rowRemark = ViewBindings.findChildViewById(rootView, id);
      if (rowRemark == null) {
        break missingId;
      }

      id = R.id.row_time;
      ViewCardTimeSetting rowTime = ViewBindings.findChildViewById(rootView, id);
      if (rowTime == null) {
        break missingId;
      }

      id = R.id.row_time_time;
      ViewCardTimeSetting rowTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (rowTimeTime == null) {
        break missingId;
      }

      id = R.id.row_times_count;
      ViewCardFormRow rowTimesCount = ViewBindings.findChildViewById(rootView, id);
      if (rowTimesCount == null) {
        break missingId;
      }

      id = R.id.row_times_price;
      ViewCardFormRow rowTimesPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowTimesPrice == null) {
        break missingId;
      }

      id = R.id.row_upgrade_card;
      ViewCardFormRow rowUpgradeCard = ViewBindings.findChildViewById(rootView, id);
      if (rowUpgradeCard == null) {
        break missingId;
      }

      id = R.id.tv_charge_title;
      TextView tvChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_money_autofill;
      TextView tvMoneyAutofill = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAutofill == null) {
        break missingId;
      }

      id = R.id.tv_money_info1;
      TextView tvMoneyInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_money_info2;
      TextView tvMoneyInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyInfo2 == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups returned non-null. The cast of rootView to
      // LinearLayout is the last check, and the arguments must keep the constructor's parameter
      // order.
      return new ActivityCardUpgradeBinding((LinearLayout) rootView, ivCharge, layCard, layCharge,
          layMoneyInfo, layMoneyInfo2, layTitle, layTop, rowCoach, rowCoachPrice, rowCoachTimes,
          rowContract, rowMembership, rowMoney, rowMonthDayLimit, rowMonthLimit, rowOriginalValue,
          rowRechargeMoney, rowRemark, rowTime, rowTimeTime, rowTimesCount, rowTimesPrice,
          rowUpgradeCard, tvChargeTitle, tvCommit, tvMoneyAutofill, tvMoneyInfo1, tvMoneyInfo2);
    }
    // id holds the last value assigned, the one whose lookup returned null. For example, a missing
    // row_money gives a message ending in id/row_money, and later lookups such as
    // row_month_day_limit are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
