/*
 * Sells a card to a member who has just been added. toCardChooser fills the add-member form and
 * lands on the card-kind chooser, and the member's vipId 77 follows every later request. The card
 * form takes its type from the server and fills in the money. The pay screen then offers either a
 * list of methods on its second page or a payment-code scan. A code payment opens a waiting
 * screen, which polls the draft order's status until the answer turns from an error to a return
 * URL. A refused code payment must not leak its code into a later payment by method.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.crm.activity.ActivityCrmAddCard;
import cn.vallario.app.crm.activity.ActivityCrmAddCardPay;
import cn.vallario.app.crm.activity.ActivityCrmAddCardPayQr;
import cn.vallario.app.crm.activity.ActivityCrmAddMember;
import cn.vallario.app.crm.activity.ActivityCrmAddMemberChooseCard;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;

/**
 * A card sold to a member just added: the card kind, its type from the server, the money,
 * then paying by another method, or by the member's payment code with the screen polling until
 * the server says paid.
 */
public class CrmSellCardTest extends CrmTestBase {
    /**
     * Two pay methods: cash with id 3 and card swipe with id 4. The first row, cash, is what the
     * tests pick.
     */
    static final String PAY_METHODS = "{\"scan\":1,\"payMethodsConfirm\":0,\"list\":[{\"id\":3,\"payType\":\"cash\",\"title\":\"现金\"},"
            + "{\"id\":4,\"payType\":\"pos\",\"title\":\"刷卡\"}]}";

    /**
     * Answers add-user with vipId 77 and the pay-method list before opening the home screen, then
     * fills name, gender and phone and commits.
     */
    private ActivityCrmAddMemberChooseCard toCardChooser() throws Exception {
        answer("app/page/vipUser/add-user", "{\"vipId\":77}");
        answer("app/page/vipUser/getAppPayMethodList", PAY_METHODS);
        ActivityHome home = openClubTab(RoleType.Membership, "[" + menu("addVip", "新增会员") + "]");
        tapStaffButton(home, "addVip");
        ActivityCrmAddMember form = follow(ActivityCrmAddMember.class);
        type(form.findViewById(R.id.et_name), "陈晓");
        tap(form.findViewById(R.id.lay_gender));
        pick(1);
        type(form.findViewById(R.id.et_phone), "13811112222");
        tap(form.findViewById(R.id.tv_commit));
        return follow(ActivityCrmAddMemberChooseCard.class);
    }

