/*
 * Shows the order alongside the club card's name and balance, and pays the order from that
 * balance. It only allows this when the balance covers the amount. It is started for a result by
 * ActivityGymPay. A server answer sets RESULT_OK or RESULT_CANCELED and finishes the page. Parse
 * or network errors leave it open with a toast.
 */
package cn.vallario.app.gym.activity;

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
import cn.vallario.app.gym.model.ItemGymPay;
import cn.vallario.app.gym.view.TitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 球馆会员卡支付的页面
 */

public class ActivityGymPayCard extends BaseActivity implements View.OnClickListener {
    /**
     * Keys for the extras written by redirectToActivity; the order itself travels under
     * "intent_item", the same key the other pay pages use.
     */
    private static String INTENT_CLUB_NAME = "intent_club_name";
    private static String INTENT_CARD_BALANCE = "intent_card_balance";

    private View layBack;

    private TextView tvOrderPrice, tvOrderName;
    private TextView tvClub, tvBalance;
    private TextView tvConfirm;

    private Dialog dialogWait;
    private Activity mActivity;
    private RequestQueue mQueue;
    private ItemGymPay mItem;

    private String mClubName;
    /**
     * Falls back to 0 if the extra is missing, which disables confirm for any positive order
     * amount.
     */
    private double mCardBalance;

    /**
     * Uses startActivityForResult, so the caller gets requestCode back with the outcome in its
     * onActivityResult.
     */
    public static void redirectToActivity(Activity activity, ItemGymPay item, String clubName, double cardBalance, int
            requestCode) {
        Intent intent = new Intent(activity, ActivityGymPayCard.class);
        intent.putExtra("intent_item", item);
        intent.putExtra(INTENT_CLUB_NAME, clubName);
        intent.putExtra(INTENT_CARD_BALANCE, cardBalance);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_pay_card);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // The null check guards against mQueue never having been created.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(mActivity);

        mItem = (ItemGymPay) getIntent().getSerializableExtra("intent_item");
        mClubName = getIntent().getStringExtra(INTENT_CLUB_NAME);
        mCardBalance = getIntent().getDoubleExtra(INTENT_CARD_BALANCE, 0);
    }

    private void initView() {
        layBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();

        tvOrderPrice = (TextView) findViewById(R.id.tv_gym_pay_card_order_price);
        tvOrderName = (TextView) findViewById(R.id.tv_gym_pay_card_order_name);
        tvClub = (TextView) findViewById(R.id.tv_gym_pay_card_club);
        tvBalance = (TextView) findViewById(R.id.tv_gym_pay_card_balance);
        tvConfirm = (TextView) findViewById(R.id.tv_gym_pay_card_confirm);

        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void bindData() {
        tvOrderPrice.setText(String.format("¥%s", new DecimalFormat("#.##").format(mItem.orderAmount)));
        tvOrderName.setText(mItem.orderName);
        tvClub.setText(mClubName);
        tvBalance.setText(String.format("¥%s", new DecimalFormat("#.##").format(mCardBalance)));

        // Equal amounts are allowed; e.g. an order of 50 against a balance of 49.5 disables
        // confirm, while a balance of 50 enables it.
        if (mItem.orderAmount > mCardBalance) {
            tvConfirm.setEnabled(false);
            tvConfirm.setText(R.string.txt_gym_pay_card_confirm_not_enable);
        } else {
            tvConfirm.setEnabled(true);
            tvConfirm.setText(R.string.txt_gym_pay_card_confirm);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            // Finishing without setResult hands the caller RESULT_CANCELED, which ActivityGymPay
            // treats as a failed payment.
            finish();
        } else if (v == tvConfirm) {
            getDataFromServer();
        }
    }

    private void getDataFromServer() {
        dialogWait.show();

        HashMap<String, String> map = VolleyUtils.getBaseParams();
        map.put("subscribeId", String.valueOf(mItem.orderId));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/court/pay/rechargePay", map, new VolleyUtils
                .OnResponseListener() {
            @Override
            public void onSuccess(String responseStr) {
                dialogWait.dismiss();

                try {
                    ItemResponseBase response = ItemResponseBase.parse(responseStr);

                    if (response.cn == 0) {
                        // cn=0 成功
                        setResult(RESULT_OK);
                    } else {
                        ToastUtils.show(response.message);
                        // The server's message is shown before the page closes with
                        // RESULT_CANCELED, so the caller opens the fail page.
                        setResult(RESULT_CANCELED);
                    }

                    // The page closes after any parsed answer, whether it was a success or a
                    // refusal.
                    finish();
                } catch (JSONException e) {
                    // A parse failure leaves the page open with no result set, so the user can
                    // press confirm again.
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_network_error);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();

                // A network error also keeps the page open and sets no result.
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }
}
