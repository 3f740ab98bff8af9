/*
 * A screen that deducts usage from a member card and records optional staff links and a remark. It
 * opens either from a card, or from an earlier attempt's result so the form is prefilled. initData
 * loads the intent data into fields and shows the rows for the card type. The row listeners open
 * staff choosers that update those fields. commitToServer checks the count or amount, posts the
 * deduction, then opens the result screen with success or the server's failure message.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.card.model.event.EventCardResult;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.model.ItemRcpEliminateResult;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.view.dialog.OptionCrmCoach;
import cn.vallario.app.crm.view.dialog.OptionCrmMembership;
import cn.vallario.app.crm.view.dialog.OptionCrmRcp;
import cn.vallario.app.databinding.ActivityRcpEliminateBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ActivityRcpEliminate extends BaseBindingActivity<ActivityRcpEliminateBinding> {
    /**
     * 会员卡
     */
    private static final String INTENT_CARD = "intent_card";
    /**
     * Carries an earlier ItemRcpEliminateResult, used instead of INTENT_CARD to refill the form.
     */
    private static final String INTENT_ITEM = "intent_item";
    private ItemMemberCard mCard;
    /**
     * Each staff field stays null when nothing is chosen, and it is sent to the server only when
     * it is not null.
     */
    private ItemStaff mRcp;
    private ItemStaff mMembership;
    private ItemStaff mCoach;
    private OptionCrmRcp mOptionRcp;
    private OptionCrmMembership mOptionMembership;
    private OptionCrmCoach mOptionCoach;

    public static void start(Context context, ItemMemberCard card) {
        Intent intent = new Intent(context, ActivityRcpEliminate.class);
        intent.putExtra(INTENT_CARD, card);
        context.startActivity(intent);
    }

    /**
     * Opens the screen from an earlier result, restoring its card, the three staff choices and the
     * remark.
     */
    public static void startByResult(Context context, ItemRcpEliminateResult result) {
        Intent intent = new Intent(context, ActivityRcpEliminate.class);
        intent.putExtra(INTENT_ITEM, result);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mOptionRcp = new OptionCrmRcp();
        mOptionMembership = new OptionCrmMembership();
        mOptionCoach = new OptionCrmCoach();

        // Opening from a card never fills mRcp, since the card has no such field; opening from a
        // result restores all three staff fields.
        if (getIntent().hasExtra(INTENT_CARD)) {
            mCard = (ItemMemberCard) getIntent().getSerializableExtra(INTENT_CARD);
            //因为用的同一组件所以这里转换一下
            if (mCard.vipCoachId != 0) {
                mCoach = new ItemStaff();
                mCoach.id = mCard.vipCoachId;
                mCoach.name = mCard.vipCoachName;
            }
            if (mCard.vipMembershipId != 0) {
                mMembership = new ItemStaff();
                mMembership.id = mCard.vipMembershipId;
                mMembership.name = mCard.vipMembershipName;
            }
        } else {
            ItemRcpEliminateResult result = (ItemRcpEliminateResult) getIntent().getSerializableExtra(INTENT_ITEM);
            mCard = result.card;
            mRcp = result.rcp;
            mMembership = result.membership;
            mCoach = result.coach;
            // Only the remark is restored from the result; the count and amount rows are refilled
            // by the card-type branch below.
            b.rowRemark.setText(result.remark);
        }
        // The card type decides the title and which input rows appear. Times and coach cards show
        // a count row; prepaid cards show an amount row and the extra staff rows. Any other type
        // shows neither row.
        if (mCard.type == ItemMemberCard.Type.TimesCard) {
            b.layTitle.setTitle(R.string.txt_rcp_eliminate_title_times_card);
            b.rowCount.setVisibility(View.VISIBLE);
            b.rowCount.setKey(R.string.txt_rcp_eliminate_count_times);
            b.rowCount.setHint(R.string.hint_rcp_eliminate_count_times);
            // The count starts at 1, so submitting without editing deducts one use.
            b.rowCount.setText("1");
            b.rowCoach.setVisibility(View.VISIBLE);
        } else if (mCard.type == ItemMemberCard.Type.CoachCard) {
            b.layTitle.setTitle(R.string.txt_rcp_eliminate_title_coach_card);
            b.rowCount.setVisibility(View.VISIBLE);
            b.rowCount.setKey(R.string.txt_rcp_eliminate_count_coach);
            b.rowCount.setHint(R.string.hint_rcp_eliminate_count_coach);
            b.rowCount.setText("1");
            b.rowCoach.setVisibility(View.VISIBLE);
        } else if (mCard.type == ItemMemberCard.Type.PrepaidCard) {
            b.layTitle.setTitle(R.string.txt_rcp_eliminate_title_prepaid_card);
            b.rowMoney.setVisibility(View.VISIBLE);
            b.rowRcp.setVisibility(View.VISIBLE);
            b.rowMembership.setVisibility(View.VISIBLE);
            b.rowCoach.setVisibility(View.VISIBLE);
        }
        if (mRcp != null) {
            b.rowRcp.setText(mRcp.name);
        }
        if (mMembership != null) {
            b.rowMembership.setText(mMembership.name);
        }
        if (mCoach != null) {
            b.rowCoach.setText(mCoach.name);
        }

        b.layCard.setCard(mCard);
    }

    @Override
    protected void initView() {
        resizeHeight(b.tvCommit, 56f);
        resizeText(b.tvCommit, 14f);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onListener() {
        b.rowRcp.setOnClickListener(v -> {
            showRcpDialog();
        });
        b.rowMembership.setOnClickListener(v -> {
            showMembershipDialog();
        });
        b.rowCoach.setOnClickListener(v -> {
            showCoachDialog();
        });
        b.tvCommit.setOnClickListener(v -> {
            // Ignores rapid repeat taps so one tap cannot send the deduction twice.
            if (App.isFastClick()) {
                return;
            }
            commitToServer();
        });
    }

    /**
     * 跟进人列表
     */
    private void showRcpDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        // Closes the keyboard first, then offers a "none" option ahead of the staff list, marked
        // with the current choice.
        mOptionRcp.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity)
                , mRcp, staff -> {
                    b.rowRcp.setText(staff.id == 0 ? "" : staff.name);
                    // Picking the "none" entry (id 0) clears the row and resets the field to null.
                    mRcp = staff.id == 0 ? null : staff;
                });
    }

    /**
     * 会籍列表
     */
    private void showMembershipDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        mOptionMembership.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity)
                , mMembership, staff -> {
                    b.rowMembership.setText(staff.id == 0 ? "" : staff.name);
                    mMembership = staff.id == 0 ? null : staff;
                });
    }

    /**
     * 私教列表
     */
    private void showCoachDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        mOptionCoach.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity)
                , mCoach, staff -> {
                    b.rowCoach.setText(staff.id == 0 ? "" : staff.name);
                    mCoach = staff.id == 0 ? null : staff;
                });
    }

    /**
     * 请求
     */
    private void commitToServer() {
        // Validates the input for the card type and builds the request from the base parameters.
        // It then shows a wait dialog and posts the deduction.
        HashMap<String, Object> hashMap = RxHttpUtils.getBaseParams();
        double costsValue = 0.f;
        int costs = 0;
        if (mCard.type == ItemMemberCard.Type.TimesCard
                || mCard.type == ItemMemberCard.Type.CoachCard) {
            String text = b.rowCount.getText();
            if (!TextUtils.isEmpty(text)) {
                // An empty count row stays 0 and is rejected by the check below.
                costs = Integer.parseInt(text);
            }
            // A count of 0 shows the row's hint as a toast and sends nothing.
            if (costs == 0) {
                ToastUtils.show(mCard.type == ItemMemberCard.Type.TimesCard
                        ? R.string.hint_rcp_eliminate_count_times
                        : R.string.hint_rcp_eliminate_count_coach);
                return;
            }
            hashMap.put("costs", costs);
        } else if (mCard.type == ItemMemberCard.Type.PrepaidCard) {
            String text = b.rowMoney.getText();
            // An empty amount row is read as "0", which gives 0.0, so the check below shows the
            // amount hint and stops.
            costsValue = Double.parseDouble(TextUtils.isEmpty(text) ? "0" : text);
            if (costsValue == 0.f) {
                ToastUtils.show(R.string.hint_rcp_eliminate_money);
                return;
            }
            hashMap.put("costsValue", costsValue);
        }

        // For times and coach cards, costsValue stays 0; for prepaid cards, costs stays 0. The
        // result built below keeps these zeros.
        hashMap.put("cardType", mCard.type.type);
        hashMap.put("cardId", mCard.id);
        if (mRcp != null) {
            // The parameter key is spelled "rcepteionId" here; the request sends this exact
            // spelling.
            hashMap.put("rcepteionId", mRcp.id);
        }
        if (mMembership != null) {
            hashMap.put("membershipId", mMembership.id);
        }
        if (mCoach != null) {
            hashMap.put("coachId", mCoach.id);
        }
        String remark = b.rowRemark.getText();
        hashMap.put("remark", remark);

        showWaitDialog();

        // Captures the submitted values before the request, so the callbacks only need to set the
        // outcome fields.
        ItemRcpEliminateResult result = new ItemRcpEliminateResult(mCard, mRcp
                , mMembership, mCoach, costs, costsValue, remark);

        RxHttpUtils.post("app/club/membership/receptionist/agentCost", hashMap,
                new RxHttpUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(ItemResponseBase baseResponse, String message) {
                        // Posts EventCardResult on the default bus so listening screens can
                        // refresh card data, then hands over to the result screen.
                        EventBus.getDefault().post(new EventCardResult());
                        result.result = true;
                        ActivityRcpEliminateResult.start(mActivity, result);
                        finish();
                    }

                    @Override
                    public void onError(int responseCode, String failMsg) {
                        dismissWaitDialog();
                        // With a server message, the result screen shows the failure. Without one,
                        // a network-error toast appears and the user stays here to retry.
                        if (!TextUtils.isEmpty(failMsg)) {
                            result.result = false;
                            result.failMsg = failMsg;
                            ActivityRcpEliminateResult.start(mActivity, result);
                            finish();
                        } else {
                            ToastUtils.show(R.string.toast_network_error);
                        }
                    }
                });
    }
}
