/*
 * Drives the home screen through each way a signed-in member changes club: picking a club from the
 * certification history on the Mine tab, picking a sister branch from the club tab's title,
 * rejoining from the list of clubs joined before, and quitting. Each test stores a session and
 * registers the server answers before home opens. It then taps through the screens and checks the
 * join or quit request's parameters, the current club id kept in GlobalModels, and that the
 * changing screen closes. A refused join must leave the current club at 2001.
 */
package cn.vallario.app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubChange;
import cn.vallario.app.club.activity.ActivityClubJoinedList;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.fragment.FragmentHomeJoinClub;
import cn.vallario.app.home.fragment.FragmentHomeUser;
import cn.vallario.app.home.view.ViewHomeTab;

import org.junit.Test;

/**
 * A member switches to another club or branch, rejoins a club joined before, or quits.
 */
public class ClubSwitchTest extends ClubTestBase {
    /**
     * Success answer to a join, with cn 0 and the new club id 2002, which the tests then expect as
     * the current club. Its message is what the switch from the club tab shows as a toast.
     */
    static final String JOINED_XIHU = "{\"cn\":0,\"message\":\"已切换到西湖店\",\"data\":{\"clubId\":2002,"
            + "\"userRoles\":[{\"type\":\"user\",\"name\":\"会员\",\"prompt\":0}]}}";

    @Test
    public void switchesToAClubOfTheHistoryFromMine() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answerClub("[]");
        // The history holds only branch 2002, whose authCode XH2002 is what the join request must
        // carry.
        answer("app/users/get-cert-history", "{\"clubData\":[{\"id\":2002,\"name\":\"跃动健身 西湖店\",\"logo\":\"\","
                + "\"authCode\":\"XH2002\",\"certTime\":1700000000}]}");
        write("app/clubs/join-club", JOINED_XIHU);
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Mine);
        FragmentHomeUser mine = shownFragment(home, FragmentHomeUser.class);

        tap(mine.getView().findViewById(R.id.lay_club_change));
        ActivityClubChange change = follow(ActivityClubChange.class);
        // The current club's name comes from the stored session, so seeing it shows the change
        // screen has drawn before the history row is looked for.
        waitForText(change.getWindow().getDecorView(), "跃动健身 滨江店");
        View row = waitForText(change.getWindow().getDecorView(), "跃动健身 西湖店");
        // The text view itself is not the tap target; the row that holds it is.
        tap(clickableParent(row));

        waitForToast(R.string.toast_club_change_join_success);
        assertEquals("XH2002", lastRequest("app/clubs/join-club").params.get("authCode"));
        assertEquals(2002, GlobalModels.getCurrentClubId());
        assertTrue(change.isFinishing());
    }

    @Test
    public void quitsTheClubFromMine() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answerClub("[]");
        answer("app/users/get-cert-history", "{\"clubData\":[]}");
        answer("app/clubs/quit-club", "{}");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        // Showing the club page first gives the tab a club fragment to replace, so the check after
        // quitting sees a swap and not a first build.
        clubTabShowing(home, "跃动健身 滨江店");
        tapTab(home, ViewHomeTab.TabType.Mine);
        tap(shownFragment(home, FragmentHomeUser.class).getView().findViewById(R.id.lay_club_change));
        ActivityClubChange change = follow(ActivityClubChange.class);

        tap(change.findViewById(R.id.tv_club_change_quit));

        waitForToast(R.string.toast_club_change_exit_success);
        assertEquals(0, GlobalModels.getCurrentClubId());
        assertTrue(change.isFinishing());
        // Back home, the club tab offers to join a club at once.
        tapTab(home, ViewHomeTab.TabType.Club);
        assertNotNull(shownFragment(home, FragmentHomeJoinClub.class));
        assertNull(shownFragment(home, FragmentHomeClub.class));
    }

    @Test
    public void switchesBranchFromTheClubTabTitle() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answerClub("[]");
        write("app/clubs/join-club", JOINED_XIHU);
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeClub club = clubTabShowing(home, "跃动健身 滨江店");

        tap(club.getView().findViewById(R.id.lay_club));
        // The branch list comes from subClubLocationList of the club answer, where 西湖店 carries
        // authCode XH2002.
        Dialog branches = dialogWith(R.id.lay_branch);
        View xihu = findText(branches.getWindow().getDecorView(), "西湖店");
        assertNotNull(xihu);
        tap(clickableParent(xihu));

        // On this path the toast is the server's message from JOINED_XIHU, not a string resource
        // as on the Mine path.
        waitUntil("the switch", () -> "已切换到西湖店".equals(latestToast()));
        assertEquals("XH2002", lastRequest("app/clubs/join-club").params.get("authCode"));
        assertEquals(2002, GlobalModels.getCurrentClubId());
    }

    @Test
    public void rejoinsAClubJoinedBeforeFromTheJoinTab() throws Exception {
        // A session with no club, so the club tab shows the join page rather than a club.
        storeSession();
        answer("app/users/in-club", "[{\"clubId\":2001,\"logo\":\"\",\"clubName\":\"跃动健身 滨江店\",\"des\":\"会员\","
                + "\"authCode\":\"BJ2001\",\"insertTime\":1700000000}]");
        write("app/clubs/join-club", "{\"cn\":0,\"message\":\"欢迎回来\",\"data\":{\"clubId\":2001,"
                + "\"userRoles\":[{\"type\":\"user\",\"name\":\"会员\",\"prompt\":0}]}}");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        tap(shownFragment(home, FragmentHomeJoinClub.class).getView().findViewById(R.id.tv_certify));
        ActivityClubJoinedList joined = follow(ActivityClubJoinedList.class);
        ListView list = joined.findViewById(R.id.lv_club_joined);
        waitUntil("the clubs joined before", () -> list.getAdapter().getCount() > 1);

        // Lets the list lay out its rows so getChildAt below finds them.
        idle();
        // The child index is the adapter position minus the first visible position: position 0
        // with the list at its top gives child 0, the one club joined before.
        View row = list.getChildAt(0 - list.getFirstVisiblePosition());
        tap(row.findViewById(R.id.tv_club_joined_join));

        waitUntil("the rejoin", () -> "欢迎回来".equals(latestToast()));
        assertEquals("BJ2001", lastRequest("app/clubs/join-club").params.get("authCode"));
        // CLUB_ID is 2001, the clubId in the join answer.
        assertEquals(CLUB_ID, GlobalModels.getCurrentClubId());
        assertTrue(joined.isFinishing());
    }

    @Test
    public void aRefusedSwitchKeepsTheClub() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answerClub("[]");
        // The join fails with code 1 and this message, which the test then waits to see as the
        // toast.
        answerError("app/clubs/join-club", 1, "西湖店暂停营业");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeClub club = clubTabShowing(home, "跃动健身 滨江店");

        tap(club.getView().findViewById(R.id.lay_club));
        tap(clickableParent(findText(dialogWith(R.id.lay_branch).getWindow().getDecorView(), "西湖店")));

        waitUntil("the refusal", () -> "西湖店暂停营业".equals(latestToast()));
        // The failed join must leave the current club at 2001.
        assertEquals(CLUB_ID, GlobalModels.getCurrentClubId());
    }
}
