/*
 * Shows either the success or the fail panel of a payment, chosen by a Type extra that the two
 * redirect methods set. The success button opens the store's order list with the value 2 and
 * leaves this screen open. The fail button reopens ActivityMallPay with the same order and closes
 * this screen, and back simply closes it.
 */
package cn.vallario.app.mall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.mall.model.ItemPay;
import cn.vallario.app.mall.view.MallTitleView;

public class ActivityMallPayResult extends BaseActivity implements View.OnClickListener {
    /**
     * Enum constants are Serializable, which lets the type travel as an intent extra and be read
     * back with getSerializableExtra.
     */
    private enum Type {Success, fail}

    private static String INTENT_TYPE = "intent_type";

    private View layBack;
    private View laySuccess;
    private TextView tvSuccess;
    private View layFail;
    private TextView tvFail;

    private Activity mActivity;
    private Type mType;
    private ItemPay mItem;

    /**
     * The two redirects differ only in the Type they store; FLAG_ACTIVITY_NEW_TASK lets them start
     * from any Context.
     */
    public static void redirectToActivitySuccess(Context activity, ItemPay item) {
        Intent intent = new Intent(activity, ActivityMallPayResult.class);
        intent.putExtra(INTENT_TYPE, Type.Success);
        intent.putExtra("intent_item", item);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void redirectToActivityFail(Context activity, ItemPay item) {
        Intent intent = new Intent(activity, ActivityMallPayResult.class);
        intent.putExtra(INTENT_TYPE, Type.fail);
        intent.putExtra("intent_item", item);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_pay_result);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = ActivityMallPayResult.this;
        mType = (Type) getIntent().getSerializableExtra(INTENT_TYPE);
        mItem = (ItemPay) getIntent().getSerializableExtra("intent_item");
    }

    private void initView() {
        layBack = ((MallTitleView) findViewById(R.id.lay_title)).getBackButton();
        laySuccess = findViewById(R.id.lay_mall_pay_result_success);
        tvSuccess = findViewById(R.id.tv_mall_pay_result_success);
        layFail = findViewById(R.id.lay_mall_pay_result_fail);
        tvFail = findViewById(R.id.tv_mall_pay_result_fail);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        tvSuccess.setOnClickListener(this);
        tvFail.setOnClickListener(this);
    }

    private void bindData() {
        // Any value other than Success, including a missing extra read as null, shows the fail
        // panel.
        if (mType == Type.Success) {
            laySuccess.setVisibility(View.VISIBLE);
            layFail.setVisibility(View.GONE);
        } else {
            laySuccess.setVisibility(View.GONE);
            layFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == tvSuccess) {
            ActivityMallOrderList.redirectToActivity(mActivity, mItem.storeId, 2);
        } else if (v == tvFail) {
            // Reopens the pay screen with the same order so the user can try again, and closes
            // this result screen.
            ActivityMallPay.redirectToActivity(mActivity, mItem);
            finish();
        }
    }
}
