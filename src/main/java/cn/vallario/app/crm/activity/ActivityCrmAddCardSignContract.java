/*
 * Shows a contract-signing success page whose title and data string come from the intent. bindData
 * renders the data string as a QR code, and the sign button opens the same string in a web page,
 * so the contract can be reached either by scanning or on this device.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.widget.qrcodereaderview.QRCodeCreator;
import cn.vallario.app.databinding.ActivityCrmAddCardSignContractBinding;

import com.orhanobut.logger.Logger;

/**
 * 签约合同
 */
public class ActivityCrmAddCardSignContract extends BaseBindingActivity<ActivityCrmAddCardSignContractBinding> {
    public static final String INTENT_TITLE = "intent_title";
    /**
     * Key of the data string used both as the QR content and as the page the sign button opens.
     */
    public static final String INTENT_CODE = "intent_code";

    private String mTitle;
    private String mCode;

    /****************************************************************
     *                            静态方法
     ****************************************************************/

    /**
     * 打开
     *
     * @param context 上下文
     * @param title   标题
     * @param code    数据
     */
    public static void start(Context context, String title, String code) {
        Intent intent = new Intent(context, ActivityCrmAddCardSignContract.class);

        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_CODE, code);

        context.startActivity(intent);
    }

    /****************************************************************
     *                            初始化
     ****************************************************************/

    @Override
    protected void initData() {
        // 获取意图传入的值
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

        b.layCode.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeMargin(b.layCode, 0, 8, 0, 18);

        resizeText(b.tvCode, 14);
        resizeMargin(b.tvCode, 0, 26, 0, 0);
        // 230 here matches the 230 passed to createQRCode in bindData, so the bitmap fits the view
        // without scaling.
        resizeView(b.ivCode, 230, 230);
        resizeMargin(b.ivCode, 0, 17, 0, 27);

        resizeText(b.tvWay2, 13);

        resizeHeight(b.btnSign, 38);
        b.btnSign.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeMargin(b.btnSign, 0, 8, 0, 18);
        resizeText(b.btnSign, 13);
    }

    @Override
    protected void onListener() {
        // Opens the same string that the QR code encodes, with an empty title.
        b.btnSign.setOnClickListener(view -> ActivityWeb.start(mActivity, mCode, ""));
    }

    @Override
    protected void bindData() {
        b.layTitle.setTitle(mTitle);

        try {
            // Encodes mCode into a square bitmap of realPx(230) pixels.
            Bitmap qrCodeBitmap = QRCodeCreator.createQRCode(mCode, realPx(230));
            b.ivCode.setImageBitmap(qrCodeBitmap);
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
        }
    }
}
