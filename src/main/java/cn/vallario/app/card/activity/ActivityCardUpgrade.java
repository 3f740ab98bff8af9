/*
 * Lets staff upgrade an existing member card to another card type and submit the upgrade for
 * payment. The card arrives through the launch intent, and the coach and membership it already has
 * are prefilled. Picking a target type in showTypeDialog stores it in mCardType and shows only the
 * input rows that fit the original card's type (mType). Text watchers keep mCardType.counts and
 * the per-unit price rows in step with what is typed. checkParams checks the form, builds the
 * request map and passes it to ItemCardPayInfo.checkNeedPay, and an EventCardResult on the main
 * thread closes the screen.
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
import cn.vallario.app.databinding.ActivityCardUpgradeBinding;

import com.hjq.shape.view.ShapeTextView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCardUpgrade extends BaseBindingActivity<ActivityCardUpgradeBinding> {

    public ItemMemberCard mCard; // 会员卡
    /**
     * Copied from the original card in initData, not from the chosen target type, and it picks
     * which rows showTypeDialog shows and which checks checkParams applies.
     */
    private ItemMemberCard.Type mType; // 类型
    /**
     * Null until a type is picked; refreshPrice, the autofill click and checkParams all test for
     * this before reading it.
     */
    private ItemCardType mCardType; // 升级到的卡信息

    /**
     * Null means no coach; it is prefilled in bindData when the card already has one, and set back
     * to null when the dialog's none entry (id 0) is picked.
     */
    private ItemStaff mCoach; // 教练
    private ItemStaff mMembership; // 会籍
    /**
     * Holds whatever the contract dialog returns, including its none entry, so once a choice is
     * made it is never null again.
     */
    private ItemCrmContract mContract; // 合同

    private DialogCardChooseType dialogChooseType; // 选择卡类型对话框
    private OptionCrmCoach mOptionCoach; // 选择教练对话框
    private OptionCrmMembership mOptionMembership; // 选择会籍对话框
    private OptionCardContract mOptionContract; // 选择合同对话框

    /**
     * The extra key must match the one initData reads back.
     */
    public static void start(Context context, ItemMemberCard item) {
        Intent intent = new Intent(context, ActivityCardUpgrade.class);
        intent.putExtra("intent_item", item);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mCard = (ItemMemberCard) getIntent().getSerializableExtra("intent_item");

        dialogChooseType = new DialogCardChooseType(mActivity);
        mOptionMembership = new OptionCrmMembership();
        mOptionCoach = new OptionCrmCoach();
        mOptionContract = new OptionCardContract();
        // Taken after mCard is read, because every type-based branch below reads mType rather than
        // mCard.type.
        mType = mCard.type;

        // The same club flag is checked again in checkParams, where an empty money row is rejected
        // for this club and treated as 0 otherwise.
        if (GlobalModels.getCurrentClub().isSubMach == 1) {
            // 子会所 金额必填
            b.rowMoney.setKey(R.string.txt_card_money_sub_mach);
        } else {
            b.rowMoney.setKey(R.string.txt_card_money);
        }
    }

    @Override
    protected void initView() {
        b.rowTimeTime.setSmallText(true);
        b.rowTime.setSmallText(true);

        // Scales margins, paddings, sizes and text sizes through the base-class resize helpers so
        // the layout fits the screen.
        resizeMargin(b.layTop, 0, 0, 0, 8);
        resizePadding(b.layTop, 0, 0, 0, 19);
        resizeMargin(b.layCharge, 0, 0, 0, 50);
        resizePadding(b.layCharge, 0, 14, 0, 0);
        resizeView(b.ivCharge, 17, 17);
        resizeMargin(b.ivCharge, 17, 0, 2, 0);
        resizeText(b.tvChargeTitle, 14);
        resizeMargin(b.layMoneyInfo, 17, 10, 0, 0);
        resizeText(b.tvMoneyInfo1, 12);
        resizeMargin(b.layMoneyInfo2, 0, 4, 0, 0);
        resizeText(b.tvMoneyInfo2, 12);
        resizePadding(b.tvMoneyAutofill, 5, 0, 5, 0);
        resizeText(b.tvMoneyAutofill, 12);
        resizeHeight(b.tvCommit, 56);
        resizeText(b.tvCommit, 14);

        // The top-up summary stays hidden until a target type exists, since both of its lines need
        // mCardType.sellPrice.
        b.layMoneyInfo.setVisibility(View.GONE);
    }

    @Override
    protected void onListener() {
        b.rowUpgradeCard.setOnClickListener(v -> showTypeDialog());
        // Both count rows write the same field, mCardType.counts, but showTypeDialog shows at most
        // one of them for a given mType.
        b.rowTimesCount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String countStr = s.toString();
                // An empty row becomes 0, which makes refreshPrice clear the unit-price rows
                // instead of dividing.
                mCardType.counts = TextUtils.isEmpty(countStr) ? 0 : Integer.parseInt(countStr);
                refreshPrice();
            }
        });
        b.rowCoachTimes.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String countStr = s.toString();
                mCardType.counts = TextUtils.isEmpty(countStr) ? 0 : Integer.parseInt(countStr);
                refreshPrice();
            }
        });
        // A change to the money row, whether typed or set by autofill or showTypeDialog,
        // recomputes the unit price.
        b.rowMoney.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshPrice();
            }
        });
        b.tvMoneyAutofill.setOnClickListener(v -> {
            // With no type chosen there is no sell price to compare, so the click is ignored.
            if (mCardType == null || App.isFastClick()) return;
            // Writing the top-up amount into the money row also fires the money watcher, so the
            // unit price refreshes as well.
            b.rowMoney.setText(StringUtils.money(needPayMoney()));
        });
        b.rowMembership.setOnClickListener(v -> showMembershipDialog());
        b.rowCoach.setOnClickListener(v -> showCoachDialog());
        b.rowContract.setOnClickListener(v -> showContractDialog());
        b.tvCommit.setOnClickListener(v -> {
            // Debounced so that a fast double tap cannot run the check and hand-off twice.
            if (App.isFastClick()) return;
            checkParams();
        });
    }

    @Override
    protected void bindData() {
        b.layCard.setCard(mCard);
        // The original card's remaining value is what needPayMoney subtracts from the new type's
        // sell price.
        b.rowOriginalValue.setText(StringUtils.money(mCard.leftValue));// 原卡剩余价值

        // A non-zero id means the card already has a coach; building an ItemStaff lets the dialog
        // preselect it and lets checkParams send coachId without opening the dialog.
        if (mCard.coachId != 0) {
            mCoach = new ItemStaff();
            mCoach.id = mCard.coachId;
            mCoach.name = mCard.coachName;
            b.rowCoach.setText(mCard.coachName);
        }
        if (mCard.memberShipId != 0) {
            mMembership = new ItemStaff();
            mMembership.id = mCard.memberShipId;
            mMembership.name = mCard.memberShipName;
            b.rowMembership.setText(mCard.memberShipName);
        }
    }

    // 选择卡类型
    private void showTypeDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        // The current selection is passed in so the dialog can mark it; the callback runs only
        // when a type is picked.
        dialogChooseType.show(mCard.type, mCardType, cardType -> {
            mCardType = cardType;
            // Hiding every type-specific row before showing the ones for mType stops rows from a
            // previous pick from lingering.
            b.rowUpgradeCard.setText(mCardType.name);

            // 先隐藏各卡类型专属的输入行
            b.rowTimesCount.setVisibility(View.GONE);
            b.rowTimesPrice.setVisibility(View.GONE);
            b.rowCoachTimes.setVisibility(View.GONE);
            b.rowCoachPrice.setVisibility(View.GONE);
            b.rowRechargeMoney.setVisibility(View.GONE);
            b.rowMonthDayLimit.setVisibility(View.GONE);
            b.rowMonthLimit.setVisibility(View.GONE);

            b.rowUpgradeCard.showTag(false);

            // 收款金额
            b.rowMoney.setVisibility(View.VISIBLE);
            // A sell price of 0 leaves the money row empty instead of showing a zero amount.
            if (mCardType.sellPrice != 0) {
                b.rowMoney.setText(StringUtils.money(mCardType.sellPrice));
            } else {
                b.rowMoney.setText("");
            }

            switch (mType) {
                case TimeCard:
                    break;
                case TimesCard:
                    b.rowTimesCount.setVisibility(View.VISIBLE);
                    if (mCardType.counts != 0) {
                        b.rowTimesCount.setText(String.valueOf(mCardType.counts));
                    } else {
                        b.rowTimesCount.setText("");
                    }
                    // A valueAuth of 1 makes the count editable; any other value shows it as fixed
                    // text. The unitPriceAuth and useAuth flags below work the same way.
                    b.rowTimesCount.setMode(mCardType.valueAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);

                    b.rowTimesPrice.setVisibility(View.VISIBLE);
                    b.rowTimesPrice.setMode(mCardType.unitPriceAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);
                    b.rowTimesPrice.setHint(mCardType.unitPriceAuth == 1 ? getString(R.string.hint_card_add_price_times) : "");
                    break;
                case CoachCard:
                    b.rowCoachTimes.setVisibility(View.VISIBLE);
                    b.rowCoachTimes.setMode(mCardType.valueAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);
                    if (mCardType.counts != 0) {
                        b.rowCoachTimes.setText(String.valueOf(mCardType.counts));
                    } else {
                        b.rowCoachTimes.setText("");
                    }
                    // Month coach cards do not require a count; they show the monthly day and
                    // booking limit rows instead.
                    if (mCardType.isMonthCoachCard) {
                        b.rowCoachTimes.setRequired(false);

                        // 月卡 显示上月可约天数、上月购课上限(次)
                        b.rowMonthDayLimit.setVisibility(View.VISIBLE);
                        b.rowMonthLimit.setVisibility(View.VISIBLE);

                        b.rowMonthDayLimit.setMode(mCardType.useAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);
                        if (mCardType.spendDaysCounts != 0) {
                            b.rowMonthDayLimit.setText(String.valueOf(mCardType.spendDaysCounts));
                        } else {
                            b.rowMonthDayLimit.setText("");
                        }
                        b.rowMonthLimit.setMode(mCardType.useAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);
                        if (mCardType.spendMonthCounts != 0) {
                            b.rowMonthLimit.setText(String.valueOf(mCardType.spendMonthCounts));
                        } else {
                            b.rowMonthLimit.setText("");
                        }

                        ShapeTextView tvType = b.rowUpgradeCard.showTag(true);
                        // The tag colours set here and in the per-session branch below tell month
                        // coach cards and per-session coach cards apart.
                        tvType.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E4EDFF")).intoBackground();
                        tvType.setTextColor(Color.parseColor("#5C94FF"));
                        tvType.setText(R.string.txt_card_add_type_coach_month);
                    } else {
                        b.rowCoachTimes.setRequired(true);

                        // 私教卡 隐藏上月可约天数、上月购课上限(次)
                        b.rowMonthDayLimit.setVisibility(View.GONE);
                        b.rowMonthLimit.setVisibility(View.GONE);

                        ShapeTextView tvType = b.rowUpgradeCard.showTag(true);
                        tvType.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DAFFF1")).intoBackground();
                        tvType.setTextColor(Color.parseColor("#49DAA2"));
                        tvType.setText(R.string.txt_card_add_type_coach_times);
                    }
                    b.rowCoachPrice.setVisibility(View.VISIBLE);
                    b.rowCoachPrice.setMode(mCardType.unitPriceAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);
                    b.rowCoachPrice.setHint(mCardType.unitPriceAuth == 1 ? getString(R.string.hint_card_add_price_coach) : "");
                    break;
                case PrepaidCard:
                    b.rowRechargeMoney.setVisibility(View.VISIBLE);
                    b.rowRechargeMoney.setMode(mCardType.valueAuth == 1 ? ViewCardFormRow.MODE_INPUT : ViewCardFormRow.MODE_TEXT);

                    if (mCardType.prepaidMoney != 0) {
                        b.rowRechargeMoney.setText(StringUtils.money(mCardType.prepaidMoney));
                    } else {
                        b.rowRechargeMoney.setText("");
                    }
                    break;
            }

            // 补缴信息
            b.layMoneyInfo.setVisibility(View.VISIBLE);
            b.tvMoneyInfo1.setText(getString(R.string.txt_card_upgrade_sale_price, StringUtils.money(mCardType.sellPrice)));
            // Shows the original card's remaining value and the top-up amount; for example, a sell
            // price of 1000 and a remaining value of 350 give 650.
            b.tvMoneyInfo2.setText(getString(R.string.txt_card_upgrade_value_info, StringUtils.money(mCard.leftValue), StringUtils.money(needPayMoney())));

            // Time cards fill the time-only row and every other type fills the general time row;
            // checkParams reads back from the same row.
            if (mType == ItemMemberCard.Type.TimeCard) {
                b.rowTimeTime.setCardType(mType, mCardType);
            } else {
                b.rowTime.setCardType(mType, mCardType);
            }

            // Run last, after the money and count rows hold the new type's defaults.
            refreshPrice();
        });
    }

    // 自动计算次单价
    private void refreshPrice() {
        // Guards the watchers, which can fire before any type is picked.
        if (mCardType == null) return;

        // && binds tighter than ||, so this covers times cards and per-session coach cards, while
        // month coach cards keep their unit-price rows as they are.
        if (mType == ItemMemberCard.Type.TimesCard ||
                mType == ItemMemberCard.Type.CoachCard && !mCardType.isMonthCoachCard) {
            String money = b.rowMoney.getText(); // 收款金额
            if (mCardType.counts == 0 || TextUtils.isEmpty(money)) {
                b.rowTimesPrice.setText("");
                b.rowCoachPrice.setText("");
            } else {
                // The amount is divided by the count; for example, money "300" with a count of 10
                // gives 30.0, formatted by StringUtils.money. Both price rows are written because
                // only the row for the current type is visible.
                String timesPrice = StringUtils.money(Double.parseDouble(money) / mCardType.counts);
                b.rowTimesPrice.setText(timesPrice);
                b.rowCoachPrice.setText(timesPrice);
            }
        }
    }

    // 需要补缴的金额
    private double needPayMoney() {
        // Clamped at zero; for example, a sell price of 1000 against a remaining value of 1200
        // gives max(-200, 0) = 0.
        return Math.max(mCardType.sellPrice - mCard.leftValue, 0);
    }

    // 点击销售弹框
    private void showMembershipDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        // The none entry has id 0, and choosing it clears the row and sets the field to null so
        // checkParams leaves membershipId out.
        mOptionMembership.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mMembership, item -> {
            b.rowMembership.setText(item.id == 0 ? "" : item.name);
            mMembership = item.id == 0 ? null : item;
        });
    }

    // 点击教练弹框
    private void showCoachDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        mOptionCoach.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mCoach, item -> {
            b.rowCoach.setText(item.id == 0 ? "" : item.name);
            mCoach = item.id == 0 ? null : item;
        });
    }

    // 点击合同弹框
    private void showContractDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        // The none entry carries only a title, and the callback shows an empty row when the chosen
        // contract's id is 0.
        ItemCrmContract none = new ItemCrmContract();
        none.title = getString(R.string.none);
        mOptionContract.showChooseDialog(mActivity, mType, none, mContract, item -> {
            mContract = item;
            // The field is set even for the none entry, so checkParams sends a contractId whenever
            // any contract choice has been made.
            b.rowContract.setText(mContract.id == 0 ? "" : mContract.title);
        });
    }

    // 校验必填参数
    private void checkParams() {
        // The checks run in order, and the first one that fails shows a toast and stops before
        // anything is submitted.
        if (mCardType == null) {
            ToastUtils.show(R.string.hint_card_add_type);
            return;
        }

        int cnt = 0;
        String moneyStr = b.rowMoney.getText(); // 收款金额
        if (TextUtils.isEmpty(moneyStr)) {
            if (GlobalModels.getCurrentClub().isSubMach == 1) {
                ToastUtils.show(R.string.hint_card_money);
                return;
            } else {
                // For other clubs an empty money row is sent as an actual payment of 0.
                moneyStr = "0";
            }
        }
        double money;
        try {
            money = Double.parseDouble(moneyStr);
        } catch (NumberFormatException e) {
            ToastUtils.show(R.string.hint_card_money);
            return;
        }

        HashMap<String, Object> map = RxHttpUtils.getBaseParams();
        if (mType == ItemMemberCard.Type.TimeCard) {
            // The time row adds its own fields to the map and returns false to stop the
            // submission.
            if (!b.rowTimeTime.checkAndSetParams(map, false)) {
                return;
            }
        } else {
            if (!b.rowTime.checkAndSetParams(map, false)) {
                return;
            }
        }

        map.put("actualMoney", money); // 实收款金额
        map.put("cardId", mCard.id); // 会员卡id
        map.put("cardTypeId", mCardType.id); // 卡类型id

        if (mCoach != null) {
            map.put("coachId", mCoach.id); // 教练id
        }
        if (mMembership != null) {
            map.put("membershipId", mMembership.id); // 销售id
        }
        if (mContract != null) {
            map.put("contractId", mContract.id); // 合同id
        }

        map.put("remark", b.rowRemark.getText()); // 备注

        map.put("isUnitedCard", mCardType.isUnitedCard);
        // The count is read from the times row first and then from the coach row, because only the
        // row shown for the type has text; for example, "12" in either row sends counts 12.
        String times = b.rowTimesCount.getText();
        if (TextUtils.isEmpty(times)) {
            times = b.rowCoachTimes.getText();
        }
        if (!TextUtils.isEmpty(times)) {
            cnt = Integer.parseInt(times);
        }
        map.put("counts", cnt); // 卡总次数

        switch (mType) {
            case TimeCard:
                // A time card's length comes from the chosen type's expireDay rather than from a
                // row, so a type without a positive day count cannot be submitted.
                if (mCardType.expireDay > 0) {
                    map.put("expires", mCardType.expireDay); // 计时卡天数
                } else {
                    ToastUtils.show(R.string.toast_card_days);
                    return;
                }
                break;
            case TimesCard:
                if (cnt == 0) {
                    ToastUtils.show(R.string.hint_card_add_count);
                    return;
                }
                // This is the computed or typed unit price, so it is sent only when refreshPrice
                // or the user has filled it.
                String timesPriceStr = b.rowTimesPrice.getText(); // 收费次单价
                if (!TextUtils.isEmpty(timesPriceStr)) {
                    map.put("unitPrice", Float.valueOf(timesPriceStr)); // 次单价
                }
                break;
            case CoachCard:
                // Month coach cards need the day limit, while the booking limit is optional;
                // per-session coach cards need a count above 0 instead.
                if (mCardType.isMonthCoachCard) { // 月卡
                    String dayLimit = b.rowMonthDayLimit.getText(); // 上月可约天数
                    if (TextUtils.isEmpty(dayLimit)) {
                        ToastUtils.show(R.string.hint_card_add_day_limit);
                        return;
                    }
                    map.put("spendDaysCounts", Integer.parseInt(dayLimit)); // 上月可约天数
                    String monthLimit = b.rowMonthLimit.getText(); // 购课上限次数
                    if (!TextUtils.isEmpty(monthLimit)) {
                        map.put("spendMonthCounts", Integer.parseInt(monthLimit)); // 购课上限次数
                    }
                } else {
                    if (cnt == 0) {
                        ToastUtils.show(R.string.hint_card_add_count);
                        return;
                    }
                }
                String coachPriceStr = b.rowCoachPrice.getText(); // 收费次单价
                if (!TextUtils.isEmpty(coachPriceStr)) {
                    map.put("unitPrice", Float.valueOf(coachPriceStr)); // 次单价
                }
                break;
            case PrepaidCard:
                String sumMoneyStr = b.rowRechargeMoney.getText(); // 充值金额
                // The top-up amount must be present and greater than zero before it is sent as
                // sumMoney.
                if (TextUtils.isEmpty(sumMoneyStr) || Double.parseDouble(sumMoneyStr) <= 0) {
                    ToastUtils.show(R.string.hint_card_add_prepaid_money);
                    return;
                }
                map.put("sumMoney", Double.parseDouble(sumMoneyStr)); // 充值金额
                break;
        }

        map.put("workType", GlobalModels.getCurrentRole().workerType); // 员工角色

        // The entered amount and the original card type are passed along with the map, and
        // checkNeedPay decides how payment continues.
        ItemCardPayInfo.checkNeedPay(mActivity, map, money, mType, 7);
    }


    //******************************* 收银台返回 *********************************************

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardResult(EventCardResult result) {
        // Any EventCardResult posted to this subscriber closes the upgrade screen on the main
        // thread.
        finish();
    }
}
