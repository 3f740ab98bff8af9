/*
 * Opens a new member card of one of the four ItemMemberCard categories for the member id passed to
 * start. The category sets the title and labels in initData. Choosing a concrete card type in the
 * type dialog copies that type's defaults (price, counts, limits, prepaid amount) into the form
 * rows, and each row's auth flag makes it editable or read-only. The count and money watchers keep
 * the derived unit price current and write into the selected ItemCardType. Submitting validates
 * per category, builds request params and hands them to ItemCardPayInfo.checkNeedPay, and an
 * EventCardResult then closes the screen.
 */
package cn.vallario.app.card.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemCardPayInfo;
import cn.vallario.app.card.model.ItemCardType;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.card.model.event.EventCardResult;
import cn.vallario.app.card.view.ViewCardFormRow;
import cn.vallario.app.card.view.dialog.DialogCardChooseType;
import cn.vallario.app.card.view.dialog.OptionCardContract;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.StringUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.model.ItemCrmContract;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.view.dialog.OptionCrmCoach;
import cn.vallario.app.crm.view.dialog.OptionCrmMembership;
import cn.vallario.app.databinding.ActivityCardAddBinding;

import com.hjq.shape.view.ShapeTextView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 开卡 */
public class ActivityCardAdd extends BaseBindingActivity<ActivityCardAddBinding> {
    /**
     * Extra key for the card category; the member id travels under the separate literal key
     * "intent_id", which initData reads back with a default of 0.
     */
    private static final String INTENT_TYPE = "intent_type";

    /**
     * Card category, fixed for the lifetime of the screen; every switch in this class branches on
     * it.
     */
    private ItemMemberCard.Type mType;
    private int mVipId;

    /** 选择卡种类的弹窗 */
    private DialogCardChooseType dialogChooseType;
    /** 选择的类型 */
    private ItemCardType mCardType;
    /** 所属老师 */
    private ItemStaff mCoach;
    /** 所属会籍 */
    private ItemStaff mMembership;
    /** 合同 */
    private ItemCrmContract mContract;
    /** 选择老师的弹窗 */
    private OptionCrmCoach mOptionCoach;
    /** 选择会籍老师的弹窗 */
    private OptionCrmMembership mOptionMembership;
    /** 选择合同的弹窗 */
    private OptionCardContract mOptionContract;

