/*
 * Shows the outcome of a scan-to-charge. One entry point passes the parsed result item with the
 * normal page type; the other passes no item and the failure page type. bindData uses the page
 * type to choose which layout to show. For the normal layout it then fills in the member's
 * details, a paid-in-full or still-owed payment block, and one inflated row per card record.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.model.ItemReceptionistChargeMoneyResult;
import cn.vallario.app.crm.model.ItemReceptionistScanToCheckResultCardRecord;

import java.text.DecimalFormat;

/**
 * 收钱结果
 */
public class ActivityReceptionistChargeMoneyResult extends BaseActivity implements View.OnClickListener {
    /**
     * Extra keys used by both redirectToActivity overloads and read back in initVariable.
     */
    private static final String INTENT_RESULT_ITEM = "resultItem";
    private static final String INTENT_PAGE_TYPE = "pageType";

    /**
     * Only 101 selects the failure layout; any other value, including the default 0 when the extra
     * is missing, takes the normal path that reads mItem.
     */
    private static final int TYPE_PAGE_PAY_NORMAL = 100;    //正常页面
    private static final int TYPE_PAGE_PAY_FAIL = 101;      //支付失败页面

    private Activity mActivity;
    private TitleView layTitle;
    private View ivBack;
    private View viewPaySuccess;
    private View viewPayFail;
    private View viewSavingCardPrompt;
    private TextView tvPayMoney;
    private TextView tvPayFailHasPay;
    private TextView tvPayFailNeedPay;
    private LinearLayout lyPayNormalPage;
    private LinearLayout lyPayFailPage;
    private TextView tvPayTryAgain;

    private RoundedImageView rvMemberAvatar;
    private TextView tvMemberName;
    private TextView tvMemberPhone;
    private TextView tvMemberCardNumber;
    private LinearLayout lyCardRecords;

    private ItemReceptionistChargeMoneyResult mItem;

    private int mPageType;

