/*
 * Shows the result after a card is added: start passes in a title and a contract link, bindData
 * shows the title and draws the link as a QR code, and the button opens the same link in a web
 * page.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.widget.qrcodereaderview.QRCodeCreator;
import cn.vallario.app.databinding.ActivityCrmAddMemberCardSuccessBinding;

public class ActivityCrmAddMemberCardSuccess extends BaseBindingActivity<ActivityCrmAddMemberCardSuccessBinding> {
    /**
     * Extra keys shared by start and initData; both values may be null if the screen is started
     * without them.
     */
    public static final String INTENT_TITLE = "intent_title";
    public static final String INTENT_CODE = "intent_code";

    public static void start(Context context, String title, String code) {
        Intent intent = new Intent(context, ActivityCrmAddMemberCardSuccess.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_CODE, code);
        context.startActivity(intent);
    }

    private String mTitle;
    private String mCode;

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
        mCode = getIntent().getStringExtra(INTENT_CODE);
    }

    @Override
    protected void initView() {
        resizePadding(b.layContent, 17f, 28f, 17f, 0f);
        resizeView(b.ivSuccess, 67f, 67f);
        resizeText(b.tvSuccess, 17f);
        resizeMargin(b.tvSuccess, 0f, 10f, 0f, 0f);
        resizeText(b.tvTip, 14f);
        resizeMargin(b.tvTip, 0f, 28f, 0f, 0f);

        resizeHeight(b.layDivider, 1f);
        resizeMargin(b.layDivider, 0f, 18f, 0f, 18f);

        resizeText(b.tvWay1, 13f);

        b.layCode.getShapeDrawableBuilder().setRadius(realPx(4.0)).intoBackground();
        resizeMargin(b.layCode, 0f, 8f, 0f, 18f);
        resizeText(b.tvCode, 14f);
        resizeMargin(b.tvCode, 0f, 26f, 0f, 0f);
        // The image is 230 units square, matching the 230 passed to realPx when the QR bitmap is
        // made in bindData.
        resizeView(b.ivCode, 230f, 230f);
        resizeMargin(b.ivCode, 0f, 17f, 0f, 27f);
        resizeText(b.tvWay2, 13f);

        resizeHeight(b.btnSign, 38f);
        b.btnSign.getShapeDrawableBuilder().setRadius(realPx(4.0)).intoBackground();
        resizeMargin(b.btnSign, 0f, 8f, 0f, 18f);
        resizeText(b.btnSign, 13f);
    }

    @Override
    protected void onListener() {
        // Opens the same link that the QR code encodes, for a user who cannot scan it.
        b.btnSign.setOnClickListener(v -> ActivityWeb.start(mActivity, mCode, ""));
    }

    @Override
    protected void bindData() {
        b.layTitle.setTitle(mTitle);
        // Any failure while making the QR code is caught and printed, so the screen still opens,
        // just without the code image.
        try {
            Bitmap bitmap = QRCodeCreator.createQRCode(mCode, realPx(230.0));
            b.ivCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
