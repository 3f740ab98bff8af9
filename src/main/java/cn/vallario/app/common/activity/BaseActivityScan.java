/*
 * Base screen for QR scanning. If the current user id is zero it leaves at once; otherwise it
 * builds the title bar, the torch button and a square scan frame, asks for camera permission, and
 * only then creates the QRCodeReaderView and starts decoding. Each decoded text goes from
 * onQRCodeRead to handleScan. handleScan first lets the subclass claim the text through onQRCode,
 * then sends plan links to a plan page, download links with an auth code to a member search or a
 * club-join dialog, and any other dotted text to the web page. Decoding is switched off after
 * every read, and the paths that stay on this screen call restartReader to turn it back on no
 * sooner than two seconds after the last scan.
 */
package cn.vallario.app.common.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.URLParser;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.widget.qrcodereaderview.QRCodeReaderView;
import cn.vallario.app.crm.activity.ActivityReceptionistMemberDetail;
import cn.vallario.app.crm.model.ItemReceptionistMemberDetail;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.view.ViewHomeTab;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.hjq.permissions.permission.PermissionLists;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.HashMap;

import org.json.JSONException;

/**
 * Acts as its own read listener and as the click handler for both the back button and the torch
 * button.
 */
public abstract class BaseActivityScan extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener {

    private TitleView layTitle;
    /**
     * Null until camera permission is granted, which is why onPause, onResume and the torch click
     * all check it first.
     */
    private QRCodeReaderView layReader;
    protected RequestQueue mQueue;

    private View layBack;
    private ImageView ivLight;
    private FrameLayout layReaderFrame;
    private TextView tvDescription;

    /**
     * Torch state that switchLight mirrors into both the icon and the camera torch.
     */
    private boolean mLightOn;

    /**
     * Set in handleScan; restartReader measures its two-second gap from this time.
     */
    private long mLastScanTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero user id sends the user to the entry screen, and returning here skips the layout
        // and the permission request, so no views are created.
        if (GlobalModels.getCurrentUserId() == 0) {
            ActivityEntry.start(this);
            finish();
            return;
        }

        setContentView(R.layout.activity_scan_base);
        initVariable();
        initView();
        initListener();
        bindData();

