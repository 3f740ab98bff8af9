/*
 * Drives the home screen's messages tab against canned server answers and checks what it shows and
 * where its rows lead. Each test registers answers for the endpoints the flow calls, opens home,
 * and may inject a received chat before opening the tab. openMessages, tabBadge and unreadInRows
 * read the tab's list and its badge so that the two can be compared. Waiting is done by polling
 * with waitUntil, because the lists fill from asynchronous requests. Activities a tap starts are
 * read back with nextStartedActivity or followed into with follow.
 */
package cn.vallario.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.badge.BGABadgeImageView;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.activity.ActivityNotificationList;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.im.fragment.FragmentIMHistoryList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The messages tab lists the notifications, the comments and likes of moments, and the
 * chats; a notification list opens an entry through the push handling; a chat opens and can be
 * deleted. An entry of another club is refused and a failed list says so.
 */
public class MessagesTabTest extends ChatTestBase {
    /**
     * The message centre reply holds one notice entry with 2 new messages, a moment comment with 1
     * unread and 3 likes. These three counts are what the tab badge adds up before any chat
     * arrives.
     */
    private static final String MESSAGE_CENTER = "{\"messageCenter\":[{\"title\":\"俱乐部通知\",\"topMS\":\"周末闭馆检修\","
            + "\"type\":\"clubNotice\",\"clubId\":0,\"newMSCount\":2,\"logo\":\"\"}],"
            + "\"comment\":{\"unreadCount\":1,\"author\":\"周大力\",\"userId\":2002,\"publishTime\":1780000000,\"reCommentId\":0},"
            + "\"upCount\":3,\"user\":{\"nickname\":\"陈飞\"},\"insertTime\":1780000000,\"upTotalCount\":10}";
    /**
     * The two notices share the same model and differ in clubId, 0 against 9. The first notice's
     * data.url is what the web screen is expected to receive.
     */
    private static final String NOTICES = "{\"list\":["
            + "{\"title\":\"闭馆通知\",\"content\":\"本周六闭馆检修\",\"insertTime\":1780000000,\"icon\":\"\",\"link\":\"\","
            + "\"model\":\"pushNewWebview\",\"clubId\":0,\"clubName\":\"\",\"data\":{\"url\":\"http://127.0.0.1:18089/notice/1.html\"}},"
            + "{\"title\":\"新店开业\",\"content\":\"静安店开业\",\"insertTime\":1779990000,\"icon\":\"\",\"link\":\"\","
            + "\"model\":\"pushNewWebview\",\"clubId\":9,\"clubName\":\"静安店\",\"data\":{\"url\":\"http://127.0.0.1:18089/notice/2.html\"}}]}";

    /**
     * Taps the messages tab and returns the history fragment's list view. It asserts that the
     * fragment is the one now shown, so a tab that fails to switch stops the test here and not at
     * a later lookup.
     */
    private ListView openMessages(ActivityHome home) {
        tapTab(home, ViewHomeTab.TabType.ImHistory);
        FragmentIMHistoryList messages = shownFragment(home, FragmentIMHistoryList.class);
        assertNotNull(messages);
        return messages.getView().findViewById(R.id.lv_im_history_list);
    }

    /**
     * The text of the message tab's badge, or "" while it is hidden.
     */
    private static String tabBadge(ActivityHome home) {
        BGABadgeImageView icon = (BGABadgeImageView) findView(findTab(home.findViewById(R.id.lay_tabs),
                ViewHomeTab.TabType.ImHistory), v -> v instanceof BGABadgeImageView);
        // The badge helper keeps its visibility and text in private fields, so they are read
        // through reflection. A hidden badge yields "" even if an old text is still stored.
        Boolean shown = ReflectionHelpers.getField(icon.getBadgeViewHelper(), "mShowBadge");
        return shown ? ReflectionHelpers.getField(icon.getBadgeViewHelper(), "mBadgeText") : "";
    }

