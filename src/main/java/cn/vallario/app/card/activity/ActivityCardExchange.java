package cn.vallario.app.card.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemCardPayInfo;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.card.model.event.EventCardResult;
import cn.vallario.app.card.view.ViewCardFormRow;
import cn.vallario.app.card.view.dialog.DialogCardExchangeChooseCard;
import cn.vallario.app.card.view.dialog.OptionCardContract;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.crm.model.ItemCrmContract;
import cn.vallario.app.crm.model.memberlist.ItemCrmMember;
import cn.vallario.app.databinding.ActivityCardExchangeBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员卡-换卡
 * Activity for exchange card(换卡)
 */
public class ActivityCardExchange extends BaseBindingActivity<ActivityCardExchangeBinding> {
    /**
     * This request code is checked in onActivityResult. ActivityCardChooseMember answers with
     * RESULT_OK and the member under "intent_item".
     */
    private static final int REQUEST_CODE_CHOOSE_MEMBER = 100;
    /**
     * Index i holds the label for method i + 1. The order must match the 1 and 2 values of
     * mMethod.
     */
    private final ArrayList<String> mMethodTexts = new ArrayList<>();
    //原始会员卡数据（从上个页面传过来的）/ Original card data (passed from the previous page)
    private ItemMemberCard mCard;
    private OptionCardContract mOptionContract;//合同弹窗 / The contract dialog

    private ItemCrmMember mMember;//选择的会员 / The chosen member
    private ItemMemberCard mToCard;//换到的卡 / The card to exchange
    /**
     * This value is sent as "transferStatus" and picks the label at mMethodTexts[mMethod - 1]. Any
     * value other than 1 or 2 would index outside the list.
     */
    private int mMethod = 1;//处理方式（1：有卡转入,2：办新卡） / Exchange method(1: Exchange to existed card, 2: Exchange to new card)
    private ItemCrmContract mContract;//合同 / Chosen contract

