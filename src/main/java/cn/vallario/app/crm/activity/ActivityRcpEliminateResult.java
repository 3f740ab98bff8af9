/*
 * Shows the outcome of deducting sessions or an amount from a member card, built entirely from one
 * ItemRcpEliminateResult passed in the launching Intent. start packs the item under "intent_item",
 * and onCreate reads it back, looks up the views, attaches click handling and fills the screen in
 * bindData. The card type decides which staff rows appear and whether the amount is a count or a
 * money value. The result flag picks the success or failure layout, and on failure the action
 * button hands the same item back to ActivityRcpEliminate before this screen closes.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.StringUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.model.ItemRcpEliminateResult;

public class ActivityRcpEliminateResult extends BaseActivity implements View.OnClickListener {

    private View ivBack;
    private TitleView layTitle;
    private TextView tvSuccessBtn, tvFailBtn, tvResult, tvFailMessage, tvAmountType, tvAmount, tvReceptionist, tvMembership, tvCoach, tvRemarkEmpty, tvRemark;
    private ImageView ivResult;
    private View laySuccess, layReceptionist, layMembership, layCoach;

    private ItemRcpEliminateResult mItem;

    /**
     * The extra key must match the one read in initVariable, and the item travels as a
     * Serializable.
     */
    public static void start(Context context, ItemRcpEliminateResult item) {
        Intent intent = new Intent(context, ActivityRcpEliminateResult.class);
        intent.putExtra("intent_item", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: views must be found before listeners are attached to them, and
        // mItem must be read before bindData dereferences it.
        super.onCreate(savedInstanceState);

        //设置内容
        setContentView(R.layout.activity_receptionist_eliminate_result);

        //初始化变量
        initVariable();

        //初始化View
        initView();

        //初始化监听器
        initListener();

        //处理数据
        bindData();
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        // If the activity is started without this extra, mItem is null and bindData throws on its
        // first access.
        mItem = (ItemRcpEliminateResult) getIntent().getSerializableExtra("intent_item");
    }

    /**
     * 初始化View
     */
    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        // The back button belongs to the title view, not this layout, so onClick compares against
        // this exact reference.
        ivBack = layTitle.getBackButton();

        ivResult = findViewById(R.id.iv_receptionist_eliminate_result);
        tvResult = findViewById(R.id.tv_receptionist_eliminate_result);
        tvFailMessage = findViewById(R.id.tv_receptionist_eliminate_result_fail_message);

        laySuccess = findViewById(R.id.lay_receptionist_eliminate_result_success);
        tvAmountType = findViewById(R.id.tv_receptionist_eliminate_result_amount_type);
        tvAmount = findViewById(R.id.tv_receptionist_eliminate_result_amount);
        layReceptionist = findViewById(R.id.lay_receptionist_eliminate_result_receptionist);
        tvReceptionist = findViewById(R.id.tv_receptionist_eliminate_result_receptionist);
        layMembership = findViewById(R.id.lay_receptionist_eliminate_result_membership);
        tvMembership = findViewById(R.id.tv_receptionist_eliminate_result_membership);
        layCoach = findViewById(R.id.lay_receptionist_eliminate_result_coach);
        tvCoach = findViewById(R.id.tv_receptionist_eliminate_result_coach);
        tvRemarkEmpty = findViewById(R.id.tv_receptionist_eliminate_result_remark_empty);
        tvRemark = findViewById(R.id.tv_receptionist_eliminate_result_remark);

        tvFailBtn = findViewById(R.id.tv_receptionist_eliminate_result_fail_btn);
        tvSuccessBtn = findViewById(R.id.tv_receptionist_eliminate_result_success_btn);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        ivBack.setOnClickListener(this);
        tvSuccessBtn.setOnClickListener(this);
        tvFailBtn.setOnClickListener(this);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        // Holds the string resource naming the card type, which is later substituted into the
        // title, the result heading and the failure button text.
        int cardTypeInt = 0;
        // Times and coach cards show a session count with only the coach row; prepaid cards show
        // StringUtils.money(money) with all three staff rows. Rows not made visible here keep
        // their layout default.
        if (mItem.card.type == ItemMemberCard.Type.TimesCard) {
            cardTypeInt = R.string.txt_receptionist_eliminate_result_type_times_card;
            tvAmountType.setText(R.string.txt_receptionist_eliminate_result_amount_times_card);

            layCoach.setVisibility(View.VISIBLE);
            tvAmount.setText(String.valueOf(mItem.count));
        } else if (mItem.card.type == ItemMemberCard.Type.CoachCard) {
            cardTypeInt = R.string.txt_receptionist_eliminate_result_type_coach_card;
            tvAmountType.setText(R.string.txt_receptionist_eliminate_result_amount_coach_card);

            layCoach.setVisibility(View.VISIBLE);
            tvAmount.setText(String.valueOf(mItem.count));
        } else if (mItem.card.type == ItemMemberCard.Type.PrepaidCard) {
            cardTypeInt = R.string.txt_receptionist_eliminate_result_type_prepaid_card;
            tvAmountType.setText(R.string.txt_receptionist_eliminate_result_amount_prepaid_card);

            layReceptionist.setVisibility(View.VISIBLE);
            layMembership.setVisibility(View.VISIBLE);
            layCoach.setVisibility(View.VISIBLE);
            tvAmount.setText(StringUtils.money(mItem.money));
        }

        // Exactly one of the placeholder or the remark text is shown; TextUtils.isEmpty treats
        // null and "" alike.
        if (TextUtils.isEmpty(mItem.remark)) {
            tvRemarkEmpty.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(mItem.remark);
        }

        // Each staff row keeps its layout placeholder unless a staff member is present, in which
        // case the name replaces it in the darker #505050 colour.
        if (mItem.rcp != null) {
            tvReceptionist.setText(mItem.rcp.name);
            tvReceptionist.setTextColor(Color.parseColor("#505050"));
        }

        if (mItem.membership != null) {
            tvMembership.setText(mItem.membership.name);
            tvMembership.setTextColor(Color.parseColor("#505050"));
        }

        if (mItem.coach != null) {
            tvCoach.setText(mItem.coach.name);
            tvCoach.setTextColor(Color.parseColor("#505050"));
        }

        // Title and heading get the same string, for example the success format with the card type
        // name inserted.
        if (mItem.result) {
            ivResult.setImageResource(R.drawable.ic_rcp_eliminate_result_success);

            layTitle.setTitle(getString(R.string.txt_receptionist_eliminate_result_success, getString(cardTypeInt)));
            tvResult.setText(getString(R.string.txt_receptionist_eliminate_result_success, getString(cardTypeInt)));

            laySuccess.setVisibility(View.VISIBLE);

            tvSuccessBtn.setVisibility(View.VISIBLE);
        } else {
            ivResult.setImageResource(R.drawable.ic_rcp_eliminate_result_fail);

            layTitle.setTitle(getString(R.string.txt_receptionist_eliminate_result_fail, getString(cardTypeInt)));
            tvResult.setText(getString(R.string.txt_receptionist_eliminate_result_fail, getString(cardTypeInt)));

            // The failure reason is shown only when non-empty; otherwise only the generic failure
            // heading appears.
            if (!TextUtils.isEmpty(mItem.failMsg)) {
                tvFailMessage.setVisibility(View.VISIBLE);
                tvFailMessage.setText(mItem.failMsg);
            }

            tvFailBtn.setVisibility(View.VISIBLE);
            tvFailBtn.setText(getString(R.string.txt_receptionist_eliminate_result_fail_confirm, getString(cardTypeInt)));
        }
    }

    @Override
    public void onClick(View v) {
        // Back and the success button both just close; the failure button passes the same item to
        // ActivityRcpEliminate.startByResult, then finishes this screen.
        if (v == ivBack) {
            finish();
        } else if (v == tvSuccessBtn) {
            finish();
        } else if (v == tvFailBtn) {
            ActivityRcpEliminate.startByResult(mActivity, mItem);
            finish();
        }
    }
}
