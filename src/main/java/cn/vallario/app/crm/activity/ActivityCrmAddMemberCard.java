/*
 * Lets staff add a card to a member: the caller passes a card category and a member id, and
 * initData uses the category to pick the request path and show only the input fields that category
 * needs. Picker dialogs fill in the card type, due date, membership staff, coach and contract.
 * Choosing a card type prefills the price and the category's days, count, due date or stored
 * amount. commitToServer checks the required input for the category, builds the request parameters
 * and posts them. On success it opens either the success screen with the returned contract link or
 * a web page with the card link, then closes.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.PickerViewUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.keyboard.NumberInputFilter;
import cn.vallario.app.crm.model.ItemCrmContract;
import cn.vallario.app.crm.model.addmember.ItemAddMemberCardType;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.view.dialog.OptionCrmCardContract;
import cn.vallario.app.crm.view.dialog.OptionCrmCardType;
import cn.vallario.app.crm.view.dialog.OptionCrmCoach;
import cn.vallario.app.crm.view.dialog.OptionCrmMembership;
import cn.vallario.app.databinding.ActivityCrmAddMemberCardBinding;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityCrmAddMemberCard extends BaseBindingActivity<ActivityCrmAddMemberCardBinding> {
    /**
     * Extra key for the card category; the member id uses the literal "intent_id", which start and
     * initData must spell the same way.
     */
    private static final String INTENT_TYPE = "intent_type";

    private OptionCrmCardType mOptionCardType;
    private OptionCrmMembership mOptionMembership;
    private OptionCrmCoach mOptionCoach;
    private OptionCrmCardContract mOptionContract;

    /**
     * The type must be 0 to 3 as listed at mType; any other value matches no case in initData, so
     * mUrl stays null and no category fields are made visible.
     */
    public static void start(Context context, int type, int vipId) {
        Intent intent = new Intent(context, ActivityCrmAddMemberCard.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra("intent_id", vipId);
        context.startActivity(intent);
    }

    // 0: time card, 1: times card, 2: personal trainer card, 3: stored value card
    private int mType;
    /**
     * Member id from the launching intent; defaults to 0 when the extra is missing.
     */
    private int mVipId;
    /**
     * Relative request path chosen from the category in initData and used only by commitToServer.
     */
    private String mUrl;

    /**
     * The chosen card type; null until one is picked, and commitToServer refuses to submit while
     * it is null.
     */
    private ItemAddMemberCardType mCardType;
    /**
     * Set either from the chosen card type's coachExpireDate or from the date picker; only the
     * personal trainer category sends it.
     */
    private Date mDueTime;
    /**
     * Dialog selections; null means never picked, so the key is left out of the request, while a
     * picked item whose id is 0 shows as empty text but its id is still sent.
     */
    private ItemStaff mMembership;
    private ItemStaff mCoach;
    private ItemCrmContract mContract;

    @Override
    protected void initData() {
        mOptionCardType = new OptionCrmCardType();
        mOptionMembership = new OptionCrmMembership();
        mOptionCoach = new OptionCrmCoach();
        mOptionContract = new OptionCrmCardContract();

        // A missing extra falls back to 0, the time card layout.
        mType = getIntent().getIntExtra(INTENT_TYPE, 0);
        mVipId = getIntent().getIntExtra("intent_id", 0);

        // Each case reveals only the rows its category submits; for example, a stored value card
        // shows the prepaid amount row and nothing for days or count.
        switch (mType) {
            case 0:
                mUrl = "app/page/vipUser/add-time-card";
                b.layTitle.setTitle(R.string.txt_crm_add_member_card_title_time);
                b.layDaysDivide.setVisibility(View.VISIBLE);
                b.layDays.setVisibility(View.VISIBLE);
                break;
            case 1:
                mUrl = "app/page/vipUser/add-once-card";
                b.layTitle.setTitle(R.string.txt_crm_add_member_card_title_times);
                b.layCountDivide.setVisibility(View.VISIBLE);
                b.layCount.setVisibility(View.VISIBLE);
                break;
            case 2:
                mUrl = "app/page/vipUser/add-personal-trainer-card";
                b.layTitle.setTitle(R.string.txt_crm_add_member_card_title_coach);
                b.layPrice.setVisibility(View.VISIBLE);
                b.layPriceDivide.setVisibility(View.VISIBLE);
                b.layDueTime.setVisibility(View.VISIBLE);
                b.layDueTimeDivide.setVisibility(View.VISIBLE);
                break;
            case 3:
                mUrl = "app/page/vipUser/add-stored-value-card";
                b.layTitle.setTitle(R.string.txt_crm_add_member_card_title_prepaid);
                b.layPrepaidMoneyDivide.setVisibility(View.VISIBLE);
                b.layPrepaidMoney.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void initView() {
        // One filter array is shared by the three amount fields, so they all accept the same
        // number format.
        InputFilter[] filters = {new NumberInputFilter(NumberInputFilter.TYPE_NUMBER_DECIMAL, Integer.MAX_VALUE, 2)};
        b.etMoney.setFilters(filters);
        b.etPrepaidMoney.setFilters(filters);
        b.etPrice.setFilters(filters);
    }

    @Override
    protected void onListener() {
        b.layType.setOnClickListener(v -> showTypeDialog());

        b.layDueTime.setOnClickListener(v -> showDueTimeDialog());

        b.layMembership.setOnClickListener(v -> showMembershipDialog());
        b.layCoach.setOnClickListener(v -> showCoachDialog());
        b.layContract.setOnClickListener(v -> showContractDialog());

        b.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, for example "42/500" after 42 characters.
                b.tvRemarkCount.setText(String.format("%s/500", s.length()));
            }
        });

        b.tvCommit.setOnClickListener(v -> commitToServer());
    }

    /**
     * Closes the keyboard first so it does not cover the dialog, then passes the category and the
     * current choice to the dialog.
     */
    private void showTypeDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        mOptionCardType.showChooseDialog(mActivity, mType, mCardType, item -> {
            this.mCardType = item;
            b.tvType.setText(mCardType.name);
            // Price is overwritten from sellPrice with at most two decimals and no trailing zeros,
            // so 100.0 shows "100" and 199.5 shows "199.5".
            b.etPrice.setText(new DecimalFormat("#.##").format(mCardType.sellPrice));
            switch (mType) {
                case 0:
                    b.etDays.setText(String.valueOf(mCardType.expires));
                    break;
                case 1:
                    b.etCount.setText(String.valueOf(mCardType.counts));
                    break;
                case 2:
                    // A monthly coach card hides the count and marks the due date required, which
                    // matches commitToServer demanding a due date for it; other coach cards show
                    // and prefill the count and leave the due date optional.
                    if (mCardType.isMonthCoachCard) {
                        b.layCountDivide.setVisibility(View.GONE);
                        b.layCount.setVisibility(View.GONE);
                        b.tvDueTimeRequired.setVisibility(View.VISIBLE);
                    } else {
                        b.layCountDivide.setVisibility(View.VISIBLE);
                        b.layCount.setVisibility(View.VISIBLE);
                        b.etCount.setText(String.valueOf(mCardType.counts));
                        b.tvDueTimeRequired.setVisibility(View.GONE);
                    }
                    // Replaced on every type choice, even with null, so a date picked earlier is
                    // cleared when the new type has no expiry date.
                    mDueTime = mCardType.coachExpireDate;
                    if (mDueTime != null) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        b.tvDueTime.setText(format.format(mDueTime));
                    } else
                        b.tvDueTime.setText("");
                    break;
                case 3:
                    b.etPrepaidMoney.setText(new DecimalFormat("#.##").format(mCardType.prepaidMoney));
                    break;
            }
        });
    }

    private void showDueTimeDialog() {
        ScreenUtils.closeSoftInput(mActivity);

        Calendar endDate = Calendar.getInstance();
        // The selectable range runs from now to 2100-01-01.
        endDate.set(2100, Calendar.JANUARY, 1);
        // The picked date is stored and shown as yyyy-MM-dd, the same format commitToServer sends.
        TimePickerView pvTime = new TimePickerBuilder(mActivity, (date, v) -> {
            mDueTime = date;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            b.tvDueTime.setText(format.format(mDueTime));
        }).setRangDate(Calendar.getInstance(), endDate)
                .setTitleText(getString(R.string.txt_crm_add_member_card_due_time))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Constant.BASE_COLOR_1)
                .setContentTextSize(24)
                .isDialog(true)
                .build();

        // The picker opens on the current due date if there is one, otherwise on today.
        Calendar selectedDate = Calendar.getInstance();
        if (mDueTime != null)
            selectedDate.setTime(mDueTime);
        pvTime.setDate(selectedDate);
        PickerViewUtils.show(pvTime);
    }

    private void showMembershipDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        // The "none" option lets the user clear the choice; it is shown as empty text when its id
        // is 0.
        mOptionMembership.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mMembership, item -> {
            this.mMembership = item;
            b.tvMembership.setText(mMembership.id == 0 ? "" : mMembership.name);
        });
    }

    private void showCoachDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        mOptionCoach.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mCoach, item -> {
            this.mCoach = item;
            b.tvCoach.setText(mCoach.id == 0 ? "" : mCoach.name);
        });
    }

    private void showContractDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        // Placeholder offered as the "none" choice, titled from resources.
        ItemCrmContract itemNone = new ItemCrmContract();
        itemNone.title = getString(R.string.none);

        // Maps the card category to the contract type passed to the dialog: 0 gives 1, 1 gives 3,
        // 2 gives 2 and 3 gives 4; any other category keeps 0.
        int contractType = 0;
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
        }

        mOptionContract.showChooseDialog(mActivity, contractType, itemNone, mContract, item -> {
            this.mContract = item;
            b.tvContract.setText(mContract.id == 0 ? "" : mContract.title);
        });
    }

    /**
     * Validation runs in order: card type, then the shared parameters, then the category's
     * required field; an early return drops the map, so nothing is posted.
     */
    private void commitToServer() {
        if (mCardType == null) {
            ToastUtils.show(R.string.hint_crm_add_member_card_type);
            return;
        }

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("vipId", mVipId);
        params.put("cardTypeId", mCardType.id);

        // Actual money is optional and omitted when the field is empty.
        String sMoney = b.etMoney.getText().toString();
        if (!TextUtils.isEmpty(sMoney))
            params.put("actualMoney", Float.valueOf(sMoney));

        if (mCoach != null)
            params.put("coachId", mCoach.id);

        if (mMembership != null)
            params.put("membershipId", mMembership.id);

        if (mContract != null)
            params.put("contractId", mContract.id);

        params.put("remark", b.etRemark.getText().toString());
        // The united-card flag comes from the chosen type, not from user input.
        params.put("isUnitedCard", mCardType.isUnitedCard);

        switch (mType) {
            case 0:
                String sDays = b.etDays.getText().toString();
                if (TextUtils.isEmpty(sDays)) {
                    ToastUtils.show(R.string.hint_crm_add_member_card_days);
                    return;
                }
                // Days come from the field, which the type choice prefilled from expires but the
                // user may edit.
                params.put("expires", Integer.parseInt(sDays));
                break;
            case 1:
                String sCount = b.etCount.getText().toString();
                if (TextUtils.isEmpty(sCount)) {
                    ToastUtils.show(R.string.hint_crm_add_member_card_count);
                    return;
                }
                params.put("counts", Integer.parseInt(sCount));
                break;
            case 2:
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // A monthly coach card must have a due date; other coach cards need a count and
                // send the due date only if one is set.
                if (mCardType.isMonthCoachCard) {
                    if (mDueTime == null) {
                        ToastUtils.show(R.string.hint_crm_add_member_card_due_time);
                        return;
                    }
                    params.put("expireTime", format.format(mDueTime));
                } else {
                    sCount = b.etCount.getText().toString();
                    if (TextUtils.isEmpty(sCount)) {
                        ToastUtils.show(R.string.hint_crm_add_member_card_count);
                        return;
                    }
                    params.put("counts", Integer.parseInt(sCount));
                    if (mDueTime != null)
                        params.put("expireTime", format.format(mDueTime));
                }
                // Unit price is optional; it holds the prefilled sellPrice unless edited.
                String sPrice = b.etPrice.getText().toString();
                if (!TextUtils.isEmpty(sPrice))
                    params.put("unitPrice", Float.valueOf(sPrice));
                break;
            case 3:
                String sPrepaidMoney = b.etPrepaidMoney.getText().toString();
                if (TextUtils.isEmpty(sPrepaidMoney)) {
                    ToastUtils.show(R.string.hint_crm_add_member_card_prepaid_money);
                    return;
                }
                // The stored amount is parsed as double, while the other amounts use Float.
                params.put("sumMoney", Double.parseDouble(sPrepaidMoney));
                break;
        }

        params.put("workType", GlobalModels.getCurrentRole().workerType);
        showWaitDialog();
        // The wait dialog is dismissed in both callbacks, so it never stays open after a reply.
        RxHttpUtils.post(mUrl, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) throws JSONException {
                dismissWaitDialog();

                // A returned contractUrl leads to the success screen with this screen's title;
                // otherwise the card link opens in a web page and the server message is shown.
                String contractUrl = BaseItem.getString(base.data, "contractUrl");
                if (!TextUtils.isEmpty(contractUrl)) {
                    ActivityCrmAddMemberCardSuccess.start(mActivity, b.layTitle.getTitle(), contractUrl);
                } else {
                    String link = BaseItem.getString(base.data, "vipUserCardLink");
                    ActivityWeb.start(mActivity, link, null);
                    ToastUtils.show(msg);
                }

                // Finishing in both branches keeps Back from returning to the filled-in form.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}
