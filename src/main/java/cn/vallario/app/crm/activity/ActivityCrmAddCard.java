/*
 * Builds the form for adding a card to a member. The launch type passed to start sets the title,
 * labels and the rows that show, and choosing a card type from a dialog fills defaults into shared
 * state. mCardType, mDueType, mStartTime and mDueTime are shared by the type dialog, the day
 * editor and both date pickers, and each of these ends by calling refreshDueTime to redraw the
 * validity rows. Unit price is recomputed from amount and count through refreshPrice. On commit,
 * checkParams validates input and builds a parameter map, and getPayMethodListFromServer fetches
 * payment data and hands everything to ActivityCrmAddCardPay.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.App;
import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.PickerViewUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.keyboard.NumberInputFilter;
import cn.vallario.app.common.view.DialogEditOne;
import cn.vallario.app.crm.model.ItemCrmAddCardPayInfo;
import cn.vallario.app.crm.model.ItemCrmContract;
import cn.vallario.app.crm.model.addmember.ItemAddMemberCardType;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.model.event.EventCrmAddCardClose;
import cn.vallario.app.crm.view.dialog.OptionCrmCardContract;
import cn.vallario.app.crm.view.dialog.OptionCrmCardType;
import cn.vallario.app.crm.view.dialog.OptionCrmCoach;
import cn.vallario.app.crm.view.dialog.OptionCrmMembership;
import cn.vallario.app.databinding.ActivityCrmAddCardBinding;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Several listeners read mCardType without a null check, so those rows depend on a card type
 * having been chosen first. onAddCardClose is an EventBus subscriber that closes the screen.
 */
public class ActivityCrmAddCard extends BaseBindingActivity<ActivityCrmAddCardBinding> {

    /**
     * Key for the launch type extra; the vip id uses the literal "intent_id", which must match in
     * both start and initData.
     */
    private static final String INTENT_TYPE = "intent_type";
    /**
     * Launch type read in initData, one of 0 to 3 in the switches below, defaulting to 0. It
     * drives the title, the visible rows, validation, unit-price logic and the contract type code.
     */
    private int mType;
    /**
     * Member id sent as vipId and copied into the pay info.
     */
    private int mVipId;
    /**
     * True when the current club's isSubMach equals 1; it swaps the amount label and makes the
     * amount mandatory in checkParams.
     */
    private boolean mIsSubMach;

    /**
     * Option helpers are created once in initData and reused, and each dialog is handed the
     * current selection so it can mark it.
     */
    private OptionCrmCardType mOptionCardType;
    private OptionCrmMembership mOptionMembership;
    private OptionCrmCoach mOptionCoach;
    private OptionCrmCardContract mOptionContract;
    /**
     * Selected card type, null until the first choice. The form writes counts and expireDay
     * straight into this object, so user edits live on the chosen item.
     */
    private ItemAddMemberCardType mCardType;
    /**
     * Staff and contract selections stay null until their dialog is used; an item with id 0 is
     * shown as empty text but its id is still sent.
     */
    private ItemStaff mMembership;
    private ItemStaff mCoach;
    private ItemCrmContract mContract;

    /**
     * Validity mode seeded from timeRechargeStatus: 0 shows the card type's own rules as read-only
     * text, 1 lets the user pick explicit start and due dates.
     */
    private int mDueType;
    /**
     * Epoch milliseconds, where 0 means unset; checkParams sends them divided by 1000.
     */
    private long mStartTime;
    private long mDueTime;

