/*
 * Shows one exercise record passed in the launching intent next to the current user's avatar and
 * name, and lets the user share a screenshot of the content area to WeChat Moments. onCreate reads
 * the item and user, looks up views, attaches click handlers and then fills the views; bindData
 * needs both the item and the views, so that order matters. Tapping share disables the button,
 * swaps the title bar for the share panel, waits, renders layContent into a bitmap and hands it to
 * Share. onDismiss undoes those visibility changes and re-enables the button.
 */
package cn.vallario.app.club.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemExerciseData;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.share.Share;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.qrcodereaderview.QRCodeCreator;

import com.orhanobut.logger.Logger;

public class ActivityExerciseDetail extends BaseActivity implements View.OnClickListener, DialogInterface.OnDismissListener {

    private TitleView layTitle;
    private View ivBack;

    private View layContent;
    private ImageView ivAvatar;
    private TextView tvName, tvTime, tvMainDataDes, tvMainData, tvMainDataName;
    private ImageView[] ivDatas;
    private TextView[] tvDataNames, tvDatas;
    private View tvShare;
    private TextView tvClub;
    private ImageView ivQrCode;

    private View layShare;

    private ItemUser mUser;
    private ItemExerciseData mItem;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity Context; the item
     * travels as an extra under "intent_item" and is read back with getSerializableExtra.
     */
    public static void redirectToActivity(Context context, ItemExerciseData itemExerciseData) {
        Intent intent = new Intent(context, ActivityExerciseDetail.class);
        intent.putExtra("intent_item", itemExerciseData);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        // The key must match the one written by redirectToActivity.
        mItem = (ItemExerciseData) getIntent().getSerializableExtra("intent_item");
        mUser = GlobalModels.getCurrentUser();
    }

    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();

        layContent = findViewById(R.id.lay_exercise_detail_content);
        ivAvatar = findViewById(R.id.iv_exercise_detail_avatar);
        tvName = findViewById(R.id.tv_exercise_detail_name);
        tvTime = findViewById(R.id.tv_exercise_detail_time);
        tvMainDataDes = findViewById(R.id.tv_exercise_detail_main_data_des);
        tvMainData = findViewById(R.id.tv_exercise_detail_main_data);
        tvMainDataName = findViewById(R.id.tv_exercise_detail_main_data_name);
        tvShare = findViewById(R.id.tv_exercise_detail_share);

        layShare = findViewById(R.id.lay_exercise_detail_share);
        ivQrCode = findViewById(R.id.iv_exercise_detail_qr_code);
        tvClub = findViewById(R.id.tv_exercise_detail_share_club);
        // The DIN font is applied only to the main figure and the four numeric values, not to
        // their labels.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DinEngSchrift.otf");
        tvMainData.setTypeface(typeface);

        // The three arrays are parallel: slot i in each shows entry i + 1 of the item's detail
        // arrays.
        ivDatas = new ImageView[]{
                findViewById(R.id.iv_exercise_detail_data1),
                findViewById(R.id.iv_exercise_detail_data2),
                findViewById(R.id.iv_exercise_detail_data3),
                findViewById(R.id.iv_exercise_detail_data4)
        };

        tvDataNames = new TextView[]{
                findViewById(R.id.tv_exercise_detail_data_name1),
                findViewById(R.id.tv_exercise_detail_data_name2),
                findViewById(R.id.tv_exercise_detail_data_name3),
                findViewById(R.id.tv_exercise_detail_data_name4)
        };
        tvDatas = new TextView[]{
                findViewById(R.id.tv_exercise_detail_data1),
                findViewById(R.id.tv_exercise_detail_data2),
                findViewById(R.id.tv_exercise_detail_data3),
                findViewById(R.id.tv_exercise_detail_data4)
        };
        for (TextView tv : tvDatas) {
            tv.setTypeface(typeface);
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    /**
     * Fills every view from mUser and mItem; detailDataNames and detailDatas need at least five
     * entries, and detailDataImages needs indices 1 to 4, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private void bindData() {
        ImageUtils.loadImage(mActivity, mUser.avatar, ivAvatar, R.drawable.default_avatar);
        tvName.setText(mUser.name);
        // Shows the formatted insert date, a space, then mItem.time as given.
        tvTime.setText(String.format("%s %s", DateUtils.formatDate(mItem.insertTime, getString(R.string.time_format_date)), mItem.time));
        tvMainDataDes.setText(mItem.detailTopDes);
        tvMainDataName.setText(mItem.detailDataNames[0]);
        tvMainData.setText(mItem.detailDatas[0]);
        // index 0 is the main data, the four secondary entries follow it
        for (int i = 0; i < 4; ++i) {
            ImageUtils.loadImage(mActivity, mItem.detailDataImages[i + 1], ivDatas[i], 0);
            tvDataNames[i].setText(mItem.detailDataNames[i + 1]);
            tvDatas[i].setText(mItem.detailDatas[i + 1]);
        }
        tvClub.setText(getString(R.string.txt_exercise_detail_share_club, mItem.clubName));
        // The QR code is generated locally at 65 dp; any failure is only logged, leaving the image
        // view as it was.
        if (!TextUtils.isEmpty(mItem.qrCode)) {
            try {
                Bitmap bitmap = QRCodeCreator.createQRCode(mItem.qrCode, ScreenUtils.dp2px(65));
                ivQrCode.setImageBitmap(bitmap);
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }
        }
        // When a QR image URL is also present, it is loaded 3 s later and replaces the generated
        // bitmap.
        if (!TextUtils.isEmpty(mItem.qrCodeUrl)) {
            ivQrCode.postDelayed(() -> ImageUtils.loadImage(mActivity, mItem.qrCodeUrl, ivQrCode, 0), 3000);
        }
    }

    /**
     * The share panel is shown and the title bar and share button hidden before capture, and the 2
     * s delay gives the views time to be laid out and drawn in that state before makeBitmap reads
     * them.
     */
    private void startShare() {
        showWaitDialog();
        layTitle.setVisibility(View.GONE);
        layShare.setVisibility(View.VISIBLE);
        tvShare.setVisibility(View.GONE);
        layShare.postDelayed(() -> shareToCircle(makeBitmap()), 2000);
    }

    private Bitmap makeBitmap() {
        Bitmap bitmap;

        // The bitmap takes layContent's current size, so this must run after layout, since
        // createBitmap rejects a zero width or height; ARGB_8888 costs 4 bytes per pixel, about
        // 8.3 MB for 1080 x 1920.
        bitmap = Bitmap.createBitmap(layContent.getWidth(), layContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layContent.draw(canvas);

        return bitmap;
    }

    /**
     * The callback's onFinish closes the wait dialog opened in startShare; onError only shows the
     * message as a toast.
     */
    public void shareToCircle(Bitmap bitmap) {
        Share.build(mActivity, SharePlatform.WechatMoments, ShareContent.makeImage(mActivity, bitmap))
                .setResultCallback(new OnShareDialogListener())
                .share();
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvShare) {
            // Disabled so repeated taps cannot start a second share; onDismiss turns it back on.
            tvShare.setEnabled(false);
            startShare();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reverses every visibility change made in startShare.
        layTitle.setVisibility(View.VISIBLE);
        layShare.setVisibility(View.GONE);
        tvShare.setVisibility(View.VISIBLE);
        tvShare.setEnabled(true);
    }

    private class OnShareDialogListener extends Share.OnShareResultCallback {
        @Override
        public void onFinish() {
            dismissWaitDialog();
        }

        @Override
        public void onError(String msg) {
            ToastUtils.show(msg);
        }
    }
}
