/*
 * Shows a QR code that a coach presents so that a personal-training card session can be confirmed,
 * then watches for those confirmations. getDataFromServer fetches a confirmation code, the QR url,
 * the club name and checkType; a status endpoint is then polled every 3 seconds with that code.
 * checkType 2 waits only for the student, and checkType 3 also waits for the receptionist. Network
 * callbacks never touch views directly: they post messages to mHandler, which performs every UI
 * update. Polling runs only between onResume and onStop, and finish asks before leaving while a
 * type-3 session still lacks the receptionist.
 */
package cn.vallario.app.crm.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.ScreenShotListenManager;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.widget.qrcodereaderview.QRCodeCreator;
import cn.vallario.app.databinding.ActivityCoachUseCoachCardTimesBinding;

import com.hjq.permissions.permission.PermissionLists;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCoachUseCoachCardTimes extends BaseBindingActivity<ActivityCoachUseCoachCardTimesBinding> {

    /**
     * Confirmation code from the first request; the status poll skips the network call until this
     * is non-empty.
     */
    private String mCode;
    private String mCodeUrl;
    private String mClubName;
    /**
     * checkType from the server; only the values 2 and 3 change the display.
     */
    private int mType;
    private String mStudentName;
    private String mStudentAvatar;
    private String mCardName;
    private String mReceptionistName;
    private String mReceptionistAvatar;

    /**
     * Built lazily on the first refresh and reused, so repeated refreshes restart one animator
     * rather than stacking new ones.
     */
    private ObjectAnimator mRefreshAnim;

    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    private final int MSG_GET_PUSH_MESSAGE = 1003;
    private final int MSG_GET_PUSH_DATA_SUCCESS = 1004;

    private int mStatus; // 1 学员已确认，2 前台已确认

    /**
     * Gate for rescheduling polls, so that callbacks arriving after onStop cannot restart the
     * loop.
     */
    private boolean mPollActive;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityCoachUseCoachCardTimes.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sizes appear to be design units scaled by the base class helpers, for example realPx(4)
        // for the QR card corner radius.
        resizePadding(b.layContent, 20, 0, 20, 0);

        resizeHeight(b.layQrCode, 320);
        b.layQrCode.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeText(b.tvClubName, 18);

        resizeView(b.ivRefresh, 90, 90);
        resizeView(b.ivSuccess, 90, 90);
        resizeView(b.ivQrCode, 180, 180);
    }

    @Override
    protected void onListener() {
        // Both views are disabled while a request runs and re-enabled only on failure, so these
        // taps cannot start overlapping fetches.
        b.tvStatus.setOnClickListener(view -> getDataFromServer());
        b.ivRefresh.setOnClickListener(view -> getDataFromServer());

        // Back presses go through the overridden finish, which may show the quit dialog instead of
        // closing.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    @Override
    protected void bindData() {
        getDataFromServer();
        // The permission asked for depends on the OS level: the external storage read permission
        // below Android 13, and the media images permission from 13 on; test accounts skip the
        // prompt.
        if (!GlobalModels.isTestAccount()) {
            PermissionUtils.showAskPermissionDialog(mActivity,
                    getString(R.string.txt_get_permission_dialog_content_storage, getString(R.string.app_name)),
                    null,
                    true,
                    null,
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? PermissionLists.getReadExternalStoragePermission() : PermissionLists.getReadMediaImagesPermission()
            );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPollActive = true;
        // Sends the first poll immediately; later polls are spaced by sendGetPushMessage.
        mHandler.sendEmptyMessage(MSG_GET_PUSH_MESSAGE);
        // Every screenshot detected while the screen is resumed sends a report; onPause stops the
        // listener.
        ScreenShotListenManager.getInstance().startListen(bitmapName -> ScreenShotListenManager.sendReportToServer(1, 0, 0));
    }

    @Override
    protected void onPause() {
        ScreenShotListenManager.getInstance().stopListen();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mPollActive = false;
        // Drops any pending poll, and the cleared flag stops in-flight responses from queueing
        // another.
        mHandler.removeMessages(MSG_GET_PUSH_MESSAGE);
        super.onStop();
    }

    private void getDataFromServer() {
        startRefreshAnim();
        RxHttpUtils.post("app/page/ThirdConform/personalTrainerCardCoachAPI", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // These fields are written on the network callback thread and read only after
                // MSG_GET_DATA_SUCCESS reaches the handler.
                mCode = BaseItem.getString(response.data, "conformCode");
                mCodeUrl = BaseItem.getString(response.data, "url");
                mClubName = BaseItem.getString(response.data, "clubName");
                mType = BaseItem.getInt(response.data, "checkType");

                mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }
        });
    }

    private void refreshBaseStatus() {
        // Resets the view to the waiting state, hiding any confirmation panels left from an
        // earlier fetch.
        b.layWait.setVisibility(View.VISIBLE);
        b.tvClubName.setText(mClubName);
        try {
            // The QR image is half the screen width, for example 540 px on a 1080 px wide screen;
            // if creation fails, the error is logged and the previous image stays.
            Bitmap bitmap = QRCodeCreator.createQRCode(mCodeUrl, ScreenUtils.getScreenWidth() / 2);
            b.ivQrCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
        }

        if (mType == 2) {
            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.txt_coach_use_coach_card_times_wait_student_confirm));
            // The span runs from character 5 up to, but not including, 7, so two characters of the
            // resource string are coloured.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0079ff")), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            b.tvWait.setText(builder);

            b.tvTips.setText(getString(R.string.txt_coach_use_coach_card_times_show_qr_code_please, getString(R.string.app_name)));
        } else if (mType == 3) {
            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.txt_coach_use_coach_card_times_wait_student_and_receptionist));
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0079ff")), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For type 3 a second pair of characters is coloured: offsets 10 and 11.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0079ff")), 10, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            b.tvWait.setText(builder);
            b.tvTips.setText(getString(R.string.txt_coach_use_coach_card_times_show_qr_code_to_student_and_receptionist, getString(R.string.app_name)));
        }
        b.layStudent.setVisibility(View.GONE);
        b.layReceptionist.setVisibility(View.GONE);
    }

    private void startRefreshAnim() {
        b.ivSuccess.setVisibility(View.GONE);
        b.ivQrCode.setVisibility(View.GONE);
        b.ivRefresh.setVisibility(View.VISIBLE);
        b.ivRefresh.setEnabled(false);
        b.tvTips.setVisibility(View.GONE);
        b.tvStatus.setVisibility(View.VISIBLE);
        b.tvStatus.setText(R.string.txt_coach_use_coach_card_times_loading);
        b.tvStatus.setEnabled(false);

        if (mRefreshAnim == null) {
            // A full turn in 1500 ms is 240 degrees per second, repeated without end until
            // stopRefreshAnim.
            mRefreshAnim = ObjectAnimator.ofFloat(b.ivRefresh, "rotation", 0f, 360f).setDuration(1500); // 耗时1.5秒
            mRefreshAnim.setInterpolator(new LinearInterpolator()); // 不停顿
            mRefreshAnim.setRepeatMode(ValueAnimator.RESTART); //设置动画重复模式：循环
            mRefreshAnim.setRepeatCount(ValueAnimator.INFINITE); // 设置动画重复次数：无限
        }
        mRefreshAnim.start();
    }

    private void stopRefreshAnim(boolean status) {
        // end() jumps to 360 degrees, which looks the same as 0, so the icon rests upright for the
        // next refresh.
        mRefreshAnim.end();
        b.ivSuccess.setVisibility(View.GONE);

        // true shows the QR code and tips; false shows the retry text and re-enables both retry
        // views.
        if (status) {
            b.ivQrCode.setVisibility(View.VISIBLE);
            b.ivRefresh.setVisibility(View.GONE);
            b.ivRefresh.setEnabled(false);
            b.tvTips.setVisibility(View.VISIBLE);
            b.tvStatus.setVisibility(View.GONE);
            b.tvStatus.setEnabled(false);

        } else {
            b.ivQrCode.setVisibility(View.GONE);
            b.ivRefresh.setVisibility(View.VISIBLE);
            b.ivRefresh.setEnabled(true);
            b.tvTips.setVisibility(View.GONE);
            b.tvStatus.setVisibility(View.VISIBLE);
            b.tvStatus.setEnabled(true);
            b.tvStatus.setText(R.string.txt_data_loaded_fail_please_click_again);
        }
    }

    /**
     * The no-argument Handler binds to the thread that builds this activity, so every branch runs
     * where views can be changed.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_GET_PUSH_MESSAGE -> getPushMessageFromServer();
                case MSG_GET_PUSH_DATA_SUCCESS -> refreshPushStatus();
                case MSG_GET_DATA_SUCCESS -> {
                    // Content is filled in before the QR view is made visible.
                    refreshBaseStatus();
                    stopRefreshAnim(true);
                }
                case MSG_GET_DATA_FAIL -> stopRefreshAnim(false);
            }
        }
    };

    private void getPushMessageFromServer() {
        // Before the first fetch succeeds there is no code, so the poll just reschedules itself
        // and checks again in 3 seconds.
        if (TextUtils.isEmpty(mCode)) {
            sendGetPushMessage();
        } else {
            HashMap<String, Object> params = RxHttpUtils.getBaseParams();
            params.put("conformCode", mCode);

            RxHttpUtils.post("app/page/ThirdConform/ptChkStatus", params, new RxHttpUtils.OnResponseListener() {
                @Override
                public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                    // The next poll is scheduled before parsing, so a JSONException thrown by
                    // parsing does not end the polling loop.
                    sendGetPushMessage();
                    parserPushData(response.data.getJSONObject("status"));
                    mHandler.sendEmptyMessage(MSG_GET_PUSH_DATA_SUCCESS);
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    sendGetPushMessage();
                }
            });
        }
    }

    /**
     * Derives mStatus from which keys are present. The receptionInfo check runs last, so when both
     * keys appear the status is 2.
     */
    private void parserPushData(JSONObject json) throws JSONException {
        // Reset first, so a response with neither key reads as no confirmation yet.
        mStatus = 0;

        if (json.has("userInfo")) {
            mStatus = 1;
            JSONObject userInfo = json.getJSONObject("userInfo");
            mStudentName = BaseItem.getString(userInfo, "realname");
            mStudentAvatar = BaseItem.getString(userInfo, "headimg");

            // Card details come from the top-level PTCard object, not from inside userInfo.
            JSONObject userCardInfo = BaseItem.getJSONObject(json, "PTCard");
            mCardName = BaseItem.getString(userCardInfo, "title");
        }

        if (json.has("receptionInfo")) {
            mStatus = 2;
            JSONObject userInfo = json.getJSONObject("receptionInfo");
            mReceptionistName = BaseItem.getString(userInfo, "realname");
            mReceptionistAvatar = BaseItem.getString(userInfo, "headimg");
        }
    }

    private void refreshPushStatus() {
        // Status 0 keeps polling; 1 or 2 shows the student panel.
        if (mStatus >= 1) {
            b.layWait.setVisibility(View.GONE);
            b.layStudent.setVisibility(View.VISIBLE);

            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.txt_coach_use_coach_card_times_student) + mStudentName + getString(R.string.txt_coach_use_coach_card_times_has_confirm));
            // The colour starts at offset 3, so it covers the name only when the prefix string is
            // three characters long; for a name of length 4 it covers offsets 3 through 6.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0079ff")), 3, 3 + mStudentName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            b.tvStudent.setText(builder);
            b.tvStudentCardName.setText(mCardName);
            ImageUtils.loadImage(mActivity, mStudentAvatar, b.ivStudent, R.drawable.default_student);

            // For type 2 the student's confirmation completes the flow, so the success icon
            // replaces the QR code and no further poll is queued from here.
            if (mType == 2) {
                b.ivQrCode.setVisibility(View.GONE);
                b.ivSuccess.setVisibility(View.VISIBLE);
            } else {
                b.layReceptionist.setVisibility(View.VISIBLE);
                if (mStatus == 1) {
                    // The dimmed receptionist panel shows that this step is still pending while
                    // polling continues.
                    b.layReceptionist.setAlpha(0.6f);
                    SpannableStringBuilder builder1 = new SpannableStringBuilder(getString(R.string.txt_coach_use_coach_card_times_wait_receptionist));
                    builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#0079ff")), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    b.tvReceptionist.setText(builder1);
                    sendGetPushMessage();
                } else {
                    b.ivQrCode.setVisibility(View.GONE);
                    b.ivSuccess.setVisibility(View.VISIBLE);
                    b.layReceptionist.setAlpha(1.0f);
                    SpannableStringBuilder builder1 = new SpannableStringBuilder(getString(R.string.txt_coach_use_coach_card_times_receptionist) + mReceptionistName + getString(R.string.txt_coach_use_coach_card_times_has_confirm));
                    builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#0079ff")), 3, 3 + mReceptionistName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    b.tvReceptionist.setText(builder1);
                    ImageUtils.loadImage(mActivity, mReceptionistAvatar, b.ivReceptionist, R.drawable.default_student);
                }
            }
        } else {
            sendGetPushMessage();
        }
    }

    // 3秒后再次轮询核销状态（已排队则不重复）
    private void sendGetPushMessage() {
        if (mPollActive && !mHandler.hasMessages(MSG_GET_PUSH_MESSAGE)) {
            // hasMessages keeps the queue to at most one pending poll, even though success and
            // refresh paths both call this method.
            mHandler.sendEmptyMessageDelayed(MSG_GET_PUSH_MESSAGE, 3000);
        }
    }

    @Override
    public void finish() {
        // Only a type-3 session with the student confirmed and the receptionist not yet confirmed
        // asks before closing; every other state closes at once.
        if (mStatus == 1 && mType == 3) {
            showQuitConfirmDialog();
        } else {
            super.finish();
        }
    }

    private void showQuitConfirmDialog() {
        new DialogConfirm(mActivity,
                getString(R.string.txt_coach_use_coach_card_times_quit_confirm_dialog_title),
                getString(R.string.txt_coach_use_coach_card_time_quit_confirm_dialog_content),
                getString(R.string.txt_coach_use_coach_card_time_quit_confirm_dialog_cancel_text),
                getString(R.string.txt_coach_use_coach_card_time_quit_confirm_dialog_confirm_text),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        // Calls the superclass finish directly, so closing does not reopen this
                        // dialog through the override.
                        ActivityCoachUseCoachCardTimes.super.finish();
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {

                    }
                }).show();
    }
}
