/*
 * Drives the club tab's coach screens: the coach menu entry opens the coach list, and a row opens
 * the coach's detail. A club answer with a pending delay opens a rating dialog, whose stars, tags
 * and text go into one comment request. openRating holds the setup the two rating tests share, and
 * touch sends the press that sets the stars.
 */
package cn.vallario.app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityCoachDetail;
import cn.vallario.app.club.activity.ActivityCoachList;
import cn.vallario.app.club.activity.ActivityDelayCommentDialog;
import cn.vallario.app.club.view.StarView;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.view.ViewHomeTab;

import org.junit.Test;

/**
 * A member looks up the club's coaches from the club tab's menu and opens one; after a
 * coach's class the club tab asks for a rating of the coach.
 */
public class CoachTest extends ClubTestBase {

    @Test
    public void aCoachOpensFromTheCoachList() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        // One menu entry only, so grid position 0 below is the coach entry.
        answerClub("[" + menu("coach", "私教") + "]");
        answer("app/club/coaches/get-list", "{\"coachesData\":[{\"id\":61,\"userId\":3061,\"nickname\":\"张教练\",\"role\":1,"
                + "\"avatar\":\"\",\"gender\":1,\"goodAt\":\"增肌 体态矫正\"}]}");
        answer("app/club/coaches/coach-detail", "{\"userId\":3061,\"id\":61,\"avatar\":\"\",\"realname\":\"张教练\",\"gender\":1,"
                + "\"phone\":\"\",\"backgroundImage\":\"\",\"goodAt\":\"增肌 体态矫正\",\"desc\":\"国家一级健身教练\","
                + "\"shareInfo\":{},\"pictureWall\":[],\"locked\":1,\"diary\":[]}");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeClub club = clubTabShowing(home, "私教");

        tapClubMenu(club, 0);
        ActivityCoachList coaches = follow(ActivityCoachList.class);
        ListView list = coaches.findViewById(R.id.lv_coach_list);
        // Loaded once the adapter counts more items than its footers, that is, at least one coach
        // row.
        waitUntil("the coaches", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getFooterViewsCount());
        tapRow(list, 0);

        ActivityCoachDetail coach = follow(ActivityCoachDetail.class);
        TextView name = coach.findViewById(R.id.tv_coach_detail_name);
        waitUntil("the coach", () -> "张教练".contentEquals(name.getText()));
        // The detail is asked for by the coach's id 61, not by userId 3061.
        assertEquals("61", lastRequest("app/club/coaches/coach-detail").params.get("coachId"));
    }

    private ActivityDelayCommentDialog openRating() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        // Swapping delay 0 and delayId 0 for a delay of 1 with id 77 and a coach is what makes
        // opening the club tab lead to the rating dialog. The 77 comes back as the comment's id.
        answer("app/clubs/info2", club("[]").replace("\"delay\":0,\"delayId\":0", "\"delay\":1,\"delayId\":77,"
                + "\"coachInfo\":{\"avatar\":\"\",\"realname\":\"张教练\"}"));
        answer("app/DelayComemnt/tags", "{\"tags\":[\"专业\",\"耐心\",\"准时\"]}");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        return follow(ActivityDelayCommentDialog.class);
    }

    @Test
    public void theClubTabAsksToRateTheCoach() throws Exception {
        // The comment answer is set before the dialog opens, since openRating ends with the dialog
        // already showing.
        write("app/DelayComemnt/comment", "{\"cn\":0,\"message\":\"\"}");
        ActivityDelayCommentDialog rating = openRating();
        assertEquals("张教练", ((TextView) rating.findViewById(R.id.tv_delay_comment_coach_name)).getText().toString());

        StarView stars = rating.findViewById(R.id.sv_delay_comment);
        // A press at 0.7 of the width lands on the fourth star, which the request later sends as
        // rank "4".
        touch(stars, stars.getWidth() * 0.7f, stars.getHeight() / 2f);
        assertEquals(4, stars.getCurrentStarNum());
        ViewGroup tags = rating.findViewById(R.id.fl_delay_comment);
        // Child 1 of the tag layout is the second tag of the answer, 耐心, which is sent as a
        // one-element JSON array.
        tap(tags.getChildAt(1));
        ((EditText) rating.findViewById(R.id.et_delay_comment)).setText("讲解很细");
        tap(rating.findViewById(R.id.tv_delay_comment_confirm));

        waitForToast(R.string.toast_delay_comment_commit_success);
        assertEquals("77", lastRequest("app/DelayComemnt/comment").params.get("id"));
        assertEquals("4", lastRequest("app/DelayComemnt/comment").params.get("rank"));
        assertEquals("[\"耐心\"]", lastRequest("app/DelayComemnt/comment").params.get("tag"));
        assertEquals("讲解很细", lastRequest("app/DelayComemnt/comment").params.get("comment"));
        assertTrue(rating.isFinishing());
    }

    @Test
    public void aRatingWithoutStarsIsRefused() throws Exception {
        ActivityDelayCommentDialog rating = openRating();

        // No star has been touched, so the rating is empty.
        tap(rating.findViewById(R.id.tv_delay_comment_confirm));

        waitForToast(R.string.toast_delay_comment_star_empty);
        // The rating is refused before any request: the server saw no comment, and the dialog
        // stays open.
        assertTrue(server.requests("app/DelayComemnt/comment").isEmpty());
        assertFalse(rating.isFinishing());
    }

    private void touch(StarView view, float x, float y) {
        // Down and up at the same point 50 ms apart make a tap; idle then runs what the view
        // posted.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
