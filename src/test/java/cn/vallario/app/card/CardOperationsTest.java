/*
 * Checks the staff operations on a member's card. Each test first opens home as a receptionist,
 * then start() calls a screen's static start method with mHome and a freshly parsed card and
 * returns the screen that follow() finds. Replies are registered through write, answer or
 * answerError before home opens; the tests then tap the commit view and check the last request's
 * parameters, the latest toast, or whether the screen finished.
 */
package cn.vallario.app.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.card.activity.ActivityCardAdd;
import cn.vallario.app.card.activity.ActivityCardAddChooseType;
import cn.vallario.app.card.activity.ActivityCardChooseMember;
import cn.vallario.app.card.activity.ActivityCardDisable;
import cn.vallario.app.card.activity.ActivityCardEnable;
import cn.vallario.app.card.activity.ActivityCardExchange;
import cn.vallario.app.card.activity.ActivityCardLeave;
import cn.vallario.app.card.activity.ActivityCardOpen;
import cn.vallario.app.card.activity.ActivityCardRefund;
import cn.vallario.app.card.activity.ActivityCardRenew;
import cn.vallario.app.card.activity.ActivityCardSignContract;
import cn.vallario.app.card.activity.ActivityCardSuccess;
import cn.vallario.app.card.activity.ActivityCardUpgrade;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.card.view.ViewCardFormRow;
import cn.vallario.app.club.ClubTestBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.home.activity.ActivityHome;

import java.util.function.BiConsumer;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The staff operations on a member's card. No live screen opens them (the web bridge's
 * "addCard" opens the CRM's own add-card screens), so each starts from its own start(), called
 * from the home screen of a receptionist, on a member's time card.
 */
public class CardOperationsTest extends ClubTestBase {

    /**
     * Card id 11 and vipId 501; the disable test expects 11 back as cardId. The two trailing
     * strings are the same wherever a card is parsed here.
     */
    static ItemMemberCard yearCard() throws Exception {
        return ItemMemberCard.parseItem(new JSONObject("{\"id\":11,\"vipId\":501,\"title\":\"尊享年卡\",\"cardName\":\"尊享年卡\","
                + "\"type\":\"timeCard\",\"startUseTime\":1700000000,\"expireTime\":4102444800,\"currentStatus\":1}"), "教练", "会籍");
    }

    /**
     * Set by openHomeAsReceptionist, which must run before start(), since start() hands this to
     * each screen's start method as its Context.
     */
    private ActivityHome mHome;

    private void openHomeAsReceptionist() throws Exception {
        storeClubMember(RoleType.Receptionist, RoleType.User, RoleType.Receptionist);
        answerClub("[]");
        mHome = openHome();
    }

    /**
     * The starter is a method reference to a screen's static start(Context, ItemMemberCard); each
     * call parses a new card, and follow() returns the started screen of class cls.
     */
    private <T extends Activity> T start(Class<T> cls, BiConsumer<Context, ItemMemberCard> starter) throws Exception {
        starter.accept(mHome, yearCard());
        return follow(cls);
    }

    @Test
    public void aCardIsDisabledAndEnabledAgain() throws Exception {
        // Disabling and enabling share this path and differ only in "enabled": 1 to disable and 0
        // to enable, as the asserts below show.
        write("app/page/vipUser/enableTimeCard", "{\"cn\":0,\"message\":\"操作成功\",\"data\":{}}");
        openHomeAsReceptionist();

        ActivityCardDisable disable = start(ActivityCardDisable.class, ActivityCardDisable::start);
        tap(disable.findViewById(R.id.tv_commit));
        // The toast equals the message in the reply written above, so seeing it shows the reply
        // was handled.
        waitUntil("the card disabled", () -> "操作成功".equals(latestToast()));
        assertEquals("1", lastRequest("app/page/vipUser/enableTimeCard").params.get("enabled"));
        assertEquals("11", lastRequest("app/page/vipUser/enableTimeCard").params.get("cardId"));
        follow(ActivityCardSuccess.class);

        ActivityCardEnable enable = start(ActivityCardEnable.class, ActivityCardEnable::start);
        tap(enable.findViewById(R.id.tv_commit));
        // Enabling would show the same toast as disabling, so the wait counts requests instead;
        // two means the enable call has gone out.
        waitUntil("the card enabled", () -> server.requests("app/page/vipUser/enableTimeCard").size() == 2);
        assertEquals("0", lastRequest("app/page/vipUser/enableTimeCard").params.get("enabled"));
        follow(ActivityCardSuccess.class);
    }

