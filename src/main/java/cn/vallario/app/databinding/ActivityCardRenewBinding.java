/*
 * Holds typed references to the views of the activity_card_renew layout: a card face, a title,
 * many form rows, a remark row and a commit text view. Callers use one of the inflate overloads,
 * which inflate the layout and forward its root to bind, or call bind themselves on a root built
 * elsewhere. Bind looks up nineteen children by id in a fixed order, and on the first one not
 * found it throws with that view's resource name. If all are found it passes them with the root to
 * the private constructor, so each field is set once and none is null.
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
import cn.vallario.app.card.view.ViewCardFace;
import cn.vallario.app.card.view.ViewCardFormRemark;
import cn.vallario.app.card.view.ViewCardFormRow;
import cn.vallario.app.common.view.TitleView;

public final class ActivityCardRenewBinding implements ViewBinding {
  /**
   * Private root handed back by getRoot; bind casts it to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCardFace layCard;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewCardFormRow rowCoach;

  /**
   * rowCoachDayLimit and rowCoachDayLimit2 come from two distinct ids, row_coach_day_limit and
   * row_coach_day_limit2, so the layout must contain both for bind to succeed.
   */
  @NonNull
  public final ViewCardFormRow rowCoachDayLimit;

  @NonNull
  public final ViewCardFormRow rowCoachDayLimit2;

  @NonNull
  public final ViewCardFormRow rowCoachMonthLimit;

  @NonNull
  public final ViewCardFormRow rowCoachMonthTimes;

  @NonNull
  public final ViewCardFormRow rowCoachPrice;

  @NonNull
  public final ViewCardFormRow rowCoachTimes;

  @NonNull
  public final ViewCardFormRow rowContract;

  @NonNull
  public final ViewCardFormRow rowDays;

  @NonNull
  public final ViewCardFormRow rowDueTime;

  @NonNull
  public final ViewCardFormRow rowMembership;

  @NonNull
  public final ViewCardFormRow rowMoney;

  @NonNull
  public final ViewCardFormRow rowPrepaid;

  /**
   * rowRemark is the only ViewCardFormRemark here; each other row is a ViewCardFormRow, and a view
   * of another class under one of these ids fails with a ClassCastException at the matching
   * assignment in bind.
   */
  @NonNull
  public final ViewCardFormRemark rowRemark;

  @NonNull
  public final ViewCardFormRow rowTimes;

  @NonNull
  public final ViewCardFormRow rowTimesPrice;

  @NonNull
  public final TextView tvCommit;

  /**
   * Parameter order has to match the call in bind; seventeen parameters are ViewCardFormRow, so
   * the compiler cannot catch two of them being swapped, and the wrong row would then land in a
   * field.
   */
  private ActivityCardRenewBinding(@NonNull LinearLayout rootView, @NonNull ViewCardFace layCard,
      @NonNull TitleView layTitle, @NonNull ViewCardFormRow rowCoach,
      @NonNull ViewCardFormRow rowCoachDayLimit, @NonNull ViewCardFormRow rowCoachDayLimit2,
      @NonNull ViewCardFormRow rowCoachMonthLimit, @NonNull ViewCardFormRow rowCoachMonthTimes,
      @NonNull ViewCardFormRow rowCoachPrice, @NonNull ViewCardFormRow rowCoachTimes,
      @NonNull ViewCardFormRow rowContract, @NonNull ViewCardFormRow rowDays,
      @NonNull ViewCardFormRow rowDueTime, @NonNull ViewCardFormRow rowMembership,
      @NonNull ViewCardFormRow rowMoney, @NonNull ViewCardFormRow rowPrepaid,
      @NonNull ViewCardFormRemark rowRemark, @NonNull ViewCardFormRow rowTimes,
      @NonNull ViewCardFormRow rowTimesPrice, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.layCard = layCard;
    this.layTitle = layTitle;
    this.rowCoach = rowCoach;
    this.rowCoachDayLimit = rowCoachDayLimit;
    this.rowCoachDayLimit2 = rowCoachDayLimit2;
    this.rowCoachMonthLimit = rowCoachMonthLimit;
    this.rowCoachMonthTimes = rowCoachMonthTimes;
    this.rowCoachPrice = rowCoachPrice;
    this.rowCoachTimes = rowCoachTimes;
    this.rowContract = rowContract;
    this.rowDays = rowDays;
    this.rowDueTime = rowDueTime;
    this.rowMembership = rowMembership;
    this.rowMoney = rowMoney;
    this.rowPrepaid = rowPrepaid;
    this.rowRemark = rowRemark;
    this.rowTimes = rowTimes;
    this.rowTimesPrice = rowTimesPrice;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root and not the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_card_renew, parent, false);
    // Attaching happens here instead, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardRenewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the end of this block, and id still names the view that was not
    // found.
    missingId: {
      // The ids are tried in alphabetical order, from lay_card through tv_commit.
      id = R.id.lay_card;
      ViewCardFace layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.row_coach;
      ViewCardFormRow rowCoach = ViewBindings.findChildViewById(rootView, id);
      if (rowCoach == null) {
        break missingId;
      }

      id = R.id.row_coach_day_limit;
      ViewCardFormRow rowCoachDayLimit = ViewBindings.findChildViewById(rootView, id);
      if (rowCoachDayLimit == null) {
        break missingId;
      }

      // Example of that order: if both row_coach_day_limit2 and row_due_time are absent, this
      // check fails first and the error names row_coach_day_limit2; row_due_time is never reached.
      id = R.id.row_coach_day_limit2;
      ViewCardFormRow rowCoachDayLimit2 = ViewBindings.findChildViewById(rootView, id);
      if (rowCoachDayLimit2 == null) {
        break missingId;
      }

      id = R.id.row_coach_month_limit;
      ViewCardFormRow rowCoachMonthLimit = ViewBindings.findChildViewById(rootView, id);
      if (rowCoachMonthLimit == null) {
        break missingId;
      }

      id = R.id.row_coach_month_times;
      ViewCardFormRow rowCoachMonthTimes = ViewBindings.findChildViewById(rootView, id);
      if (rowCoachMonthTimes == null) {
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

      id = R.id.row_days;
      ViewCardFormRow rowDays = ViewBindings.findChildViewById(rootView, id);
      if (rowDays == null) {
        break missingId;
      }

      id = R.id.row_due_time;
      ViewCardFormRow rowDueTime = ViewBindings.findChildViewById(rootView, id);
      if (rowDueTime == null) {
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

      id = R.id.row_prepaid;
      ViewCardFormRow rowPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (rowPrepaid == null) {
        break missingId;
      }

      id = R.id.row_remark;
      // The declared type ViewCardFormRemark is what the generic lookup result is checked against
      // on assignment.
      ViewCardFormRemark rowRemark = ViewBindings.findChildViewById(rootView, id);
      if (rowRemark == null) {
        break missingId;
      }

      id = R.id.row_times;
      ViewCardFormRow rowTimes = ViewBindings.findChildViewById(rootView, id);
      if (rowTimes == null) {
        break missingId;
      }

      id = R.id.row_times_price;
      ViewCardFormRow rowTimesPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowTimesPrice == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups succeed; the root must be a LinearLayout or this
      // cast throws a ClassCastException.
      return new ActivityCardRenewBinding((LinearLayout) rootView, layCard, layTitle, rowCoach,
          rowCoachDayLimit, rowCoachDayLimit2, rowCoachMonthLimit, rowCoachMonthTimes, rowCoachPrice,
          rowCoachTimes, rowContract, rowDays, rowDueTime, rowMembership, rowMoney, rowPrepaid,
          rowRemark, rowTimes, rowTimesPrice, tvCommit);
    }
    // Example: a missing tv_commit yields "Missing required view with ID: " followed by a name
    // such as cn.vallario.app:id/tv_commit, thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