    /**
     * 开卡
     * @param type 卡的大类型
     */
    public static void start(Context context, ItemMemberCard.Type type, int vipId) {
        // start and initData must agree on both extra keys; the category is passed as a
        // Serializable and cast back when read.
        Intent intent = new Intent(context, ActivityCardAdd.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra("intent_id", vipId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Pickers are built once here and reused by every click handler below.
        dialogChooseType = new DialogCardChooseType(mActivity);
        mOptionMembership = new OptionCrmMembership();
        mOptionCoach = new OptionCrmCoach();
        mOptionContract = new OptionCardContract();
        // The switch below dereferences this value, so the screen relies on being opened through
        // start with a category set.
        mType = (ItemMemberCard.Type) getIntent().getSerializableExtra(INTENT_TYPE);
        mVipId = getIntent().getIntExtra("intent_id", 0);

        //根据类型设置不同的标题
        switch (mType) {
            // Only the times and coach categories relabel the unit price row; time and prepaid
            // cards keep the layout's default key.
            case TimeCard:
                b.layTitle.setTitle(R.string.txt_card_add_title_time);
                break;
            case TimesCard:
                b.layTitle.setTitle(R.string.txt_card_add_title_times);
                //默认的
                b.rowPrice.setKey(R.string.txt_card_add_price_times);
                break;
            case CoachCard:
                b.layTitle.setTitle(R.string.txt_card_add_title_coach);
                //默认的
                b.rowPrice.setKey(R.string.txt_card_add_price_coach);
                break;
            case PrepaidCard:
                b.layTitle.setTitle(R.string.txt_card_add_title_prepaid);
                break;
        }
        // On a sub-store device the money label changes, and checkParams also rejects an empty
        // money field instead of treating it as 0.
        if (GlobalModels.getCurrentClub().isSubMach == 1) {//分店机，需要提示金额必填
            b.rowMoney.setKey(R.string.txt_card_money_sub_mach);
        } else {
            b.rowMoney.setKey(R.string.txt_card_money);
        }
    }

    @Override
    protected void initView() {
        // Scales the commit button's height and text size through the base activity's helpers.
        resizeHeight(b.tvCommit, 56.0F);
        resizeText(b.tvCommit, 14.0F);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onListener() {
        //选择卡种类
        b.rowType.setOnClickListener(view -> showTypeDialog());
        //卡次数变化
        b.rowCount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // The typed count is stored in the selected card type itself, because refreshPrice
                // divides by mCardType.counts; an empty field becomes 0, which refreshPrice treats
                // as no price.
                mCardType.counts = TextUtils.isEmpty(str)? 0 : Integer.parseInt(str);
                refreshPrice();
            }
        });
        //卡金额变化
        b.rowMoney.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the unit price is recomputed; refreshPrice rereads the money text from the
                // row each time.
                refreshPrice();
            }
        });
        //会籍老师
        b.rowMembership.setOnClickListener(view -> showMembershipDialog());
        //所属老师
        b.rowCoach.setOnClickListener(view -> showCoachDialog());
        //合同
        b.rowContract.setOnClickListener(view -> showContractDialog());
        //提交
        b.tvCommit.setOnClickListener(v -> {
            // App.isFastClick filters rapid repeated taps so one tap leads to one submission.
            if (!App.isFastClick()) checkParams();
        });
    }

    /** 选择卡的种类 */
    private void showTypeDialog() {
        // Hide the keyboard before the dialog opens.
        ScreenUtils.closeSoftInput(mActivity);

        // The dialog gets the category and the previous selection; the callback replaces mCardType
        // and rebuilds every row that depends on it.
        dialogChooseType.show(mType, mCardType, cardType -> {
            mCardType = cardType;
            b.rowType.setText(mCardType.name);
            // The money row appears only once a type is chosen; a sell price of 0 leaves it blank
            // for the user to fill.
            b.rowMoney.setVisibility(View.VISIBLE);
            if (mCardType.sellPrice != 0) {
                //售价
                b.rowMoney.setText(StringUtils.money(mCardType.sellPrice));
            } else {
                b.rowMoney.setText("");
            }

            switch (mType) {
                case TimesCard://次卡
                    b.rowCount.setVisibility(View.VISIBLE);
                    if (mCardType.counts != 0) {
                        b.rowCount.setText(String.valueOf(mCardType.counts));
                    } else {
                        b.rowCount.setText("");
                    }
                    //卡次数设置是否可编辑
                    b.rowCount.setMode(mCardType.valueAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);

                    b.rowPrice.setVisibility(View.VISIBLE);
                    //单节价是否可编辑
                    b.rowPrice.setMode(mCardType.unitPriceAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);
                    //hint
                    b.rowPrice.setHint(mCardType.unitPriceAuth == 1 ? getString(R.string.hint_card_add_price_times) : "");
                    refreshPrice();
                    break;
                case CoachCard://私教卡
                    b.rowCount.setVisibility(View.VISIBLE);
                    //卡次数设置是否可编辑
                    b.rowCount.setMode(mCardType.valueAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);
                    if (mCardType.counts != 0) {
                        b.rowCount.setText(String.valueOf(mCardType.counts));
                    } else {
                        b.rowCount.setText("");
                    }
                    // Month coach cards limit use per day and per month instead of by total count,
                    // so the count row stops being required and the two limit rows appear,
                    // editable only when useAuth is 1.
                    if (mCardType.isMonthCoachCard) {//是月卡
                        b.rowCount.setRequired(false);
                        b.rowCoachDayLimit.setVisibility(View.VISIBLE);
                        b.rowCoachMonthLimit.setVisibility(View.VISIBLE);
                        //每天限制课数是否可编辑
                        b.rowCoachDayLimit.setMode(mCardType.useAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);
                        if (mCardType.spendDaysCounts != 0) {
                            b.rowCoachDayLimit.setText(String.valueOf(mCardType.spendDaysCounts));
                        } else {
                            b.rowCoachDayLimit.setText("");
                        }
                        //每月限制课数是否可编辑
                        b.rowCoachMonthLimit.setMode(mCardType.useAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);
                        if (mCardType.spendMonthCounts != 0) {
                            b.rowCoachMonthLimit.setText(String.valueOf(mCardType.spendMonthCounts));
                        } else {
                            b.rowCoachMonthLimit.setText("");
                        }
                        ShapeTextView showTag = b.rowType.showTag(true);
                        showTag.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E4EDFF")).intoBackground();
                        showTag.setTextColor(Color.parseColor("#5C94FF"));
                        showTag.setText(R.string.txt_card_add_type_coach_month);
                    } else {//按次计费
                        // Per-session coach cards require a count again and hide the limit rows
                        // that an earlier month-card selection may have shown.
                        b.rowCount.setRequired(true);
                        b.rowCoachDayLimit.setVisibility(View.GONE);
                        b.rowCoachMonthLimit.setVisibility(View.GONE);
                        ShapeTextView showTag = b.rowType.showTag(true);
                        showTag.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DAFFF1")).intoBackground();
                        showTag.setTextColor(Color.parseColor("#49DAA2"));
                        showTag.setText(R.string.txt_card_add_type_coach_times);
                    }

                    //单节价是否可编辑
                    b.rowPrice.setMode(mCardType.unitPriceAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);
                    //hint
                    b.rowPrice.setHint(mCardType.unitPriceAuth == 1 ? getString(R.string.hint_card_add_price_coach) : "");
                    b.rowPrice.setVisibility(View.VISIBLE);
                    refreshPrice();
                    break;
                case PrepaidCard://储值卡
                    b.rowPrepaidMoney.setVisibility(View.VISIBLE);
                    //储值金额是否可编辑
                    b.rowPrepaidMoney.setMode(mCardType.valueAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);
                    if (mCardType.prepaidMoney != 0) {
                        b.rowPrepaidMoney.setText(StringUtils.money(mCardType.prepaidMoney));
                    } else {
                        b.rowPrepaidMoney.setText("");
                    }
                    break;
            }

            // The time section receives both category and type to fill its validity fields;
            // checkParams later asks it to validate and add its own params.
            b.layTime.setCardType(mType, mCardType);//时间相关参数
        });
    }

    /** 根据卡金额 和 卡次数 算出单价 */
    private void refreshPrice() {
        //只有次卡/按次计费的私教卡进行这个操作
        if (mType != ItemMemberCard.Type.TimesCard && (mType != ItemMemberCard.Type.CoachCard || mCardType.isMonthCoachCard)) return;

        // Reached only for times cards and per-session coach cards. The price is money divided by
        // the count held in mCardType, e.g. money 300 and count 10 give 30.0, formatted by
        // StringUtils.money.
        String moneyText = b.rowMoney.getText();
        // With no count or no money the price row is cleared, which also avoids dividing by a
        // count of 0.
        if (mCardType.counts == 0 || TextUtils.isEmpty(moneyText)) {
            b.rowPrice.setText("");
            return;
        }
        double money = Double.parseDouble(moneyText);
        b.rowPrice.setText(StringUtils.money(money / mCardType.counts));
    }

    /** 所属会籍弹窗 */
    private void showMembershipDialog() {
        ScreenUtils.closeSoftInput(mActivity);

        // A none entry from makeOptionNone is offered; picking it (id 0) blanks the row and sets
        // mMembership to null, so checkParams leaves membershipId out.
        mOptionMembership.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mMembership, item -> {
            b.rowMembership.setText(item.id == 0 ? "" : item.name);
            mMembership = item.id == 0 ? null : item;
        });
    }

    /** 所属老师的弹窗 */
    private void showCoachDialog() {
        ScreenUtils.closeSoftInput(mActivity);

        // As with the membership picker, an id of 0 clears the selection and coachId is then
        // omitted.
        mOptionCoach.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mCoach, item -> {
            b.rowCoach.setText(item.id == 0 ? "" : item.name);
            mCoach = item.id == 0 ? null : item;
        });
    }

    /** 合同弹窗 */
    private void showContractDialog() {
        ScreenUtils.closeSoftInput(mActivity);

        // Local none entry, labelled from R.string.none, passed to the contract picker together
        // with the category and the current contract.
        ItemCrmContract crmContract = new ItemCrmContract();
        crmContract.title = getString(R.string.none);
        mOptionContract.showChooseDialog(mActivity, mType, crmContract, mContract, item -> {
            // Unlike the staff pickers, the chosen item is stored even when its id is 0; only the
            // row text is blanked, so checkParams still sends contractId with that id.
            mContract = item;
            b.rowContract.setText(mContract.id == 0 ? "" : mContract.title);
        });
    }

    /** 检查参数 */
    private void checkParams() {
        // Every later branch reads mCardType, so a type must be chosen first.
        if (mCardType == null) {
            ToastUtils.show(R.string.hint_card_add_type);
            return;
        }

        String moneyText = b.rowMoney.getText();
        if (TextUtils.isEmpty(moneyText)) {
            if (GlobalModels.getCurrentClub().isSubMach == 1) {//分店机，金额必填
                ToastUtils.show(R.string.hint_card_money);
                return;
            }
            // Outside a sub-store device an empty amount is submitted as 0.
            moneyText = "0";
        }
        double money;
        // Non-numeric money text gets the same hint as a missing amount.
        try {
            money = Double.parseDouble(moneyText);
        } catch (NumberFormatException e) {
            ToastUtils.show(R.string.hint_card_money);
            return;
        }

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The time section validates its fields and adds them to params; when it returns false,
        // submission stops here.
        if (!b.layTime.checkAndSetParams(params, true)) return;

        //通用参数
        params.put("actualMoney", money);
        // mVipId is 0 when the starting intent carried no id.
        params.put("vipId", mVipId);
        params.put("cardTypeId", mCardType.id);
        if (mCoach != null) {
            params.put("coachId", mCoach.id);
        }
        if (mMembership != null) {
            params.put("membershipId", mMembership.id);
        }
        if (mContract != null) {
            params.put("contractId", mContract.id);
        }
        params.put("remark", b.rowRemark.getText());
        params.put("isUnitedCard", mCardType.isUnitedCard);

        String num = b.rowCount.getText();
        int counts = TextUtils.isEmpty(num)? 0 : Integer.parseInt(num);
        // The count goes out for every category, 0 when the row is empty.
        params.put("counts", counts);//所有类型都提交次数
        switch (mType) {
            case TimeCard://时间卡
                // Time cards take their duration from the chosen type's expireDay, not from a form
                // row, so a type without a positive day count cannot be submitted.
                if (mCardType.expireDay > 0 ) {
                    //提交天数
                    params.put("expires", mCardType.expireDay);
                } else {
                    ToastUtils.show(R.string.toast_card_days);
                    return;
                }
                break;
            case TimesCard://次卡
                // A count of 0, including an empty row, blocks submission.
                if (counts == 0) {
                    ToastUtils.show(R.string.hint_card_add_count);
                    return;
                }
                // The unit price is sent only when the derived row has text, that is when both
                // money and count were filled.
                if (!TextUtils.isEmpty(b.rowPrice.getText())) {
                    params.put("unitPrice", Float.valueOf(b.rowPrice.getText()));
                }
                break;
            case CoachCard://私教卡
                if (mCardType.isMonthCoachCard) {//月卡
                    // Month coach cards need a daily limit; the monthly limit is optional and left
                    // out when empty.
                    String dayText = b.rowCoachDayLimit.getText();
                    if (TextUtils.isEmpty(dayText)) {
                        ToastUtils.show(R.string.hint_card_add_day_limit);
                        return;
                    }
                    params.put("spendDaysCounts", Integer.parseInt(dayText));
                    String monthText = b.rowCoachMonthLimit.getText();
                    if (!TextUtils.isEmpty(monthText)) {
                        params.put("spendMonthCounts", Integer.parseInt(monthText));
                    }
                } else {
                    if (counts == 0) {
                        ToastUtils.show(R.string.hint_card_add_count);
                        return;
                    }
                }

                // Coach cards, like times cards, send the unit price taken from the displayed text.
                if (!TextUtils.isEmpty(b.rowPrice.getText())) {
                    params.put("unitPrice", Float.valueOf(b.rowPrice.getText()));
                }
                break;
            case PrepaidCard://储值卡
                String prepaidMoneyText = b.rowPrepaidMoney.getText();
                // The prepaid amount must be strictly positive; the negated comparison also
                // rejects NaN, which Double.parseDouble accepts.
                if (TextUtils.isEmpty(prepaidMoneyText) || !(Double.parseDouble(prepaidMoneyText) > 0)) {
                    ToastUtils.show(R.string.hint_card_add_prepaid_money);
                    return;
                }
                params.put("sumMoney", Double.parseDouble(prepaidMoneyText));
                break;
        }
        // The worker type of the current role is added last, after all category checks have
        // passed.
        params.put("workType", GlobalModels.getCurrentRole().workerType);

        // Hands the finished params, the parsed money and the category to checkNeedPay; completion
        // comes back as EventCardResult.
        ItemCardPayInfo.checkNeedPay(mActivity, params, money, mType, 0);
    }

    /** 开卡完成 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardResult(EventCardResult event) {
        // Closes this screen when a card result is posted; ActivityCardAddChooseType reacts to the
        // same event, so both screens close together.
        finish();
    }
}
