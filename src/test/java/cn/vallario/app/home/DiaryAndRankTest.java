/*
 * Drives the diary and check-in ranking screens, reached from the home feed's header row, against
 * canned server replies, and checks both the requests each action sends and what the screens show
 * afterwards. Each test registers its replies, opens home through openHome, taps an item in the
 * row that header() builds, and follows the activity that starts. joinClub edits the shared
 * current user only after openHome, because openHome replaces that user. The diary test depends on
 * the order lock, unlock, delete, since its request counts add up across those steps.
 */
package cn.vallario.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.home.activity.ActivityCheckRank;
import cn.vallario.app.home.activity.ActivityDiary;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The diary (lock and delete) and the check-in ranking, both from the main header; someone
 * else's locked diary stays closed, and without a club or enough members there is no ranking.
 */
public class DiaryAndRankTest extends HomeTestBase {
    /**
     * Two entries with total 2, so the header count starts at 2 and falls to 1 after the delete;
     * the first entry's id 31 is what the removal request must carry.
     */
    private static final String DIARY = "{\"locked\":0,\"total\":2,\"diarys\":["
            + "{\"id\":31,\"typeFlag\":1,\"publishTime\":1780000000,\"content\":\"晨跑五公里\",\"images\":[],\"clubId\":0,\"clubName\":\"\"},"
            + "{\"id\":30,\"typeFlag\":0,\"publishTime\":1779990000,\"content\":\"第12次打卡\",\"images\":[],\"clubId\":0,\"clubName\":\"\"}]}";
    /**
     * The current user is fourth (sort 4, score 12) and also fills the fourth list row. Sort 1 and
     * 2 fill the first two header slots, and the first one's id 2001 is the userId expected when
     * that member's diary opens.
     */
    private static final String RANK = "{\"signCount\":1,"
            + "\"currentUser\":{\"id\":1001,\"nickname\":\"林小跑\",\"avatar\":\"\",\"score\":12,\"sort\":4,\"status\":0},\"list\":["
            + "{\"id\":2001,\"nickname\":\"周大力\",\"avatar\":\"\",\"score\":30,\"sort\":1,\"status\":1},"
            + "{\"id\":2002,\"nickname\":\"陈飞\",\"avatar\":\"\",\"score\":25,\"sort\":2,\"status\":2},"
            + "{\"id\":2003,\"nickname\":\"王小美\",\"avatar\":\"\",\"score\":20,\"sort\":3,\"status\":0},"
            + "{\"id\":1001,\"nickname\":\"林小跑\",\"avatar\":\"\",\"score\":12,\"sort\":4,\"status\":0}]}";

    /**
     * Waits for the known post, settles, then inflates row 0 fresh from the adapter (convertView
     * null); the tests use this row as the header that holds the diary and rank entries.
     */
    private View header(ActivityHome home) {
        ListView list = home.findViewById(R.id.lv_home_main);
        waitUntil("the feed", () -> rowWithText(list, "夏季训练营开始报名") >= 0);
        settle();
        return list.getAdapter().getView(0, null, list);
    }

    /**
     * Club id 7 and a name are written straight onto the user that GlobalModels holds; the same
     * name appears in the not-enough-members text.
     */
    private void joinClub() {
        GlobalModels.getCurrentUser().clubId = 7;
        GlobalModels.getCurrentUser().clubName = "静安店";
    }