    /**
     * The sum of the unread counts the rows show.
     */
    private static int unreadInRows(ListView list) {
        int sum = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row's view is built afresh from the adapter, so rows scrolled out of sight are
            // counted too. An empty unread badge counts as 0, while any other text must parse as
            // an integer or the call throws.
            CharSequence count = ((BadgeView) list.getAdapter().getView(i, null, list)
                    .findViewById(R.id.bv_im_history_item_unread)).getText();
            sum += count.length() == 0 ? 0 : Integer.parseInt(count.toString());
        }
        return sum;
    }

    @Test
    public void listsNotificationsMomentsLikesAndChats() throws Exception {
        answer("app/users/get-message-center", MESSAGE_CENTER);
        answer("app/users/message-info", COACH_INFO);
        ActivityHome home = openHome(CHAT_USER_JSON);
        receive("明天上午十点上课吗？", now());
        ListView list = openMessages(home);
        TitleView title = shownFragment(home, FragmentIMHistoryList.class).getView().findViewById(R.id.lay_title);
        // The messages tab is a top-level page, so its title bar shows the tab's name and no back
        // button.
        assertFalse(title.getBackButton().isShown());
        assertTrue(title.getTitleTextView().isShown());
        assertEquals(string(R.string.txt_home_tab_message), title.getTitle());

        // The message centre rows arrive asynchronously, so the test polls for the notice entry
        // before checking the comment and like rows built from the same reply.
        waitUntil("the notification row", () -> rowWithText(list, "俱乐部通知") >= 0);
        assertTrue(rowWithText(list, "周末闭馆检修") >= 0);
        assertTrue(rowWithText(list, string(R.string.txt_im_history_moments_topic, "周大力")) >= 0);
        assertTrue(rowWithText(list, string(R.string.txt_im_history_liked_content, "陈飞")) >= 0);
        waitUntil("the chat row", () -> rowWithText(list, "明天上午十点上课吗？") >= 0);

        tapRow(list, rowWithText(list, "明天上午十点上课吗？"));
        Intent chat = nextStartedActivity();
        assertEquals(ActivityIM.class.getName(), chat.getComponent().getClassName());

        answer("app/users/read-message", NOTICES);
        tapRow(list, rowWithText(list, "俱乐部通知"));
        ActivityNotificationList notices = follow(ActivityNotificationList.class);
        waitForRequest("app/users/read-message");
        // The type sent to read-message is the one carried by the tapped message centre entry.
        assertEquals("clubNotice", lastRequest("app/users/read-message").params.get("type"));
        ListView noticeList = notices.findViewById(R.id.lv_notification);
        waitUntil("the notices", () -> rowWithText(noticeList, "闭馆通知") >= 0);

        tapRow(noticeList, rowWithText(noticeList, "闭馆通知"));
        Intent web = nextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18089/notice/1.html", web.getStringExtra(ActivityWeb.INTENT_URL));

        // The second notice has clubId 9 and a club name, unlike the first. Tapping it only shows
        // the wrong-club toast, so no activity is started.
        tapRow(noticeList, rowWithText(noticeList, "新店开业"));
        waitForToast(R.string.toast_notification_list_wrong_club);
        assertEquals(null, nextStartedActivity());
    }

    @Test
    public void aChatThatComesInRaisesTheBadgeAsTheRowsCountIt() throws Exception {
        answer("app/users/get-message-center", MESSAGE_CENTER);
        answer("app/users/message-info", COACH_INFO);
        ActivityHome home = openHome(CHAT_USER_JSON);
        waitUntil("the message centre's 2 + 1 + 3 on the badge", () -> "6".equals(tabBadge(home)));
        receive("明天上午十点上课吗？", now());
        // A received chat raises the badge straight away from 6 to 7, with no wait needed.
        assertEquals("7", tabBadge(home));

        ListView list = openMessages(home);
        waitUntil("the chat row", () -> rowWithText(list, "明天上午十点上课吗？") >= 0);
        // The rows must add up to the badge's 7: the 2, 1 and 3 of the message centre plus the one
        // unread chat. A second chat must then bring both to 8.
        assertEquals(7, unreadInRows(list));
        receive("收到请回复", now() + 1);
        waitUntil("the rows to count the new chat", () -> unreadInRows(list) == 8);
        assertEquals("8", tabBadge(home));
    }

    @Test
    public void aChatCanBeDeleted() throws Exception {
        answer("app/users/message-info", COACH_INFO);
        ActivityHome home = openHome(CHAT_USER_JSON);
        receive("收到请回复", now());
        ListView list = openMessages(home);
        waitUntil("the chat row", () -> rowWithText(list, "收到请回复") >= 0);

        // A long press on the chat row opens a confirm dialog, and its confirm button removes the
        // row.
        longClickRow(list, rowWithText(list, "收到请回复"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitUntil("the chat to go", () -> rowWithText(list, "收到请回复") < 0);

        // Starting again from the entry screen builds a fresh home and list. The deleted chat
        // still being absent there shows the removal lasts beyond the first list's adapter.
        launch(cn.vallario.app.entry.activity.ActivityEntry.class);
        ActivityHome again = follow(ActivityHome.class);
        ListView againList = openMessages(again);
        settle();
        assertTrue(rowWithText(againList, "收到请回复") < 0);
    }

    @Test
    public void aFailedNotificationListSaysSo() throws Exception {
        answer("app/users/get-message-center", MESSAGE_CENTER);
        answerError("app/users/read-message", 1, "服务器繁忙");
        ActivityHome home = openHome();
        ListView list = openMessages(home);
        waitUntil("the notification row", () -> rowWithText(list, "俱乐部通知") >= 0);
        tapRow(list, rowWithText(list, "俱乐部通知"));
        ActivityNotificationList notices = follow(ActivityNotificationList.class);
        waitForToast(R.string.toast_load_error);
        // ListView counts header and footer views in its adapter, so they are subtracted to leave
        // the number of notice rows. That number must be 0 after the error.
        assertEquals(0, ((ListView) notices.findViewById(R.id.lv_notification)).getAdapter().getCount()
                - ((ListView) notices.findViewById(R.id.lv_notification)).getHeaderViewsCount()
                - ((ListView) notices.findViewById(R.id.lv_notification)).getFooterViewsCount());
    }
}
