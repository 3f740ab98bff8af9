/*
 * Checks the club's moments feed: liking, deleting with and without a server error, the pinned
 * moments, a director's context menu and a long press on the first row. Each test answers get-list
 * and topList before openClubMoments, waits for a moment's text in lv_moments, then finds controls
 * by how near they are to that text. The three moments are shared with MomentDetailTest.
 */
package cn.vallario.app.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.widget.ListView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.moments.activity.ActivityMomentsList;
import cn.vallario.app.moments.activity.ActivityMomentsStickyList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The club's moments from the club tab: another's moment liked, one's own deleted, the
 * pinned ones over the feed and in their own list, and a director pinning a moment.
 */
public class MomentsFeedTest extends MomentsTestBase {
    /**
     * MINE is by the signed-in member and shows a delete control. OTHERS is by another member, and
     * PINNED is the one that appears among the pinned moments.
     */
    static final String MINE = moment(3001, ME, "林小跑", "今天练腿", 0, 0, 0);
    static final String OTHERS = moment(3002, OTHER, "周大力", "晨跑五公里", 0, 5, 0);
    static final String PINNED = moment(3003, 3003, "前台小美", "周末闭馆检修", 0, 0, 1);

    @Test
    public void likeDeleteAndThePinnedOnes() throws Exception {
        answer("app/club/circles/get-list", feed(MINE, OTHERS));
        // substring(1) drops the opening brace of feed's object, so topList answers one object
        // holding circlesViewData alongside the pinned moment's feed keys.
        answer("app/club/circles/topList", "{\"circlesViewData\":[]," + feed(PINNED).substring(1));
        answer("app/club/circles/up", "{\"hasUp\":1,\"upCount\":6}");
        answer("app/club/circles/remove-circle", "{}");

        ActivityMomentsList moments = openClubMoments();
        ListView list = moments.findViewById(R.id.lv_moments);
        waitForText(list, "晨跑五公里");
        waitForText(list, "周末闭馆检修");

        // Liking 3002 sends its id, and the shown like count becomes the answered upCount of 6.
        tap(byIdNear(list, R.id.lay_moments_item_like_count, "晨跑五公里"));
        waitForRequest("app/club/circles/up");
        assertEquals("3002", param("app/club/circles/up", "circleId"));
        waitUntil("the new like count", () -> "6".equals(textOf(byIdNear(list, R.id.tv_moments_item_like, "晨跑五公里"))));

        // Another member's row has no delete control. One's own row has one, and it asks for
        // confirmation first.
        assertNull(byId(rowWith(list, "晨跑五公里"), R.id.iv_moments_item_delete));
        tap(byIdNear(list, R.id.iv_moments_item_delete, "今天练腿"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.btn_confirm));
        waitForToast(R.string.toast_moments_item_delete_success);
        assertEquals("3001", param("app/club/circles/remove-circle", "circleId"));
        waitUntil("the deleted moment gone", () -> findText(list, "今天练腿") == null);

        // The sticky-more header opens the pinned list, which shows the pinned moment.
        tap(moments.findViewById(R.id.tv_moments_list_header_sticky_more));
        ActivityMomentsStickyList pinned = follow(ActivityMomentsStickyList.class);
        waitForText(pinned.findViewById(R.id.lv_moments_sticky_list), "周末闭馆检修");
    }

    @Test
    public void aDirectorPinsAMoment() throws Exception {
        answer("app/club/circles/get-list", feed(OTHERS));
        answer("app/club/circles/topList", "{\"circlesViewData\":[],\"circlesData\":[]}");
        answer("app/club/circles/setToplist", "{}");

        ActivityMomentsList moments = openClubMoments(RoleType.Director);
        ListView list = moments.findViewById(R.id.lv_moments);
        waitForText(list, "晨跑五公里");

        // Opens the row's context menu as a long press would. For a director it is an AlertDialog
        // whose items are matched by their text.
        list.showContextMenuForChild(rowWith(list, "晨跑五公里"));
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        ListView items = ((android.app.AlertDialog) menu).getListView();
        // sticky stays -1 if no item carries the pin text; if several do, the last match wins.
        int sticky = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (moments.getString(R.string.txt_moments_item_menu_sticky).equals(String.valueOf(items.getAdapter().getItem(i)))) {
                sticky = i;
            }
        }
        // Choosing the pin item sends setToplist with id 3002 and shows the success toast.
        items.performItemClick(null, sticky, sticky);
        waitForToast(R.string.toast_moments_item_sticky_success);
        assertEquals("3002", param("app/club/circles/setToplist", "circleId"));
    }

    @Test
    public void aMomentTheServerRefusesToDeleteStays() throws Exception {
        answer("app/club/circles/get-list", feed(MINE, OTHERS));
        answer("app/club/circles/topList", "{\"circlesViewData\":[],\"circlesData\":[]}");
        // With an error answer for the delete, the fail toast shows and the moment is still listed
        // after idling.
        answerError("app/club/circles/remove-circle", 1, "动态删除失败");

        ActivityMomentsList moments = openClubMoments();
        ListView list = moments.findViewById(R.id.lv_moments);
        waitForText(list, "今天练腿");

        tap(byIdNear(list, R.id.iv_moments_item_delete, "今天练腿"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitForRequest("app/club/circles/remove-circle");
        waitForToast(R.string.toast_moments_item_delete_fail);
        idle();
        assertNotNull(findText(list, "今天练腿"));
    }

    @Test
    public void longPressingTheFeedsHeaderOpensNoMenu() throws Exception {
        answer("app/club/circles/get-list", feed(OTHERS));
        answer("app/club/circles/topList", "{\"circlesViewData\":[],\"circlesData\":[]}");

        ActivityMomentsList moments = openClubMoments();
        ListView list = moments.findViewById(R.id.lv_moments);
        waitForText(list, "晨跑五公里");

        // Child 0 is the first row, at adapter position 0. Asking for its context menu leaves the
        // latest dialog as the same object, so no menu opened, and the feed still shows its
        // moment.
        assertEquals(0, list.getPositionForView(list.getChildAt(0)));
        Dialog before = ShadowDialog.getLatestDialog();
        list.showContextMenuForChild(list.getChildAt(0));
        idle();
        assertNotNull(findText(list, "晨跑五公里"));
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
