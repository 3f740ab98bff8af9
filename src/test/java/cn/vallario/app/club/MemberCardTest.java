/*
 * Drives the member card screen from the home club tab against the local test server, which
 * answers each endpoint with the JSON a test registers. Tests build the card list answer from the
 * card constants through cards(), open the screen with openCards, then wait for the rows with
 * cardList before reading or tapping them. An answer registered later replaces an earlier one for
 * the same endpoint, so a test can change what a reload or a retry receives. Rows are read two
 * ways: row builds a fresh view from the adapter, shownRow reads the one laid out on screen.
 * decode reads the door QR code back out of its image.
 */
package cn.vallario.app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityMemberCard;
import cn.vallario.app.club.activity.ActivityMemberCardDisabledList;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.view.ViewHomeTab;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;

import org.junit.Test;

/**
 * A member opens the cards from the club tab: the door QR code that the club turns every
 * few seconds, a times card signed in with its password, the disabled cards, a card whose contract
 * waits to be signed, and the buy and renew pages.
 */
public class MemberCardTest extends ClubTestBase {
    /**
     * Base of the local server; the renew, buy and contract addresses built from it are compared
     * with the address ActivityWeb is started with.
     */
    static final String BASE = "http://127.0.0.1:18089/";
    /**
     * A time card that has a renew address. Tests add fields by replacing its "\"status\":1" text,
     * so that text has to stay in it exactly once.
     */
    static final String YEAR_CARD = "{\"id\":11,\"title\":\"尊享年卡\",\"type\":\"timeCard\",\"startUseTime\":1700000000,"
            + "\"expireTime\":4102444800,\"status\":1,\"renewUrl\":\"" + BASE + "renew/11.html\",\"coachName\":\"\",\"membership\":\"王会籍\"}";
    /**
     * A times card whose encryptId has to come back in the sign-in request, as
     * aTimesCardSignsInWithItsPassword checks.
     */
    static final String SWIM_CARD = "{\"id\":12,\"title\":\"游泳次卡\",\"type\":\"onceCard\",\"counts\":20,\"usedCounts\":5,"
            + "\"encryptId\":\"enc-12\",\"passType\":0,\"shareRestrict\":1,\"status\":1,\"coachName\":\"\",\"membership\":\"\"}";

    /**
     * A card of a type the screen gives no type label, as
     * aCardOfNoKnownTypeShowsWithoutItsTypeBesideATimeCard checks.
     */
    static final String GIFT_CARD = "{\"id\":13,\"title\":\"体验礼品卡\",\"type\":\"giftCard\",\"status\":1,\"coachName\":\"\",\"membership\":\"\"}";

    /**
     * Builds the card list answer. showDisabled becomes showInvalidCardStatus, and 1 makes the
     * disabled-cards footer tappable. unsigned is pasted raw just before the closing brace, so it
     * has to be empty or begin with a comma. For example, cards("", 0, "") gives an empty cardList
     * that still carries the buy address.
     */
    static String cards(String cardList, int showDisabled, String unsigned) {
        return "{\"userStatus\":{\"code\":1},\"userInfo\":{\"realname\":\"林跑\",\"phone\":\"13912345678\",\"cardNumber\":\"20010001\","
                + "\"membershipName\":\"王会籍\",\"membershipTel\":\"\",\"isShowPoints\":1,\"points\":320},"
                + "\"clubInfo\":{\"name\":\"跃动健身 滨江店\",\"signType\":0},\"cardList\":[" + cardList + "],\"linkInfo\":[],"
                + "\"onlineCardUrl\":\"" + BASE + "buy-card.html\",\"showInvalidCardStatus\":" + showDisabled + unsigned + "}";
    }

