/*
 * Drives the moments history screens through Robolectric against the stubbed server. Canned JSON
 * answers stand in for the message center, one's own moments, the comments about one and the like
 * list. The first test reaches these pages through the home screen's messages tab, picking rows by
 * adapter view type. The second posts two push payloads, reads back the intent saved in each
 * notification's content intent, and launches it into the transitional activity. Both tests check
 * where each tap leads with assertOpensMoment, which expects the club id and moment 3001 that
 * every stubbed row carries.
 */
package cn.vallario.app.moments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityPushMessageTransitional;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.moments.activity.ActivityMomentDetail;
import cn.vallario.app.moments.activity.ActivityMomentsHistory;
import cn.vallario.app.moments.activity.ActivityMomentsLikedList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * From the messages tab, one's own moments with their comments and the comments about
 * one, and the likes; a like's push opens the likes and a comment's push opens its moment.
 */
public class MomentsHistoryTest extends MomentsTestBase {
    /**
     * The stubbed message center reports upCount 3, and the likes page title is expected to show
     * "3", so this count feeds that title.
     */
    static final String MESSAGE_CENTER = "{\"messageCenter\":[],"
            + "\"comment\":{\"unreadCount\":1,\"author\":\"周大力\",\"userId\":" + OTHER + ",\"publishTime\":1780000000,\"reCommentId\":0},"
            + "\"upCount\":3,\"user\":{\"nickname\":\"陈飞\"},\"insertTime\":1780000000,\"upTotalCount\":10}";

    /**
     * Builds a one-row history list whose club id and circleId 3001 match what assertOpensMoment
     * expects. Only the comment text varies, so the own-moments page and the comments-about-me
     * page show rows that can be told apart.
     */
    static String history(String comment) {
        return "{\"list\":[{\"publishTime\":1780000000,\"clubId\":" + CLUB_ID + ",\"circleId\":3001,\"userId\":" + OTHER
                + ",\"userName\":\"周大力\",\"userAvatar\":\"\",\"circleContent\":\"今天练腿\",\"image\":\"\",\"content\":\""
                + comment + "\",\"unReadCount\":1}]}";
    }

    @Test
    public void ownMomentsCommentsAndLikesFromTheMessagesTab() throws Exception {
        // Every answer is registered before openHome, so the first loads made by the screens
        // already find them.
        answer("app/users/get-message-center", MESSAGE_CENTER);
        answer("app/users/my-dynamic", history("练得不错"));
        answer("app/users/aboutMeComment", history("动作标准吗"));
        answer("app/users/get-up-list", "{\"list\":[{\"insertTime\":1780000000,\"data\":{\"clubId\":" + CLUB_ID
                + ",\"circleId\":3001,\"content\":\"今天练腿\",\"images\":[]},\"user\":{\"nickname\":\"陈飞\",\"avatar\":\"\"}}]}");
        storeClubMember(RoleType.User, RoleType.User);
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.ImHistory);
        ListView messages = home.findViewById(R.id.lv_im_history_list);

        // In the messages list, the row with view type 1 leads to one's own history and the row
        // with type 2 leads to the likes. rowOfType waits until that row has loaded.
        tapRow(messages, rowOfType(messages, 1));
        ActivityMomentsHistory mine = follow(ActivityMomentsHistory.class);
        ViewPager pager = mine.findViewById(R.id.vp_moments_history);
        // page() returns only the pager's current page, so the wait and the text lookup stay on
        // the page that is shown.
        waitForText(page(pager), "练得不错");
        tapRowWith(listOf(findText(page(pager), "练得不错")), "练得不错");
        // The started intent is only inspected, not launched, so the history activity stays in
        // front for the tab switch that follows.
        assertOpensMoment(nextStartedActivity());

        // Tapping the right tab moves the pager to item 1, the comments-about-me page, which loads
        // its own list.
        tap(mine.findViewById(R.id.tv_moments_history_tab_right));
        assertEquals(1, pager.getCurrentItem());
        waitForText(page(pager), "动作标准吗");
        tapRowWith(listOf(findText(page(pager), "动作标准吗")), "动作标准吗");
        assertOpensMoment(nextStartedActivity());

