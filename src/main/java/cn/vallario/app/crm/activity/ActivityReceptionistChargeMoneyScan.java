/*
 * Scanner page that charges a set amount against a member's payment QR code. The amount and remark
 * arrive in the intent. The scanner base calls onQRCode with each decoded code, and this page
 * posts the code, amount and remark to the server. A success code opens the result page with the
 * parsed result and closes this page; any other code opens the failure result page. The reader is
 * restarted after every response.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivityScan;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.model.ItemReceptionistChargeMoneyResult;

import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 扫一扫收钱
 */
public class ActivityReceptionistChargeMoneyScan extends BaseActivityScan {

    /**
     * 待支付金额
     */
    private static final String INTENT_AMOUNT = "intent_amount";

    /**
     * 备注
     */
    private static final String INTENT_REMARK = "INTENT_REMARK";

    private TextView tvAmount;
    private TextView tvRecord;

    private String mAmount; //待支付金额
    private String mRemark; //扣费备注


    public static void redirectToActivity(Activity activity, String amount, String remark) {
        Intent intent = new Intent(activity, ActivityReceptionistChargeMoneyScan.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_AMOUNT, amount);
        intent.putExtra(INTENT_REMARK, remark);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAmount = getIntent().getStringExtra(INTENT_AMOUNT);
        mRemark = getIntent().getStringExtra(INTENT_REMARK);
        // tvAmount is assigned in initBottomView, so that hook must already have run by this
        // point. The amount extra must be a parseable number; for example "50.00" is shown as
        // "50".
        tvAmount.setText(String.format(getString(R.string.txt_receptionist_charge_money_scan_amount), new DecimalFormat("#.##").format(Double.parseDouble(mAmount))));
    }

    @Override
    protected void initText(TitleView titleView, TextView tvTip) {
        titleView.setTitle(R.string.txt_receptionist_charge_money_scan_title);
        // Adds a title-bar text button that opens the charge record list; its clicks come to
        // onClick below.
        tvRecord = titleView.addTextButton(false, getString(R.string.txt_receptionist_charge_money_record));
        tvRecord.setOnClickListener(this);
        tvTip.setText(R.string.txt_receptionist_charge_money_scan_subtitle);
    }

    @Override
    protected View initBottomView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_receptionist_charge_money_scan_bottom, null);
        tvAmount = (TextView) view.findViewById(R.id.tv_receptionist_charge_money_scan_bottom_amount);
        return view;
    }

    @Override
    protected boolean showLightSwitch() {
        // This scanner shows no light switch.
        return false;
    }

    @Override
    protected boolean onQRCode(String qrCode) {
        sendReceiveMoneySuccessDataToServer(qrCode);
        // The decoded code goes straight to the server; nothing about it is checked locally.
        return true;
    }

    /**
     * 将扫到的付款码和扣费信息提交给后台
     */
    private void sendReceiveMoneySuccessDataToServer(String qrCode) {
        // The wait dialog is dismissed first in both callbacks.
        showWaitDialog();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // The amount is sent as the original intent string, not the formatted text shown on
        // screen.
        params.put("spendValue", mAmount);
        params.put("spendRemark", mRemark);
        params.put("qrcode", qrCode);
        String url = Constant.getBaseUrl() + "app/club/membership/receptionist/valueCardSpend";
        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dismissWaitDialog();
                try {
                    ItemResponseBase baseItem = ItemResponseBase.parse(response);
                    if (baseItem.cn == 0) {
                        //付款成功
                        ItemReceptionistChargeMoneyResult resultItem = ItemReceptionistChargeMoneyResult.parseItem(baseItem.data);
                        ActivityReceptionistChargeMoneyResult.redirectToActivity(mActivity, resultItem);
                        // Only a successful charge closes the scanner; on other outcomes it stays
                        // open for another scan.
                        finish();
                    } else {
                        // A non-zero code opens the result page with no item, which shows its
                        // failure layout.
                        ActivityReceptionistChargeMoneyResult.redirectToActivity(mActivity);
                    }
                } catch (JSONException e) {
                    // A response that cannot be parsed opens no result page; a failure message
                    // is shown and the reader restart below follows.
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_data_load_get_data_fail);
                }
                // Runs after every parsed or unparsed success response, including the one that
                // just finished this page.
                restartReader();
            }

            @Override
            public void onError(VolleyError error) {
                //加载失败
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_data_load_get_data_fail);
                restartReader();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        //收钱记录
        if (view == tvRecord) {
            // Opens the received-money record list.
            ActivityReceptionistChargeMoneyRecord.redirectToActivity(mActivity);
        }
    }
}