    @Test
    public void timesCardPaidByAnotherMethod() throws Exception {
        answer("app/page/vipUser/get-card-type", "[{\"id\":5,\"cardType\":1,\"title\":\"20次卡\",\"sellPrice\":1200,\"value\":20,"
                + "\"timeRechargeStatus\":0,\"expireDay\":365}]");
        answer("app/page/vipUser/add-once-card", "{\"returnUrl\":\"http://127.0.0.1:" + PORT + "/card/ok.html\"}");

        tap(toCardChooser().findViewById(R.id.lay_times_card));
        ActivityCrmAddCard card = follow(ActivityCrmAddCard.class);
        tap(card.findViewById(R.id.tv_commit));
        // Committing with no card type is refused.
        waitForToast(R.string.hint_crm_add_card_type);

        tap(card.findViewById(R.id.lay_type));
        waitUntil("the card types", () -> server.requests("app/page/vipUser/get-card-type").size() == 1);
        // The times card asks for card types with cardType 1.
        assertParam("app/page/vipUser/get-card-type", "cardType", "1");
        pick(0);
        assertEquals("20次卡", ((TextView) card.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("1200", ((TextView) card.findViewById(R.id.et_money)).getText().toString());
        assertEquals("20", ((TextView) card.findViewById(R.id.et_count)).getText().toString());
        // The unit price is derived from money and count: 1200 / 20 = 60.
        assertEquals("60", ((TextView) card.findViewById(R.id.et_price)).getText().toString());
        tap(card.findViewById(R.id.tv_commit));

        ActivityCrmAddCardPay pay = follow(ActivityCrmAddCardPay.class);
        View confirm = pay.findViewById(R.id.btn_confirm);
        // The confirm button belongs to the method page, so it is hidden while the first page,
        // with the scan, shows.
        assertEquals(View.GONE, confirm.getVisibility());
        ((ViewPager) pay.findViewById(R.id.vp)).setCurrentItem(1);
        idle();
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // Confirm stays disabled until a method is chosen.
        assertFalse(confirm.isEnabled());
        RecyclerView methods = pay.findViewById(R.id.rv_methods);
        waitForRows(methods, 2);
        tap(row(methods, 0));
        assertTrue(confirm.isEnabled());
        tap(confirm);

        String add = "app/page/vipUser/add-once-card";
        waitForRequest(add);
        // The first row, cash, sends payMethodId 3.
        assertParam(add, "payMethodId", "3");
        assertParam(add, "vipId", "77");
        assertParam(add, "cardTypeId", "5");
        assertParam(add, "counts", "20");
        // Money and unit price are sent as decimals: 1200 becomes "1200.0" and 60 becomes "60.0".
        assertParam(add, "actualMoney", "1200.0");
        assertParam(add, "unitPrice", "60.0");
        // The returned URL opens in the web screen, and both the pay screen and the card form
        // close.
        Intent web = nextWebPage();
        assertEquals("http://127.0.0.1:" + PORT + "/card/ok.html", web.getStringExtra(ActivityWeb.INTENT_URL));
        idle();
        assertTrue(pay.isFinishing());
        assertTrue(card.isFinishing());
    }

    @Test
    public void timeCardPaidByCodePollsUntilPaid() throws Exception {
        answer("app/page/vipUser/get-card-type", "[{\"id\":6,\"cardType\":0,\"title\":\"年卡\",\"sellPrice\":2680,"
                + "\"timeRechargeStatus\":0,\"expireDay\":365}]");
        answer("app/page/vipUser/add-time-card", "{\"draftOrderId\":\"D100\",\"vipUserCardLink\":\"http://127.0.0.1:" + PORT + "/card/77.html\"}");
        String check = "app/page/vipUser/checkDraftOrderStatus";
        // The status check first answers with an error, so the waiting screen must keep polling
        // instead of closing.
        answerError(check, 1, "等待支付");

        tap(toCardChooser().findViewById(R.id.lay_time_card));
        ActivityCrmAddCard card = follow(ActivityCrmAddCard.class);
        tap(card.findViewById(R.id.lay_type));
        waitUntil("the card types", () -> server.requests("app/page/vipUser/get-card-type").size() == 1);
        pick(0);
        // The days field comes from the type's expireDay, 365, which is also sent as expires.
        assertEquals("365", ((TextView) card.findViewById(R.id.tv_days)).getText().toString());
        tap(card.findViewById(R.id.tv_commit));

        ActivityCrmAddCardPay pay = follow(ActivityCrmAddCardPay.class);
        tap(pay.findViewById(R.id.btn_scan));
        Intent scan = nextStartedActivity();
        assertEquals(ActivityQRCodeScan.class.getName(), scan.getComponent().getClassName());
        // The scanner's result is delivered by hand with the code under the scanner's result key.
        shadowOf(pay).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ActivityQRCodeScan.INTENT_QR_CODE_RESULT, "281234567890123456"));
        idle();

        String add = "app/page/vipUser/add-time-card";
        waitForRequest(add);
        // A code payment sends payMethodId -1 together with microPayCode.
        assertParam(add, "payMethodId", "-1");
        assertParam(add, "microPayCode", "281234567890123456");
        assertParam(add, "expires", "365");
        ActivityCrmAddCardPayQr waiting = follow(ActivityCrmAddCardPayQr.class);
        // The waiting screen asks for the status of the draft order id D100 returned by
        // add-time-card.
        waitForRequest(check);
        assertParam(check, "draftOrderId", "D100");
        // An error status leaves the waiting screen open.
        assertFalse(waiting.isFinishing());

        // Switching the answer to a return URL lets the next poll succeed.
        answer(check, "{\"returnUrl\":\"http://127.0.0.1:" + PORT + "/card/paid.html\"}");
        // Two or more checks prove the screen polled again after the first error.
        waitUntil("a second poll", () -> server.requests(check).size() >= 2);
        Intent web = nextWebPage();
        assertEquals("http://127.0.0.1:" + PORT + "/card/paid.html", web.getStringExtra(ActivityWeb.INTENT_URL));
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void aMethodChosenAfterARefusedScanSendsNoScanCode() throws Exception {
        answer("app/page/vipUser/get-card-type", "[{\"id\":6,\"cardType\":0,\"title\":\"年卡\",\"sellPrice\":2680,"
                + "\"timeRechargeStatus\":0,\"expireDay\":365}]");
        String add = "app/page/vipUser/add-time-card";
        // The first code payment is refused, and the server's message is shown as a toast.
        answerError(add, 1, "付款码已失效");
        tap(toCardChooser().findViewById(R.id.lay_time_card));
        ActivityCrmAddCard card = follow(ActivityCrmAddCard.class);
        tap(card.findViewById(R.id.lay_type));
        waitUntil("the card types", () -> server.requests("app/page/vipUser/get-card-type").size() == 1);
        pick(0);
        tap(card.findViewById(R.id.tv_commit));

        ActivityCrmAddCardPay pay = follow(ActivityCrmAddCardPay.class);
        tap(pay.findViewById(R.id.btn_scan));
        shadowOf(pay).receiveResult(nextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(ActivityQRCodeScan.INTENT_QR_CODE_RESULT, "281234567890123456"));
        waitUntil("the refusal", () -> "付款码已失效".equals(latestToast()));
        assertParam(add, "microPayCode", "281234567890123456");

        // The same path now succeeds, so the second attempt, made with cash, completes.
        answer(add, "{\"returnUrl\":\"http://127.0.0.1:" + PORT + "/card/ok.html\"}");
        ((ViewPager) pay.findViewById(R.id.vp)).setCurrentItem(1);
        idle();
        RecyclerView methods = pay.findViewById(R.id.rv_methods);
        waitForRows(methods, 2);
        tap(row(methods, 0));
        tap(pay.findViewById(R.id.btn_confirm));
        // Exactly two requests: the refused code payment and the cash payment.
        waitUntil("the paid-by-cash request", () -> server.requests(add).size() == 2);
        assertParam(add, "payMethodId", "3");
        // The cash request carries no microPayCode, so the refused code is not reused.
        assertParam(add, "microPayCode", null);
    }

    /**
     * Polls started intents until one targets the web screen. Each call to nextStartedActivity
     * consumes an intent, so non-web intents met on the way are dropped. The one-slot array
     * carries the match out of the lambda, which can only capture effectively final locals.
     */
    private Intent nextWebPage() {
        Intent[] next = new Intent[1];
        waitUntil("a web page", () -> {
            Intent intent = nextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && ActivityWeb.class.getName().equals(intent.getComponent().getClassName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return next[0];
    }
}
