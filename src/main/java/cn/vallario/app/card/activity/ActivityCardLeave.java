/*
 * Lets staff suspend a member card for a chosen date range, then hands the request to the card
 * payment flow. initData reads the card from the intent and derives the picker bounds from its
 * start-use and expiry times. The start and end pickers limit each other through mStartTime and
 * mDueTime, and each pick refreshes the inclusive day count. checkParams validates the input,
 * builds the request parameters and passes them to ItemCardPayInfo.checkNeedPay. The screen closes
 * when an EventCardResult arrives on the main thread.
 */
package cn.vallario.app.card.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import cn.vallario.app.App;
import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemCardPayInfo;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.card.model.event.EventCardResult;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.PickerViewUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityCardLeaveBinding;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCardLeave extends BaseBindingActivity<ActivityCardLeaveBinding> {
    /**
     * Picked dates as epoch milliseconds; 0 means not chosen yet, which is what the pickers, the
     * day count and checkParams test for.
     */
    private long mStartTime, mDueTime;
    public ItemMemberCard mCard;
    /**
     * Earliest selectable date; it stays at the current time when the card has no start-use time.
     */
    public Calendar mMinTime;
    /**
     * Latest date for the start picker; it is ten years from now when the card has no expiry.
     */
    public Calendar mMaxTime;

    public static void start(Context context, ItemMemberCard card) {
        Intent intent = new Intent(context, ActivityCardLeave.class);
        intent.putExtra("intent_item", card);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mCard = (ItemMemberCard) getIntent().getSerializableExtra("intent_item");

        mMinTime = Calendar.getInstance();
        // A startUseTime of 0 is treated as unset, so mMinTime stays at the time it was created.
        if (mCard.startUseTime != 0) {
            mMinTime.setTimeInMillis(mCard.startUseTime);
        }

        mMaxTime = Calendar.getInstance();
        if (mCard.expireTime == 0) {
            mMaxTime.add(Calendar.YEAR, 10);
        } else {
            mMaxTime.setTimeInMillis(mCard.expireTime);
        }

        // The same isSubMach flag also makes the amount mandatory in checkParams, so the label and
        // the validation agree.
        if (GlobalModels.getCurrentClub().isSubMach == 1) {
            b.rowMoney.setKey(R.string.txt_card_money_sub_mach);
        } else {
            b.rowMoney.setKey(R.string.txt_card_money);
        }
    }

    @Override
    protected void initView() {
        resizeView(b.ivInfo, 17, 17);
        resizeMargin(b.ivInfo, 17, 0, 2, 0);
        resizeMargin(b.tvInfoTitle, 2, 0, 0, 0);
        resizeText(b.tvInfoTitle, 14);

        resizeMargin(b.layMoney, 0, 8, 0, 50);
        resizePadding(b.layMoney, 0, 14, 0, 19);
        resizeView(b.ivMoney, 17, 17);
        resizeMargin(b.ivMoney, 17, 0, 2, 0);
        resizeMargin(b.tvMoneyTitle, 2, 0, 0, 0);
        resizeText(b.tvMoneyTitle, 14);

        resizeHeight(b.tvCommit, 56);
        resizeText(b.tvCommit, 14);
    }

    @Override
    protected void bindData() {
        b.layCard.setCard(mCard);
        b.layLeaveInfo.setLeaveInfo(mCard.leave);
    }

    @Override
    protected void onListener() {
        b.rowStartTime.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            showStartTimeDialog();
        });
        b.rowDueTime.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            showDueTimeDialog();
        });
        b.tvCommit.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            checkParams();
        });
    }

    private void showStartTimeDialog() {
        ScreenUtils.closeSoftInput(mActivity);

        // This is the mMinTime field itself, not a copy, while maxDate and selectedDate are new
        // instances.
        Calendar minDate = mMinTime;
        Calendar maxDate = Calendar.getInstance();
        // Once an end date is chosen it caps the start picker, so a start after the end cannot be
        // selected.
        if (mDueTime != 0) {
            maxDate.setTimeInMillis(mDueTime);
        } else {
            maxDate.setTimeInMillis(mMaxTime.getTimeInMillis());
        }

        Calendar selectedDate = Calendar.getInstance();
        if (mStartTime != 0) {
            selectedDate.setTimeInMillis(mStartTime);
        }

        PickerViewUtils.show(new TimePickerBuilder(mActivity, (date, v) -> {
            mStartTime = date.getTime();
            b.rowStartTime.setText(formatDate(mStartTime));
            if (mDueTime != 0) {
                // Whole days come from integer division by 86,400,000 ms, plus one so both end
                // days count. For example, an end exactly 172,800,000 ms after the start gives 2 +
                // 1 = 3 days.
                int days = (int) ((mDueTime - mStartTime) / 86400000L);
                b.layLeaveInfo.setCurrentLeaveDays(days + 1);
            }
        }).setRangDate(minDate, maxDate).setDate(selectedDate).setTitleText(getString(R.string.choose_please))
                .setCancelColor(Color.parseColor("#333333")).setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Constant.BASE_COLOR_1).setContentTextSize(24).isDialog(true).build());

    }

    private void showDueTimeDialog() {
        ScreenUtils.closeSoftInput(mActivity);

        // If a start date is chosen, the end picker cannot go earlier than it; otherwise the
        // card's minimum applies.
        Calendar minDate = mMinTime;
        if (mStartTime != 0) {
            minDate = Calendar.getInstance();
            minDate.setTimeInMillis(mStartTime);
        }
        Calendar maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(mMaxTime.getTimeInMillis());
        // The end picker's upper bound is ten years past mMaxTime, not mMaxTime itself. With no
        // expiry that is twenty years from now.
        maxDate.add(Calendar.YEAR, 10);


        // The picker opens on the chosen end date, else on the start date, else on now.
        Calendar selectedDate = Calendar.getInstance();
        if (mDueTime != 0) {
            selectedDate.setTimeInMillis(mDueTime);
        } else if (mStartTime != 0) {
            selectedDate.setTimeInMillis(mStartTime);
        }
        PickerViewUtils.show(new TimePickerBuilder(mActivity, (date, v) -> {
            mDueTime = date.getTime();
            b.rowDueTime.setText(formatDate(mDueTime));
            if (mStartTime != 0) {
                int days = (int) ((mDueTime - mStartTime) / 86400000L);
                b.layLeaveInfo.setCurrentLeaveDays(days + 1);
            }
        }).setRangDate(minDate, maxDate).setDate(selectedDate).setTitleText(getString(R.string.choose_please))
                .setCancelColor(Color.parseColor("#333333")).setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Constant.BASE_COLOR_1).setContentTextSize(24).isDialog(true).build());
    }

    /**
     * The same yyyy-MM-dd text is shown in the rows and sent as suspendStartTime and
     * suspendEndTime.
     */
    private String formatDate(long time) {
        return DateUtils.formatDate(time, "yyyy-MM-dd");
    }

    /**
     * Checks run in order: dates, remark, then amount. The first failure shows a toast and returns
     * before anything is sent.
     */
    private void checkParams() {
        final HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("workType", GlobalModels.getCurrentRole().workerType);
        params.put("cardId", mCard.id);
        params.put("cardType", mCard.type.type);
        if (mStartTime == 0 || mDueTime == 0) {
            ToastUtils.show(R.string.toast_card_leave_time_empty);
            return;
        }
        params.put("suspendStartTime", formatDate(mStartTime));
        params.put("suspendEndTime", formatDate(mDueTime));

        String remark = b.rowRemark.getText();
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.show(R.string.hint_card_leave_remark);
            return;
        }
        params.put("remark", remark);

        String amountString = b.rowMoney.getText();
        // An empty amount is an error when isSubMach is 1; otherwise it counts as zero.
        if (TextUtils.isEmpty(amountString)) {
            if (GlobalModels.getCurrentClub().isSubMach == 1) {
                ToastUtils.show(R.string.hint_card_money);
                return;
            } else {
                amountString = "0";
            }
        }
        double amount;
        try {
            amount = Double.parseDouble(amountString);
        } catch (NumberFormatException e) {
            ToastUtils.show(R.string.hint_card_money);
            return;
        }
        params.put("actualMoney", amount);

        // The parsed amount, card type and code 3 go with the parameters.
        ItemCardPayInfo.checkNeedPay(mActivity, params, amount, mCard.type, 3);
    }

    /**
     * A posted card result closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardResult(EventCardResult event) {
        finish();
    }


}
