/*
 * Scan screen for joining a club, either from a QR code or from a code typed into the bottom
 * field. A decoded QR string is searched for an authCode or auth-code parameter; a match, or a
 * non-empty typed code, is posted to app/clubs/join-club together with the current user's name. On
 * success the joined club data is parsed into the user model and the activity stack is unwound to
 * the home Main tab. On an invalid QR code or a server error a toast is shown, and the scanner
 * restarts through restartReader. Camera and layout handling come from BaseActivityScan, whose
 * hooks this class overrides.
 */
package cn.vallario.app.club.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivityScan;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.home.view.ViewHomeTab;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * 扫描二维码认证
 */
public class ActivityClubAuthenticationScan extends BaseActivityScan {

    private EditText etClubCode;// 验证码
    private TextView tvJoinClub; // 加入课馆

    @Override
    protected boolean showLightSwitch() {
        return true;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityClubAuthenticationScan.class));
    }

    /**
     * 跳转到扫描二维码认证页面
     */
    public static void redirectToActivity(Activity activity) {
        Intent intent = new Intent(activity, ActivityClubAuthenticationScan.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public String getPermissionText() {
        // The camera permission text is formatted with the app name.
        return getString(R.string.txt_club_authentication_permission_dialog_content_camera, getString(R.string.app_name));
    }

    @Override
    protected void initText(TitleView titleView, TextView textView) {
        titleView.setTitle(R.string.txt_club_authentication_title);
        textView.setText(R.string.txt_club_authentication_scan_club_code);
    }

    @Override
    protected View initBottomView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_club_authentication_scan_bottom, null);

        etClubCode = view.findViewById(R.id.et_club_authentication_bottom);
        tvJoinClub = view.findViewById(R.id.tv_club_authentication_bottom_confirm);
        // Clicks are routed to this activity's onClick, which calls super first and then handles
        // only the confirm button.
        tvJoinClub.setOnClickListener(this);

        return view;
    }

    @Override
    protected boolean onQRCode(String result) {
        parserResult(result);
        // True is returned for every result; an invalid code is handled inside parserResult by
        // toasting and restarting the reader.
        return true;
    }

    /**
     * 解析二维码
     */
    private void parserResult(String result) {
        String qrCode = "";
        //匹配加入课馆的二维码
        Pattern pattern = Pattern.compile("((authCode)|(auth-code))=[\\w]+(&|$)");

        Matcher matcher = pattern.matcher(result);

        if (matcher.find()) {
            qrCode = matcher.group();
            joinClub(qrCode.split("=")[1].split("&")[0]);
        } else {
            // 二维码无效
            ToastUtils.show(R.string.toast_club_authentication_not_effective_qr_code);
            // 重新布置扫码
            restartReader();
        }
    }

    /**
     * 加入课馆
     */
    private void joinClub(String authCode) {
        // Both callbacks dismiss this dialog before doing anything else.
        showWaitDialog();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The current user is dereferenced, so a user must already be loaded.
        params.put("realname", GlobalModels.getCurrentUser().name);
        params.put("authCode", authCode);

        RxHttpUtils.post("app/clubs/join-club", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String message) throws JSONException {
                dismissWaitDialog();

                ItemUser.parseJoinClub(data.data);

                // 成功加入课馆
                ToastUtils.show(R.string.toast_club_authentication_authenticate_success);
                // The scan screen and everything above home are closed, leaving the Main tab
                // showing the new club.
                ActivitiesContainer.getInstance().finishAllActivitiesUntilHome(ViewHomeTab.TabType.Main);
            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                // 加入课馆失败
                ToastUtils.show(message, R.string.toast_club_authentication_authenticate_fail);
                // 重新布置扫码
                restartReader();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == tvJoinClub) {
            String authCode = etClubCode.getText().toString();

            // Only an empty field is rejected; any other text, including spaces, is sent to the
            // server unchanged.
            if (TextUtils.isEmpty(authCode)) {
                // 验证码为空
                ToastUtils.show(R.string.toast_club_authentication_input_empty);
            } else {
                joinClub(authCode);
            }
        }
    }
}
