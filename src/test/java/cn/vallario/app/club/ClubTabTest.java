package cn.vallario.app.club;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubAuthenticationScan;
import cn.vallario.app.club.activity.ActivityClubChange;
import cn.vallario.app.club.fragment.FragmentHomeClubRoles;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.fragment.FragmentHomeJoinClub;
import cn.vallario.app.home.fragment.FragmentHomeUser;
import cn.vallario.app.home.view.ViewHomeTab;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The club tab follows the club and the kind of role: the member page for the member role, the
 * staff page for a staff role, the join page without a club, each shown at once after a change.
 */
public class ClubTabTest extends ClubTestBase {

    @Test
    public void aClubJoinedByItsCodeShowsAtOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        storeSession();
        answerClub("[]");
        answer("app/clubs/join-club", ClubJoinTest.JOINED);
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        tap(shownFragment(home, FragmentHomeJoinClub.class).getView().findViewById(R.id.tv_join));
        ActivityClubAuthenticationScan scan = follow(ActivityClubAuthenticationScan.class);
        ((EditText) scan.findViewById(R.id.et_club_authentication_bottom)).setText("BJ2001");
        tap(scan.findViewById(R.id.tv_club_authentication_bottom_confirm));
        waitForToast(R.string.toast_club_authentication_authenticate_success);

        tapTab(home, ViewHomeTab.TabType.Club);
        clubTabShowing(home, "跃动健身 滨江店");
        assertNull(shownFragment(home, FragmentHomeJoinClub.class));
    }

    @Test
    public void aClubQuitShowsTheJoinPageAtOnce() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answerClub("[]");
        answer("app/users/get-cert-history", "{\"clubData\":[]}");
        answer("app/clubs/quit-club", "{}");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        clubTabShowing(home, "跃动健身 滨江店");
        tapTab(home, ViewHomeTab.TabType.Mine);
        tap(shownFragment(home, FragmentHomeUser.class).getView().findViewById(R.id.lay_club_change));
        ActivityClubChange change = follow(ActivityClubChange.class);
        tap(change.findViewById(R.id.tv_club_change_quit));
        waitForToast(R.string.toast_club_change_exit_success);

        tapTab(home, ViewHomeTab.TabType.Club);
        assertNotNull(shownFragment(home, FragmentHomeJoinClub.class));
        assertNull(shownFragment(home, FragmentHomeClub.class));
    }

    @Test
    public void aRoleSwitchSwapsTheMemberAndStaffPages() throws Exception {
        storeClubMember(RoleType.Coach, RoleType.User, RoleType.Coach);
        answerClub("[]");
        answerStaffPage(RoleType.Coach, staffButton("toDo", "待办"));
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeClubRoles staff = staffPageShowing(home, "待办");

        tap(staff.getView().findViewById(R.id.lay_role));
        tapRoleOfMenu(home.getString(R.string.txt_home_club_role_user));
        clubTabShowing(home, "跃动健身 滨江店");
        assertNull(shownFragment(home, FragmentHomeClubRoles.class));

        tap(shownFragment(home, FragmentHomeClub.class).getView().findViewById(R.id.lay_role));
        tapRoleOfMenu(home.getString(R.string.txt_home_club_role_coach));
        staffPageShowing(home, "待办");
        assertNull(shownFragment(home, FragmentHomeClub.class));
    }

    /**
     * Taps the role of the name in the role menu that shows.
     */
    private void tapRoleOfMenu(String name) {
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull("the role menu", menu);
        tap(clickableParent(waitForText(menu.getWindow().getDecorView(), name)));
    }
}