    @Test
    public void aRefusedOperationStaysOpen() throws Exception {
        // An error reply with code 1 and a message; the screen must show that message and stay
        // open instead of moving on to the success screen.
        answerError("app/page/vipUser/enableTimeCard", 1, "该卡已停用");
        openHomeAsReceptionist();

        ActivityCardDisable disable = start(ActivityCardDisable.class, ActivityCardDisable::start);
        tap(disable.findViewById(R.id.tv_commit));

        waitUntil("the refusal", () -> "该卡已停用".equals(latestToast()));
        assertFalse(disable.isFinishing());
    }

    @Test
    public void anUnlimitedCoachCardIsExchanged() throws Exception {
        write("app/page/vipUser/exchangeCard", "{\"cn\":0,\"message\":\"操作成功\",\"data\":{}}");
        // The member list offers one member with vipUserId 502, which the exchange must send as
        // vipId.
        answer("app/page/vipUser/getVipList", "[{\"vipUserId\":502,\"name\":\"周二\"}]");
        openHomeAsReceptionist();
        // Uses its own personal trainer card with id 21 and cardTypeTag 1 instead of yearCard().
        ActivityCardExchange.start(mHome, ItemMemberCard.parseItem(new JSONObject("{\"id\":21,\"vipId\":501,"
                + "\"title\":\"无限私教卡\",\"cardName\":\"无限私教卡\",\"type\":\"personalTrainerCard\",\"cardTypeTag\":1,"
                + "\"startUseTime\":1700000000,\"expireTime\":4102444800,\"currentStatus\":1}"), "教练", "会籍"));
        ActivityCardExchange exchange = follow(ActivityCardExchange.class);

        tap(exchange.findViewById(R.id.row_member));
        ActivityCardChooseMember choose = follow(ActivityCardChooseMember.class);
        tap(rowWithText(choose.getWindow().getDecorView(), "周二"));
        // The chooser's result is handed to the exchange screen by hand, against the intent it
        // started for a result, so the chosen member reaches it before commit.
        shadowOf(exchange).receiveResult(shadowOf(exchange).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        idle();
        tap(exchange.findViewById(R.id.tv_commit));

        waitForRequest("app/page/vipUser/exchangeCard");
        assertEquals("502", lastRequest("app/page/vipUser/exchangeCard").params.get("vipId"));
        assertEquals("21", lastRequest("app/page/vipUser/exchangeCard").params.get("cardId"));
    }

    @Test
    public void aTimesCardIsAddedWithTheUnitPriceEntered() throws Exception {
        // The only card type offered has id 31; the price typed later is what the request must
        // carry.
        answer("app/page/vipUser/get-card-type", "[{\"id\":31,\"title\":\"游泳次卡\",\"value\":20,\"unitPriceAuth\":1}]");
        answer("app/page/vipUser/add-once-card", "{\"returnUrl\":\"\"}");
        openHomeAsReceptionist();
        ActivityCardAdd.start(mHome, ItemMemberCard.Type.TimesCard, 501);
        ActivityCardAdd add = follow(ActivityCardAdd.class);

        tap(add.findViewById(R.id.row_type));
        // dialogWith finds the open dialog holding the given view: first the type list to pick
        // from, then the one with the confirm button.
        tap(rowWithText(dialogWith(R.id.rv_list).getWindow().getDecorView(), "游泳次卡"));
        tap(dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        ((ViewCardFormRow) add.findViewById(R.id.row_price)).getEditText().setText("25");
        tap(add.findViewById(R.id.tv_commit));

        waitForRequest("app/page/vipUser/add-once-card");
        assertEquals("25.0", lastRequest("app/page/vipUser/add-once-card").params.get("unitPrice"));
    }

    @Test
    public void everyOperationScreenStarts() throws Exception {
        // Each screen only has to open and not finish at once; nothing is tapped on it.
        openHomeAsReceptionist();

        assertFalse(start(ActivityCardOpen.class, ActivityCardOpen::start).isFinishing());
        assertFalse(start(ActivityCardRenew.class, ActivityCardRenew::start).isFinishing());
        assertFalse(start(ActivityCardUpgrade.class, ActivityCardUpgrade::start).isFinishing());
        assertFalse(start(ActivityCardExchange.class, ActivityCardExchange::start).isFinishing());
        assertFalse(start(ActivityCardLeave.class, ActivityCardLeave::start).isFinishing());
        assertFalse(start(ActivityCardRefund.class, ActivityCardRefund::start).isFinishing());
        ActivityCardSignContract.start(mHome, "签署合同", "CONTRACT-11");
        assertFalse(follow(ActivityCardSignContract.class).isFinishing());

        // Choosing the time-card option on the type screen must lead to the add screen.
        ActivityCardAddChooseType.start(mHome, 501);
        ActivityCardAddChooseType choose = follow(ActivityCardAddChooseType.class);
        tap(choose.findViewById(R.id.lay_time_card));
        assertTrue(!follow(ActivityCardAdd.class).isFinishing());
    }
}