        // The reader is built only in the granted branch and added to fill the frame (-1 is
        // MATCH_PARENT); a refusal closes the screen.
        PermissionUtils.showAskPermissionDialog(mActivity, getPermissionText(), null, true, granted -> {
            if (granted) {
                layReader = new QRCodeReaderView(mActivity);
                layReaderFrame.addView(layReader, -1, -1);
                initCamera();
                layReader.startCamera();
                layReader.setQRDecodingEnabled(true);
            } else {
                finish();
            }
        }, PermissionLists.getCameraPermission());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Switches the torch off and clears the flag before the camera stops, so after resuming
        // both the icon and the torch show off.
        if (mLightOn) {
            mLightOn = false;
            switchLight(mLightOn);
        }
        if (layReader != null) layReader.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (layReader != null) layReader.startCamera();
    }

    @Override
    public void onDestroy() {
        if (mQueue != null) mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mQueue = Volley.newRequestQueue(mActivity);
    }

    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();
        ivLight = layTitle.addImageButton(false, R.drawable.ic_scan_flash_light_off);
        // The torch button is always added to the title bar but is hidden when the subclass
        // returns false from showLightSwitch.
        ivLight.setVisibility(showLightSwitch() ? View.VISIBLE : View.GONE);
        layReaderFrame = findViewById(R.id.lay_scan_reader_frame);
        tvDescription = findViewById(R.id.tv_scan_subtitle);

        View scanFrame = findViewById(R.id.lay_scan_frame);
        ViewGroup.LayoutParams layoutParams = scanFrame.getLayoutParams();
        // Makes the scan frame a square three fifths of the screen width; for example, a screen
        // 1080 px wide gives 1080 * 3 / 5 = 648 px on each side, set during onCreate before the
        // first layout.
        layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 5;
        layoutParams.height = (int) (layoutParams.width * 1.0d);

        LinearLayout layBottom = findViewById(R.id.lay_scan_bottom);
        // Subclasses may return null here to leave the bottom area empty.
        View bottomView = initBottomView();
        if (bottomView != null) {
            layBottom.addView(bottomView);
        }
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        ivLight.setOnClickListener(this);
    }

    private void bindData() {
        initText(layTitle, tvDescription);
    }

    public String getPermissionText() {
        return getString(R.string.txt_get_permission_dialog_content_camera, getString(R.string.app_name));
    }

    private void initCamera() {
        layReader.setOnQRCodeReadListener(this);
        layReader.setQRDecodingEnabled(true);
        layReader.setAutofocusInterval(1000L);
        layReader.setFrontCamera();
        layReader.setBackCamera();
    }

    /**
     * Keeps the icon and the torch in step. layReader is not null-checked here, so it is only
     * called once the reader exists, which the check in onClick and the mLightOn guard in onPause
     * ensure.
     */
    private void switchLight(boolean isOn) {
        if (isOn) {
            if (ivLight != null) {
                ivLight.setImageResource(R.drawable.ic_scan_flash_light_on);
            }
            layReader.setTorchEnabled(true);
        } else {
            if (ivLight != null) {
                ivLight.setImageResource(R.drawable.ic_scan_flash_light_off);
            }
            layReader.setTorchEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == ivLight) {
            // Ignores taps that arrive before the permission grant has created a reader.
            if (layReader == null) return;
            // Flips the boolean
            mLightOn = !mLightOn;
            switchLight(mLightOn);
        }
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Gives a short 100 ms vibration as scan feedback; getSystemService may return null, hence
        // the check.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(100);
        }
        Logger.d("qr scan result:" + text);

        handleScan(text);
        // Stops further reads until some path calls restartReader. handleScan has just set
        // mLastScanTime, so any restartReader call it made synchronously took the delayed branch;
        // this disable therefore runs first, and decoding resumes about two seconds later.
        layReader.setQRDecodingEnabled(false);
    }

    private void handleScan(String qrCodeUrl) {
        mLastScanTime = System.currentTimeMillis();
        // A true return means the subclass handled the text, so nothing below runs here, including
        // any restartReader call.
        if (onQRCode(qrCodeUrl)) {
            return;
        }

        // For plan links on either host, the title and numeric planId query values are read and
        // the part before the first '?' is opened as a plan page. A malformed URL, an encoding
        // error, or a missing or non-numeric planId is logged, and the text then falls through to
        // the generic handling at the end.
        if (qrCodeUrl.contains("app.scanhost.example/app/pages/fitcustomplan-one") || qrCodeUrl.contains("dev.scanhost.example/app/pages/fitcustomplan-one")) {
            try {
                URLParser parse = new URLParser(qrCodeUrl, "utf-8");
                String title = parse.getParam("title");
                int planId = Integer.parseInt(parse.getParam("planId"));
                String url = qrCodeUrl.split("\\?")[0];
                ActivityWeb.startPlan(mActivity, url, title, planId, 2, false);
                finish();
                return;
            } catch (MalformedURLException | UnsupportedEncodingException | NumberFormatException e) {
                Logger.e(e, e.getMessage());
            }
        } else if (qrCodeUrl.contains("/app/pages/download")) {
            RoleType currentRoleType = GlobalModels.getCurrentRole();
            // Only download links that carry an auth code are handled here; other download links
            // fall through to the generic handling.
            if (qrCodeUrl.contains("?authCode=")) {
                if (currentRoleType == RoleType.Receptionist && qrCodeUrl.contains("&i=#{-[") && qrCodeUrl.contains("(vip)")) {
                    // Takes the text between the first '{-[' and the next '(vip)'; for example,
                    // '...{-[123(vip)...' gives '123'.
                    String phone = qrCodeUrl.split("\\{-\\[")[1].split("\\(vip\\)")[0];
                    searchMember(phone);
                } else {
                    // Takes the value after the first '=' anywhere in the text, up to the next
                    // '&'. For example, a text ending in '?authCode=ABC&k=1' gives 'ABC', while
                    // '?authCode=&k=1' gives an empty code and the invalid-code toast.
                    String clubCode = qrCodeUrl.split("=", 2)[1].split("&")[0];
                    if (TextUtils.isEmpty(clubCode)) {
                        ToastUtils.show(R.string.toast_club_authentication_not_effective_qr_code);
                        restartReader();
                    } else {
                        showAuthenticationClubDialog(clubCode);
                    }
                }
                // Auth-code links never reach the generic web handling, whichever branch ran.
                return;
            }
        }

        // Rejects empty text and text whose first '.' is missing (index -1) or leading (index 0);
        // for example, 'a.b' passes and '.ab' does not.
        if (TextUtils.isEmpty(qrCodeUrl) || qrCodeUrl.indexOf('.') < 1) {
            ToastUtils.show(R.string.toast_web_wrong_url);
            restartReader();
        } else {
            ActivityWeb.start(mActivity, qrCodeUrl, "");
            finish();
        }
    }

    /**
     * Called first for every decoded text, with decoding about to be switched off. A subclass that
     * returns true must call restartReader itself if scanning should continue.
     */
    protected abstract boolean onQRCode(String qrCodeUrl);

    private void showAuthenticationClubDialog(String clubCode) {
        // The dialog wording depends on whether the current user's clubId is 0 (join) or not
        // (change).
        String content = getString(GlobalModels.getCurrentUser().clubId == 0 ? R.string.txt_scan_join_club_content : R.string.txt_scan_change_club_content);
        DialogConfirm dialogJoinClub = new DialogConfirm(mActivity, getString(R.string.txt_scan_join_club_title), content, new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                authenticationClub(clubCode);
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {

            }
        });
        // Whenever the dialog is dismissed, scanning resumes through restartReader under the usual
        // two-second rule.
        dialogJoinClub.setOnDismissListener(dialog -> restartReader());
        dialogJoinClub.show();
    }

    private void authenticationClub(String clubCode) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("realname", GlobalModels.getCurrentUser().name);
        params.put("authCode", clubCode);
        // On success, the joined-club data is parsed and the activity stack is finished back to
        // home on the main tab; on error, scanning resumes.
        RxHttpUtils.post("app/clubs/join-club", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String message) throws JSONException {
                dismissWaitDialog();
                ItemUser.parseJoinClub(item.data);
                ToastUtils.show(R.string.toast_scan_join_club_success);
                // 刷新主页
                ActivitiesContainer.getInstance().finishAllActivitiesUntilHome(ViewHomeTab.TabType.Main);
            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_scan_join_club_fail);
                restartReader();
            }
        });
    }

    protected void searchMember(String phone) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("phone", phone);
        RxHttpUtils.post("app/club/membership/receptionist/member-search", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String message) throws JSONException {
                dismissWaitDialog();
                ItemReceptionistMemberDetail item2 = ItemReceptionistMemberDetail.parseItem(item.data);
                // A non-zero vipUserId opens the member detail and closes the scanner; otherwise
                // the server message is shown and scanning resumes.
                if (item2.userInfo.vipUserId != 0) {
                    //goto 用户详情
                    ActivityReceptionistMemberDetail.redirectToActivity(mActivity, item2);
                    finish();
                } else {
                    ToastUtils.show(item.message);
                    restartReader();
                }
            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_scan_user_search_fail);
                restartReader();
            }
        });
    }


    protected void restartReader() {
        // 距上次扫描不足2秒时延迟恢复识别
        long time = System.currentTimeMillis() - mLastScanTime;
        long scanIntervalTime = 2 * 1000;
        if (time > scanIntervalTime) {
            layReader.setQRDecodingEnabled(true);
        } else {
            // The remaining delay is recomputed when posted; for example, 500 ms after a scan the
            // delay is 2000 - 500 = 1500 ms.
            layReader.postDelayed(() -> layReader.setQRDecodingEnabled(true), scanIntervalTime - (System.currentTimeMillis() - mLastScanTime));
        }
    }

    protected abstract View initBottomView();

    /**
     * Called once from bindData during onCreate, before the permission prompt appears.
     */
    protected abstract void initText(TitleView titleView, TextView tvSubTitle);

    /**
     * Read once in initView; false hides the torch button, so the torch can never be turned on
     * from this screen.
     */
    protected abstract boolean showLightSwitch();
}
