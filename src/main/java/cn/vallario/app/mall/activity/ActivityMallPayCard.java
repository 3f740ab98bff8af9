/*
 * Pays an order from a card balance and reports the outcome to the caller through its activity
 * result. The caller supplies the order, club name and balance as extras. bindData enables confirm
 * only when the balance covers the order amount. Confirm posts rechargePay: cn 0 sets RESULT_OK,
 * other codes show the message and set RESULT_CANCELED, and both then finish. A network error or
 * unparseable response shows a toast and keeps the screen open for another try.
 */
package cn.vallario.app.mall.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.mall.model.ItemPay;
import cn.vallario.app.mall.view.MallTitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityMallPayCard extends BaseActivity implements View.OnClickListener {
    /**
     * Extra keys shared by redirectToActivity, which writes them, and initVariable, which reads
     * them back.
     */
    private static String INTENT_CLUB_NAME = "intent_club_name";
    private static String INTENT_CARD_BALANCE = "intent_card_balance";

    private View layBack;
    private TextView tvOrderPrice;
    private TextView tvOrderName;
    private TextView tvClub;
    private TextView tvBalance;
    private TextView tvConfirm;

    private Activity mActivity;
    private ItemPay mItem;
    private String mClubName;
    private double mCardBalance;

    private RequestQueue mQueue;

    private Dialog dialogWait;

    public static void redirectToActivity(Activity activity, ItemPay item, String clubName,
                                          double cardBalance, int requestCode) {
        // With a null item nothing is started, so the caller never receives a result for this
        // request code.
        if (item == null) {
            return;
        }

        Intent intent = new Intent(activity, ActivityMallPayCard.class);
        intent.putExtra("intent_item", item);
        intent.putExtra(INTENT_CLUB_NAME, clubName);
        intent.putExtra(INTENT_CARD_BALANCE, cardBalance);

        // Started for a result so the caller's onActivityResult receives RESULT_OK or
        // RESULT_CANCELED under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_pay_card);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = ActivityMallPayCard.this;
        mQueue = Volley.newRequestQueue(this);
        mItem = (ItemPay) getIntent().getSerializableExtra("intent_item");
        mClubName = getIntent().getStringExtra(INTENT_CLUB_NAME);
        // A missing balance extra reads as 0, which disables confirm for any positive order
        // amount.
        mCardBalance = getIntent().getDoubleExtra(INTENT_CARD_BALANCE, 0d);
    }

    private void initView() {
        layBack = ((MallTitleView) findViewById(R.id.lay_title)).getBackButton();
        tvOrderPrice = findViewById(R.id.tv_mall_pay_card_order_price);
        tvOrderName = findViewById(R.id.tv_mall_pay_card_order_name);
        tvClub = findViewById(R.id.tv_mall_pay_card_club);
        tvBalance = findViewById(R.id.tv_mall_pay_card_balance);
        tvConfirm = findViewById(R.id.tv_mall_pay_card_confirm);
        dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, null);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void bindData() {
        tvOrderPrice.setText(String.format("¥%s", new DecimalFormat("#.##").format(mItem.orderAmount)));
        tvOrderName.setText(mItem.orderName);
        tvClub.setText(getString(R.string.txt_mall_pay_card_club, mClubName));
        tvBalance.setText(String.format("¥%s", new DecimalFormat("#.##").format(mCardBalance)));
        // The comparison is strict: an amount of 30 against a balance of 30 enables confirm, while
        // 50 against 30 disables it and shows the not-enabled text.
        if (mItem.orderAmount > mCardBalance) {
            tvConfirm.setEnabled(false);
            tvConfirm.setText(R.string.txt_mall_pay_card_confirm_not_enable);
        } else {
            tvConfirm.setEnabled(true);
            tvConfirm.setText(R.string.txt_mall_pay_card_confirm);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            // Finishing without setResult returns RESULT_CANCELED, which the caller treats as a
            // failed payment.
            finish();
        } else if (v == tvConfirm) {
            getDataFromServer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mQueue != null) {
            mQueue.stop();
        }
    }

    /**
     * Posts the base params plus storeId and orderId to rechargePay, and turns the response code
     * into this screen's activity result.
     */
    private void getDataFromServer() {
        dialogWait.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mItem.storeId));
        params.put("orderId", String.valueOf(mItem.orderId));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/pay/rechargePay", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase item = ItemResponseBase.parse(response);
                    if (item.cn == 0) {
                        setResult(RESULT_OK);
                    } else {
                        ToastUtils.show(item.message);
                        setResult(RESULT_CANCELED);
                    }
                    // Finishing in both branches delivers the result just set to the caller.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.toast_mall_network_error);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_mall_network_error);
            }
        });
    }
}