        // The home activity and its messages list are still alive, so the likes row can be tapped
        // without reopening home.
        tapRow(messages, rowOfType(messages, 2));
        ActivityMomentsLikedList likes = follow(ActivityMomentsLikedList.class);
        waitForText(root(likes), mine.getString(R.string.txt_moments_liked_list_title_unread, "3"));
        waitForText(root(likes), "陈飞");
        tapRowWith(listOf(findText(root(likes), "陈飞")), "陈飞");
        assertOpensMoment(nextStartedActivity());
    }

    @Test
    public void pushesOpenTheLikesAndTheCommentedMoment() throws Exception {
        // An empty like list is enough, because only the page title is checked.
        answer("app/users/get-up-list", "{\"list\":[]}");
        storeClubMember(RoleType.User, RoleType.User);
        Context app = RuntimeEnvironment.getApplication();

        // A someUp push carrying upCount 2; the expected title shows "2", so here the count comes
        // from the push data and not from the message center.
        ActivityPushMessageTransitional.notifyToActivity(app, "{\"type\":\"someUp\",\"title\":\"收到新的赞\",\"message\":\"陈飞赞了你\","
                + "\"clubId\":0,\"data\":{\"upCount\":2}}");
        // Launches the likes notification's saved intent into the transitional activity, which
        // then starts the likes page that follow() picks up.
        launch(tapNotification(ActivityMomentsLikedList.NOTIFY_ID_PUSH_LIKED), ActivityPushMessageTransitional.class);
        ActivityMomentsLikedList likes = follow(ActivityMomentsLikedList.class);
        waitForText(root(likes), likes.getString(R.string.txt_moments_liked_list_title_unread, "2"));

        ActivityPushMessageTransitional.notifyToActivity(app, "{\"type\":\"circleComment\",\"title\":\"新评论\",\"message\":\"周大力评论了你\","
                + "\"clubId\":0,\"data\":{\"clubId\":" + CLUB_ID + ",\"circleId\":3001}}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = -1;
        // The comment notification has no known id, so the active notifications are scanned by
        // title. The last one with a matching title wins, and id stays -1 when none matches.
        for (android.service.notification.StatusBarNotification posted : manager.getActiveNotifications()) {
            if ("新评论".contentEquals(posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE))) {
                id = posted.getId();
            }
        }
        launch(tapNotification(id), ActivityPushMessageTransitional.class);
        assertOpensMoment(nextStartedActivity());
    }

    /**
     * What tapping the notification of the id starts.
     */
    private static Intent tapNotification(int id) {
        // Reads the intent saved in the notification's PendingIntent through the shadows instead
        // of sending it, so the test decides when and how it is launched.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(id);
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static void assertOpensMoment(Intent intent) {
        // getIntExtra defaults to 0, so a missing club or moment extra fails against CLUB_ID and
        // 3001.
        assertEquals(ActivityMomentDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals(CLUB_ID, intent.getIntExtra("intent_club_id", 0));
        assertEquals(3001, intent.getIntExtra("intent_moment_id", 0));
    }

    private int rowOfType(ListView list, int type) {
        // Waits until at least one row has the type, then returns the first such position. -1 is
        // returned only if the adapter changes between the wait and the scan.
        waitUntil("a row of type " + type, () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItemViewType(i) == type) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) {
                return i;
            }
        }
        return -1;
    }

    private static View page(ViewPager pager) {
        // A ViewPager lays its pages side by side, each with left = position × pager width. With
        // width 480 and current item 1, the page whose left is 480 is the one shown. When no child
        // matches, the whole pager is returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return child;
            }
        }
        return pager;
    }

    private static AdapterView<?> listOf(View inside) {
        View view = inside;
        // Climbs parent links from the given view to the nearest enclosing AdapterView.
        while (!(view instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return (AdapterView<?>) view;
    }
}
