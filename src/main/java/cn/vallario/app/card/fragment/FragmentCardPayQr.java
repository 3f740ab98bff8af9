/*
 * Shows the amount to pay beside a QR image and a scan button. newInstance stores the amount in
 * the arguments, initVariable reads it back, initView sizes the views, and bindData prints the
 * amount with two decimals. A tap on the scan button is passed on to the listener set with
 * setListener.
 */
package cn.vallario.app.card.fragment;

import android.os.Bundle;

import cn.vallario.app.App;
import cn.vallario.app.common.fragment.BaseBindingFragment;
import cn.vallario.app.databinding.FragmentCardPayQrBinding;

import java.text.DecimalFormat;

public class FragmentCardPayQr extends BaseBindingFragment<FragmentCardPayQrBinding> {

	private double mMoneyValue;

	public static FragmentCardPayQr newInstance(double moneyValue) {
		Bundle args = new Bundle();
		args.putDouble("args_item", moneyValue);
		FragmentCardPayQr fragment = new FragmentCardPayQr();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initVariable() {
		// Defaults to 0 when the key is missing, which then shows as 0.00.
		mMoneyValue = getArguments().getDouble("args_item", 0);
	}

	@Override
	protected void initView() {
		resizeText(b.tvMoney, 15);
		resizeMargin(b.tvMoney, 0, 24, 0, 5);

		resizeText(b.tvMoneyValue, 29);

		resizeView(b.ivQr, 155, 155);
		resizeMargin(b.ivQr, 0, 10, 0, 0);

		resizeView(b.btnScan, 216, 48);
		b.btnScan.getShapeDrawableBuilder()
				.setRadius(realPx(10))
				.intoBackground();

		resizeView(b.ivScan, 15, 15);
		resizeText(b.tvScan, 14);
		resizeMargin(b.tvScan, 7, 0, 0, 0);

		resizeText(b.tvTip, 14);
		resizeMargin(b.tvTip, 0, 13, 0, 0);
	}

	@Override
	protected void onListener() {
		b.btnScan.setOnClickListener(v -> {
			// Taps that App.isFastClick flags are dropped. When no listener is set, the tap has no
			// effect.
			if (!App.isFastClick()) {
				if (mListener != null) {
					mListener.onScanClick();
				}
			}
		});
	}

	@Override
	protected void bindData() {
		// Uses the same two-decimal format as FragmentCardPayOther. For example, 99 shows as
		// 99.00.
		b.tvMoneyValue.setText(new DecimalFormat("0.00").format(mMoneyValue));
	}

	private OnScanClickListener mListener;

	public void setListener(OnScanClickListener listener) {
		mListener = listener;
	}

	public interface OnScanClickListener {
		void onScanClick();
	}
}
