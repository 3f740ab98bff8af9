/*
 * Shows a fixed success screen that takes no intent data. It only sizes and styles its views, and
 * closes from either the title-bar text button or the main button.
 */
package cn.vallario.app.card.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.view.BottomArcDrawable;
import cn.vallario.app.databinding.ActivityCardSuccessBinding;

public class ActivityCardSuccess extends BaseBindingActivity<ActivityCardSuccessBinding> {

	public static void start(Context context) {
		Intent intent = new Intent(context, ActivityCardSuccess.class);
		context.startActivity(intent);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		resizeHeight(b.layTop, 200);
		resizeView(b.ivSuccess, 33,33);
		resizeMargin(b.ivSuccess, 0,60,0,12);

		resizeText(b.tvSuccess, 17);
		resizeView(b.btn,216,42);
		resizeMargin(b.btn, 0,0,0,40);

		resizeText(b.btn, 14);

		b.layTop.setBackground(new BottomArcDrawable(Constant.BASE_COLOR_1, realPx(32)));
	}

	@Override
	protected void onListener() {
		// Both close paths just call finish, and no result is set for the caller.
		b.layTitle.addTextButton(false, getString(R.string.txt_card_success_finish)).setOnClickListener(v -> {
			finish();
		});

		b.btn.setOnClickListener(v -> finish());
	}

	@Override
	protected void bindData() {

	}
}
