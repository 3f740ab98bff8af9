/*
 * Collects options for a member card request and posts them to an endpoint chosen by the card's
 * type. The card arrives through the intent, and bindData prefills coach and membership from it.
 * Four option dialogs let the user change coach, membership, payment type and contract, each
 * writing its choice into a field. commitToServer reads those fields plus the amount and remark
 * rows, checks the amount against the payment type, and on success opens the success screen and
 * finishes. Any EventCardResult delivered to this screen also closes it.
 */
package cn.vallario.app.card.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemCardPayType;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.card.model.event.EventCardResult;
import cn.vallario.app.card.view.dialog.OptionCardContract;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.StringUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.model.ItemCrmContract;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.view.dialog.OptionCrmCoach;
import cn.vallario.app.crm.view.dialog.OptionCrmMembership;
import cn.vallario.app.crm.view.dialog.OptionCrmPayType;
import cn.vallario.app.databinding.ActivityCardRefundBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCardRefund extends BaseBindingActivity<ActivityCardRefundBinding> {

    /**
     * The card passed in by start(); bindData, the contract dialog and the request all read it
     * directly.
     */
    public ItemMemberCard mCard;

    private OptionCrmMembership mOptionMembership;
    private OptionCrmCoach mOptionCoach;
    private OptionCrmPayType mOptionPayType;
    private OptionCardContract mOptionContract;

    /**
     * Current selections. Null means nothing is chosen, and the matching parameter is then left
     * out of the request.
     */
    private ItemStaff mMembership;
    private ItemStaff mCoach;
    private ItemCardPayType mPayType;
    private ItemCrmContract mContract;
    private String mUrl;

    public static void start(Context context, ItemMemberCard model) {
        Intent intent = new Intent(context, ActivityCardRefund.class);
        intent.putExtra("intent_item", model);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mCard = (ItemMemberCard) getIntent().getSerializableExtra("intent_item");
        mOptionMembership = new OptionCrmMembership();
        mOptionCoach = new OptionCrmCoach();
        mOptionPayType = new OptionCrmPayType();
        mOptionContract = new OptionCardContract();

        // mUrl is set only for these four card types, and it decides which endpoint commitToServer
        // posts to.
        switch (mCard.type) {
            case TimesCard:
                mUrl = "app/page/vipUser/renewOnceCard";
                break;
            case TimeCard:
                mUrl = "app/page/vipUser/renewTimeCard";
                break;
            case PrepaidCard:
                mUrl = "app/page/vipUser/renewStoredValueCard";
                break;
            case CoachCard:
                mUrl = "app/page/vipUser/renewPersonalTrainerCard";
                break;
        }
    }

    @Override
    protected void initView() {
        resizePadding(b.layTop, 0, 0, 0, 19);
        resizeMargin(b.layInfo, 0, 8, 0, 50);
        resizePadding(b.layInfo, 0, 14, 0, 0);

        resizeView(b.ivInfo, 17, 17);
        resizeMargin(b.ivInfo, 17, 0, 2, 0);
        resizeMargin(b.tvInfo, 2, 0, 0, 0);
        resizeText(b.tvInfo, 14);

        resizeHeight(b.tvCommit, 56);
        resizeText(b.tvCommit, 14);
    }

    @Override
    protected void onListener() {
        b.rowMembership.setOnClickListener(v -> showMembershipDialog());
        b.rowCoach.setOnClickListener(v -> showCoachDialog());
        b.rowType.setOnClickListener(v -> showPayTypeDialog());
        b.rowContract.setOnClickListener(v -> showContractDialog());
        b.tvCommit.setOnClickListener(v -> {
            // Submits only when App.isFastClick() returns false, so a quick repeated tap does not
            // post again.
            if (!App.isFastClick()) {
                commitToServer();
            }
        });
    }

    @Override
    protected void bindData() {
        b.layCard.setCard(mCard);
        // The card's remaining value is shown as the original value.
        b.rowOriginalValue.setText(StringUtils.money(mCard.leftValue));

        // A coach id of 0 on the card means no coach is attached, so the row stays empty and
        // mCoach stays null; the membership block below follows the same rule.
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


    private void showMembershipDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        mOptionMembership.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mMembership, item -> {
            // Picking the id 0 "none" option clears both the label and the selection, so
            // membershipId is then left out of the request.
            b.rowMembership.setText(item.id == 0 ? "" : item.name);
            mMembership = item.id == 0 ? null : item;
        });
    }

    private void showCoachDialog() {
        ScreenUtils.closeSoftInput(mActivity);

        mOptionCoach.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mCoach, item -> {
            b.rowCoach.setText(item.id == 0 ? "" : item.name);
            mCoach = item.id == 0 ? null : item;
        });
    }

    private void showPayTypeDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        ItemCardPayType option = new ItemCardPayType();
        option.title = getString(R.string.none);
        // Unlike coach and membership, the chosen item is stored even when its id is 0. The label
        // is blanked, but payMethodId is still sent and the amount check treats a payment type as
        // chosen.
        mOptionPayType.showChooseDialog(mActivity, option, mPayType, item -> {
            mPayType = item;
            b.rowType.setText(mPayType.id == 0 ? "" : mPayType.title);
        });
    }

    private void showContractDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        ItemCrmContract contract = new ItemCrmContract();
        contract.title = getString(R.string.none);
        // The contract list depends on the card type. As with the payment type, an id 0 choice
        // stays in mContract and is sent as contractId.
        mOptionContract.showChooseDialog(mActivity, mCard.type, contract, mContract, item -> {
            mContract = item;
            b.rowContract.setText(mContract.id == 0 ? "" : mContract.title);
        });
    }

    private void commitToServer() {
        // The wait dialog is shown before validation, so every early return below has to dismiss
        // it.
        showWaitDialog();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // workType comes from the role currently selected in GlobalModels.
        params.put("port", 8);
        params.put("workType", GlobalModels.getCurrentRole().workerType);
        params.put("cardId", mCard.id);

        if (mCoach != null) {
            params.put("coachId", mCoach.id);
        }

        if (mMembership != null) {
            params.put("membershipId", mMembership.id);
        }

        if (mContract != null) {
            params.put("contractId", mContract.id);
        }

        String money = b.rowMoney.getText();
        double amount;
        try {
            // An empty amount counts as 0. Text that is not a number aborts the submit: for
            // example "12a" shows hint_card_money and posts nothing.
            amount = TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money);
        } catch (NumberFormatException e) {
            dismissWaitDialog();
            ToastUtils.show(R.string.hint_card_money);
            return;
        }
        // Only a positive amount is sent, and it requires a payment type. "150" sends actualMoney
        // 150.0 but stops with a toast if mPayType is null, while "0" or "-5" sends no actualMoney
        // and needs no type.
        if (amount > 0) {
            params.put("actualMoney", amount);
            if (mPayType == null) {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_card_refund_not_type);
                return;
            }
        }

        if (mPayType != null) {
            params.put("payMethodId", mPayType.id);
        }
        // The remark is sent on every submit, even when empty.
        params.put("remark", b.rowRemark.getText());

        // On success the screen opens the success screen and closes. On error it stays open with
        // the selections kept, so the user can submit again.
        RxHttpUtils.post(mUrl, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String message) {
                dismissWaitDialog();
                ToastUtils.show(message);
                ActivityCardSuccess.start(mActivity);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    /**
     * Runs on the main thread and finishes the screen for any EventCardResult, whatever its
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardResult(EventCardResult result) {
        finish();
    }
}
