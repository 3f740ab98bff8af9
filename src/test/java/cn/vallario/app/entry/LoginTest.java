/*
 * Walks the phone login against stubbed user endpoints. An empty number and a number with a letter
 * must each give the format toast with no captcha request. The country dialog then picks the
 * second of two codes. A valid number brings up the image captcha, and its answer is sent with
 * verify-tel. Finally the SMS code is sent with reg-tel, which leads to home. The checks cover
 * each request's parameters and the session and user id kept in GlobalModels.
 */
package cn.vallario.app.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.AppTestBase;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.entry.activity.ActivityEntryLogin;
import cn.vallario.app.home.activity.ActivityHome;

import clubserver.ClubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in with a phone number and an SMS code, through the country code and image captcha
 * dialogs; an empty or malformed phone number is refused before anything is sent.
 */
public class LoginTest extends AppTestBase {
    /**
     * Served as the image field of the captcha reply so the captcha dialog has content to show.
     */
    private static final String CAPTCHA_PNG = "iVBORw0KGgoAAAANSUhEUgAAADAAAAASCAIAAACSBMrtAAAAMklEQVR42mP4gAHkok6gIXqqYRh10KiDhp2DBtZ6TDWjDhp10PBz0Gg5NOqgUQfRWA0ARAfbW3TlqlcAAAAASUVORK5CYII=";

    @Test
    public void loginByPhoneAndSmsCode() throws Exception {
        answer("app/users/get-area-num-list", "{\"list\":[{\"areaNum\":\"+86\",\"name\":\"中国大陆\",\"flag\":\"\"},"
                + "{\"areaNum\":\"+852\",\"name\":\"中国香港\",\"flag\":\"\"}]}");
        // isCaptcha 1 in this reply is what brings up the captcha dialog that the test waits for
        // below.
        answer("app/users/captcha", "{\"isCaptcha\":1,\"image\":\"" + CAPTCHA_PNG + "\"}");
        write("app/users/verify-tel", "{\"cn\":0,\"message\":\"验证码已发送\"}");
        answer("app/users/reg-tel", USER_JSON);

        ActivityEntryLogin login = startToLogin();
        EditText phone = login.findViewById(R.id.et_phone);
        TextView phoneConfirm = login.findViewById(R.id.tv_phone_confirm);

        // With the field empty, the confirm tap must give the format toast.
        tap(phoneConfirm);
        waitForToast(R.string.toast_login_phone_format_error);
        // The first toast is cleared so the next wait can only succeed on a new toast.
        ShadowToast.reset();
        phone.setText("1391a");
        tap(phoneConfirm);
        waitForToast(R.string.toast_login_phone_format_error);
        // Neither refusal reached the server, so the format check runs before the captcha request.
        assertTrue(server.requests("app/users/captcha").isEmpty());

        tap(login.findViewById(R.id.lay_country_code));
        Dialog countryDialog = ShadowDialog.getLatestDialog();
        ListView codes = countryDialog.findViewById(R.id.lv_country_code);
        // Waits for the two entries answered above. Position 1 is the second entry, +852.
        waitUntil("the country codes", () -> codes.getAdapter() != null && codes.getAdapter().getCount() == 2);
        codes.performItemClick(codes.getAdapter().getView(1, null, codes), 1, 1);
        idle();
        assertEquals("+852", ((TextView) login.findViewById(R.id.tv_country_code)).getText().toString());

        phone.setText("13912345678");
        tap(login.findViewById(R.id.lay_check));
        tap(phoneConfirm);
        // Waits for a showing dialog that has the captcha field, so the earlier country dialog is
        // not mistaken for it.
        waitUntil("the image captcha", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_captcha) != null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.et_captcha)).setText("k7p2");
        tap(captcha.findViewById(R.id.btn_confirm));
        waitForRequest("app/users/verify-tel");
        ClubServer.Request verify = lastRequest("app/users/verify-tel");
        assertEquals("13912345678", verify.params.get("phone"));
        assertEquals("k7p2", verify.params.get("captchaNum"));
        // The chosen country code goes out as areaNum, together with the phone number and the
        // typed captcha.
        assertEquals("+852", verify.params.get("areaNum"));

        waitUntil("the captcha dialog to close", () -> !captcha.isShowing());
        ((EditText) login.findViewById(R.id.et_validate)).setText("246810");
        tap(login.findViewById(R.id.tv_validate_confirm));
        follow(ActivityHome.class);

        ClubServer.Request reg = lastRequest("app/users/reg-tel");
        assertEquals("13912345678", reg.params.get("phone"));
        // reg-tel uses different names for these values: verfiyCode for the SMS code and
        // countryCode for the area code.
        assertEquals("246810", reg.params.get("verfiyCode"));
        assertEquals("+852", reg.params.get("countryCode"));
        // The session and user id come from the reg-tel reply, USER_JSON.
        assertEquals("sess-1001", GlobalModels.getUserSession());
        assertEquals(1001, GlobalModels.getCurrentUserId());
    }
}
