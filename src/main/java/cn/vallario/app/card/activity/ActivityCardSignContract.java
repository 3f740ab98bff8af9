/*
 * Shows a contract-signing screen. A title and a code string come in through the intent, the code
 * is drawn as a QR image, and the sign button passes the same string to ActivityWeb. initData must
 * run before bindData, which reads both values.
 */
package cn.vallario.app.card.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.widget.qrcodereaderview.QRCodeCreator;
import cn.vallario.app.databinding.ActivityCardSignContractBinding;

import com.orhanobut.logger.Logger;

public class ActivityCardSignContract extends BaseBindingActivity<ActivityCardSignContractBinding> {
	/**
	 * Extra keys written by start and read back in initData.
	 */
	public static final String INTENT_TITLE = "intent_title";
	public static final String INTENT_CODE = "intent_code";

	private String mTitle, mCode;

	public static void start(Context context, String title, String code) {
		Intent i = new Intent(context, ActivityCardSignContract.class);
		i.putExtra(INTENT_TITLE, title);
		i.putExtra(INTENT_CODE, code);
		context.startActivity(i);
	}

	@Override
	protected void initData() {
		mTitle = getIntent().getStringExtra(INTENT_TITLE);
		mCode = getIntent().getStringExtra(INTENT_CODE);
	}

	@Override
	protected void initView() {
		resizePadding(b.layContent, 17, 28, 17, 0);
		resizeView(b.ivSuccess, 67, 67);
		resizeText(b.tvSuccess, 17);
		resizeMargin(b.tvSuccess, 0, 10, 0, 0);

		resizeText(b.tvTip, 14);
		resizeMargin(b.tvTip, 0, 28, 0, 0);

		resizeHeight(b.layDivider, 1);
		resizeMargin(b.layDivider, 0, 18, 0, 18);

		resizeText(b.tvWay1, 13);

		b.layCode.getShapeDrawableBuilder()
				.setRadius(realPx(4))
				.intoBackground();
		resizeMargin(b.layCode, 0, 8, 0, 18);

		resizeText(b.tvCode, 14);
		resizeMargin(b.tvCode, 0, 26, 0, 0);

		resizeView(b.ivCode, 230, 230);
		resizeMargin(b.ivCode, 0, 17, 0, 27);

		resizeText(b.tvWay2, 13);

		resizeHeight(b.btnSign, 38);
		b.btnSign.getShapeDrawableBuilder()
				.setRadius(realPx(4))
				.intoBackground();
		resizeMargin(b.btnSign, 0, 8, 0, 18);
		resizeText(b.btnSign, 13);
	}

	@Override
	protected void onListener() {
		b.btnSign.setOnClickListener(v -> {
			ActivityWeb.start(mActivity, mCode, "");
		});
	}

	@Override
	protected void bindData() {
		b.layTitle.setTitle(mTitle);

		// The bitmap is generated at realPx(230), the same 230 units ivCode is sized to in
		// initView. If generation throws, the error is logged and the image stays empty while the
		// rest of the screen still shows.
		try {
			b.ivCode.setImageBitmap(QRCodeCreator.createQRCode(mCode, realPx(230)));
		} catch (Exception e) {
			Logger.e(e, e.getMessage());
		}
	}
}
