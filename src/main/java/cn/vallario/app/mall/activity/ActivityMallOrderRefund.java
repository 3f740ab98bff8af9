/*
 * Collects a refund request for one store order: an amount capped at the order amount passed in
 * the intent, a reason, and up to five pictures. Picked pictures are kept as local paths in
 * mSelectImages, and refreshImageList maps them onto five fixed slots of views. Confirming checks
 * the amount, then uploads any pictures through TaskUploadFiles. The upload listener collects the
 * returned URLs into mImageUrls and only then posts the form, so the post always follows a
 * finished upload or runs at once when no picture was chosen. One wait dialog covers both stages,
 * and when it reports a dismissal the pending upload task is cancelled.
 */
package cn.vallario.app.mall.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.mall.view.MallTitleView;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityMallOrderRefund extends BaseActivity implements View.OnClickListener, DialogInterface.OnDismissListener {

    private static final String INTENT_STORE_ID = "intent_store_id";
    private static final String INTENT_ORDER_ID = "intent_order_id";
    private static final String INTENT_ORDER_AMOUNT = "intent_order_amount";

    private TaskUploadFiles mUploadImagesTask;
    private OnImageUploadListener mOnImageUploadListener;
    private RequestQueue mQueue;
    private Dialog dialogWait;

    private ArrayList<String> mSelectImages;
    private ArrayList<String> mImageUrls;
    private int mStoreId;
    private int mOrderId;
    private double mOrderAmount;

    private View layBack;
    private EditText etAmount;
    private EditText etReason;
    private View[] layImages;
    private ImageView[] ivs;
    private View[] ivDeletes;
    private View layConfirm;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * Activity.
     */
    public static void redirectToActivity(Context context, int storeId, int orderId, double orderAmount) {
        Intent intent = new Intent(context, ActivityMallOrderRefund.class);
        intent.putExtra(INTENT_STORE_ID, storeId);
        intent.putExtra(INTENT_ORDER_ID, orderId);
        intent.putExtra(INTENT_ORDER_AMOUNT, orderAmount);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picker was handed the current selection, so its result replaces the whole
                // list rather than adding to it.
                case PictureSelectorHelper.REQUEST_CODE:
                    mSelectImages.clear();
                    mSelectImages.addAll(PictureSelectorHelper.getImagePaths(data));
                    refreshImageList();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_refund);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue created in initVariable so its dispatchers end with the screen.
        mQueue.stop();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(mActivity);
        // Missing extras fall back to 0; an order amount of 0 makes every positive amount exceed
        // the cap in onClick.
        mStoreId = getIntent().getIntExtra(INTENT_STORE_ID, 0);
        mOrderId = getIntent().getIntExtra(INTENT_ORDER_ID, 0);
        mOrderAmount = getIntent().getDoubleExtra(INTENT_ORDER_AMOUNT, 0);
        mSelectImages = new ArrayList<>();
        mImageUrls = new ArrayList<>();
        mOnImageUploadListener = new OnImageUploadListener();
    }

    private void initView() {
        layBack = ((MallTitleView) findViewById(R.id.lay_title)).getBackButton();
        etAmount = findViewById(R.id.et_mall_order_refund_amount);
        etReason = findViewById(R.id.et_mall_order_refund_reason);
        layImages = new View[5];
        layImages[0] = findViewById(R.id.lay_mall_order_refund_image0);
        layImages[1] = findViewById(R.id.lay_mall_order_refund_image1);
        layImages[2] = findViewById(R.id.lay_mall_order_refund_image2);
        layImages[3] = findViewById(R.id.lay_mall_order_refund_image3);
        layImages[4] = findViewById(R.id.lay_mall_order_refund_image4);
        ivs = new ImageView[5];
        ivs[0] = findViewById(R.id.iv_mall_order_refund_image0);
        ivs[1] = findViewById(R.id.iv_mall_order_refund_image1);
        ivs[2] = findViewById(R.id.iv_mall_order_refund_image2);
        ivs[3] = findViewById(R.id.iv_mall_order_refund_image3);
        ivs[4] = findViewById(R.id.iv_mall_order_refund_image4);
        ivDeletes = new View[5];
        ivDeletes[0] = findViewById(R.id.iv_mall_order_refund_delete_image0);
        ivDeletes[1] = findViewById(R.id.iv_mall_order_refund_delete_image1);
        ivDeletes[2] = findViewById(R.id.iv_mall_order_refund_delete_image2);
        ivDeletes[3] = findViewById(R.id.iv_mall_order_refund_delete_image3);
        ivDeletes[4] = findViewById(R.id.iv_mall_order_refund_delete_image4);
        layConfirm = findViewById(R.id.tv_mall_order_refund_confirm);
        for (int i = 0; i < layImages.length; i++) {
            LinearLayout.LayoutParams paramsImg = (LinearLayout.LayoutParams) layImages[i].getLayoutParams();
            // Each slot height is a fifth of the screen width after an 18dp margin, minus 1dp; if
            // the width is 1080px, dp2px(18) is 54 and dp2px(1) is 3, the height is 1026 / 5 = 205
            // (integer division) minus 3, giving 202px.
            paramsImg.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(18)) / 5 - ScreenUtils.dp2px(1);
            layImages[i].setLayoutParams(paramsImg);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivs[i].getLayoutParams();
            // The picture is a square 14dp smaller than its slot, so with the 202px slot above and
            // dp2px(14) at 42 it is 160px on each side.
            params.height = paramsImg.height - ScreenUtils.dp2px(14);
            params.width = paramsImg.height - ScreenUtils.dp2px(14);
            ivs[i].setLayoutParams(params);
        }
        // The activity is passed in as the dismiss listener, which is how closing this dialog
        // reaches onDismiss and cancels an upload.
        dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, this);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        for (View layImage : layImages) {
            layImage.setOnClickListener(this);
        }
        for (View ivDelete : ivDeletes) {
            ivDelete.setOnClickListener(this);
        }
        layConfirm.setOnClickListener(this);
    }

    private void bindData() {
        // DecimalFormat("#.##") keeps at most two decimals and drops trailing zeros, so an amount
        // of 12.50 shows as ¥12.5 and 100.0 as ¥100.
        etAmount.setHint(getString(R.string.hint_mall_order_refund_amount, String.format("¥%s", new DecimalFormat("#.##").format(mOrderAmount))));
    }

    /**
     * Slots 0 to size-1 show a picture with its delete button, slot size shows the add icon
     * without one, and later slots are hidden; with two pictures, slots 0 and 1 hold them, slot 2
     * is the add button and slots 3 and 4 are invisible.
     */
    private void refreshImageList() {
        for (int i = 0; i < 5; i++) {
            if (i < mSelectImages.size()) {
                layImages[i].setVisibility(View.VISIBLE);
                ivs[i].setImageURI(Uri.parse(mSelectImages.get(i)));
                ivDeletes[i].setVisibility(View.VISIBLE);
            } else {
                layImages[i].setVisibility(View.INVISIBLE);
                ivs[i].setImageDrawable(null);
                ivDeletes[i].setVisibility(View.INVISIBLE);
            }
        }
        // first free slot shows the "add image" button
        if (mSelectImages.size() < 5) {
            layImages[mSelectImages.size()].setVisibility(View.VISIBLE);
            ivs[mSelectImages.size()].setImageResource(R.drawable.ic_mall_order_refund_image_add);
            ivDeletes[mSelectImages.size()].setVisibility(View.INVISIBLE);
        }
    }

    private void uploadImageToUpyun() {
        // Cleared first so a retried submission does not post URLs from an earlier attempt.
        mImageUrls.clear();
        if (mSelectImages.size() > 0) {
            dialogWait.show();
            mUploadImagesTask = new TaskUploadFiles();
            mUploadImagesTask.startUpload(mSelectImages, "shop/refund/android/{year}/{mon}/{day}/{random}{.suffix}", mOnImageUploadListener);
        } else {
            // With no pictures there is nothing to upload, and the form is posted directly.
            commitRefundToServer();
        }
    }

    private void commitRefundToServer() {
        dialogWait.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mStoreId));
        params.put("orderId", String.valueOf(mOrderId));
        params.put("reason", etReason.getText().toString());
        params.put("amount", etAmount.getText().toString());
        // Each URL is followed by a comma, so two URLs a and b are sent as "a,b,"; the field is
        // left out entirely when there are none.
        if (mImageUrls.size() > 0) {
            StringBuilder imageBuilder = new StringBuilder();
            for (String url : mImageUrls) {
                imageBuilder.append(url).append(",");
            }
            params.put("images", imageBuilder.toString());
        }
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/refund/apply", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase response = ItemResponseBase.parse(result);
                    // Only when response.cn is 0 does the screen close with a success toast;
                    // otherwise the server's message is shown and the form stays open for another
                    // try.
                    if (response.cn == 0) {
                        ToastUtils.show(R.string.toast_mall_order_refund_success);
                        finish();
                    } else {
                        ToastUtils.show(response.message);
                    }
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

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Null until the first upload starts, so dismissing the dialog before any upload does
        // nothing.
        if (mUploadImagesTask != null) {
            mUploadImagesTask.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == layConfirm) {
            String amount = etAmount.getText().toString();
            // A lone "." cannot be parsed as a number, so it is treated like an empty field.
            if (amount.isEmpty() || amount.equals(".")) {
                ToastUtils.show(R.string.toast_mall_order_refund_upload_amount_empty);
            } else {
                if (amount.startsWith(".")) {
                    // A leading dot is completed with a zero, so ".5" becomes "0.5" both in the
                    // check and in the text that is later posted.
                    amount = "0" + amount;
                    etAmount.setText(amount);
                }
                if (Double.valueOf(amount) > mOrderAmount) {
                    ToastUtils.show(R.string.toast_mall_order_refund_amount_too_much);
                    // The field is reset to the cap; with an order amount of 12.5 and an entry of
                    // 20, the toast appears and the field reads 12.5.
                    etAmount.setText(new DecimalFormat("#.##").format(mOrderAmount));
                } else if (Double.valueOf(amount) <= 0) {
                    ToastUtils.show(R.string.toast_mall_order_refund_upload_amount_empty);
                } else {
                    uploadImageToUpyun();
                }
            }
        } else {
            for (int i = 0; i < layImages.length; i++) {
                if (v == layImages[i]) {
                    // A filled slot opens the viewer, the slot holding the add icon opens the
                    // picker with a limit of five and the current selection, and any later slot
                    // does nothing.
                    if (i < mSelectImages.size()) {
                        ActivityImageViewer.start(mActivity, "uri:" + mSelectImages.get(i));
                    } else if (i == mSelectImages.size()) {
                        PictureSelectorHelper.selectPictures(mActivity, 5, true, mSelectImages);
                    }
                    break;
                }
            }
            for (int i = 0; i < ivDeletes.length; i++) {
                if (v == ivDeletes[i]) {
                    // Delete buttons share their index with the slots, so button i removes picture
                    // i and the rest shift down one slot.
                    mSelectImages.remove(i);
                    refreshImageList();
                    break;
                }
            }
        }
    }

    private class OnImageUploadListener implements TaskUploadFiles.OnUploadFilesListener {

        @Override
        public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {

        }

        @Override
        public void onGetUpyunSecretFail() {
            // Upload failures show a toast and close the dialog, leaving the form filled in for
            // another attempt.
            ToastUtils.show(R.string.toast_mall_order_refund_upload_image_fail);
            dialogWait.dismiss();
        }

        @Override
        public void onSingleSuccess(int totalCount, int currentIndex, String imgUrl) {

        }

        @Override
        public void onUploadFileError(String errMsg) {
            ToastUtils.show(R.string.toast_mall_order_refund_upload_image_fail);
            dialogWait.dismiss();
        }

        @Override
        public void onSuccess(List<String> imgUrlList) {
            // URLs are appended into the list cleared in uploadImageToUpyun, and the form is
            // posted only after this callback.
            mImageUrls.addAll(imgUrlList);
            commitRefundToServer();
        }

        @Override
        public void onCancelSuccess() {
            ToastUtils.show(R.string.toast_mall_order_refund_upload_cancel_success);
        }
    }
}
