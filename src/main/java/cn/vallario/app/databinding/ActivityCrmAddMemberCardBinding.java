/*
 * Holds typed references to the views of the activity_crm_add_member_card layout, so callers read
 * fields instead of repeating findViewById. Both inflate overloads inflate the layout and hand the
 * root to bind, which looks up each required view and builds the object only when all are present.
 * A missing view makes bind throw with the resource name of the first absent id, so a returned
 * binding never has a null field.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind.
 */
public final class ActivityCrmAddMemberCardBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six EditText inputs come first; like every field here they are non-null because bind
   * constructs the binding only after all its lookups succeed.
   */
  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etDays;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etPrepaidMoney;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etRemark;

  /**
   * Ten LinearLayout fields are bound, while the views named with Divide are plain View objects
   * bound without a narrower type.
   */
  @NonNull
  public final LinearLayout layCoach;

  @NonNull
  public final LinearLayout layContract;

  @NonNull
  public final LinearLayout layCount;

  @NonNull
  public final View layCountDivide;

  @NonNull
  public final LinearLayout layDays;

  @NonNull
  public final View layDaysDivide;

  @NonNull
  public final LinearLayout layDueTime;

  @NonNull
  public final View layDueTimeDivide;

  @NonNull
  public final LinearLayout layMembership;

  @NonNull
  public final LinearLayout layMoney;

  @NonNull
  public final LinearLayout layPrepaidMoney;

  @NonNull
  public final View layPrepaidMoneyDivide;

  @NonNull
  public final LinearLayout layPrice;

  @NonNull
  public final View layPriceDivide;

  /**
   * Typed as the app's own TitleView; if the view at lay_title is another class, the assignment in
   * bind throws ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LinearLayout layType;

  /**
   * Eight TextView fields close the list, in the same order as the constructor parameters and
   * bind's lookups.
   */
  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvDueTime;

  @NonNull
  public final TextView tvDueTimeRequired;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way in; the argument order in bind must match this list exactly,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityCrmAddMemberCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull EditText etDays, @NonNull EditText etMoney, @NonNull EditText etPrepaidMoney,
      @NonNull EditText etPrice, @NonNull EditText etRemark, @NonNull LinearLayout layCoach,
      @NonNull LinearLayout layContract, @NonNull LinearLayout layCount,
      @NonNull View layCountDivide, @NonNull LinearLayout layDays, @NonNull View layDaysDivide,
      @NonNull LinearLayout layDueTime, @NonNull View layDueTimeDivide,
      @NonNull LinearLayout layMembership, @NonNull LinearLayout layMoney,
      @NonNull LinearLayout layPrepaidMoney, @NonNull View layPrepaidMoneyDivide,
      @NonNull LinearLayout layPrice, @NonNull View layPriceDivide, @NonNull TitleView layTitle,
      @NonNull LinearLayout layType, @NonNull TextView tvCoach, @NonNull TextView tvCommit,
      @NonNull TextView tvContract, @NonNull TextView tvDueTime,
      @NonNull TextView tvDueTimeRequired, @NonNull TextView tvMembership,
      @NonNull TextView tvRemarkCount, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.etDays = etDays;
    this.etMoney = etMoney;
    this.etPrepaidMoney = etPrepaidMoney;
    this.etPrice = etPrice;
    this.etRemark = etRemark;
    this.layCoach = layCoach;
    this.layContract = layContract;
    this.layCount = layCount;
    this.layCountDivide = layCountDivide;
    this.layDays = layDays;
    this.layDaysDivide = layDaysDivide;
    this.layDueTime = layDueTime;
    this.layDueTimeDivide = layDueTimeDivide;
    this.layMembership = layMembership;
    this.layMoney = layMoney;
    this.layPrepaidMoney = layPrepaidMoney;
    this.layPrepaidMoneyDivide = layPrepaidMoneyDivide;
    this.layPrice = layPrice;
    this.layPriceDivide = layPriceDivide;
    this.layTitle = layTitle;
    this.layType = layType;
    this.tvCoach = tvCoach;
    this.tvCommit = tvCommit;
    this.tvContract = tvContract;
    this.tvDueTime = tvDueTime;
    this.tvDueTimeRequired = tvDueTimeRequired;
    this.tvMembership = tvMembership;
    this.tvRemarkCount = tvRemarkCount;
    this.tvType = tvType;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, whether or not it was attached to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityCrmAddMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static ActivityCrmAddMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent applies its layout params, while attaching is done separately:
    // inflating with attach set to true would return the parent rather than the layout root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.activity_crm_add_member_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as one inflated elsewhere; rootView
   * must be the layout's LinearLayout root, since that cast happens only after every lookup
   * passes.
   */
  @NonNull
  public static ActivityCrmAddMemberCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below without
    // nesting.
    missingId: {
      // id is written before each lookup, so after a break it still holds the one that failed;
      // with et_count and et_days present but et_money absent, id ends as R.id.et_money and no
      // later lookup runs.
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_days;
      EditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_prepaid_money;
      EditText etPrepaidMoney = ViewBindings.findChildViewById(rootView, id);
      if (etPrepaidMoney == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.lay_coach;
      LinearLayout layCoach = ViewBindings.findChildViewById(rootView, id);
      if (layCoach == null) {
        break missingId;
      }

      id = R.id.lay_contract;
      LinearLayout layContract = ViewBindings.findChildViewById(rootView, id);
      if (layContract == null) {
        break missingId;
      }

      id = R.id.lay_count;
      LinearLayout layCount = ViewBindings.findChildViewById(rootView, id);
      if (layCount == null) {
        break missingId;
      }

      id = R.id.lay_count_divide;
      View layCountDivide = ViewBindings.findChildViewById(rootView, id);
      if (layCountDivide == null) {
        break missingId;
      }

      id = R.id.lay_days;
      LinearLayout layDays = ViewBindings.findChildViewById(rootView, id);
      if (layDays == null) {
        break missingId;
      }

      id = R.id.lay_days_divide;
      View layDaysDivide = ViewBindings.findChildViewById(rootView, id);
      if (layDaysDivide == null) {
        break missingId;
      }

      id = R.id.lay_due_time;
      LinearLayout layDueTime = ViewBindings.findChildViewById(rootView, id);
      if (layDueTime == null) {
        break missingId;
      }

      id = R.id.lay_due_time_divide;
      View layDueTimeDivide = ViewBindings.findChildViewById(rootView, id);
      if (layDueTimeDivide == null) {
        break missingId;
      }

      id = R.id.lay_membership;
      LinearLayout layMembership = ViewBindings.findChildViewById(rootView, id);
      if (layMembership == null) {
        break missingId;
      }

      id = R.id.lay_money;
      LinearLayout layMoney = ViewBindings.findChildViewById(rootView, id);
      if (layMoney == null) {
        break missingId;
      }

      id = R.id.lay_prepaid_money;
      LinearLayout layPrepaidMoney = ViewBindings.findChildViewById(rootView, id);
      if (layPrepaidMoney == null) {
        break missingId;
      }

      id = R.id.lay_prepaid_money_divide;
      View layPrepaidMoneyDivide = ViewBindings.findChildViewById(rootView, id);
      if (layPrepaidMoneyDivide == null) {
        break missingId;
      }

      id = R.id.lay_price;
      LinearLayout layPrice = ViewBindings.findChildViewById(rootView, id);
      if (layPrice == null) {
        break missingId;
      }

      id = R.id.lay_price_divide;
      View layPriceDivide = ViewBindings.findChildViewById(rootView, id);
      if (layPriceDivide == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_type;
      LinearLayout layType = ViewBindings.findChildViewById(rootView, id);
      if (layType == null) {
        break missingId;
      }

      id = R.id.tv_coach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_due_time;
      TextView tvDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTime == null) {
        break missingId;
      }

      id = R.id.tv_due_time_required;
      TextView tvDueTimeRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTimeRequired == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty views were found.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Every argument is non-null here, and the cast of rootView is the only step left that can
      // fail.
      return new ActivityCrmAddMemberCardBinding((LinearLayout) rootView, etCount, etDays, etMoney,
          etPrepaidMoney, etPrice, etRemark, layCoach, layContract, layCount, layCountDivide,
          layDays, layDaysDivide, layDueTime, layDueTimeDivide, layMembership, layMoney,
          layPrepaidMoney, layPrepaidMoneyDivide, layPrice, layPriceDivide, layTitle, layType,
          tvCoach, tvCommit, tvContract, tvDueTime, tvDueTimeRequired, tvMembership, tvRemarkCount,
          tvType);
    }
    // Resolves the id to its full resource name, such as "cn.vallario.app:id/et_count", so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so a catch
    // block must name that type to handle a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