    @Test
    public void diaryLocksAndDeletesAnEntry() throws Exception {
        answer("app/user/diarys-new/get-diarys-list", DIARY);
        answer("app/user/diarys/set-setting", "{}");
        answer("app/user/diarys/remove-diary", "{}");
        ActivityHome home = openHome();
        tap(header(home).findViewById(R.id.lay_diary));
        ActivityDiary diary = follow(ActivityDiary.class);
        ListView list = diary.findViewById(R.id.lv_diary);
        waitUntil("the entries", () -> rowWithText(list, "晨跑五公里") >= 0 && rowWithText(list, "第12次打卡") >= 0);
        // The count text is the resource string formatted with the reply's total, here "2".
        assertEquals(string(R.string.txt_diary_total, "2"), ((TextView) diary.findViewById(R.id.tv_diary_header_diary_count)).getText().toString());

        // Both views are looked up once; the later checks rely on the screen toggling these same
        // views rather than replacing them.
        View lock = diary.findViewById(R.id.lay_diary_private_enable);
        View unlock = diary.findViewById(R.id.lay_diary_private_disable);
        assertEquals(View.VISIBLE, lock.getVisibility());
        tap(lock);
        waitForRequest("app/user/diarys/set-setting");
        assertEquals("1", lastRequest("app/user/diarys/set-setting").params.get("locked"));
        assertEquals(View.VISIBLE, unlock.getVisibility());
        assertEquals(View.GONE, lock.getVisibility());

        // Unlocking goes through a confirmation dialog, and only its enable button sends the
        // second set-setting request, so the wait counts two requests and the latest one must
        // carry locked=0.
        tap(unlock);
        Dialog unlockDialog = ShadowDialog.getLatestDialog();
        tap(unlockDialog.findViewById(R.id.tv_diary_private_dialog_enable));
        waitUntil("the unlock", () -> server.requests("app/user/diarys/set-setting").size() == 2);
        assertEquals("0", lastRequest("app/user/diarys/set-setting").params.get("locked"));
        assertEquals(View.VISIBLE, lock.getVisibility());

        // A long press on entry 31 plus the dialog's confirm sends that id, removes only that row
        // and drops the count to 1.
        longClickRow(list, rowWithText(list, "晨跑五公里"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitForRequest("app/user/diarys/remove-diary");
        assertEquals("31", lastRequest("app/user/diarys/remove-diary").params.get("id"));
        waitUntil("the entry to go", () -> rowWithText(list, "晨跑五公里") < 0);
        assertTrue(rowWithText(list, "第12次打卡") >= 0);
        assertEquals(string(R.string.txt_diary_total, "1"), ((TextView) diary.findViewById(R.id.tv_diary_header_diary_count)).getText().toString());
    }

    @Test
    public void rankingShowsTheTopAndOpensTheirDiaries() throws Exception {
        answer("app/user/diarys-new/get-diarys-rank-list", RANK);
        // The other member's diary reply carries cn 2 and a message; the test expects the locked
        // empty page, the message as a toast, and a hidden lock control.
        write("app/user/diarys-new/get-diarys-list", "{\"cn\":2,\"message\":\"对方的日记已上锁\"}");
        ActivityHome home = openHome();
        joinClub();
        tap(header(home).findViewById(R.id.lay_rank));
        ActivityCheckRank rank = follow(ActivityCheckRank.class);
        // The ranking arrives asynchronously, so the first name is polled; the count then shows
        // first place's score 30, my rank shows currentUser.sort 4, and the current user's status
        // 0 is expected to show the up-trend text.
        waitUntil("the ranking", () -> "周大力".equals(((TextView) rank.findViewById(R.id.tv_check_rank_header_name_1)).getText().toString()));
        assertEquals("陈飞", ((TextView) rank.findViewById(R.id.tv_check_rank_header_name_2)).getText().toString());
        assertEquals(string(R.string.txt_check_rank_header_count, "30"), ((TextView) rank.findViewById(R.id.tv_check_rank_header_count_1)).getText().toString());
        assertEquals(string(R.string.txt_check_rank_my_rank, "4"), ((TextView) rank.findViewById(R.id.tv_check_rank_header_my_rank)).getText().toString());
        assertEquals(string(R.string.txt_check_rank_trend_up), ((TextView) rank.findViewById(R.id.tv_check_rank_header_my_trend)).getText().toString());

        tap(rank.findViewById(R.id.lay_check_rank_header_1));
        ActivityDiary other = follow(ActivityDiary.class);
        waitForRequest("app/user/diarys-new/get-diarys-list");
        assertEquals("2001", lastRequest("app/user/diarys-new/get-diarys-list").params.get("userId"));
        EmptyPage empty = other.findViewById(R.id.lay_empty);
        waitUntil("the locked page", () -> empty.getVisibility() == View.VISIBLE
                && string(R.string.txt_diary_empty_locked).equals(empty.getTextView().getText().toString()));
        waitUntil("the reason", () -> "对方的日记已上锁".equals(latestToast()));
        assertEquals(View.GONE, other.findViewById(R.id.lay_diary_private_enable).getVisibility());
    }

    @Test
    public void withoutAClubThereIsNoRanking() throws Exception {
        // No club and no rank reply: the not-in-club page and the join link show, and the ranking
        // is never requested.
        ActivityHome home = openHome();
        tap(header(home).findViewById(R.id.lay_rank));
        ActivityCheckRank rank = follow(ActivityCheckRank.class);
        settle();
        EmptyPage empty = rank.findViewById(R.id.lay_empty);
        assertEquals(string(R.string.txt_check_rank_not_in_club), empty.getTextView().getText().toString());
        assertEquals(View.VISIBLE, rank.findViewById(R.id.tv_check_rank_join_club).getVisibility());
        assertTrue(server.requests("app/user/diarys-new/get-diarys-rank-list").isEmpty());
    }

    @Test
    public void tooFewMembersShowNoRanking() throws Exception {
        // Once the club is joined the screen still requests the ranking, but with signCount 0 and
        // an empty list it shows the not-enough text with the club name and hides the list.
        answer("app/user/diarys-new/get-diarys-rank-list", "{\"signCount\":0,\"currentUser\":{},\"list\":[]}");
        ActivityHome home = openHome();
        joinClub();
        tap(header(home).findViewById(R.id.lay_rank));
        ActivityCheckRank rank = follow(ActivityCheckRank.class);
        waitForRequest("app/user/diarys-new/get-diarys-rank-list");
        EmptyPage empty = rank.findViewById(R.id.lay_empty);
        String expected = string(R.string.txt_check_rank_not_enough_member, "静安店");
        waitUntil("the not-enough page", () -> expected.equals(empty.getTextView().getText().toString()));
        assertEquals(View.GONE, rank.findViewById(R.id.lv_check_rank).getVisibility());
    }

    @Test
    public void aFailedDiaryLoadSaysSo() throws Exception {
        write("app/user/diarys-new/get-diarys-list", "<html>502 Bad Gateway</html>");
        ActivityHome home = openHome();
        tap(header(home).findViewById(R.id.lay_diary));
        ActivityDiary diary = follow(ActivityDiary.class);
        waitForToast(R.string.toast_network_error);
        ListView list = diary.findViewById(R.id.lv_diary);
        // The list is wrapped by a HeaderViewListAdapter, so the inner adapter's count excludes
        // header rows; 0 means no entries were added after the unreadable body.
        assertEquals(0, ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void aRefusedDiaryLoadSaysSo() throws Exception {
        // An error reply with code 1 and a message is expected to give the generic network-error
        // toast, not the message itself.
        answerError("app/user/diarys-new/get-diarys-list", 1, "服务器繁忙");
        ActivityHome home = openHome();
        tap(header(home).findViewById(R.id.lay_diary));
        follow(ActivityDiary.class);
        waitForToast(R.string.toast_network_error);
    }
}
