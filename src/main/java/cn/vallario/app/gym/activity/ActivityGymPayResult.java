/*
 * Shows a payment success or failure screen, chosen by a Type extra set by one of the two redirect
 * methods. On success, the button opens the order's detail page. On failure, it reopens
 * ActivityGymPay with the same order for another try and closes this page.
 */
package cn.vallario.app.gym.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.gym.model.ItemGymPay;
import cn.vallario.app.gym.view.TitleView;

/**
 * 支付结果页面
 */

public class ActivityGymPayResult extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key for the Type value; the order travels under "intent_item".
     */
    private static String INTENT_TYPE = "intent_type";

    /**
     * Enum constants are Serializable, so Type can travel as a Serializable extra.
     */
    private enum Type {
        Success, fail
    }

    private View layBack;

    private ImageView ivResult;
    private TextView tvTitle, tvContent;
    private TextView tvButton;

    private ItemGymPay mItem;
    private Activity mActivity;
    private Type mType;

    public static void redirectToActivitySuccess(Context context, ItemGymPay item) {
        Intent intent = new Intent(context, ActivityGymPayResult.class);
        intent.putExtra(INTENT_TYPE, Type.Success);
        intent.putExtra("intent_item", item);
        // Allows starting from any Context; ActivityGymPay calls this from its handler and from
        // onActivityResult.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void redirectToActivityFail(Context context, ItemGymPay item) {
        Intent intent = new Intent(context, ActivityGymPayResult.class);
        intent.putExtra(INTENT_TYPE, Type.fail);
        intent.putExtra("intent_item", item);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_pay_result);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        // If the extra is missing, mType is null, and both bindData and onClick take the failure
        // branch.
        mType = (Type) getIntent().getSerializableExtra(INTENT_TYPE);
        mItem = (ItemGymPay) getIntent().getSerializableExtra("intent_item");
    }

    private void initView() {
        layBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();

        ivResult = (ImageView) findViewById(R.id.iv_gym_pay_result);
        tvTitle = (TextView) findViewById(R.id.tv_gym_pay_result_title);
        tvContent = (TextView) findViewById(R.id.tv_gym_pay_result_content);
        tvButton = (TextView) findViewById(R.id.tv_gym_pay_result_btn);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        tvButton.setOnClickListener(this);
    }

    private void bindData() {
        if (mType == Type.Success) {
            ivResult.setImageResource(R.drawable.ic_gym_pay_result_success);
            tvTitle.setText(R.string.txt_gym_pay_result_success_title);
            tvContent.setText(R.string.txt_gym_pay_result_success_content);
            tvButton.setText(R.string.txt_gym_pay_result_success_button);
            tvButton.setTextColor(getResources().getColorStateList(R.color.selector_gym_pay_result_success_text));
            tvButton.setBackgroundResource(R.drawable.selector_gym_pay_result_success_btn);
        } else {
            ivResult.setImageResource(R.drawable.ic_gym_pay_result_fail);
            tvTitle.setText(R.string.txt_gym_pay_result_fail_title);
            // The failure screen has no body text; the content view is cleared.
            tvContent.setText("");
            tvButton.setText(R.string.txt_gym_pay_result_fail_button);
            tvButton.setTextColor(getResources().getColorStateList(R.color.selector_gym_pay_result_fail_text));
            tvButton.setBackgroundResource(R.drawable.selector_gym_pay_result_fail_btn);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == tvButton) {
            if (mType == Type.Success) {
                // This page stays open under the order detail page, so back returns here.
                ActivityGymOrderDetail.redirectToActivity(mActivity, mItem.orderId, mItem.gymId);
            } else {
                // The order keeps its original orderTime, so the reopened pay page resumes the
                // same countdown rather than starting a new ten minutes.
                ActivityGymPay.redirectToActivity(mActivity, mItem);
                finish();
            }
        }
    }
}