    /**
     * Start activity
     */
    public static void start(Context context, ItemMemberCard item) {
        Intent intent = new Intent(context, ActivityCardExchange.class);
        intent.putExtra("intent_item", item);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_MEMBER && resultCode == RESULT_OK) {//选择了会员 / Chose a member
            if (data != null) {
                ItemCrmMember item = (ItemCrmMember) data.getSerializableExtra("intent_item");
                if (item != null) {
                    mMember = item;//保存会员 / Save member

                    //显示选择的是哪个会员 / Show chose member
                    b.rowMember.setText(item.name);

                    // A to-card picked earlier belongs to the previous member, because the picker
                    // is keyed on mMember.vipUserId. It is cleared whenever the member changes.
                    setToCard(null);//清空之前选择的要转入的卡记录 / Clear the previous chose card
                }
            }
        }
    }

    @Override
    protected void initData() {
        mCard = (ItemMemberCard) getIntent().getSerializableExtra("intent_item");
        mOptionContract = new OptionCardContract();

        // The same flag is checked again in checkParams. That check decides whether an empty money
        // field is rejected.
        if (GlobalModels.getCurrentClub().isSubMach == 1) {//副机模式，金额必填 / Sub-machine must fill in money
            b.rowMoney.setKey(R.string.txt_card_money_sub_mach);
        } else {
            b.rowMoney.setKey(R.string.txt_card_money);
        }

        // These are filled before initView, which calls setMethod, and setMethod reads the list.
        mMethodTexts.add(getString(R.string.txt_card_exchange_method_exist));
        mMethodTexts.add(getString(R.string.txt_card_exchange_method_new));
    }

    @Override
    protected void initView() {
        switch (mCard.type) {
            case TimeCard://时间卡 / Time card
                // Only time cards start with "existing card" (1). The method picker is wired only
                // for them in onListener, so the other types stay fixed on "new card" (2).
                b.rowMethod.setMode(ViewCardFormRow.MODE_SELECT);
                b.rowAmount.setUnit(getString(R.string.txt_card_exchange_unit_day));//换卡时长（单位：天）/ Unit: day
                b.rowAmount.setInputType(ViewCardFormRow.INPUT_NUMBER);

                setMethod(1);//处理方式默认为换到现有卡 / Choose exchange to the existed card by default
                break;
            case PrepaidCard://充值卡(储值卡) / Prepaid card
                b.rowAmount.setUnit(null);
                b.rowAmount.setInputType(ViewCardFormRow.INPUT_MONEY);

                setMethod(2);
                break;
            case TimesCard://次卡 / Times card
                b.rowAmount.setUnit(getString(R.string.txt_card_exchange_unit_count));
                b.rowAmount.setInputType(ViewCardFormRow.INPUT_NUMBER);

                setMethod(2);
                break;
            case CoachCard://私教卡 / Coach card
                // When the row is hidden its text is empty, and checkParams checks the amount only
                // while the row is visible.
                if (mCard.isTimesInfinity) {//无限次不需要设置上课次数 / Infinity times no need to set times
                    b.rowAmount.setVisibility(View.GONE);
                } else {
                    b.rowAmount.setUnit(getString(R.string.txt_card_exchange_unit_count));
                    b.rowAmount.setInputType(ViewCardFormRow.INPUT_NUMBER);
                }

                setMethod(2);
                break;
            default:
                break;
        }

        resizeHeight(b.tvCommit, 56);
        resizeText(b.tvCommit, 14);
    }

    @Override
    protected void onListener() {
        //点击选择会员 / Click to choose member
        b.rowMember.setOnClickListener(v -> {
            if (!App.isFastClick()) {
                // The card owner's id is passed so the chooser can refuse to pick that same
                // member.
                ActivityCardChooseMember.startForResult(mActivity, mCard.vipId, REQUEST_CODE_CHOOSE_MEMBER);
            }
        });

        //点击选择处理方式 / Click to choose method
        if (mCard.type == ItemMemberCard.Type.TimeCard) {// 只有时间卡才能选择处理方式 / Only time card can choose method
            b.rowMethod.setOnClickListener(v -> {
                if (!App.isFastClick()) {
                    showMethodDialog();
                }
            });
        }

        //点击选择要转入的卡 / Click to choose card
        b.rowToCard.setOnClickListener(v -> {
            if (!App.isFastClick()) {
                showToCardDialog();
            }
        });

        //点击选择合同 / Click to choose contract
        b.rowContract.setOnClickListener(v -> showContractDialog());

        //提交 / Commit
        b.tvCommit.setOnClickListener(v -> {
            if (!App.isFastClick()) {
                checkParams();
            }
        });
    }

    @Override
    protected void bindData() {
        b.layCard.setCard(mCard);
    }

    /**
     * 选择处理方式弹窗 / Show choose method dialog
     */
    private void showMethodDialog() {
        ScreenUtils.closeSoftInput(mActivity);

        new DialogBottomPicker(mActivity)
                .setOptions(mMethodTexts)
                .setSelected(b.rowMethod.getText())
                .setTitle(R.string.choose_please)
                .show((index, option) -> setMethod(index + 1));
    }

    /**
     * 设置处理方式 / Set method
     */
    private void setMethod(int method) {
        mMethod = method;
        b.rowMethod.setText(mMethodTexts.get(mMethod - 1));

        // The to-card row appears only for method 1. Method 2 hides it and drops any chosen card,
        // so no stale transferCardId is sent.
        if (mMethod == 1) {//有卡转入 / Exchange to exist card
            b.rowToCard.setVisibility(View.VISIBLE);
        } else {//办新卡 / Exchange to new card
            b.rowToCard.setVisibility(View.GONE);

            setToCard(null);//如果选择办新卡，还需清空已选择的要转入的卡 / Clear the previous chose card
        }
    }

    /**
     * 选择要转入的卡弹窗 / Show choose to card dialog
     */
    private void showToCardDialog() {
        //限制需要先选择会员才能点击选择要转入的卡 / Limit you can only choose to card when you already choose member
        if (mMember == null) {
            ToastUtils.show(R.string.toast_card_exchange_choose_member);
            return;
        }

        DialogCardExchangeChooseCard dialog = new DialogCardExchangeChooseCard(mActivity);

        // The current mToCard is passed along so the dialog can mark it as selected. The pick
        // comes back through setToCard.
        dialog.show(mMember.vipUserId, mCard, mToCard, this::setToCard);
    }

    /**
     * 设置要转入的卡 / Set to card
     */
    private void setToCard(ItemMemberCard card) {
        mToCard = card;
        b.rowToCard.setText(mToCard == null ? "" : mToCard.title);
    }

    /**
     * 选择合同弹窗 / Show choose contract dialog
     */
    private void showContractDialog() {
        ScreenUtils.closeSoftInput(mActivity);

        //手动添加的一个“无”选项 / Manually added "none" option
        ItemCrmContract noneContract = new ItemCrmContract();
        noneContract.title = getString(R.string.none);
        mOptionContract.showChooseDialog(mActivity, mCard.type, noneContract, mContract, item -> {
            //保存选择的合同并设置到单元格上 / Save chose contract and set to row
            mContract = item;
            // An id of 0 stands for the "none" entry and shows as an empty row.
            b.rowContract.setText(mContract.id == 0 ? "" : mContract.title);
        });
    }

    /**
     * 输入框校验 / Check form
     */
    private void checkParams() {
        // The checks run in order: member, then to-card (method 1 only), then amount, then money.
        // The first failure shows a toast and sends nothing.
        if (mMember == null) {
            ToastUtils.show(R.string.toast_card_exchange_choose_member);
            return;
        }

        //提交到服务器 / Commit card data to server
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("workType", GlobalModels.getCurrentRole().workerType);
        params.put("cardId", mCard.id);
        params.put("cardType", mCard.type.type);
        //要换到哪个会员下 / The member the card is exchanged to
        params.put("vipId", mMember.vipUserId);
        params.put("transferStatus", mMethod);
        if (mMethod == 1) {//有卡转入 / Exchange to exist card
            if (mToCard == null) {
                ToastUtils.show(R.string.toast_card_exchange_choose_card);
                return;
            }

            params.put("transferCardId", mToCard.id);
        }

        String amount = b.rowAmount.getText();
        if (b.rowAmount.getVisibility() == View.VISIBLE && TextUtils.isEmpty(amount)) {
            ToastUtils.show(R.string.hint_card_exchange_amount);
            return;
        }
        params.put("value", amount);

        // Once any contract has been chosen, contractId is sent, including 0 for "none". It is
        // left out only when nothing was ever picked.
        if (mContract != null) {
            params.put("contractId", mContract.id);
        }
        params.put("remark", b.layRemark.getText());

        // On a sub-machine money is required. Elsewhere an empty field is sent as 0. For example,
        // a blank field with isSubMach 0 gives actualMoney 0.0.
        boolean isSubMach = GlobalModels.getCurrentClub().isSubMach == 1;
        String moneyStr = b.rowMoney.getText();
        if (TextUtils.isEmpty(moneyStr)) {//金额不填 / No fill money
            if (isSubMach) {//如果是副机，则不允许金额为空 / Sub-machine can't fill empty
                ToastUtils.show(R.string.hint_card_money);
                return;
            }

            //否则可以不填金额（默认为0）/ Otherwise money can be empty (default as zero)
            moneyStr = "0";
        }

        double money;
        try {
            money = Double.parseDouble(moneyStr);
        } catch (NumberFormatException e) {
            ToastUtils.show(R.string.hint_card_money);
            return;
        }
        params.put("actualMoney", money);

        //检查是否需要支付 / Check need maybe pay
        ItemCardPayInfo.checkNeedPay(mActivity, params, money, mCard.type, 6);
    }

    /**
     * 收到会员卡操作结果后关闭页面 / Close page when the card result arrives
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardResult(EventCardResult event) {
        // Any EventCardResult posted on the bus closes this page, whichever page sent it.
        finish();
    }
}
