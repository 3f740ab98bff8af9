/*
 * Shows the result of a deduction against a member card, success or failure, using the values
 * redirectToActivity passes in. initVariable reads the extras, initView finds the views and
 * bindData fills them. The card type chooses the wording and which staff rows appear, and the
 * success flag chooses the icon, title and button. The failure button reopens
 * ActivityReceptionistEliminate with the same item, and each button closes this screen.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemMemberCard;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.model.ItemReceptionistEliminate;

import java.text.DecimalFormat;

public class ActivityReceptionistEliminateResult extends BaseActivity implements View.OnClickListener {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. failMessage may be
     * null or empty, and then no message line is shown.
     */
    public static void redirectToActivity(Context context, boolean success, ItemReceptionistEliminate item, String failMessage) {
        Intent intent = new Intent(context, ActivityReceptionistEliminateResult.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_IS_SUCCESS, success);
        intent.putExtra("intent_item", item);
        intent.putExtra(INTENT_FAIL_MESSAGE, failMessage);
        context.startActivity(intent);
    }

    private static final String INTENT_IS_SUCCESS = "intent_is_success";
    private static final String INTENT_FAIL_MESSAGE = "intent_fail_message";

    private TitleView layTitle;
    private ImageView ivResult;
    private TextView tvResult, tvFailMessage, tvAmountType, tvAmount, tvReceptionist, tvMembership, tvCoach, tvFailBtn, tvSuccessBtn, tvRemarkEmpty, tvRemark;
    private View ivBack, laySuccess, layReceptionist, layMembership, layCoach;
    private boolean mSuccess;
    private Activity mActivity;
    private ItemReceptionistEliminate mItem;
    private String mFailMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receptionist_eliminate_result);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        // Defaults to false, so an intent without this extra is shown as a failure.
        mSuccess = getIntent().getBooleanExtra(INTENT_IS_SUCCESS, false);
        mItem = (ItemReceptionistEliminate) getIntent().getSerializableExtra("intent_item");
        mFailMessage = getIntent().getStringExtra(INTENT_FAIL_MESSAGE);
    }

    private void initView() {
        layTitle = (TitleView) findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();
        ivResult = (ImageView) findViewById(R.id.iv_receptionist_eliminate_result);
        tvResult = (TextView) findViewById(R.id.tv_receptionist_eliminate_result);
        tvFailMessage = (TextView) findViewById(R.id.tv_receptionist_eliminate_result_fail_message);
        laySuccess = findViewById(R.id.lay_receptionist_eliminate_result_success);
        tvAmountType = (TextView) findViewById(R.id.tv_receptionist_eliminate_result_amount_type);
        tvAmount = (TextView) findViewById(R.id.tv_receptionist_eliminate_result_amount);
        layReceptionist = findViewById(R.id.lay_receptionist_eliminate_result_receptionist);
        tvReceptionist = (TextView) findViewById(R.id.tv_receptionist_eliminate_result_receptionist);
        layMembership = findViewById(R.id.lay_receptionist_eliminate_result_membership);
        tvMembership = (TextView) findViewById(R.id.tv_receptionist_eliminate_result_membership);
        layCoach = findViewById(R.id.lay_receptionist_eliminate_result_coach);
        tvCoach = (TextView) findViewById(R.id.tv_receptionist_eliminate_result_coach);
        tvRemarkEmpty = (TextView) findViewById(R.id.tv_receptionist_eliminate_result_remark_empty);
        tvRemark = (TextView) findViewById(R.id.tv_receptionist_eliminate_result_remark);
        tvFailBtn = (TextView) findViewById(R.id.tv_receptionist_eliminate_result_fail_btn);
        tvSuccessBtn = (TextView) findViewById(R.id.tv_receptionist_eliminate_result_success_btn);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvSuccessBtn.setOnClickListener(this);
        tvFailBtn.setOnClickListener(this);
    }

    /**
     * bindData reads mItem.card, receptionist, membership and coach with no null checks, so the
     * caller must pass an item with all four set. The card type sets amountType, a string resource
     * that is later put into the title, the result text and the failure button.
     */
    private void bindData() {
        int amountType = 0;
        // Times cards and coach cards show only the coach row; prepaid cards also show the
        // receptionist and membership rows. Rows not made visible here keep the visibility set in
        // the layout.
        if (mItem.card.type == ItemMemberCard.Type.TimesCard) {
            amountType = R.string.txt_receptionist_eliminate_result_type_times_card;
            tvAmountType.setText(R.string.txt_receptionist_eliminate_result_amount_times_card);
            layCoach.setVisibility(View.VISIBLE);
        } else if (mItem.card.type == ItemMemberCard.Type.CoachCard) {
            amountType = R.string.txt_receptionist_eliminate_result_type_coach_card;
            tvAmountType.setText(R.string.txt_receptionist_eliminate_result_amount_coach_card);
            layCoach.setVisibility(View.VISIBLE);
        } else if (mItem.card.type == ItemMemberCard.Type.PrepaidCard) {
            amountType = R.string.txt_receptionist_eliminate_result_type_prepaid_card;
            tvAmountType.setText(R.string.txt_receptionist_eliminate_result_amount_prepaid_card);
            layReceptionist.setVisibility(View.VISIBLE);
            layMembership.setVisibility(View.VISIBLE);
            layCoach.setVisibility(View.VISIBLE);
        }
        // "#.##" keeps at most two decimals and drops trailing zeros: 12.50 shows as 12.5, 3.0 as
        // 3 and 2.456 as 2.46.
        tvAmount.setText(new DecimalFormat("#.##").format(mItem.amount));
        if (TextUtils.isEmpty(mItem.remark)) {
            tvRemarkEmpty.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(mItem.remark);
        }
        // An id of 0 means no staff was chosen. The row then keeps its layout text and color
        // instead of showing the name in dark grey.
        if (mItem.receptionist.id != 0) {
            tvReceptionist.setText(mItem.receptionist.name);
            tvReceptionist.setTextColor(Color.parseColor("#505050"));
        }
        if (mItem.membership.id != 0) {
            tvMembership.setText(mItem.membership.name);
            tvMembership.setTextColor(Color.parseColor("#505050"));
        }
        if (mItem.coach.id != 0) {
            tvCoach.setText(mItem.coach.name);
            tvCoach.setTextColor(Color.parseColor("#505050"));
        }

        // The title and the result line use the same string. Only the success case shows the
        // summary block, and only the failure case shows the retry button.
        if (mSuccess) {
            ivResult.setImageResource(R.drawable.ic_receptionist_eliminate_result_success);
            layTitle.setTitle(getString(R.string.txt_receptionist_eliminate_result_success, getString(amountType)));
            tvResult.setText(getString(R.string.txt_receptionist_eliminate_result_success, getString(amountType)));
            laySuccess.setVisibility(View.VISIBLE);
            tvSuccessBtn.setVisibility(View.VISIBLE);
        } else {
            ivResult.setImageResource(R.drawable.ic_receptionist_eliminate_result_fail);
            layTitle.setTitle(getString(R.string.txt_receptionist_eliminate_result_fail, getString(amountType)));
            tvResult.setText(getString(R.string.txt_receptionist_eliminate_result_fail, getString(amountType)));
            // The detail line appears only when the caller sent a non-empty message.
            if (!TextUtils.isEmpty(mFailMessage)) {
                tvFailMessage.setVisibility(View.VISIBLE);
                tvFailMessage.setText(mFailMessage);
            }
            tvFailBtn.setVisibility(View.VISIBLE);
            tvFailBtn.setText(getString(R.string.txt_receptionist_eliminate_result_fail_confirm, getString(amountType)));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvSuccessBtn) {
            finish();
        } else if (v == tvFailBtn) {
            // Reopens the deduction screen with the same item, then closes this one.
            ActivityReceptionistEliminate.redirectToActivity(mActivity, mItem);
            finish();
        }
    }
}