    public static void redirectToActivity(Context context, ItemReceptionistChargeMoneyResult resultItem) {
        Intent intent = new Intent(context, ActivityReceptionistChargeMoneyResult.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The item travels as a Serializable extra and is read back with getSerializableExtra.
        intent.putExtra(INTENT_RESULT_ITEM, resultItem);
        intent.putExtra(INTENT_PAGE_TYPE, TYPE_PAGE_PAY_NORMAL);
        context.startActivity(intent);
    }

    /**
     * No result item is put here, so mItem is null on this page; bindData returns before reading
     * it.
     */
    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityReceptionistChargeMoneyResult.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_PAGE_TYPE, TYPE_PAGE_PAY_FAIL);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receptionist_charge_money_result);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mItem = (ItemReceptionistChargeMoneyResult) getIntent().getSerializableExtra(INTENT_RESULT_ITEM);
        mPageType = getIntent().getIntExtra(INTENT_PAGE_TYPE, 0);
    }

    private void initView() {
        layTitle = (TitleView) findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();

        lyCardRecords = (LinearLayout) findViewById(R.id.ly_card_record);
        rvMemberAvatar = (RoundedImageView) findViewById(R.id.rv_member_avatar);
        tvMemberName = (TextView) findViewById(R.id.tv_member_name);
        tvMemberPhone = (TextView) findViewById(R.id.tv_order_coach_add_member_latest_course);
        tvMemberCardNumber = (TextView) findViewById(R.id.tv_member_card_number);
        viewSavingCardPrompt = findViewById(R.id.tv_saving_card_prompt);
        viewPaySuccess = findViewById(R.id.ly_success_pay);
        tvPayMoney = (TextView) findViewById(R.id.tv_success_pay_has_pay_money);
        viewPayFail = findViewById(R.id.ly_fail_pay);
        tvPayFailHasPay = (TextView) findViewById(R.id.tv_fail_pay_has_pay);
        tvPayFailNeedPay = (TextView) findViewById(R.id.tv_fail_pay_need_pay);
        lyPayNormalPage = (LinearLayout) findViewById(R.id.ly_normal_page);
        lyPayFailPage = (LinearLayout) findViewById(R.id.ly_fail_pay_page);
        tvPayTryAgain = (TextView) findViewById(R.id.tv_pay_try_again);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvPayTryAgain.setOnClickListener(this);
    }

    private void bindData() {
        layTitle.setTitle(R.string.txt_receptionist_charge_money_result_member_card);
        // Returning here keeps the failure page from touching mItem, which this entry point never
        // sets.
        if (mPageType == TYPE_PAGE_PAY_FAIL) {
            lyPayNormalPage.setVisibility(View.GONE);
            lyPayFailPage.setVisibility(View.VISIBLE);
            return;
        } else {
            lyPayNormalPage.setVisibility(View.VISIBLE);
            lyPayFailPage.setVisibility(View.GONE);
        }
        //收钱成功
        ImageUtils.loadImage(mActivity, mItem.userInfo.userAvatar, rvMemberAvatar, R.drawable.default_avatar);
        tvMemberName.setText(mItem.userInfo.userName);
        // Phone and card number are placed into localized format strings, not shown raw.
        tvMemberPhone.setText(String.format(getString(R.string.txt_receptionist_charge_money_result_phone_number), mItem.userInfo.userPhone));
        tvMemberCardNumber.setText(String.format(getString(R.string.txt_receptionist_charge_money_result_member_number), mItem.userInfo.userCardNumber));
        //现金为0表示全款支付，付款成功
        if (mItem.payInfo.lacksMoney == 0) {
            viewPaySuccess.setVisibility(View.VISIBLE);
            viewPayFail.setVisibility(View.GONE);

            tvPayMoney.setText(new DecimalFormat("#.##").format(mItem.payInfo.hasPayMoney));
        } else {
            viewPayFail.setVisibility(View.VISIBLE);
            viewPaySuccess.setVisibility(View.GONE);

            tvPayFailHasPay.setText(String.format(getString(R.string.txt_receptionist_charge_money_result_success_pay_money),
                    new DecimalFormat("#.##").format(mItem.payInfo.hasPayMoney)));
            tvPayFailNeedPay.setText(String.format(getString(R.string.txt_receptionist_charge_money_result_need_cash),
                    new DecimalFormat("#.##").format(mItem.payInfo.lacksMoney)));
        }
        //消费记录
        if (mItem.cardRecords == null || mItem.cardRecords.size() == 0) {
            viewSavingCardPrompt.setVisibility(View.GONE);
        } else {
            viewSavingCardPrompt.setVisibility(View.VISIBLE);
        }
        // Rows are cleared before adding, so binding again does not duplicate them. A null list
        // returns only after clearing, leaving the container empty.
        lyCardRecords.removeAllViews();
        if (mItem.cardRecords == null) {
            return;
        }
        for (int index = 0; index < mItem.cardRecords.size(); index++) {
            ItemReceptionistScanToCheckResultCardRecord item = mItem.cardRecords.get(index);
            View view = View.inflate(mActivity, R.layout.item_receptionist_scan_qr_code_result_card_record, null);
            TextView tvCardName = (TextView) view.findViewById(R.id.tv_card_record_name);
            TextView tvExpendMoney = (TextView) view.findViewById(R.id.tv_card_record_expend_money);
            TextView tvRemainingMoney = (TextView) view.findViewById(R.id.tv_card_record_remain_money);

            tvCardName.setText(item.title);
            // The spent amount is shown with a leading minus, e.g. 20.5 becomes "-20.5".
            tvExpendMoney.setText(String.format("-%s", new DecimalFormat("#.##").format(item.spendMoney)));
            tvRemainingMoney.setText(String.format(getString(R.string.txt_receptionist_charge_money_result_pay_balance),
                    new DecimalFormat("#.##").format(item.remainMoney)));

            lyCardRecords.addView(view);
        }
    }


    @Override
    public void onClick(View view) {
        if (ivBack == view) {
            finish();
        }
        // Try-again only closes this page.
        if (view.getId() == R.id.tv_pay_try_again) {
            finish();
        }
    }

}
