/*
 * View binding for the activity_card_add form. It exposes the root LinearLayout plus fifteen
 * required children: the title bar, the content container, the time-setting view, ten
 * ViewCardFormRow rows, a remark row and a commit text view. inflate creates the tree and hands it
 * to bind, which resolves each child by id in a fixed order. bind either returns a fully populated
 * binding or throws an exception naming the first missing id. All fields are final and are set
 * once in the private constructor.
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
import cn.vallario.app.card.view.ViewCardFormRemark;
import cn.vallario.app.card.view.ViewCardFormRow;
import cn.vallario.app.card.view.ViewCardTimeSetting;
import cn.vallario.app.common.view.TitleView;

public final class ActivityCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final ViewCardTimeSetting layTime;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewCardFormRow rowCoach;

  @NonNull
  public final ViewCardFormRow rowCoachDayLimit;

  @NonNull
  public final ViewCardFormRow rowCoachMonthLimit;

  @NonNull
  public final ViewCardFormRow rowContract;

  @NonNull
  public final ViewCardFormRow rowCount;

  @NonNull
  public final ViewCardFormRow rowMembership;

  @NonNull
  public final ViewCardFormRow rowMoney;

  @NonNull
  public final ViewCardFormRow rowPrepaidMoney;

  @NonNull
  public final ViewCardFormRow rowPrice;

  /**
   * Unlike the other rows this is a ViewCardFormRemark. The generic lookup in bind takes its type
   * from the receiving variable, so a layout element of another type fails with ClassCastException
   * at that lookup.
   */
  @NonNull
  public final ViewCardFormRemark rowRemark;

  @NonNull
  public final ViewCardFormRow rowType;

  @NonNull
  public final TextView tvCommit;

  private ActivityCardAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layContent,
      @NonNull ViewCardTimeSetting layTime, @NonNull TitleView layTitle,
      @NonNull ViewCardFormRow rowCoach, @NonNull ViewCardFormRow rowCoachDayLimit,
      @NonNull ViewCardFormRow rowCoachMonthLimit, @NonNull ViewCardFormRow rowContract,
      @NonNull ViewCardFormRow rowCount, @NonNull ViewCardFormRow rowMembership,
      @NonNull ViewCardFormRow rowMoney, @NonNull ViewCardFormRow rowPrepaidMoney,
      @NonNull ViewCardFormRow rowPrice, @NonNull ViewCardFormRemark rowRemark,
      @NonNull ViewCardFormRow rowType, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.layTime = layTime;
    this.layTitle = layTitle;
    this.rowCoach = rowCoach;
    this.rowCoachDayLimit = rowCoachDayLimit;
    this.rowCoachMonthLimit = rowCoachMonthLimit;
    this.rowContract = rowContract;
    this.rowCount = rowCount;
    this.rowMembership = rowMembership;
    this.rowMoney = rowMoney;
    this.rowPrepaidMoney = rowPrepaidMoney;
    this.rowPrice = rowPrice;
    this.rowRemark = rowRemark;
    this.rowType = rowType;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards means the binding always wraps the
    // inflated root itself, never the parent that an attaching inflate would return. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run one by one in this order, and the first null breaks out with id still set to
    // that view's id. For example, if row_money is absent, the nine lookups before it succeed, the
    // break skips the constructor, and the exception below names row_money.
    missingId: {
      id = R.id.lay_content;
      // findChildViewById searches the root's children and their descendants, but never the root
      // itself.
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_time;
      ViewCardTimeSetting layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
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

      id = R.id.row_coach_month_limit;
      ViewCardFormRow rowCoachMonthLimit = ViewBindings.findChildViewById(rootView, id);
      if (rowCoachMonthLimit == null) {
        break missingId;
      }

      id = R.id.row_contract;
      ViewCardFormRow rowContract = ViewBindings.findChildViewById(rootView, id);
      if (rowContract == null) {
        break missingId;
      }

      id = R.id.row_count;
      ViewCardFormRow rowCount = ViewBindings.findChildViewById(rootView, id);
      if (rowCount == null) {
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

      id = R.id.row_prepaid_money;
      ViewCardFormRow rowPrepaidMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowPrepaidMoney == null) {
        break missingId;
      }

      id = R.id.row_price;
      ViewCardFormRow rowPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowPrice == null) {
        break missingId;
      }

      id = R.id.row_remark;
      ViewCardFormRemark rowRemark = ViewBindings.findChildViewById(rootView, id);
      if (rowRemark == null) {
        break missingId;
      }

      id = R.id.row_type;
      ViewCardFormRow rowType = ViewBindings.findChildViewById(rootView, id);
      if (rowType == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityCardAddBinding((LinearLayout) rootView, layContent, layTime, layTitle,
          rowCoach, rowCoachDayLimit, rowCoachMonthLimit, rowContract, rowCount, rowMembership,
          rowMoney, rowPrepaidMoney, rowPrice, rowRemark, rowType, tvCommit);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