    /**
     * Passes the launch type and member id as extras that initData reads back.
     */
    public static void start(Context context, int type, int vipId) {
        Intent intent = new Intent(context, ActivityCrmAddCard.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra("intent_id", vipId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mIsSubMach = GlobalModels.getCurrentClub().isSubMach == 1;
        mOptionCardType = new OptionCrmCardType();
        mOptionMembership = new OptionCrmMembership();
        mOptionCoach = new OptionCrmCoach();
        mOptionContract = new OptionCrmCardContract();
        mType = getIntent().getIntExtra(INTENT_TYPE, 0);
        mVipId = getIntent().getIntExtra("intent_id", 0);
        switch (mType) {
            case 0:
                b.layTitle.setTitle(R.string.txt_crm_add_card_title_time);
                b.tvDaysRequired.setVisibility(View.VISIBLE);
                break;
            case 1:
                b.layTitle.setTitle(R.string.txt_crm_add_card_title_times);
                b.tvDaysRequired.setVisibility(View.GONE);
                b.tvPriceKey.setText(R.string.txt_crm_add_card_price_times);
                break;
            case 2:
                b.layTitle.setTitle(R.string.txt_crm_add_card_title_coach);
                b.tvDaysRequired.setVisibility(View.GONE);
                b.tvPriceKey.setText(R.string.txt_crm_add_card_price_coach);
                break;
            case 3:
                b.layTitle.setTitle(R.string.txt_crm_add_card_title_prepaid);
                b.tvDaysRequired.setVisibility(View.GONE);
                break;
        }
        if (mIsSubMach) {
            b.tvMoneyKey.setText(R.string.txt_crm_add_card_money_sub_mach);
        } else {
            b.tvMoneyKey.setText(R.string.txt_crm_add_card_money);
        }
    }

    @Override
    protected void initView() {
        // A single filter array is set on all three amount fields, so they share one
        // NumberInputFilter instance.
        InputFilter[] inputFilters = new InputFilter[]{new NumberInputFilter(NumberInputFilter.TYPE_NUMBER_DECIMAL, Integer.MAX_VALUE, 2)};
        b.etPrepaidMoney.setFilters(inputFilters);
        b.etMoney.setFilters(inputFilters);
        b.etPrice.setFilters(inputFilters);

        resizePadding(b.layContent, 17, 0, 17, 0);

        // The type row is the first row, so it passes no divider.
        resizeLine(null, b.layType, b.layTypeKey, b.tvTypeRequired, b.tvTypeKey, b.tvType, b.ivTypeArrow);

        resizeView(b.tvCoachCardType, 51, 19);
        resizeText(b.tvCoachCardType, 11);
        b.tvCoachCardType.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
        resizeMargin(b.tvCoachCardType, 10, 0, 0, 0);

        // Rows that pass a key layout also size their required marker; see the seven-argument
        // resizeLine.
        resizeLine(b.layDaysDivide, b.layDays, b.layDaysKey, b.tvDaysRequired, b.tvDaysKey, b.tvDays, null);

        resizeLine(b.layCountDivide, b.layCount, b.layCountKey, b.tvCountRequired, b.tvCountKey, b.etCount, null);
        resizeLine(b.layCoachDayLimitDivide, b.layCoachDayLimit, b.layCoachDayLimitKey, b.tvCoachDayLimitRequired, b.tvCoachDayLimitKey, b.etCoachDayLimit, null);
        resizeLine(b.layPrepaidMoneyDivide, b.layPrepaidMoney, b.layPrepaidMoneyKey, b.tvPrepaidMoneyRequired, b.tvPrepaidMoneyKey, b.etPrepaidMoney, null);

        // Four-argument overload: no key container and no arrow on this row.
        resizeLine(b.layDueTypeDivide, b.layDueType, b.tvDueTypeKey, b.tvDueType1);
        resizeView(b.ivDueType1, 16, 16);
        resizeMargin(b.tvDueType1, 2, 0, 0, 0);
        resizeView(b.ivDueType2, 16, 16);
        resizeText(b.tvDueType2, 14);
        resizeMargin(b.tvDueType2, 2, 0, 0, 0);

        resizeLine(b.layStartTimeDivide, b.layStartTime, b.layStartTimeKey, b.tvStartTimeRequired, b.tvStartTimeKey, b.tvStartTime, b.ivStartTimeArrow);
        resizeLine(b.layDueTimeDivide, b.layDueTime, b.layDueTimeKey, b.tvDueTimeRequired, b.tvDueTimeKey, b.tvDueTime, b.ivDueTimeArrow);

        resizeLine(b.layMoneyDivide, b.layMoney, b.tvMoneyKey, b.etMoney);
        resizeLine(b.layPriceDivide, b.layPrice, b.tvPriceKey, b.etPrice);

        resizeLine(b.layMembershipDivide, b.layMembership, b.tvMembershipKey, b.tvMembership, b.ivMembershipArrow);
        resizeLine(b.layCoachDivide, b.layCoach, b.tvCoachKey, b.tvCoach, b.ivCoachArrow);
        resizeLine(b.layContractDivide, b.layContract, b.tvContractKey, b.tvContract, b.ivContractArrow);

        resizeView(b.tvStartTimeClear, 60, 24);
        resizeText(b.tvStartTimeClear, 12);

        resizeView(b.tvDueTimeClear, 60, 24);
        resizeText(b.tvDueTimeClear, 12);

        resizeHeight(b.layRemarkDivide, 1);
        resizeMargin(b.tvRemarkKey, 0, 28, 0, 17);
        resizeText(b.tvRemarkKey, 14);
        resizeText(b.etRemark, 14);
        b.etRemark.setMinHeight(realPx(90));
        resizeText(b.tvRemarkCount, 12);
        resizeMargin(b.tvRemarkCount, 0, 10, 0, 10);

        resizeHeight(b.tvCommit, 56);
        resizeText(b.tvCommit, 14);
    }

    /**
     * For rows with only a key and a value; it forwards null for the key layout and required
     * marker, so the key text itself gets the 100 width.
     */
    private void resizeLine(View lineDivide, View layItem, TextView tvKeyOrRequired, TextView tvValueOrKey) {
        resizeLine(lineDivide, layItem, null, null, tvKeyOrRequired, tvValueOrKey, null);
    }

    /**
     * Same as the four-argument form but also sizes a trailing arrow.
     */
    private void resizeLine(View lineDivide, View layItem, TextView tvKeyOrRequired, TextView tvValueOrKey, ImageView arrow) {
        resizeLine(lineDivide, layItem, null, null, tvKeyOrRequired, tvValueOrKey, arrow);
    }

    /**
     * Shared row sizing: divider 1 high, row 28 high with a top margin of 14, and a fixed key
     * width of 100 on the key layout when given, otherwise on the key text. When layKey is
     * non-null, tvRequired must be non-null too, because it is resized without a check.
     */
    private void resizeLine(View lineDivide, View layItem,
                            View layKey, TextView tvRequired, TextView tvKey, TextView tvValue, ImageView arrow) {
        if (lineDivide != null) {
            resizeHeight(lineDivide, 1);
        }
        resizeHeight(layItem, 28);
        resizeMargin(layItem, 0, 14, 0, 0);
        if (layKey == null) {
            resizeWidth(tvKey, 100);
        } else {
            resizeWidth(layKey, 100);
            resizeText(tvRequired, 14);
            resizePadding(tvRequired, 0, 0, 0, 4);
        }
        resizeText(tvKey, 14);
        resizeText(tvValue, 14);
        if (arrow != null) {
            resizeView(arrow, 6, 8);
            resizeMargin(arrow, 7, 0, 0, 0);
        }
    }

    @Override
    protected void onListener() {
        b.layType.setOnClickListener(v -> showTypeDialog());
        // Keeps mCardType.counts in step with the count field. The watcher also fires when
        // showTypeDialog sets the field's text, so the value is written back and the price is
        // recomputed then as well.
        b.etCount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Empty text counts as 0, which makes refreshPrice clear the unit price.
                mCardType.counts = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
                refreshPrice();
            }
        });
        // Switches to mode 0 only when the current mode is 1, so tapping the selected option does
        // not redraw; without a card type it shows a hint instead.
        b.layDueType1.setOnClickListener(v -> {
            if (mCardType == null) {
                ToastUtils.show(R.string.hint_crm_add_card_type);
                return;
            }
            if (mDueType == 1) {
                mDueType = 0;
                refreshDueTime();
            }
        });
        b.layDueType2.setOnClickListener(v -> {
            if (mCardType == null) {
                ToastUtils.show(R.string.hint_crm_add_card_type);
                return;
            }
            if (mDueType == 0) {
                mDueType = 1;
                refreshDueTime();
            }
        });
        // The day count is editable only when the card type's timeAuth is 1; otherwise a toast
        // says editing is disabled.
        b.layDays.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            if (mCardType.timeAuth == 1) {
                showEditDaysDialog();
            } else {
                ToastUtils.show(R.string.toasts_crm_add_card_disable_edit);
            }
        });
        // Dates can be picked only in mode 1; in mode 0 these rows show text derived from the card
        // type.
        b.layStartTime.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            if (mDueType == 0) {
                return;
            }
            showStartTimeDialog();
        });
        // The clear buttons reset a date to 0 (unset). refreshDueTime shows them only in mode 1
        // when dates are not required.
        b.tvStartTimeClear.setOnClickListener(v -> {
            mStartTime = 0;
            refreshDueTime();
        });
        b.layDueTime.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            if (mDueType == 0) {
                return;
            }
            showDueTimeDialog();
        });
        b.tvDueTimeClear.setOnClickListener(v -> {
            mDueTime = 0;
            refreshDueTime();
        });
        // Any amount change recomputes the unit price for count-based cards.
        b.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshPrice();
            }
        });
        b.layMembership.setOnClickListener(v -> showMembershipDialog());
        b.layCoach.setOnClickListener(v -> showCoachDialog());
        b.layContract.setOnClickListener(v -> showContractDialog());
        // Shows the current remark length against 500.
        b.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                b.tvRemarkCount.setText(String.format("%s/500", s.length()));
            }
        });
        // The fast-click guard keeps a double tap from validating twice and requesting payment
        // data twice.
        b.tvCommit.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            checkParams();
        });
    }

    /**
     * Redraws the days text (empty for 0), the two mode radio icons and the start and due rows
     * from mCardType, mDueType and the stored dates. Callers must have set mCardType first.
     */
    private void refreshDueTime() {
        b.tvDays.setText(mCardType.expireDay == 0 ? "" : String.valueOf(mCardType.expireDay));
        if (mDueType == 0) {
            b.ivDueType1.setImageResource(R.drawable.ic_crm_member_checked);
            b.ivDueType2.setImageResource(R.drawable.ic_crm_member_check_enable);
            b.tvStartTimeRequired.setVisibility(View.GONE);
            b.tvDueTimeRequired.setVisibility(View.GONE);
            b.ivStartTimeArrow.setVisibility(View.GONE);
            b.ivDueTimeArrow.setVisibility(View.GONE);
            b.tvStartTimeClear.setVisibility(View.GONE);
            b.tvDueTimeClear.setVisibility(View.GONE);
            // Mode 0 start text: openCardSet 0 or deadline -1 gives start_time1, deadline 0 gives
            // start_time2, and any other deadline is formatted into start_time3; for example,
            // deadline 7 fills 7 into that string.
            if (mCardType.openCardSet == 0 || mCardType.deadline == -1) {
                b.tvStartTime.setText(R.string.txt_crm_add_card_start_time1);
            } else {
                if (mCardType.deadline == 0) {
                    b.tvStartTime.setText(R.string.txt_crm_add_card_start_time2);
                } else {
                    b.tvStartTime.setText(getString(R.string.txt_crm_add_card_start_time3, mCardType.deadline));
                }
            }
            // The due row reads "infinite" only when expireDay is 0 or below and dates are not
            // required. Otherwise expireDay is formatted in, so with dates required and expireDay
            // 0 it shows 0.
            if (mCardType.expireDay <= 0 && !checkIsRequestDueDate()) {
                b.tvDueTime.setText(R.string.txt_crm_add_card_due_time_infinite);
            } else {
                b.tvDueTime.setText(getString(R.string.txt_crm_add_card_due_time, mCardType.expireDay));
            }
        } else {
            b.ivDueType1.setImageResource(R.drawable.ic_crm_member_check_enable);
            b.ivDueType2.setImageResource(R.drawable.ic_crm_member_checked);
            b.ivStartTimeArrow.setVisibility(View.VISIBLE);
            b.ivDueTimeArrow.setVisibility(View.VISIBLE);
            // When dates are required, the required markers show and the clear buttons hide; when
            // they are optional, it is the other way round.
            if (checkIsRequestDueDate()) {
                b.tvStartTimeRequired.setVisibility(View.VISIBLE);
                b.tvDueTimeRequired.setVisibility(View.VISIBLE);
                b.tvStartTimeClear.setVisibility(View.GONE);
                b.tvDueTimeClear.setVisibility(View.GONE);
            } else {
                b.tvStartTimeRequired.setVisibility(View.GONE);
                b.tvDueTimeRequired.setVisibility(View.GONE);
                b.tvStartTimeClear.setVisibility(View.VISIBLE);
                b.tvDueTimeClear.setVisibility(View.VISIBLE);
            }
            // An unset date (0) is shown as empty text, not as a formatted epoch.
            if (mStartTime != 0) {
                b.tvStartTime.setText(formatDate(mStartTime));
            } else {
                b.tvStartTime.setText("");
            }
            if (mDueTime != 0) {
                b.tvDueTime.setText(formatDate(mDueTime));
            } else {
                b.tvDueTime.setText("");
            }
        }
    }

    /**
     * After a card type is picked, reveals the shared rows, prefills the amount, shows the rows
     * for the launch type, then seeds the mode and dates from the card type and redraws. Picking
     * again overwrites any dates chosen for the previous type.
     */
    private void showTypeDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        mOptionCardType.showChooseDialog(mActivity, mType, mCardType, item -> {
            mCardType = item;
            b.tvType.setText(mCardType.name);

            b.layDueTypeDivide.setVisibility(View.VISIBLE);
            b.layDueType.setVisibility(View.VISIBLE);

            b.layDaysDivide.setVisibility(View.VISIBLE);
            b.layDays.setVisibility(View.VISIBLE);

            b.layStartTimeDivide.setVisibility(View.VISIBLE);
            b.layStartTime.setVisibility(View.VISIBLE);
            b.layDueTimeDivide.setVisibility(View.VISIBLE);
            b.layDueTime.setVisibility(View.VISIBLE);

            b.layMoneyDivide.setVisibility(View.VISIBLE);
            b.layMoney.setVisibility(View.VISIBLE);

            if (mCardType.sellPrice != 0) {
                // "#.##" rounds to at most two decimals and drops trailing zeros: 200.0 becomes
                // "200" and 199.5 becomes "199.5". Setting this text fires the amount watcher,
                // which calls refreshPrice with the new mCardType already assigned.
                b.etMoney.setText(new DecimalFormat("#.##")
                        .format(mCardType.sellPrice));
            } else {
                b.etMoney.setText("");
            }

            switch (mType) {
                case 0:
                    b.tvDaysRequired.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    b.layCountDivide.setVisibility(View.VISIBLE);
                    b.layCount.setVisibility(View.VISIBLE);
                    b.tvCountRequired.setVisibility(View.VISIBLE);
                    // Setting etCount fires its watcher, which writes the same value back into
                    // counts (0 for empty) and recomputes the price.
                    if (mCardType.counts != 0) {
                        b.etCount.setText(String.valueOf(mCardType.counts));
                    } else {
                        b.etCount.setText("");
                    }
                    setEnableEditText(b.etCount, mCardType.valueAuth == 1);

                    b.tvDaysRequired.setVisibility(View.GONE);

                    b.layPriceDivide.setVisibility(View.VISIBLE);
                    b.layPrice.setVisibility(View.VISIBLE);

                    setEnableEditText(b.etPrice, mCardType.unitPriceAuth == 1);
                    b.etPrice.setHint(mCardType.unitPriceAuth == 1 ? getString(R.string.hint_crm_add_card_price_times) : "");
                    // Recomputed again after etPrice is enabled, so the field holds amount divided
                    // by count for the new card.
                    refreshPrice();
                    break;
                case 2:
                    b.layCountDivide.setVisibility(View.VISIBLE);
                    b.layCount.setVisibility(View.VISIBLE);

                    setEnableEditText(b.etCount, mCardType.valueAuth == 1);
                    if (mCardType.counts != 0) {
                        b.etCount.setText(String.valueOf(mCardType.counts));
                    } else {
                        b.etCount.setText("");
                    }

                    b.tvCoachCardType.setVisibility(View.VISIBLE);
                    // Month coach cards do not require a count; they show an optional daily limit
                    // row and require days, and the pill label and colours switch with this
                    // branch.
                    if (mCardType.isMonthCoachCard) {
                        b.tvCountRequired.setVisibility(View.GONE);

                        b.layCoachDayLimitDivide.setVisibility(View.VISIBLE);
                        b.layCoachDayLimit.setVisibility(View.VISIBLE);
                        setEnableEditText(b.etCoachDayLimit, mCardType.useAuth == 1);
                        if (mCardType.spendDaysCounts != 0) {
                            b.etCoachDayLimit.setText(String.valueOf(mCardType.spendDaysCounts));
                        } else {
                            b.etCoachDayLimit.setText("");
                        }

                        b.tvDaysRequired.setVisibility(View.VISIBLE);
                        b.tvCoachCardType.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E4EDFF")).intoBackground();
                        b.tvCoachCardType.setTextColor(Color.parseColor("#5C94FF"));
                        b.tvCoachCardType.setText(R.string.txt_crm_add_card_type_coach_month);
                    } else {
                        b.tvCountRequired.setVisibility(View.VISIBLE);

                        b.layCoachDayLimitDivide.setVisibility(View.GONE);
                        b.layCoachDayLimit.setVisibility(View.GONE);

                        b.tvDaysRequired.setVisibility(View.GONE);

                        b.tvCoachCardType.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DAFFF1")).intoBackground();
                        b.tvCoachCardType.setTextColor(Color.parseColor("#49DAA2"));
                        b.tvCoachCardType.setText(R.string.txt_crm_add_card_type_coach_times);
                    }

                    setEnableEditText(b.etPrice, mCardType.unitPriceAuth == 1);
                    b.etPrice.setHint(mCardType.unitPriceAuth == 1 ? getString(R.string.hint_crm_add_card_price_coach) : "");

                    b.layPriceDivide.setVisibility(View.VISIBLE);
                    b.layPrice.setVisibility(View.VISIBLE);

                    refreshPrice();
                    break;
                case 3:
                    // For prepaid cards only the prepaid amount row is added, editable when
                    // valueAuth is 1.
                    b.layPrepaidMoneyDivide.setVisibility(View.VISIBLE);
                    b.layPrepaidMoney.setVisibility(View.VISIBLE);

                    setEnableEditText(b.etPrepaidMoney, mCardType.valueAuth == 1);

                    b.tvDaysRequired.setVisibility(View.GONE);
                    // refreshDueTime at the end of this callback sets these markers again from the
                    // mode, so that call decides their final state.
                    b.tvStartTimeRequired.setVisibility(View.GONE);
                    b.tvDueTimeRequired.setVisibility(View.GONE);

                    if (mCardType.prepaidMoney != 0) {
                        b.etPrepaidMoney.setText(new DecimalFormat("#.##").format(mCardType.prepaidMoney));
                    } else {
                        b.etPrepaidMoney.setText("");
                    }
                    break;
            }

            // Mode and dates come from the card type: cardOpenTime and expireTime are in
            // milliseconds, and 0 means unset.
            mDueType = mCardType.timeRechargeStatus;
            mStartTime = mCardType.cardOpenTime;
            mDueTime = mCardType.expireTime;

            // In mode 1 with no day count, derives an inclusive count from the two dates. For
            // example, a due date 777600000 ms after start gives 777600000 / 86400000 = 9, plus 1
            // = 10 days; integer division drops any partial day.
            if (mDueType == 1 && mCardType.expireDay == 0) {
                if (mStartTime != 0 && mDueTime != 0) {
                    int days = (int) ((mDueTime - mStartTime) / 86400000L);
                    mCardType.expireDay = days + 1;
                }
            }
            refreshDueTime();
        });
    }

    /**
     * Numeric dialog for the day count, prefilled with the current count or empty when it is 0.
     * onConfirm returns true when it rejects the input and false after applying it.
     */
    private void showEditDaysDialog() {
        DialogEditOne.build(mActivity)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setData(
                        getString(R.string.txt_crm_add_card_days),
                        "",
                        getString(R.string.hint_crm_add_card_days),
                        mCardType.expireDay == 0 ? "" : String.valueOf(mCardType.expireDay),
                        5
                )
                .setOnClickListener(new DialogEditOne.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(String text) {
                        // Empty input is treated as 0, which is rejected only when dates are
                        // required.
                        int days = Integer.parseInt(TextUtils.isEmpty(text) ? "0" : text);
                        if (checkIsRequestDueDate() && days == 0) {
                            ToastUtils.show(R.string.toast_crm_add_card_days);
                            return true;
                        }
                        mCardType.expireDay = days;
                        // In mode 1 the set date stays anchored and the other follows the
                        // inclusive count: with 30 days, due is start plus 29 days. When only due
                        // is set, start moves back by the same span. When neither is set, nothing
                        // changes.
                        if (mDueType == 1) {
                            if (mStartTime != 0) {
                                mDueTime = mStartTime + (mCardType.expireDay - 1) * 86400000L;
                            } else if (mDueTime != 0) {
                                mStartTime = mDueTime - (mCardType.expireDay - 1) * 86400000L;
                            }
                        }
                        refreshDueTime();
                        return false;
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .showWithSoftInput();
    }

    /**
     * Start-date picker. Its range begins now, and it starts on the stored start date only when
     * that date is not in the past; otherwise it starts on today.
     */
    private void showStartTimeDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        Calendar endDate = Calendar.getInstance();
        // The range ends on 31 December ten years from now.
        endDate.set(endDate.get(Calendar.YEAR) + 10, Calendar.DECEMBER, 31);
        Calendar calendar = Calendar.getInstance();
        // A past start time cannot be the initial selection because it lies outside the picker's
        // range.
        if (mStartTime != 0 && mStartTime >= System.currentTimeMillis()) {
            calendar.setTime(new Date(mStartTime));
        }
        PickerViewUtils.show(
                new TimePickerBuilder(mActivity, (date, v) -> {
                    mStartTime = date.getTime();
                    // With a known day count, the due date follows the new start inclusively;
                    // otherwise an existing due date fixes the count instead, for example a due
                    // date 4 days after start gives 5.
                    if (mCardType.expireDay != 0) {
                        mDueTime = mStartTime + (mCardType.expireDay - 1) * 86400000L;
                    } else {
                        if (mDueTime != 0) {
                            mCardType.expireDay = (int) ((mDueTime - mStartTime) / 86400000L) + 1;
                        }
                    }
                    refreshDueTime();
                })
                        .setRangDate(Calendar.getInstance(), endDate)
                        .setDate(calendar)
                        .setTitleText(getString(R.string.toast_crm_add_card_start_time))
                        .setCancelColor(Color.parseColor("#333333"))
                        .setTitleColor(Color.parseColor("#333333"))
                        .setSubmitColor(Constant.BASE_COLOR_1)
                        .setContentTextSize(24)
                        .isDialog(true)
                        .build()
        );
    }

    /**
     * Due-date picker. Its earliest date is the start date when one is set, otherwise now, and its
     * latest is 31 December fifty years ahead; it starts on the due date, else the start date,
     * else today.
     */
    private void showDueTimeDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        Calendar minDate = Calendar.getInstance();
        if (mStartTime != 0) {
            minDate.setTime(new Date(mStartTime));
        }
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 50, Calendar.DECEMBER, 31);
        Calendar calendar = Calendar.getInstance();
        if (mDueTime != 0) {
            calendar.setTime(new Date(mDueTime));
        } else if (mStartTime != 0) {
            calendar.setTime(new Date(mStartTime));
        }
        PickerViewUtils.show(
                new TimePickerBuilder(mActivity, (date, v) -> {
                    mDueTime = date.getTime();
                    // When timeAuth is non-zero and a start exists, the count is recomputed from
                    // the dates (due 9 days after start gives 10). Otherwise a known count moves
                    // start back so the span is kept.
                    if (mCardType.timeAuth != 0 && mStartTime != 0) {
                        mCardType.expireDay = (int) ((mDueTime - mStartTime) / 86400000L) + 1;
                    } else if (mCardType.expireDay != 0) {
                        mStartTime = mDueTime - (mCardType.expireDay - 1) * 86400000L;
                    }
                    refreshDueTime();
                })
                        .setRangDate(minDate, endDate)
                        .setDate(calendar)
                        .setTitleText(getString(R.string.toast_crm_add_card_due_time))
                        .setCancelColor(Color.parseColor("#333333"))
                        .setTitleColor(Color.parseColor("#333333"))
                        .setSubmitColor(Constant.BASE_COLOR_1)
                        .setContentTextSize(24)
                        .isDialog(true)
                        .build()
        );
    }

    /**
     * && binds tighter than ||, so this runs for type 1 and for type 2 cards that are not month
     * coach cards. The unit price is amount divided by count, for example 1000 / 30 = 33.333 shown
     * as "33.33". A zero count or empty amount clears the field, and etPrice has no watcher, so
     * writing it does not loop.
     */
    private void refreshPrice() {
        if (mType == 1 || mType == 2 && !mCardType.isMonthCoachCard) {
            String moneyString = b.etMoney.getText().toString();
            if (mCardType.counts != 0 && !TextUtils.isEmpty(moneyString)) {
                double money = Double.parseDouble(moneyString);
                b.etPrice.setText(new DecimalFormat("#.##").format(money / mCardType.counts));
            } else {b.etPrice.setText("");}
        }
    }

    private void showMembershipDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        // The extra option from makeOptionNone is offered alongside the staff list, and a chosen
        // item with id 0 is shown as empty text.
        mOptionMembership.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mMembership, item -> {
            mMembership = item;
            b.tvMembership.setText(mMembership.id == 0 ? "" : mMembership.name);
        });
    }

    private void showCoachDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        mOptionCoach.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mCoach, item -> {
            mCoach = item;
            b.tvCoach.setText(mCoach.id == 0 ? "" : mCoach.name);
        });
    }

    /**
     * Builds a placeholder contract titled with R.string.none, maps the launch type to the
     * contract type code passed to the dialog (0 to 1, 1 to 3, 2 to 2, 3 to 4, anything else to
     * 0), and shows a chosen id 0 as empty text.
     */
    private void showContractDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        ItemCrmContract optionNone = new ItemCrmContract();
        optionNone.title = getString(R.string.none);
        int contractType;
        switch (mType) {
            case 0:
                contractType = 1;
                break;
            case 1:
                contractType = 3;
                break;
            case 2:
                contractType = 2;
                break;
            case 3:
                contractType = 4;
                break;
            default:
                contractType = 0;
                break;
        }
        mOptionContract.showChooseDialog(mActivity, contractType, optionNone, mContract, item -> {
            mContract = item;
            b.tvContract.setText(mContract.id == 0 ? "" : mContract.title);
        });
    }

    /**
     * Validates in order (card type, amount, validity, then per-type fields) while filling the
     * map, and stops at the first failure with a toast, so a partly built map is discarded. Only a
     * full pass reaches the payment request.
     */
    private void checkParams() {
        if (mCardType == null) {
            ToastUtils.show(R.string.hint_crm_add_card_type);
            return;
        }
        String saleMoneyString = b.etMoney.getText().toString();
        boolean isMoneyEmpty = TextUtils.isEmpty(saleMoneyString);
        // The amount is mandatory only for the sub-merchant flag; otherwise an empty field is sent
        // as 0.
        if (mIsSubMach && isMoneyEmpty) {
            ToastUtils.show(R.string.hint_crm_add_card_money);
            return;
        }
        double money = Double.parseDouble(isMoneyEmpty ? "0" : saleMoneyString);

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("actualMoney", money);
        params.put("vipId", mVipId);
        params.put("cardTypeId", mCardType.id);
        // Selections never opened are left out; a "none" choice is sent with its id.
        if (mCoach != null) {params.put("coachId", mCoach.id);}
        if (mMembership != null) {params.put("membershipId", mMembership.id);}
        if (mContract != null) {params.put("contractId", mContract.id);}
        params.put("remark", b.etRemark.getText().toString());
        params.put("isUnitedCard", mCardType.isUnitedCard);

        // 时效
        params.put("expires", mCardType.expireDay);
        params.put("timeRechargeStatus", mDueType);
        // When dates are required, the day count must be non-zero, and in mode 1 both dates must
        // be set.
        if (checkIsRequestDueDate()) {
            if (mCardType.expireDay == 0) {
                ToastUtils.show(R.string.toast_crm_add_card_days);
                return;
            }
            if (mDueType == 1) {
                if (mStartTime == 0) {
                    ToastUtils.show(R.string.toast_crm_add_card_start_time);
                    return;
                }
                if (mDueTime == 0) {
                    ToastUtils.show(R.string.toast_crm_add_card_due_time);
                    return;
                }
            }
        }
        params.put("expires", mCardType.expireDay);
        if (mDueType == 1) {
            // Milliseconds are converted to seconds by integer division, so 123456 ms is sent as
            // 123.
            params.put("cardOpenTime", mStartTime / 1000);
            params.put("expireTime", mDueTime / 1000);
        }

        // 次数
        String countString = b.etCount.getText().toString();
        // Count comes from the field text rather than mCardType.counts and is sent for every
        // launch type, 0 when empty.
        int counts = TextUtils.isEmpty(countString) ? 0 : Integer.parseInt(countString);
        params.put("counts", counts);

        switch (mType) {
            case 0:
                // Type 0 needs a positive day count even when checkIsRequestDueDate already
                // passed.
                if (mCardType.expireDay <= 0) {
                    ToastUtils.show(R.string.toast_crm_add_card_days);
                    return;
                }
                params.put("expires", mCardType.expireDay);
                break;
            case 1:
                if (counts == 0) {
                    ToastUtils.show(R.string.hint_crm_add_card_count);
                    return;
                }
                String timesPriceString = b.etPrice.getText().toString();
                if (!TextUtils.isEmpty(timesPriceString)) {
                    // The unit price is optional and goes out as a Float parsed from the
                    // two-decimal text.
                    params.put("unitPrice", Float.valueOf(timesPriceString));
                }
                break;
            case 2:
                // Month coach cards send the daily limit only when filled and skip the count
                // check; other coach cards need a non-zero count.
                if (mCardType.isMonthCoachCard) {
                    String dayLimitString = b.etCoachDayLimit.getText().toString();
                    if (!TextUtils.isEmpty(dayLimitString)) {
                        params.put("spendDaysCounts", Integer.parseInt(dayLimitString));
                    }
                } else {
                    if (counts == 0) {
                        ToastUtils.show(R.string.hint_crm_add_card_count);
                        return;
                    }
                }
                String priceString = b.etPrice.getText().toString();
                if (!TextUtils.isEmpty(priceString)) {
                    // unitPrice is sent, as for times cards, as a Float and only when the field
                    // is not empty.
                    params.put("unitPrice", Float.valueOf(priceString));
                }
                break;
            case 3:
                String prepaidMoneyString = b.etPrepaidMoney.getText().toString();
                // The prepaid amount must be present and strictly positive, so "0" and "0.00" are
                // both rejected.
                if (TextUtils.isEmpty(prepaidMoneyString) || !(Double.parseDouble(prepaidMoneyString) > 0.0)) {
                    ToastUtils.show(R.string.hint_crm_add_card_prepaid_money);
                    return;
                }
                params.put("sumMoney", Double.parseDouble(prepaidMoneyString));
                break;
        }
        // The worker type of the current role is sent with every request.
        params.put("workType", GlobalModels.getCurrentRole().workerType);

        getPayMethodListFromServer(params, money);
    }

    /**
     * Shows a wait dialog and posts to the pay-method endpoint with no body; the built params are
     * not sent here but carried to the payment screen. The wait dialog is dismissed on both
     * success and error.
     */
    private void getPayMethodListFromServer(final HashMap<String, Object> params, double money) {
        showWaitDialog();
        RxHttpUtils.post("app/page/vipUser/getAppPayMethodList", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                dismissWaitDialog();

                // data is turned back into text and parsed with fastjson into the pay info, which
                // then gets the launch type, params, amount and vip id.
                ItemCrmAddCardPayInfo info = JSON.parseObject(responseBase.data.toString(), ItemCrmAddCardPayInfo.class);
                info.type = mType;
                info.params = params;
                info.money = money;
                info.vipId = mVipId;
                ActivityCrmAddCardPay.start(mActivity, info);
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                // On failure, a toast is shown from the server message and the network-error
                // resource, and the form stays open for another try.
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * 是否需要填写开卡、到期时间
     */
    private boolean checkIsRequestDueDate() {
        // With Java precedence this is (mode 1 and timeAuth 0) or type 0 or a month coach card.
        // Type 0 is true in either mode, type 1 in mode 0 is false, and type 1 in mode 1 with
        // timeAuth 0 is true.
        return mDueType == 1 && mCardType.timeAuth == 0
               || (mType == 0 || (mType == 2 && mCardType.isMonthCoachCard));
    }

    /**
     * Formats a millisecond time as a yyyy-MM-dd string for the date rows.
     */
    private String formatDate(long time) {
        return DateUtils.formatDate(time, "yyyy-MM-dd");
    }

    /**
     * A disabled field cannot take focus and shows the edit-disabled toast when tapped. Enabling
     * restores focus but does not remove a click listener set while it was disabled.
     */
    private void setEnableEditText(EditText et, boolean isEnable) {
        if (isEnable) {
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.setClickable(false);
        } else {
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
            et.setClickable(true);
            et.setOnClickListener(v -> ToastUtils.show(R.string.toasts_crm_add_card_disable_edit));
        }
    }

    @Override
    protected void bindData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCardClose(EventCrmAddCardClose event) {
        finish();
    }
}
