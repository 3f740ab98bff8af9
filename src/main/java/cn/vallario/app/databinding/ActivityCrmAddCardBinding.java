/*
 * Gives typed, final references to the views of the activity_crm_add_card layout, so callers use
 * fields instead of repeated id lookups. Control runs from inflate(inflater) to the three-argument
 * inflate, which builds the view tree and hands its root to bind. bind looks up every id below
 * that root in one fixed sequence. It calls the private constructor only after all 86 lookups
 * succeed, so a binding is either complete or never created. After construction the object keeps
 * no state beyond these references into the tree returned by getRoot().
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

import com.hjq.shape.view.ShapeTextView;

/**
 * Views of activity_crm_add_card, the staff form for selling a card to a member. Each form row has
 * its own divider, key and value views, so rows can be shown or hidden one by one.
 */
public final class ActivityCrmAddCardBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout. It is private, so callers reach it
   * only through getRoot(). Unlike the 86 public fields it is never looked up by id, so the
   * layout's root element needs no id for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCoachDayLimit;

  /**
   * Bound from R.id.et_count. The binding attaches no listeners, filters or validation to any
   * EditText, so such behaviour has to be set up by the code that holds the binding.
   */
  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etPrepaidMoney;

  @NonNull
  public final EditText etPrice;

  /**
   * Bound from R.id.et_remark, the sixth and last EditText lookup in bind, which runs just before
   * the image views.
   */
  @NonNull
  public final EditText etRemark;

  /**
   * The eight ImageView fields, ivCoachArrow through ivTypeArrow, are looked up right after the
   * six EditText fields, in the same order they are declared here.
   */
  @NonNull
  public final ImageView ivCoachArrow;

  @NonNull
  public final ImageView ivContractArrow;

  @NonNull
  public final ImageView ivDueTimeArrow;

  /**
   * Found by R.id.iv_due_type1, an id distinct from R.id.lay_due_type1 and R.id.tv_due_type1.
   * These three fields therefore hold three separate views even though their names share a suffix.
   */
  @NonNull
  public final ImageView ivDueType1;

  @NonNull
  public final ImageView ivDueType2;

  @NonNull
  public final ImageView ivMembershipArrow;

  @NonNull
  public final ImageView ivStartTimeArrow;

  @NonNull
  public final ImageView ivTypeArrow;

  /**
   * Declared as LinearLayout, so the view under lay_coach must be a LinearLayout or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final LinearLayout layCoach;

  @NonNull
  public final LinearLayout layCoachDayLimit;

  /**
   * Typed as plain View, so any widget class under this id satisfies bind; only its absence makes
   * bind fail. The same holds for every other field declared as View.
   */
  @NonNull
  public final View layCoachDayLimitDivide;

  /**
   * Looked up on its own, not through any parent container. It can move within the layout without
   * breaking bind, as long as it keeps its id, stays under the root and remains a LinearLayout.
   */
  @NonNull
  public final LinearLayout layCoachDayLimitKey;

  @NonNull
  public final View layCoachDivide;

  /**
   * Looked up by id like the other containers. Later lookups search from the root, not from inside
   * this container, so a view moved out of it still binds as long as it stays under the root.
   */
  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layContract;

  @NonNull
  public final View layContractDivide;

  @NonNull
  public final LinearLayout layCount;

  @NonNull
  public final View layCountDivide;

  @NonNull
  public final LinearLayout layCountKey;

  @NonNull
  public final LinearLayout layDays;

  @NonNull
  public final View layDaysDivide;

  @NonNull
  public final LinearLayout layDaysKey;

  @NonNull
  public final LinearLayout layDueTime;

  @NonNull
  public final View layDueTimeDivide;

  @NonNull
  public final LinearLayout layDueTimeKey;

  @NonNull
  public final LinearLayout layDueType;

  @NonNull
  public final LinearLayout layDueType1;

  @NonNull
  public final LinearLayout layDueType2;

  @NonNull
  public final View layDueTypeDivide;

  @NonNull
  public final LinearLayout layMembership;

  @NonNull
  public final View layMembershipDivide;

  @NonNull
  public final LinearLayout layMoney;

  @NonNull
  public final View layMoneyDivide;

  @NonNull
  public final LinearLayout layPrepaidMoney;

  @NonNull
  public final View layPrepaidMoneyDivide;

  @NonNull
  public final LinearLayout layPrepaidMoneyKey;

  @NonNull
  public final LinearLayout layPrice;

  @NonNull
  public final View layPriceDivide;

  /**
   * Bound from R.id.lay_remark_divide. No lay_remark or lay_remark_key container is looked up. For
   * the remark ids the binding exposes only this view, etRemark, tvRemarkKey and tvRemarkCount.
   */
  @NonNull
  public final View layRemarkDivide;

  @NonNull
  public final LinearLayout layStartTime;

  @NonNull
  public final View layStartTimeDivide;

  @NonNull
  public final LinearLayout layStartTimeKey;

  /**
   * Typed as TitleView from cn.vallario.app.common.view. The view under R.id.lay_title must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LinearLayout layType;

  @NonNull
  public final LinearLayout layTypeKey;

  @NonNull
  public final TextView tvCoach;

  /**
   * The only ShapeTextView field, from the com.hjq.shape library. A plain TextView under
   * tv_coach_card_type is rejected in bind with ClassCastException, even though every other tv
   * field accepts one.
   */
  @NonNull
  public final ShapeTextView tvCoachCardType;

  @NonNull
  public final TextView tvCoachDayLimitKey;

  @NonNull
  public final TextView tvCoachDayLimitRequired;

  @NonNull
  public final TextView tvCoachKey;

  /**
   * Bound from R.id.tv_commit as a plain TextView. No click handling is attached here; only the
   * reference is held.
   */
  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvContractKey;

  @NonNull
  public final TextView tvCountKey;

  @NonNull
  public final TextView tvCountRequired;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDaysKey;

  @NonNull
  public final TextView tvDaysRequired;

  @NonNull
  public final TextView tvDueTime;

  @NonNull
  public final TextView tvDueTimeClear;

  @NonNull
  public final TextView tvDueTimeKey;

  @NonNull
  public final TextView tvDueTimeRequired;

  @NonNull
  public final TextView tvDueType1;

  @NonNull
  public final TextView tvDueType2;

  @NonNull
  public final TextView tvDueTypeKey;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvMembershipKey;

  @NonNull
  public final TextView tvMoneyKey;

  @NonNull
  public final TextView tvPrepaidMoneyKey;

  @NonNull
  public final TextView tvPrepaidMoneyRequired;

  @NonNull
  public final TextView tvPriceKey;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvRemarkKey;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeClear;

  @NonNull
  public final TextView tvStartTimeKey;

  @NonNull
  public final TextView tvStartTimeRequired;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeKey;

  /**
   * Last field and last lookup in bind. It must stay the final constructor parameter, matching the
   * last argument bind passes.
   */
  @NonNull
  public final TextView tvTypeRequired;

  /**
   * Private, so bind is the only way to get an instance. It takes the root and the 86 views by
   * position, and 34 of the parameters are TextView. Swapping two arguments of the same type
   * compiles without error but wires a field to the wrong view. The argument list in bind must
   * follow exactly this order.
   */
  private ActivityCrmAddCardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCoachDayLimit, @NonNull EditText etCount, @NonNull EditText etMoney,
      @NonNull EditText etPrepaidMoney, @NonNull EditText etPrice, @NonNull EditText etRemark,
      @NonNull ImageView ivCoachArrow, @NonNull ImageView ivContractArrow,
      @NonNull ImageView ivDueTimeArrow, @NonNull ImageView ivDueType1,
      @NonNull ImageView ivDueType2, @NonNull ImageView ivMembershipArrow,
      @NonNull ImageView ivStartTimeArrow, @NonNull ImageView ivTypeArrow,
      @NonNull LinearLayout layCoach, @NonNull LinearLayout layCoachDayLimit,
      @NonNull View layCoachDayLimitDivide, @NonNull LinearLayout layCoachDayLimitKey,
      @NonNull View layCoachDivide, @NonNull LinearLayout layContent,
      @NonNull LinearLayout layContract, @NonNull View layContractDivide,
      @NonNull LinearLayout layCount, @NonNull View layCountDivide,
      @NonNull LinearLayout layCountKey, @NonNull LinearLayout layDays, @NonNull View layDaysDivide,
      @NonNull LinearLayout layDaysKey, @NonNull LinearLayout layDueTime,
      @NonNull View layDueTimeDivide, @NonNull LinearLayout layDueTimeKey,
      @NonNull LinearLayout layDueType, @NonNull LinearLayout layDueType1,
      @NonNull LinearLayout layDueType2, @NonNull View layDueTypeDivide,
      @NonNull LinearLayout layMembership, @NonNull View layMembershipDivide,
      @NonNull LinearLayout layMoney, @NonNull View layMoneyDivide,
      @NonNull LinearLayout layPrepaidMoney, @NonNull View layPrepaidMoneyDivide,
      @NonNull LinearLayout layPrepaidMoneyKey, @NonNull LinearLayout layPrice,
      @NonNull View layPriceDivide, @NonNull View layRemarkDivide,
      @NonNull LinearLayout layStartTime, @NonNull View layStartTimeDivide,
      @NonNull LinearLayout layStartTimeKey, @NonNull TitleView layTitle,
      @NonNull LinearLayout layType, @NonNull LinearLayout layTypeKey, @NonNull TextView tvCoach,
      @NonNull ShapeTextView tvCoachCardType, @NonNull TextView tvCoachDayLimitKey,
      @NonNull TextView tvCoachDayLimitRequired, @NonNull TextView tvCoachKey,
      @NonNull TextView tvCommit, @NonNull TextView tvContract, @NonNull TextView tvContractKey,
      @NonNull TextView tvCountKey, @NonNull TextView tvCountRequired, @NonNull TextView tvDays,
      @NonNull TextView tvDaysKey, @NonNull TextView tvDaysRequired, @NonNull TextView tvDueTime,
      @NonNull TextView tvDueTimeClear, @NonNull TextView tvDueTimeKey,
      @NonNull TextView tvDueTimeRequired, @NonNull TextView tvDueType1,
      @NonNull TextView tvDueType2, @NonNull TextView tvDueTypeKey, @NonNull TextView tvMembership,
      @NonNull TextView tvMembershipKey, @NonNull TextView tvMoneyKey,
      @NonNull TextView tvPrepaidMoneyKey, @NonNull TextView tvPrepaidMoneyRequired,
      @NonNull TextView tvPriceKey, @NonNull TextView tvRemarkCount, @NonNull TextView tvRemarkKey,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeClear,
      @NonNull TextView tvStartTimeKey, @NonNull TextView tvStartTimeRequired,
      @NonNull TextView tvType, @NonNull TextView tvTypeKey, @NonNull TextView tvTypeRequired) {
    // Plain assignments with no null checks. bind has already tested each view argument for null
    // before making this call.
    this.rootView = rootView;
    this.etCoachDayLimit = etCoachDayLimit;
    this.etCount = etCount;
    this.etMoney = etMoney;
    this.etPrepaidMoney = etPrepaidMoney;
    this.etPrice = etPrice;
    this.etRemark = etRemark;
    this.ivCoachArrow = ivCoachArrow;
    this.ivContractArrow = ivContractArrow;
    this.ivDueTimeArrow = ivDueTimeArrow;
    this.ivDueType1 = ivDueType1;
    this.ivDueType2 = ivDueType2;
    this.ivMembershipArrow = ivMembershipArrow;
    this.ivStartTimeArrow = ivStartTimeArrow;
    this.ivTypeArrow = ivTypeArrow;
    this.layCoach = layCoach;
    this.layCoachDayLimit = layCoachDayLimit;
    this.layCoachDayLimitDivide = layCoachDayLimitDivide;
    this.layCoachDayLimitKey = layCoachDayLimitKey;
    this.layCoachDivide = layCoachDivide;
    this.layContent = layContent;
    this.layContract = layContract;
    this.layContractDivide = layContractDivide;
    this.layCount = layCount;
    this.layCountDivide = layCountDivide;
    this.layCountKey = layCountKey;
    this.layDays = layDays;
    this.layDaysDivide = layDaysDivide;
    this.layDaysKey = layDaysKey;
    this.layDueTime = layDueTime;
    this.layDueTimeDivide = layDueTimeDivide;
    this.layDueTimeKey = layDueTimeKey;
    this.layDueType = layDueType;
    this.layDueType1 = layDueType1;
    this.layDueType2 = layDueType2;
    this.layDueTypeDivide = layDueTypeDivide;
    this.layMembership = layMembership;
    this.layMembershipDivide = layMembershipDivide;
    this.layMoney = layMoney;
    this.layMoneyDivide = layMoneyDivide;
    this.layPrepaidMoney = layPrepaidMoney;
    this.layPrepaidMoneyDivide = layPrepaidMoneyDivide;
    this.layPrepaidMoneyKey = layPrepaidMoneyKey;
    this.layPrice = layPrice;
    this.layPriceDivide = layPriceDivide;
    this.layRemarkDivide = layRemarkDivide;
    this.layStartTime = layStartTime;
    this.layStartTimeDivide = layStartTimeDivide;
    this.layStartTimeKey = layStartTimeKey;
    this.layTitle = layTitle;
    this.layType = layType;
    this.layTypeKey = layTypeKey;
    this.tvCoach = tvCoach;
    this.tvCoachCardType = tvCoachCardType;
    this.tvCoachDayLimitKey = tvCoachDayLimitKey;
    this.tvCoachDayLimitRequired = tvCoachDayLimitRequired;
    this.tvCoachKey = tvCoachKey;
    this.tvCommit = tvCommit;
    this.tvContract = tvContract;
    this.tvContractKey = tvContractKey;
    this.tvCountKey = tvCountKey;
    this.tvCountRequired = tvCountRequired;
    this.tvDays = tvDays;
    this.tvDaysKey = tvDaysKey;
    this.tvDaysRequired = tvDaysRequired;
    this.tvDueTime = tvDueTime;
    this.tvDueTimeClear = tvDueTimeClear;
    this.tvDueTimeKey = tvDueTimeKey;
    this.tvDueTimeRequired = tvDueTimeRequired;
    this.tvDueType1 = tvDueType1;
    this.tvDueType2 = tvDueType2;
    this.tvDueTypeKey = tvDueTypeKey;
    this.tvMembership = tvMembership;
    this.tvMembershipKey = tvMembershipKey;
    this.tvMoneyKey = tvMoneyKey;
    this.tvPrepaidMoneyKey = tvPrepaidMoneyKey;
    this.tvPrepaidMoneyRequired = tvPrepaidMoneyRequired;
    this.tvPriceKey = tvPriceKey;
    this.tvRemarkCount = tvRemarkCount;
    this.tvRemarkKey = tvRemarkKey;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeClear = tvStartTimeClear;
    this.tvStartTimeKey = tvStartTimeKey;
    this.tvStartTimeRequired = tvStartTimeRequired;
    this.tvType = tvType;
    this.tvTypeKey = tvTypeKey;
    // Last assignment. All fields are final, so none change after the constructor returns.
    this.tvTypeRequired = tvTypeRequired;
  }

  /**
   * Covariant override of ViewBinding.getRoot, which Java allows to return the narrower
   * LinearLayout instead of View. Callers get the root's concrete class without a cast, and every
   * call returns the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. With a null parent, LayoutInflater builds no LayoutParams
   * from the root element's layout_width and similar attributes. Those attributes therefore have
   * no effect until a container assigns params.
   */
  @NonNull
  public static ActivityCrmAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false, so this path never reaches addView and the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. For example, inflate(inflater, container, true) builds the
   * root with LayoutParams derived from container, appends it as container's last child, then
   * binds it. With false, the same root is returned detached.
   */
  @NonNull
  public static ActivityCrmAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_crm_add_card, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      // addView runs before bind. If bind then throws for a missing id, the inflated root has
      // already been added to parent and stays there.
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflating and then binding behaves the same as calling
    // bind on an equal view tree built some other way.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding without inflating anything. Preconditions: all 86
   * ids resolve under rootView, each to a view of its field's declared class, and rootView itself
   * is a LinearLayout. A missing id ends in NullPointerException; a wrong class ends in
   * ClassCastException at the step that finds it.
   */
  @NonNull
  public static ActivityCrmAddCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so when several ids are absent only the first in this
    // sequence is reported. For example, with both et_count and tv_type absent, the message names
    // et_count, because that check comes far earlier. The success path returns inside the block,
    // so the throw after it needs no flag.
    missingId: {
      // findChildViewById returns null when the id is not found below rootView and does not throw,
      // which is why every result is tested.
      id = R.id.et_coach_day_limit;
      // findChildViewById is generic in its return type, so the cast to EditText happens at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of breaking out.
      EditText etCoachDayLimit = ViewBindings.findChildViewById(rootView, id);
      if (etCoachDayLimit == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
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

      id = R.id.iv_coach_arrow;
      // The ImageView lookups follow the same pattern. A wrong view class under an iv id throws at
      // the assignment, while a missing one breaks out with that id.
      ImageView ivCoachArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachArrow == null) {
        break missingId;
      }

      id = R.id.iv_contract_arrow;
      ImageView ivContractArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContractArrow == null) {
        break missingId;
      }

      id = R.id.iv_due_time_arrow;
      ImageView ivDueTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDueTimeArrow == null) {
        break missingId;
      }

      id = R.id.iv_due_type1;
      ImageView ivDueType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDueType1 == null) {
        break missingId;
      }

      id = R.id.iv_due_type2;
      ImageView ivDueType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDueType2 == null) {
        break missingId;
      }

      id = R.id.iv_membership_arrow;
      ImageView ivMembershipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipArrow == null) {
        break missingId;
      }

      id = R.id.iv_start_time_arrow;
      ImageView ivStartTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTimeArrow == null) {
        break missingId;
      }

      id = R.id.iv_type_arrow;
      ImageView ivTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeArrow == null) {
        break missingId;
      }

      id = R.id.lay_coach;
      LinearLayout layCoach = ViewBindings.findChildViewById(rootView, id);
      if (layCoach == null) {
        break missingId;
      }

      id = R.id.lay_coach_day_limit;
      LinearLayout layCoachDayLimit = ViewBindings.findChildViewById(rootView, id);
      if (layCoachDayLimit == null) {
        break missingId;
      }

      id = R.id.lay_coach_day_limit_divide;
      // The local is a plain View, so no cast can fail here; only a missing id stops this step.
      View layCoachDayLimitDivide = ViewBindings.findChildViewById(rootView, id);
      if (layCoachDayLimitDivide == null) {
        break missingId;
      }

      id = R.id.lay_coach_day_limit_key;
      LinearLayout layCoachDayLimitKey = ViewBindings.findChildViewById(rootView, id);
      if (layCoachDayLimitKey == null) {
        break missingId;
      }

      id = R.id.lay_coach_divide;
      View layCoachDivide = ViewBindings.findChildViewById(rootView, id);
      if (layCoachDivide == null) {
        break missingId;
      }

      id = R.id.lay_content;
      // Searched from rootView like every other lookup, not from inside any container found
      // earlier. The order of checks therefore does not depend on how the views are nested.
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_contract;
      LinearLayout layContract = ViewBindings.findChildViewById(rootView, id);
      if (layContract == null) {
        break missingId;
      }

      id = R.id.lay_contract_divide;
      View layContractDivide = ViewBindings.findChildViewById(rootView, id);
      if (layContractDivide == null) {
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

      id = R.id.lay_count_key;
      LinearLayout layCountKey = ViewBindings.findChildViewById(rootView, id);
      if (layCountKey == null) {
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

      id = R.id.lay_days_key;
      LinearLayout layDaysKey = ViewBindings.findChildViewById(rootView, id);
      if (layDaysKey == null) {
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

      id = R.id.lay_due_time_key;
      LinearLayout layDueTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (layDueTimeKey == null) {
        break missingId;
      }

      id = R.id.lay_due_type;
      LinearLayout layDueType = ViewBindings.findChildViewById(rootView, id);
      if (layDueType == null) {
        break missingId;
      }

      id = R.id.lay_due_type1;
      LinearLayout layDueType1 = ViewBindings.findChildViewById(rootView, id);
      if (layDueType1 == null) {
        break missingId;
      }

      id = R.id.lay_due_type2;
      LinearLayout layDueType2 = ViewBindings.findChildViewById(rootView, id);
      if (layDueType2 == null) {
        break missingId;
      }

      id = R.id.lay_due_type_divide;
      View layDueTypeDivide = ViewBindings.findChildViewById(rootView, id);
      if (layDueTypeDivide == null) {
        break missingId;
      }

      id = R.id.lay_membership;
      LinearLayout layMembership = ViewBindings.findChildViewById(rootView, id);
      if (layMembership == null) {
        break missingId;
      }

      id = R.id.lay_membership_divide;
      View layMembershipDivide = ViewBindings.findChildViewById(rootView, id);
      if (layMembershipDivide == null) {
        break missingId;
      }

      id = R.id.lay_money;
      LinearLayout layMoney = ViewBindings.findChildViewById(rootView, id);
      if (layMoney == null) {
        break missingId;
      }

      id = R.id.lay_money_divide;
      View layMoneyDivide = ViewBindings.findChildViewById(rootView, id);
      if (layMoneyDivide == null) {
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

      id = R.id.lay_prepaid_money_key;
      LinearLayout layPrepaidMoneyKey = ViewBindings.findChildViewById(rootView, id);
      if (layPrepaidMoneyKey == null) {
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

      id = R.id.lay_remark_divide;
      View layRemarkDivide = ViewBindings.findChildViewById(rootView, id);
      if (layRemarkDivide == null) {
        break missingId;
      }

      id = R.id.lay_start_time;
      LinearLayout layStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layStartTime == null) {
        break missingId;
      }

      id = R.id.lay_start_time_divide;
      View layStartTimeDivide = ViewBindings.findChildViewById(rootView, id);
      if (layStartTimeDivide == null) {
        break missingId;
      }

      id = R.id.lay_start_time_key;
      LinearLayout layStartTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (layStartTimeKey == null) {
        break missingId;
      }

      id = R.id.lay_title;
      // Assigning to TitleView makes this lookup also check the class. A view of another type
      // under lay_title throws ClassCastException at this line.
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_type;
      LinearLayout layType = ViewBindings.findChildViewById(rootView, id);
      if (layType == null) {
        break missingId;
      }

      id = R.id.lay_type_key;
      LinearLayout layTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (layTypeKey == null) {
        break missingId;
      }

      id = R.id.tv_coach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tv_coach_card_type;
      // The class check here is stricter than for the neighbouring tv lookups: a plain TextView
      // passes for them but fails for this ShapeTextView assignment.
      ShapeTextView tvCoachCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachCardType == null) {
        break missingId;
      }

      id = R.id.tv_coach_day_limit_key;
      TextView tvCoachDayLimitKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachDayLimitKey == null) {
        break missingId;
      }

      id = R.id.tv_coach_day_limit_required;
      TextView tvCoachDayLimitRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachDayLimitRequired == null) {
        break missingId;
      }

      id = R.id.tv_coach_key;
      TextView tvCoachKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachKey == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      // An ordinary TextView lookup. Its result is checked and later passed into the constructor
      // at the same position as the tvCommit parameter.
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_contract_key;
      TextView tvContractKey = ViewBindings.findChildViewById(rootView, id);
      if (tvContractKey == null) {
        break missingId;
      }

      id = R.id.tv_count_key;
      TextView tvCountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCountKey == null) {
        break missingId;
      }

      id = R.id.tv_count_required;
      TextView tvCountRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRequired == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_days_key;
      TextView tvDaysKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysKey == null) {
        break missingId;
      }

      id = R.id.tv_days_required;
      TextView tvDaysRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysRequired == null) {
        break missingId;
      }

      id = R.id.tv_due_time;
      TextView tvDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTime == null) {
        break missingId;
      }

      id = R.id.tv_due_time_clear;
      TextView tvDueTimeClear = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTimeClear == null) {
        break missingId;
      }

      id = R.id.tv_due_time_key;
      TextView tvDueTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_due_time_required;
      TextView tvDueTimeRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTimeRequired == null) {
        break missingId;
      }

      id = R.id.tv_due_type1;
      TextView tvDueType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDueType1 == null) {
        break missingId;
      }

      id = R.id.tv_due_type2;
      TextView tvDueType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDueType2 == null) {
        break missingId;
      }

      id = R.id.tv_due_type_key;
      TextView tvDueTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTypeKey == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_membership_key;
      TextView tvMembershipKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipKey == null) {
        break missingId;
      }

      id = R.id.tv_money_key;
      TextView tvMoneyKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyKey == null) {
        break missingId;
      }

      id = R.id.tv_prepaid_money_key;
      TextView tvPrepaidMoneyKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaidMoneyKey == null) {
        break missingId;
      }

      id = R.id.tv_prepaid_money_required;
      TextView tvPrepaidMoneyRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaidMoneyRequired == null) {
        break missingId;
      }

      id = R.id.tv_price_key;
      TextView tvPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_remark_key;
      TextView tvRemarkKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkKey == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_clear;
      TextView tvStartTimeClear = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeClear == null) {
        break missingId;
      }

      id = R.id.tv_start_time_key;
      TextView tvStartTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_start_time_required;
      TextView tvStartTimeRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeRequired == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_key;
      TextView tvTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeKey == null) {
        break missingId;
      }

      id = R.id.tv_type_required;
      // Last of the 86 checks. Reaching the constructor call below means every earlier lookup
      // found a view of the expected class.
      TextView tvTypeRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRequired == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityCrmAddCardBinding((LinearLayout) rootView, etCoachDayLimit, etCount,
          etMoney, etPrepaidMoney, etPrice, etRemark, ivCoachArrow, ivContractArrow, ivDueTimeArrow,
          ivDueType1, ivDueType2, ivMembershipArrow, ivStartTimeArrow, ivTypeArrow, layCoach,
          layCoachDayLimit, layCoachDayLimitDivide, layCoachDayLimitKey, layCoachDivide, layContent,
          layContract, layContractDivide, layCount, layCountDivide, layCountKey, layDays,
          layDaysDivide, layDaysKey, layDueTime, layDueTimeDivide, layDueTimeKey, layDueType,
          layDueType1, layDueType2, layDueTypeDivide, layMembership, layMembershipDivide, layMoney,
          layMoneyDivide, layPrepaidMoney, layPrepaidMoneyDivide, layPrepaidMoneyKey, layPrice,
          layPriceDivide, layRemarkDivide, layStartTime, layStartTimeDivide, layStartTimeKey,
          layTitle, layType, layTypeKey, tvCoach, tvCoachCardType, tvCoachDayLimitKey,
          tvCoachDayLimitRequired, tvCoachKey, tvCommit, tvContract, tvContractKey, tvCountKey,
          tvCountRequired, tvDays, tvDaysKey, tvDaysRequired, tvDueTime, tvDueTimeClear,
          tvDueTimeKey, tvDueTimeRequired, tvDueType1, tvDueType2, tvDueTypeKey, tvMembership,
          tvMembershipKey, tvMoneyKey, tvPrepaidMoneyKey, tvPrepaidMoneyRequired, tvPriceKey,
          tvRemarkCount, tvRemarkKey, tvStartTime, tvStartTimeClear, tvStartTimeKey,
          tvStartTimeRequired, tvType, tvTypeKey, tvTypeRequired);
    }
    // Reached only after a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full name in package:type/entry form, so the message ends in
    // :id/ followed by the entry name, such as :id/tv_commit when tv_commit is the first absent
    // id. The exception is a NullPointerException even though nothing was dereferenced, so a
    // caller that wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