    /**
     * Stores a plain member and registers the club, card list and door code answers, then opens
     * home, switches to the club tab and taps its top card. The door code answer turns every 10
     * seconds between two ids, which cardsShowWithTheDoorCodeTheClubTurns relies on.
     */
    private ActivityMemberCard openCards(String data) throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answerClub("[]");
        answer("app/club/member-cards/getlist", data);
        answer("app/club/member-cards/getTrendsQrcode", "{\"qrcodeStatus\":1,\"qrcodeSecs\":10,\"qrcodeIdList\":[\"DOOR-1\",\"DOOR-2\"]}");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeClub club = clubTabShowing(home, "跃动健身 滨江店");
        tap(club.getView().findViewById(R.id.lay_home_club_top_card));
        return follow(ActivityMemberCard.class);
    }

    /**
     * Polls until the adapter count equals the cards plus the header and footer views. For
     * example, 2 cards with one header and one footer wait for a count of 4. The one-slot array
     * carries the list out of the lambda, which may only capture effectively final locals.
     */
    private ListView cardList(ActivityMemberCard cards, int count) {
        ListView[] list = new ListView[1];
        waitUntil(count + " cards", () -> {
            list[0] = cards.findViewById(R.id.lv_member_card);
            return list[0] != null && list[0].getAdapter() != null
                    && list[0].getAdapter().getCount() == count + list[0].getHeaderViewsCount() + list[0].getFooterViewsCount();
        });
        return list[0];
    }

    @Test
    public void cardsShowWithTheDoorCodeTheClubTurns() throws Exception {
        ActivityMemberCard cards = openCards(cards(YEAR_CARD + "," + SWIM_CARD, 0, ""));
        ListView list = cardList(cards, 2);
        assertEquals("尊享年卡", title(list, 0));
        assertEquals("游泳次卡", title(list, 1));
        ImageView door = cards.findViewById(R.id.iv_member_card_header_qr_code);
        // A click listener on the door image is taken as the sign that the door codes have arrived
        // and been drawn.
        waitUntil("the club's door codes", door::hasOnClickListeners);
        assertEquals("DOOR-1", decode(door));

        // Idling the main looper for 10 seconds moves the clock by the answer's qrcodeSecs, so the
        // image turns to the second id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("DOOR-2", decode(door));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // After 9 more seconds the screen has to ask the server for codes again, so at least two
        // requests are expected.
        waitUntil("fresh door codes", () -> server.requests("app/club/member-cards/getTrendsQrcode").size() >= 2);
    }

    @Test
    public void aCardOfNoKnownTypeShowsWithoutItsTypeBesideATimeCard() throws Exception {
        ActivityMemberCard cards = openCards(cards(GIFT_CARD + "," + YEAR_CARD, 0, ""));
        ListView list = cardList(cards, 2);

        View gift = shownRow(list, 0);
        assertEquals("体验礼品卡", ((TextView) gift.findViewById(R.id.tv_member_card_item_title)).getText().toString());
        // INVISIBLE, not GONE: the label is hidden but keeps its space in the row.
        assertEquals(View.INVISIBLE, gift.findViewById(R.id.tv_member_card_item_type).getVisibility());

        // Scrolls the second card into view, because shownRow reads only rows that are laid out on
        // screen.
        list.setSelection(1 + list.getHeaderViewsCount());
        View year = shownRow(list, 1);
        assertEquals("尊享年卡", ((TextView) year.findViewById(R.id.tv_member_card_item_title)).getText().toString());
        TextView type = year.findViewById(R.id.tv_member_card_item_type);
        assertEquals(View.VISIBLE, type.getVisibility());
        assertEquals(cards.getString(R.string.txt_member_card_type_time_card), type.getText().toString());
    }

    @Test
    public void aTimesCardSignsInWithItsPassword() throws Exception {
        answer("app/club/member-cards/sign-by-once-card", "{}");
        ActivityMemberCard cards = openCards(cards(SWIM_CARD, 0, ""));
        ListView list = cardList(cards, 1);

        tap(shownRow(list, 0).findViewById(R.id.tv_member_card_item_button));
        // Finds the password dialog by the field it holds.
        Dialog password = dialogWith(R.id.et);
        ((EditText) password.findViewById(R.id.et)).setText("6688");
        tap(password.findViewById(R.id.btn_confirm));

        waitForToast(R.string.txt_member_card_list_use_times_card_success);
        assertEquals("enc-12", lastRequest("app/club/member-cards/sign-by-once-card").params.get("encryptId"));
        assertEquals("6688", lastRequest("app/club/member-cards/sign-by-once-card").params.get("password"));
        // The sign-in is sent for the club stored by the base class.
        assertEquals(String.valueOf(CLUB_ID), lastRequest("app/club/member-cards/sign-by-once-card").params.get("clubId"));
    }

    @Test
    public void aWrongTimesCardPasswordIsRefused() throws Exception {
        // The server refuses with code 1, and the screen is expected to toast the server's own
        // message.
        answerError("app/club/member-cards/sign-by-once-card", 1, "密码错误");
        ActivityMemberCard cards = openCards(cards(SWIM_CARD, 0, ""));
        ListView list = cardList(cards, 1);

        tap(shownRow(list, 0).findViewById(R.id.tv_member_card_item_button));
        Dialog password = dialogWith(R.id.et);
        ((EditText) password.findViewById(R.id.et)).setText("0000");
        tap(password.findViewById(R.id.btn_confirm));

        waitUntil("the refusal", () -> "密码错误".equals(latestToast()));
    }

    @Test
    public void aCardWithAnUnsignedContractOpensItsSigningPage() throws Exception {
        // Adds the unsigned-contract flag and the signing address right after the status field.
        // The card's button then opens that address instead of signing in.
        String unsigned = YEAR_CARD.replace("\"status\":1", "\"status\":1,\"isExistNoSignContract\":1,\"signContractUrl\":\""
                + BASE + "contract/11.html\"");
        ActivityMemberCard cards = openCards(cards(unsigned, 0, ""));
        ListView list = cardList(cards, 1);

        tap(shownRow(list, 0).findViewById(R.id.tv_member_card_item_button));

        assertEquals(BASE + "contract/11.html", follow(ActivityWeb.class).getIntent().getStringExtra(ActivityWeb.INTENT_URL));
    }

    @Test
    public void theRenewAndBuyLinksOpenTheirPages() throws Exception {
        ActivityMemberCard cards = openCards(cards(YEAR_CARD, 0, ""));
        ListView list = cardList(cards, 1);
        tap(shownRow(list, 0).findViewById(R.id.tv_member_card_item_renew));
        assertEquals(BASE + "renew/11.html", follow(ActivityWeb.class).getIntent().getStringExtra(ActivityWeb.INTENT_URL));

        // Registers an empty list and reloads directly. cardList(cards, 0) waits until only the
        // header and footer rows remain, and the empty footer then leads to the buy address.
        answer("app/club/member-cards/getlist", cards("", 0, ""));
        cards.getDataFromServer();
        cardList(cards, 0);
        tap(cards.findViewById(R.id.lay_member_card_list_footer_empty));
        assertEquals(BASE + "buy-card.html", follow(ActivityWeb.class).getIntent().getStringExtra(ActivityWeb.INTENT_URL));
    }

    @Test
    public void aMenuEntryTheClubTakesAwayLeavesTheHeader() throws Exception {
        // The same card list, but with one menu entry in linkInfo.
        ActivityMemberCard cards = openCards(cards(YEAR_CARD, 0, "").replace("\"linkInfo\":[]",
                "\"linkInfo\":[{\"name\":\"体测记录\",\"img\":\"\",\"type\":\"physicalTestRecord\",\"linkModel\":\"\"}]"));
        cardList(cards, 1);
        waitForText(cards.getWindow().getDecorView(), "体测记录");

        // Counts the loads before reloading, so the wait below notices the new load and not the
        // first one.
        int loads = server.requests("app/club/member-cards/getlist").size();
        answer("app/club/member-cards/getlist", cards(YEAR_CARD, 0, ""));
        cards.getDataFromServer();
        waitUntil("a new load", () -> server.requests("app/club/member-cards/getlist").size() > loads);
        waitUntil("the menu entry gone", () -> findText(cards.getWindow().getDecorView(), "体测记录") == null);
    }

    @Test
    public void disabledCardsOpenFromTheFooter() throws Exception {
        // The disabled-cards endpoint answers with a renamed, enabled copy of the year card, so
        // its title tells it apart from the live card.
        answer("app/club/member-cards/get-vip-user-invalid-cards", "{\"cardList\":["
                + YEAR_CARD.replace("\"status\":1", "\"status\":1,\"enabled\":1").replace("尊享年卡", "去年的年卡") + "]}");
        // showInvalidCardStatus 1 offers the disabled list in the footer.
        ActivityMemberCard cards = openCards(cards(YEAR_CARD, 1, ""));
        cardList(cards, 1);

        tap(cards.findViewById(R.id.lay_member_card_list_footer_disabled_list));
        ActivityMemberCardDisabledList disabled = follow(ActivityMemberCardDisabledList.class);

        waitForText(disabled.getWindow().getDecorView(), "去年的年卡");
        assertEquals("0", lastRequest("app/club/member-cards/get-vip-user-invalid-cards").params.get("userId"));
    }

    /**
     * Opens the screen straight from an intent, with no home screen, and the first load fails.
     */
    @Test
    public void aFailedLoadOffersARetry() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answerError("app/club/member-cards/getlist", 1, "服务繁忙");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityMemberCard.class);
        ActivityMemberCard cards = launch(intent, ActivityMemberCard.class);
        View retry = cards.findViewById(R.id.tv_member_card_info);
        // The info view turns enabled once the failure is shown, and a tap on it loads again.
        waitUntil("the retry offer", retry::isEnabled);

        answer("app/club/member-cards/getlist", cards(YEAR_CARD, 0, ""));
        tap(retry);

        cardList(cards, 1);
        // After a successful load the retry offer leaves the layout.
        assertEquals(View.GONE, retry.getVisibility());
    }

    /**
     * Asks the adapter for a new view at the card's position shifted past the headers. Passing
     * null as convertView makes the adapter build a fresh view, so this works even for rows that
     * are off screen.
     */
    private View row(ListView list, int position) {
        int at = position + list.getHeaderViewsCount();
        View row = list.getAdapter().getView(at, null, list);
        assertNotNull(row);
        return row;
    }

    /**
     * Idles first so the list is laid out. The child index is the adapter position minus the first
     * visible position; for example, card 1 with one header and first visible position 1 is child
     * 1. The assertion fails when the row is not on screen.
     */
    private View shownRow(ListView list, int position) {
        idle();
        View row = list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        assertNotNull(row);
        return row;
    }

    private String title(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_member_card_item_title)).getText().toString();
    }

    /**
     * Copies the drawn bitmap's pixels into a width-by-height int array and binarizes it for
     * ZXing's QR reader, which throws if no code is found. It expects the image to hold a
     * BitmapDrawable.
     */
    static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
