/*
 * Shows the amount due with two decimals next to a QR image and a scan button, and forwards taps
 * on the button to a listener set from outside. The amount reaches the fragment through the
 * argument Bundle that newInstance fills under "args_item". The label above the amount switches on
 * the current club's isSubMach flag in the same way as the other payment fragment.
 */
package cn.vallario.app.crm.fragment;

import android.os.Bundle;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.fragment.BaseBindingFragment;
import cn.vallario.app.databinding.FragmentCrmAddCardPayQrBinding;

import java.text.DecimalFormat;

public class FragmentCrmAddCardPayQr extends BaseBindingFragment<FragmentCrmAddCardPayQrBinding> {
    private double mMoneyValue;
    private OnScanClickListener mListener;

    public interface OnScanClickListener {
        void onScanClick();
    }

    public static FragmentCrmAddCardPayQr newInstance(double item) {
        Bundle args = new Bundle();
        args.putDouble("args_item", item);
        FragmentCrmAddCardPayQr fragment = new FragmentCrmAddCardPayQr();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVariable() {
        // The key must match the one written in newInstance; a missing amount falls back to 0.
        mMoneyValue = getArguments().getDouble("args_item", 0);

        // Only a flag value of exactly 1 selects the alternate label.
        if (GlobalModels.getCurrentClub().isSubMach == 1) {
            b.tvMoney.setText(R.string.txt_crm_add_card_pay_qr_money_sub_mach);
        } else {
            b.tvMoney.setText(R.string.txt_crm_add_card_pay_qr_money);
        }
    }

    @Override
    protected void initView() {
        resizeText(b.tvMoney, 15f);
        resizeMargin(b.tvMoney, 0, 24, 0, 5);

        resizeText(b.tvMoneyValue, 29f);

        resizeView(b.ivQr, 155f, 155f);
        resizeMargin(b.ivQr, 0, 10, 0, 0);

        resizeView(b.btnScan, 216f, 48f);
        // The button's rounded background is built in code from the scaled radius.
        b.btnScan.getShapeDrawableBuilder().setRadius(realPx(10)).intoBackground();

        resizeView(b.ivScan, 15f, 15f);
        resizeText(b.tvScan, 14f);
        resizeMargin(b.tvScan, 7, 0, 0, 0);

        resizeText(b.tvTip, 14f);
        resizeMargin(b.tvTip, 0, 13, 0, 0);
    }

    @Override
    protected void onListener() {
        b.btnScan.setOnClickListener(v -> {
            // Taps that App.isFastClick flags are dropped, and nothing happens when no listener
            // has been set.
            if (!App.isFastClick() && mListener != null) {
                mListener.onScanClick();
            }
        });
    }

    @Override
    protected void bindData() {
        // Same two-decimal pattern as the other payment fragment, e.g. 99 is shown as "99.00".
        DecimalFormat format = new DecimalFormat("0.00");
        b.tvMoneyValue.setText(format.format(mMoneyValue));
    }

    public void setListener(OnScanClickListener listener) {
        mListener = listener;
    }
}
